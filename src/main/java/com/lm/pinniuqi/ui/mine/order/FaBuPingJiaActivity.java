/*
 * Lets the user review one order item with text, a star rating and up to three pictures, then
 * posts the review through the presenter. initData reads the order ids from the intent extras.
 * onActivityResult fills mLocalMedia and mPicPath from the picker. toTiJiao uploads each picked
 * path on its own thread, and once imgPathList holds as many returned URLs as there are picked
 * paths, it passes them with the text and rating to getP().toPingLun. pingLunSuccess closes the
 * screen with result code 100.
 */
package com.lm.pinniuqi.ui.mine.order;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.tool.ui.ToastUtil;

import com.google.gson.Gson;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.UploadHeadBean;
import com.lm.pinniuqi.ui.mine.presenter.FaBuPingJiaPresenter;
import com.lm.pinniuqi.util.moreimg.GridImageAdapter;
import com.lm.pinniuqi.util.moreimg.PictureSelectorConfig;
import com.lm.pinniuqi.util.moreimg.SpacesItemDecoration;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import health.lm.com.component_base.base.mvp.activity.XActivity;
import health.lm.com.data.App;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * @Description: 订单-发表评价
 */
public class FaBuPingJiaActivity extends XActivity<FaBuPingJiaPresenter> {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.rv_publish)
    RecyclerView mRvPublish;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.ratingbar1)
    MaterialRatingBar ratingbar1;
    @BindView(R.id.tv_tijiao)
    TextView tv_tijiao;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Local file paths of the picked pictures, in picker order, using the compressed path when one
     * exists; its size is both the number of uploads toTiJiao starts and the count the upload
     * callback waits for.
     */
    private List<String> mPicPath = new ArrayList<>();
    /**
     * Current picker selection, passed back to the picker as its preselection so reopening it
     * shows what is already chosen; each picker result replaces it.
     */
    private List<LocalMedia> mLocalMedia = new ArrayList<>();
    private GridImageAdapter mImageAdapter;
    /**
     * Picture cap, given both to the picker as its limit and to the adapter through setSelectMax.
     */
    int maxImg = 3;

    private String order_id = "";
    private String order_item_id = "";

    @OnClick(R.id.iv_title_left)
    public void toBack(){
        finish();
    }

    @Override
    public FaBuPingJiaPresenter newP() {
        return new FaBuPingJiaPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("发表评论");

        // getExtras() must not be null, so the caller has to start this screen with a bundle; a
        // missing key leaves that id null.
        order_id = getIntent().getExtras().getString("order_id");
        order_item_id = getIntent().getExtras().getString("order_item_id");

        initAdapter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fabu_pingjia;
    }

    private void initAdapter() {
        // Three columns, the same as maxImg, so a full selection fills one row.
        GridLayoutManager manager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        mRvPublish.setLayoutManager(manager);
        mRvPublish.addItemDecoration(new SpacesItemDecoration(5, 10));
        mImageAdapter = new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // Permissions are requested on every tap of the add slot, and the picker opens
                // only when all three are granted; otherwise the user only sees a toast.
                rxPermissions
                        .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                        .subscribe(granted -> {
                            if (granted) {
                                PictureSelectorConfig.getInstance()
                                        .create(FaBuPingJiaActivity.this, mLocalMedia, maxImg, false);
                            } else {
                                // 未授权时提示开启权限
                                ToastUtil.getInstance()._short(FaBuPingJiaActivity.this, "请开启相机和读写手机存储权限");
                            }
                        });
            }
        });
        mImageAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Tapping a picture reopens the picker with the current selection instead of
                // previewing it; position is not used.
                PictureSelectorConfig.getInstance().create(FaBuPingJiaActivity.this, mLocalMedia, maxImg, false);
            }
        });
        mImageAdapter.setSelectMax(maxImg);
        mRvPublish.setAdapter(mImageAdapter);
    }

    @OnClick(R.id.tv_tijiao)
    public void toTiJiao() {
        // Stays unclickable until the review is posted; only a failed or unreadable upload enables
        // it again.
        tv_tijiao.setClickable(false);

        // imgPathList gathers uploaded URLs for this submission only; clearing it makes the size
        // check in update's callback count from zero again.
        imgPathList.clear();
        progressBar.setVisibility(View.VISIBLE);
        // 判断是否 有添加图片，
        if (mPicPath.size() > 0) {
            //有图片
            for (int i = 0; i < mPicPath.size(); i++) {
                // Each picture gets its own upload. The review is posted by whichever callback
                // brings imgPathList up to mPicPath's size: with two pictures, the first success
                // leaves the size at 1 < 2, and the second brings it to 2 and posts.
                update(i);
            }
        } else {
            //无图片
            getP().toPingLun(order_id, order_item_id, et_content.getText().toString().trim(), ratingbar1.getRating() + "",
                    imgPathList);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick keeps the earlier selection and paths as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //图片选择
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    mLocalMedia = PictureSelector.obtainMultipleResult(data);

                    // Rebuilt from the whole new selection so that mPicPath stays index-aligned
                    // with mLocalMedia.
                    mPicPath.clear();
                    // 优先使用压缩后的路径
                    for (LocalMedia media : mLocalMedia) {
                        if (TextUtils.isEmpty(media.getCompressPath())) {
                            mPicPath.add(media.getPath());
                        } else {
                            mPicPath.add(media.getCompressPath());
                        }
                    }

                    // The adapter is given the new list and redrawn in full, since the selection
                    // may have grown, shrunk or been reordered.
                    mImageAdapter.setList(mLocalMedia);
                    mImageAdapter.notifyDataSetChanged();

                    // 清空图片缓存
                    PictureSelectorConfig.getInstance().deleteCache(this);
                    break;
            }
        }
    }

    /**
     * 上传图片信息
     */

    List<String> imgPathList = new ArrayList<>();

    /**
     * Sends mPicPath[i] as a one-file multipart "image[]" part with the access token and type 1.
     * On success it appends the first URL from the response's upload_list to imgPathList and posts
     * the review once every picture has a URL.
     */
    public void update(int i) {
        List<File> files = new ArrayList<>();
        File file = new File(mPicPath.get(i));
        files.add(file);

        new Thread(new Runnable() {
            @Override
            public void run() {
                PostRequest<String> postRequest = OkGo.<String>post("https://backend.example/api/upload?no_encrypt=1")
                        .tag(this)
                        .params("access_token", App.getModel().getAccess_token())
                        .params("type", "1");
                postRequest.addFileParams("image[]", files)
                        .isMultipart(true)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                try {
                                    UploadHeadBean uploadBean;
                                    uploadBean = new Gson().fromJson(response.body(), UploadHeadBean.class);
                                    // Only index 0 is read because each request carries a single
                                    // file.
                                    imgPathList.add(uploadBean.getResult_data().getUpload_list().get(0));
                                    List<String> list = new ArrayList<>();
                                    // Using >= rather than matching an index lets the last upload
                                    // to finish trigger the post, whatever order the uploads
                                    // complete in.
                                    if (imgPathList.size() >= mPicPath.size()) {
                                        for (int i = 0; i < uploadBean.getResult_data().getUpload_list().size(); i++) {
                                            list.add(uploadBean.getResult_data().getUpload_list().get(i));
                                        }
                                        getP().toPingLun(order_id, order_item_id, et_content.getText().toString().trim(),
                                                ratingbar1.getRating() + "", imgPathList);
                                    }
                                } catch (Exception e) {
                                    // A body that fails to parse or has an empty upload_list ends
                                    // up here; re-enabling the button and hiding the progress bar
                                    // lets the user submit again.
                                    e.printStackTrace();
                                    tv_tijiao.setClickable(true);
                                    progressBar.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                // Network or HTTP failure gets the same reset as a parse failure,
                                // so the user can resubmit.
                                tv_tijiao.setClickable(true);
                                progressBar.setVisibility(View.GONE);
                                Log.e("123123img", "上传失败" + response.message() + "---" + response.body() + "-----" + response.toString());
                            }
                        });
            }
        }).start();
    }

    public void pingLunSuccess() {
        ToastUtil.getInstance()._short(this, "发布成功,请耐心等待审核");
        // The caller receives result code 100 in its onActivityResult before this screen closes.
        setResult(100);
        finish();
    }
}
