/*
 * Drives a refund request form for one order item. initData reads the item's details from the
 * intent's "bundle" extra, fills the header views, picks the visible reason row by type and wires
 * submission. Tapping a reason row calls the presenter's reason(2); reason(CancelListBean) then
 * fills listTuiKuan and opens a popup, and the picked reason is written into the row's text view.
 * Picked images return through onActivityResult and are uploaded together by update. The submit
 * click passes the server's returned image list in mUploadPic to the presenter, along with the
 * reason, type, amount and text.
 */
package com.lm.pinniuqi.ui.mine.order.tuikuan;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.tool.ui.ToastUtil;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.CancelListBean;
import com.lm.pinniuqi.bean.UploadHeadBean;
import com.lm.pinniuqi.ui.adapter.CancelOrderAdapter;
import com.lm.pinniuqi.ui.mine.presenter.TuiKuan2Presenter;
import com.lm.pinniuqi.util.NumberDecimalFilter;
import com.lm.pinniuqi.util.moreimg.GridImageAdapter;
import com.lm.pinniuqi.util.moreimg.PictureSelectorConfig;
import com.lm.pinniuqi.util.moreimg.SpacesItemDecoration;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import health.lm.com.component_base.base.mvp.activity.XActivity;
import health.lm.com.component_base.widget.CustomPopWindow;
import health.lm.com.data.App;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能:申请退款
 */
public class TuiKuan2Activity extends XActivity<TuiKuan2Presenter> {


    @BindView(R.id.rv_publish)
    RecyclerView mRvPublish;
    @BindView(R.id.et_price)
    EditText et_price;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_goods_title)
    TextView tvGoodsTitle;
    @BindView(R.id.tv_sku)
    TextView tvSku;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_yuanyin)
    TextView tvYuanyin;
    @BindView(R.id.ll_yuanyin)
    LinearLayout llYuanyin;
    @BindView(R.id.tv_max_price)
    TextView tvMaxPrice;
    @BindView(R.id.ll_tuikuan)
    LinearLayout llTuikuan;
    @BindView(R.id.tv_yuanyin2)
    TextView tvYuanyin2;
    @BindView(R.id.ll_huanhuo)
    LinearLayout llHuanhuo;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_tijiao)
    TextView tvTijiao;
    @BindView(R.id.tv_line)
    TextView tvLine;
    private GridImageAdapter mImageAdapter;
    /**
     * Read from the bundle, defaulting to 0; 1 or 2 selects the tvYuanyin row and any other value
     * selects the tvYuanyin2 row, both for display and when reading the reason at submit.
     */
    int type;
    CustomPopWindow mPopWindow;
    /**
     * Compressed local paths of the current selection; rebuilt on each picker result and turned
     * into the files that update sends.
     */
    private List<String> mPicPath = new ArrayList<>();
    /**
     * Image references returned by the latest successful upload; sent with the submission and
     * empty until an upload succeeds.
     */
    private List<String> mUploadPic = new ArrayList<>();
    /**
     * Current picker selection; handed to the picker config and to the preview, and replaced on
     * each picker result.
     */
    private List<LocalMedia> mLocalMedia = new ArrayList<>();
    /**
     * Cap on the number of images, given both to the picker and to the grid adapter.
     */
    int maxImg = 3;
    String orderId;
    String orderItemId;

    @OnClick(R.id.iv_title_left)
    public void toBack() {
        finish();
    }

    @Override
    public TuiKuan2Presenter newP() {
        return new TuiKuan2Presenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("申请退款");
        Bundle bundle = getIntent().getBundleExtra("bundle");
        String goods_title = bundle.getString("goods_title");
        String sku_title = bundle.getString("sku_title");
        orderId = bundle.getString("order_id");
        orderItemId = bundle.getString("order_item_id");
        String image = bundle.getString("images");
        type = bundle.getInt("type", 0);
        String num = bundle.getString("num");
        String xj = bundle.getString("xj");
        if (!TextUtils.isEmpty(goods_title)) {
            tvGoodsTitle.setText(goods_title);
        }
        if (!TextUtils.isEmpty(sku_title)) {
            tvSku.setText("颜色分类:" + sku_title);
        }
        if (!TextUtils.isEmpty(image)) {
            Glide.with(this).load(image).into(ivImg);
        }
        if (!TextUtils.isEmpty(num)) {
            tvNum.setText("x" + num);
        }
        if (!TextUtils.isEmpty(xj)) {
            // xj is both the shown maximum and the prefilled amount; the cursor goes to the end,
            // so xj "99.00" puts it at index 5.
            tvMaxPrice.setText("最多¥" + xj);
            et_price.setText(xj);
            et_price.setSelection(xj.length());
        }
        // Type 0 leaves both rows with their layout visibility; 1 and 2 show the first row; any
        // other value, such as 3 or a negative, shows the second.
        switch (type) {
            case 0:
                break;
            case 1:
            case 2:
                llTuikuan.setVisibility(View.VISIBLE);
                llHuanhuo.setVisibility(View.GONE);
                break;
            default:
                llTuikuan.setVisibility(View.GONE);
                llHuanhuo.setVisibility(View.VISIBLE);
                break;
        }

        et_price.setFilters(new InputFilter[]{new NumberDecimalFilter().setDigits(2)});
        initAdapter();
        tvTijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = etContent.getText().toString();
                String yuanyin;
                // Reads the reason from the same row that the popup handler writes for this type.
                if (type == 1 || type == 2) {
                    yuanyin = tvYuanyin.getText().toString();
                } else {
                    yuanyin = tvYuanyin2.getText().toString();
                }
                // The cap is checked only when both xj and an amount exist. BigDecimal compares by
                // value, so "12.50" against "12.5" gives 0 and passes, while "12.51" gives 1 and
                // is rejected.
                if (!TextUtils.isEmpty(xj) && !TextUtils.isEmpty(et_price.getText().toString())) {
                    String price = et_price.getText().toString();
                    int i = new BigDecimal(price).compareTo(new BigDecimal(xj));
                    if (i == 1) {
                        ToastUtil.getInstance()._short(TuiKuan2Activity.this, "退款金额不能大于" + xj);
                        return;
                    }
                }
                // The amount check runs first, so an over-limit amount is reported before a
                // missing reason.
                if (TextUtils.isEmpty(yuanyin)) {
                    ToastUtil.getInstance()._short(TuiKuan2Activity.this, "请选择原因");
                    return;
                }
                // mUploadPic holds only images from an upload that already succeeded, so a submit
                // while an upload is running sends the earlier list.
                getP().tuiKuan(orderId, orderItemId, yuanyin, type, et_price.getText().toString(), mUploadPic, content);
            }
        });
    }

    @OnClick({R.id.ll_yuanyin, R.id.ll_huanhuo})
    public void toYuanYin() {
        // Both reason rows send the same request; the popup later writes into the row chosen by
        // type.
        getP().reason(2);
    }

    /**
     * Shown at tvLine's screen position, full width and wrapped height.
     */
    public void cancelOrderDialog() {
        // handleListView wires the list and buttons before the window is built, and the popup is
        // placed at tvLine's on-screen coordinates with no gravity.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_order_cancel, null);
        handleListView(view);
        int[] location = new int[2];
        tvLine.getLocationOnScreen(location);
        mPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .setOutsideTouchable(true)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .setAnimationStyle(R.style.ActionSheetDialogAnimation)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAtLocation(tvLine, Gravity.NO_GRAVITY, location[0], location[1]);
    }

    /**
     * The adapter is given listTuiKuan itself, so the list must be filled first, as
     * reason(CancelListBean) does before opening the dialog.
     */
    private void handleListView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        CancelOrderAdapter adapter = new CancelOrderAdapter(listTuiKuan);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                // Clears every item's flag first, so exactly one item is marked after a tap.
                for (int i = 0; i < listTuiKuan.size(); i++) {
                    listTuiKuan.get(i).setSelect(false);
                }
                listTuiKuan.get(position).setSelect(true);
                if (type == 1 || type == 2) {
                    tvYuanyin.setText(listTuiKuan.get(position).getReason());
                } else {
                    tvYuanyin2.setText(listTuiKuan.get(position).getReason());
                }
                adapter.notifyDataSetChanged();
                mPopWindow.dissmiss();
            }
        });
        ImageView iv_close = view.findViewById(R.id.iv_back);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dissmiss();
            }
        });
        // The pick is already written when an item is tapped, so the close and confirm buttons
        // only dismiss.
        TextView tv_confirm = view.findViewById(R.id.tv_sure);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dissmiss();
            }
        });
    }

    public void initAdapter() {
        // Two-column vertical grid showing the selected images.
        GridLayoutManager manager = new GridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false);
        mRvPublish.setLayoutManager(manager);
        mRvPublish.addItemDecoration(new SpacesItemDecoration(5, 10));
        mImageAdapter = new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // The picker opens only when the combined permission result is granted; otherwise
                // only a toast is shown.
                rxPermissions.request(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                PictureSelectorConfig.getInstance().create(TuiKuan2Activity.this, mLocalMedia, maxImg, false);
                            } else {
                                ToastUtil.getInstance()._short(TuiKuan2Activity.this, "请开启相机和读写手机存储权限");
                            }
                        });
            }
        });
        mImageAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Previews the current selection from the tapped index, with GIFs off.
                PictureSelector.create(TuiKuan2Activity.this)
                        .themeStyle(R.style.picture_theme_style)
                        .isGif(false)
                        .openExternalPreview(position, mLocalMedia);
            }
        });
        mImageAdapter.setSelectMax(maxImg);
        mRvPublish.setAdapter(mImageAdapter);
    }

    /**
     * Reports RESULT_OK to the launching screen before closing.
     */
    public void tuiKuanSuccess() {
        ToastUtil.getInstance()._short(this, "申请成功");
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Reasons shown in the popup; replaced as a whole by reason(CancelListBean) and read by the
     * item click handler.
     */
    List<CancelListBean.DataBean> listTuiKuan = new ArrayList<>();

    /**
     * Clearing first keeps repeated taps from stacking duplicate reasons.
     */
    public void reason(CancelListBean cancelListBean) {
        listTuiKuan.clear();
        listTuiKuan.addAll(cancelListBean.getData());
        cancelOrderDialog();
    }

    //上传图片
    public void update() {
        // Builds files from the whole current selection, so each upload resends every image and
        // not just new ones.
        List<File> files = new ArrayList<>();
        for (int i = 0; i < mPicPath.size(); i++) {
            files.add(new File(mPicPath.get(i)));
        }
        Log.e("123123img", "size---" + files.size());
        new Thread(new Runnable() {
            public void run() {
                // The access token goes as a form field beside the files, which share the repeated
                // field name image[].
                OkGo.<String>post("https://backend.example/api/upload?no_encrypt=1")
                        .tag(this)
                        .params("access_token", App.model.getAccess_token())
                        .addFileParams("image[]", files)
                        .isMultipart(true)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                Log.e("123123img", "上传成功" + response.body() + "------" + response.toString());
                                try {
                                    UploadHeadBean bean = new Gson().fromJson(response.body(), UploadHeadBean.class);
                                    // every upload sends the whole current selection, so replace the previous result
                                    mUploadPic.clear();
                                    mUploadPic.addAll(bean.getResult_data().getUpload_list());
                                    // The grid gets the new selection only here, after the
                                    // response has been parsed.
                                    mImageAdapter.setList(mLocalMedia);
                                    mImageAdapter.notifyDataSetChanged();
                                } catch (Exception e) {
                                    // A parse failure is only logged; no retry follows.
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                // On failure nothing is changed, so mUploadPic keeps the previous
                                // upload's list.
                                Log.e("123123img", "上传失败" + response.message() + "---" + response.body() + "-----" + response.toString());
                            }
                        });
            }
        }).start();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results are handled; a cancelled pick leaves the previous selection and
        // upload list as they were.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            mLocalMedia = PictureSelector.obtainMultipleResult(data);
            mPicPath.clear();
            for (LocalMedia media : mLocalMedia) {
                // One compressed path per selected item, in selection order.
                mPicPath.add(media.getCompressPath());
            }
            update();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tuikuan2;
    }
}
