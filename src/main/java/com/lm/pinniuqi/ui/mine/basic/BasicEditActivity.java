/*
 * Shows a user's profile (nickname, introduction, avatar, sex and birthday) and saves each change
 * as a single field update through the presenter. initData builds the sex and birthday pickers
 * first, then asks the presenter for the profile, which getData receives to fill the views. Every
 * edit path ends the same way: the on-screen text changes locally and updataBaisc is called with
 * one field key and its string value. Name and introduction come back from child screens through
 * onActivityResult, and sex and birthday come from picker listeners. The avatar goes from the
 * picker to onActivityResult, then to update, which uploads the file and sends the returned URL as
 * "avatar".
 */
package com.lm.pinniuqi.ui.mine.basic;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.tool.ui.ToastUtil;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.MineHomeBean;
import com.lm.pinniuqi.bean.UploadHeadBean;
import com.lm.pinniuqi.ui.fragment.presenter.BasicEditPresenter;
import com.lm.pinniuqi.util.moreimg.PictureSelectorConfig;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import health.lm.com.component_base.base.mvp.activity.XActivity;
import health.lm.com.component_base.helper.ImageLoaderHelper;
import health.lm.com.component_base.widget.CircleImageView.CircleImageView;
import health.lm.com.data.App;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The generic parameter ties getP() to BasicEditPresenter, the object that receives the profile
 * load and every field update.
 */
public class BasicEditActivity extends XActivity<BasicEditPresenter> {


    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_jianjie)
    TextView tv_jianjie;
    @BindView(R.id.tv_line)
    TextView tv_line;
    @BindView(R.id.iv_head)
    CircleImageView iv_head;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_shengri)
    TextView tv_shengri;


    @Override
    public int getLayoutId() {
        return R.layout.activity_basic_edit;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("个人信息");

        initCustomTimePicker();
        initSexOptionsPicker();

        getP().getData();
    }

    public void upDataSuccess()
    {
        ToastUtil.getInstance()._short(BasicEditActivity.this,"设置成功");

    }
    /**
     * Fills every profile view from the loaded bean; the avatar URL goes through the shared image
     * loader.
     */
    public void getData(MineHomeBean data)
    {
        tv_name.setText(data.getNickname());
        tv_jianjie.setText(data.getIntroduction());
        ImageLoaderHelper.getInstance().load(BasicEditActivity.this,data.getAvatar(),iv_head);
        // Only sex code 1 shows 男; any other value, 0 included, shows 女.
        if(data.getSex() == 1)
        {
            tv_sex.setText("男");
        }else {
            tv_sex.setText("女");
        }
        tv_shengri.setText(data.getBirthday());


    }

    @Override
    public BasicEditPresenter newP() {
        return new BasicEditPresenter();
    }

    @OnClick(R.id.iv_title_left)
    public void toBack() {
        finish();
    }


    @OnClick(R.id.ll_name)
    public void toEditName() {
        // The current name is passed under the key "name", and request code 100 routes the reply
        // to the nickname branch of onActivityResult.
        Intent gotoMessage = new Intent(BasicEditActivity.this, EditNameActivity.class);
        gotoMessage.putExtra("name",tv_name.getText().toString().trim());
        startActivityForResult( gotoMessage,100);
    }

    @OnClick(R.id.ll_jianjie)
    public void toEditJianJie() {
        // The introduction also travels under the key "name"; request code 101 selects the
        // introduction branch of onActivityResult.
        Intent gotoMessage = new Intent(BasicEditActivity.this, EditJianJieActivity.class);
        gotoMessage.putExtra("name",tv_jianjie.getText().toString().trim());
        startActivityForResult( gotoMessage,101);
    }


    /**
     * Caps the picture selector at one image, so the avatar path list normally holds a single
     * entry.
     */
    int maxImg = 1;

    @OnClick(R.id.ll_head)
    public void toHead() {

        // All three permissions are requested together; the subscriber gets one boolean, which is
        // true only when every one is granted.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(

                granted -> {
                    if (granted) {

                        // The picked images are read back in the PictureConfig.CHOOSE_REQUEST
                        // branch of onActivityResult.
                        PictureSelectorConfig.getInstance().create(BasicEditActivity.this, mLocalMedia, maxImg, false);


                    } else {

                        ToastUtil.getInstance()._short(BasicEditActivity.this, "请开启相机和读写手机存储权限");
                    }
                });
    }

    @OnClick(R.id.ll_sex)
    public void toSex() {

        // The null check covers a click that arrives before initSexOptionsPicker has run in
        // initData.
        if (pvSexOptions != null) {
            pvSexOptions.show();
        }
    }

    private OptionsPickerView pvSexOptions;


    /**
     * Order matters: index 0 (男) is sent as "1" and index 1 (女) as "2", matching getData, where 1
     * shows 男.
     */
    List<String> listSex = new ArrayList<>();

    /**
     * Appends to listSex on each call, so it must run only once, as initData does; a second call
     * would duplicate both entries in the wheel.
     */
    private void initSexOptionsPicker() {
        listSex.add("男");
        listSex.add("女");
        pvSexOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            // options1 indexes listSex; for example, choosing 女 gives 1, so the view shows 女 and
            // the presenter receives sex "2".
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置

                tv_sex.setText(listSex.get(options1));

                // 男 -> "1"，女 -> "2"
                getP().updataBaisc("sex",options1 == 0 ? "1" : "2");


            }
        })

                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
            }
        })
                .setItemVisibleCount(5)//设置显示行数
                .setContentTextSize(15)

                .setTitleText("选择性别")
                .setBgColor(getResources().getColor(R.color.white))
                .setDividerColor(getResources().getColor(R.color.f2))
                .setSubmitColor(getResources().getColor(R.color.theme))
                .setCancelColor(getResources().getColor(R.color.c99))
                .build();
        // There is a single column: the second and third lists are null, so option2 and options3
        // carry no meaning.
        pvSexOptions.setNPicker(listSex, null, null);
        // The wheel always opens on 男, whatever sex getData loaded.
        pvSexOptions.setSelectOptions(0, 0, 0);//设置默认回显数值
    }

    @OnClick(R.id.ll_birthday)
    public void toBirthday() {
        if (pvCustomTime != null) {
            pvCustomTime.show();
        }

    }


    private TimePickerView pvCustomTime;

    private void initCustomTimePicker() {

        // Calendar 的月份是从 0-11 的
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();

        // With zero-based months, these calls set 1 Feb 1999 as the initial wheel date and 1 Feb
        // 1960 as the earliest allowed date; the time of day stays at the current time.
        selectedDate.set(1999, 1, 1);
        startDate.set(1960, 1, 1);
        // The latest selectable day is 31 Dec 2021, so later birthdays cannot be picked.
        Calendar endDate = Calendar.getInstance();
        // Month argument 11 is December, the last month index.
        endDate.set(2021, 11, 31);
        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The same yyyy-MM-dd string is shown and sent; for example, 1 Feb 1999 becomes
                // "1999-02-01".
                tv_shengri.setText(getTime(date));

                getP().updataBaisc("birthday",getTime(date));

            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout must contain tv_sure and tv_back, or
                        // setOnClickListener below fails on a null view.
                        final TextView tvSubmit = v.findViewById(R.id.tv_sure);
                        TextView tvCancel = v.findViewById(R.id.tv_back);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires onTimeSelect with the wheel date, which shows
                                // and saves it; dismiss then closes the dialog.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel closes the picker without calling returnData, so no
                                // update is sent.
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(15)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(R.color.f2))
                .build();
    }

    /**
     * Formats in the device's default time zone with a new formatter on each call; the log records
     * the raw epoch millis of the choice.
     */
    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    /**
     * Holds the compressed file paths of the latest pick; onActivityResult rebuilds it, and update
     * reads it to build the upload list.
     */
    private List<String> mPicPath = new ArrayList<>();
    /**
     * Holds the latest selector result, which is handed back to the selector when the avatar row
     * is tapped again.
     */
    private List<LocalMedia> mLocalMedia = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the picture result needs RESULT_OK; the edit screens set result codes 100 and 101
        // instead, so their replies skip this block and are matched below by request code alone.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                mLocalMedia = PictureSelector.obtainMultipleResult(data);
                mPicPath.clear();
                for (LocalMedia media : mLocalMedia) {
                    mPicPath.add(media.getCompressPath());
                }

                // The local file appears at once, before the upload finishes; with maxImg 1, the
                // first path is the only one.
                Glide.with(this).load(mPicPath.get(0)).into(iv_head);

                // update copies mPicPath into File objects before it returns and then uploads them
                // on its own thread.
                update();
                PictureSelectorConfig.getInstance().deleteCache(this);
                return;
            }
        }

        if (requestCode == 100) {
            // data is null when the edit screen was closed with its back button, which finishes
            // without a result, so nothing changes.
            if (data == null) {

                return;
            }

            tv_name.setText(data.getStringExtra("name"));

            // The nickname is sent even when the trimmed text is empty, unlike the introduction
            // below.
            getP().updataBaisc("nickname",data.getStringExtra("name"));


        }else if(requestCode == 101)
        {
            if (data == null) {

                return;
            }

            tv_jianjie.setText(data.getStringExtra("name"));
            // An empty introduction is shown but never sent, so the stored value stays as it was.
            if(!TextUtils.isEmpty(data.getStringExtra("name")))
            {
                getP().updataBaisc("introduction",data.getStringExtra("name"));
            }


        }

    }

    /**
     * Turns the selected paths into Files and posts them as one multipart request with the access
     * token; on success, the returned URLs are joined and saved as the avatar through the
     * presenter.
     */
    public void update() {


        List<File> files = new ArrayList<>();
        for (int i = 0; i < mPicPath.size(); i++) {
            files.add(new File(mPicPath.get(i)));
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                OkGo.<String>post("https://backend.example/api/upload?no_encrypt=1")

                        .tag(this)

                        .params("access_token", App.model.getAccess_token())

                        .addFileParams("image",files)
                        .isMultipart(true)
                        .execute(new StringCallback() {

                            @Override
                            public void onSuccess(Response<String> response) {

                                Log.e("123123img","上传成功"+response.body()+"------"+response.toString());

                                try {


                                    // A parse failure or missing field throws into the catch
                                    // below, so no avatar update is sent and the view keeps the
                                    // local image.
                                    UploadHeadBean data = new Gson().fromJson(response.body(), UploadHeadBean.class);

                                    // Starts empty so the first URL is taken as is; for example,
                                    // ["a.jpg","b.jpg"] becomes "a.jpg;b.jpg", and an empty list
                                    // sends "" as the avatar.
                                    String imgUrl = "";

                                    // 多张图片地址以 ";" 拼接
                                    for (int i = 0; i < data.getResult_data().getUpload_list().size(); i++) {

                                        if(TextUtils.isEmpty(imgUrl))
                                        {
                                            imgUrl = data.getResult_data().getUpload_list().get(i);
                                        }else
                                        {
                                            imgUrl =imgUrl+";"+ data.getResult_data().getUpload_list().get(i);
                                        }


                                    }
                                    getP().updataBaisc("avatar",imgUrl);

                                } catch (Exception e) {
                                    e.printStackTrace();


                                }

                            }

                            @Override
                            public void onError(Response<String> response) {

                                // A failure is only logged; iv_head still shows the local image
                                // and no update is sent.
                                Log.e("123123img","上传失败"+response.message()+"---"+response.body()+"-----"+response.toString());
                            }
                        });

            }
        }).start();




    }

}
