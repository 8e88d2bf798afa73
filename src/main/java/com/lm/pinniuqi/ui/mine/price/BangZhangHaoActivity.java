/*
 * Binds a payout account of one of three kinds: a WeChat or Alipay payment code, or a bank card.
 * The radio group sets `type` (1 WeChat, 2 Alipay, 3 bank), swaps the visible panels and clears
 * `account` and `openId`. It then refetches cash info through the presenter, and `cashInfoSuccess`
 * applies that data to the current tab. A payment code comes from `chooseImg` to the picker
 * (request 909), then `onActivityResult`, then `update`, whose upload stores the returned URL in
 * `account`. WeChat authorization runs through two chained UMShare listeners and Alipay through
 * `AuthTask` and `mHandler`; both leave their id in `openId`, and submitting validates and calls
 * `addZhanHao`.
 */
package com.lm.pinniuqi.ui.mine.price;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.tool.ui.ToastUtil;

import com.alipay.sdk.app.AuthTask;
import com.blankj.utilcode.util.AppUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.CashInfoBean;
import com.lm.pinniuqi.bean.TiXianMessBean;
import com.lm.pinniuqi.bean.UploadHeadBean;
import com.lm.pinniuqi.ui.mine.presenter.BangZHPresenter;
import com.lm.pinniuqi.util.AuthResult;
import com.lm.pinniuqi.util.GuangGaoUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qubian.mob.QbManager;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import health.lm.com.component_base.base.mvp.activity.XActivity;
import health.lm.com.data.App;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Screen that collects and submits one payout account; the presenter from `newP` does the
 * cash-info and add-account requests, and this class supplies the success callbacks
 * `cashInfoSuccess` and `addSuccess`.
 */
public class BangZhangHaoActivity extends XActivity<BangZHPresenter> {
    TiXianMessBean bean;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rb_wx)
    RadioButton rbWx;
    @BindView(R.id.rb_zfb)
    RadioButton rbZfb;
    @BindView(R.id.rb_yhk)
    RadioButton rbYhk;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_upload)
    ImageView ivUpload;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.et_bank_num)
    EditText etBankNum;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_bank)
    EditText etBank;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.ll_ali)
    LinearLayout llAli;
    @BindView(R.id.ll_root01)
    LinearLayout llRoot01;
    @BindView(R.id.ll_root02)
    LinearLayout llRoot02;
    @BindView(R.id.tv_wx_bind)
    TextView tvWxBind;
    @BindView(R.id.tv_ali_bind)
    TextView tvAliBind;
    @BindView(R.id.tv_bangding)
    TextView tvBangding;
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * UMShare entry point, set in `initData` and used for both WeChat OAuth steps, so it must
     * exist before `tv_wx_bind` is tapped.
     */
    private UMShareAPI mShareAPI;


    /**
     * Current tab: 1 WeChat, 2 Alipay, 3 bank card; every branch in `cashInfoSuccess` and the
     * submit handler keys off this value.
     */
    int type =1;
    /**
     * URL of the uploaded payment-code image, set only by a successful `update` and required
     * before a WeChat or Alipay submit.
     */
    private String account = "";
    /**
     * WeChat bind flag from the server; 0 means unbound, and only then does tapping `tv_wx_bind`
     * start authorization.
     */
    private int wxBind;


    @OnClick(R.id.iv_title_left)
    public void toBack(){
        finish();
    }
    @Override
    public BangZHPresenter newP() {
        return new BangZHPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("绑定收款账号");
        mShareAPI = UMShareAPI.get(this);
        // Reads the extras without a null check, so the launching intent must carry a Serializable
        // under "bean".
        bean = (TiXianMessBean) getIntent().getExtras().getSerializable("bean");
        // First fetch happens with `type` still 1, so the initial response fills the WeChat panel.
        getP().cashInfo();
        // Every tab change triggers a fresh `cashInfo` call, so the bind labels and image are
        // redrawn for the new tab rather than reused.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The payment code and authorization belong to the tab they were given on.
                account = "";
                openId = "";
                switch (checkedId){
                    case R.id.rb_wx:
                        type = 1;
                        llRoot01.setVisibility(View.VISIBLE);
                        llRoot02.setVisibility(View.GONE);
                        llWx.setVisibility(View.VISIBLE);
                        llAli.setVisibility(View.GONE);
                        getP().cashInfo();
                        break;
                    case R.id.rb_zfb:
                        type = 2;
                        llRoot01.setVisibility(View.VISIBLE);
                        llRoot02.setVisibility(View.GONE);
                        llAli.setVisibility(View.VISIBLE);
                        llWx.setVisibility(View.GONE);
                        getP().cashInfo();
                        break;
                    case R.id.rb_yhk:
                        type = 3;
                        llRoot01.setVisibility(View.GONE);
                        llRoot02.setVisibility(View.VISIBLE);
                        getP().cashInfo();
                        break;
                }
            }
        });





        //请求插屏广告
        GuangGaoUtils.chaPing(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        QbManager.destroyBannerAll();
    }
    /**
     * Result code 99 tells the launching screen that an account was bound before this screen
     * closes.
     */
    public void addSuccess(){
        ToastUtil.getInstance()._short(this,"绑定成功");
        setResult(99);
        finish();
    }
    /**
     * Identifier sent with a WeChat or Alipay bind: the WeChat openid (from the server or UMShare)
     * or the Alipay auth code from `mHandler`.
     */
    private String openId;
    private int aliBind;
    /**
     * Auth info string from the server, passed as is to `AuthTask.authV2` when the Alipay bind
     * starts.
     */
    private String aliInfo;
    /**
     * Stores the WeChat and Alipay bind flags and the Alipay auth info for every tab, but updates
     * only the views of the tab selected in `type`.
     */
    public void cashInfoSuccess(CashInfoBean bean){
        wxBind = bean.getWx_is_bind();
        aliBind = bean.getAli_is_bind();
        aliInfo = bean.getAli_info();
        // Unbound tabs get a placeholder frame image; bound ones load the saved code image into
        // the same `ivUpload` view.
        if (type == 1){
            if (bean.getWx_is_bind() == 0){
                tvWxBind.setText("绑定");
                ivUpload.setImageResource(R.mipmap.bg_red_kuang);
            }else {
                tvWxBind.setText("已绑定");
                // A bound WeChat account supplies `openId` from the server; `account` is not
                // filled here, so a submit still needs a new upload first.
                openId = bean.getWx().getOpenid();
                Glide.with(this).load(bean.getWx().getAccount()).into(ivUpload);
            }
        }else if (type == 2){
            if (bean.getAli_is_bind() == 0){
                tvAliBind.setText("绑定");
                ivUpload.setImageResource(R.mipmap.iv_red_kuang1);
            }else {
                tvAliBind.setText("已绑定");
                openId = this.bean.getAli().getAccount();
                Glide.with(this).load(bean.getAli().getAccount()).into(ivUpload);
            }
        }else {
            // The bank tab only pre-fills its four fields when a card is already bound; otherwise
            // the fields keep whatever the user typed.
            if (bean.getBank_is_bind() == 1){
                etBankName.setText(bean.getBank().getTitle());
                etBankNum.setText(bean.getBank().getAccount());
                etName.setText(bean.getBank().getName());
                etBank.setText(bean.getBank().getDeposit());
            }
        }
    }

    /**
     * One handler for the upload image, both authorize buttons and the submit button, told apart
     * by view id.
     */
    @OnClick({R.id.iv_upload, R.id.tv_wx_bind, R.id.tv_ali_bind, R.id.tv_bangding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_upload:

                chooseImg();
                break;
            case R.id.tv_wx_bind:
                // Once the server reports WeChat as bound, the tap does nothing, so a bound
                // account cannot be re-authorized from here.
                if (wxBind == 0){
                    // Checks the WeChat client by its package name, since OAuth through UMShare
                    // needs the installed app.
                    if (!AppUtils.isAppInstalled("com.tencent.mm")){//表示不存在该包名的应用
                        Toast.makeText(this,"本地需要安装微信客户端",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    SHARE_MEDIA share_media = SHARE_MEDIA.WEIXIN;
                    // Starts step one of the WeChat flow; `umAuthListener` then chains to
                    // `getPlatformInfo` to get the openid.
                    mShareAPI.doOauthVerify(this, share_media, umAuthListener);

                }
                break;
            case R.id.tv_ali_bind:
                if (aliBind == 0){
                    // `authV2` blocks until the Alipay flow returns, so it runs on a new thread
                    // and hands its result map to `mHandler` as message `SDK_AUTH_FLAG`.
                    Runnable authRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // 构造AuthTask 对象
                            AuthTask authTask = new AuthTask(BangZhangHaoActivity.this);
                            // 调用授权接口，获取授权结果
                            Map<String, String> result = authTask.authV2(aliInfo, true);
                            Message msg = new Message();
                            msg.what = SDK_AUTH_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };
                    Thread authThread = new Thread(authRunnable);
                    authThread.start();
                }
                break;
            case R.id.tv_bangding:
                // WeChat and Alipay submits need both an uploaded code URL and an authorization
                // id; empty strings fill the unused bank arguments of `addZhanHao`.
                if (type == 1){
                    if (TextUtils.isEmpty(account)){
                        ToastUtil.getInstance()._short(BangZhangHaoActivity.this,"请上传收款码");
                        return;
                    }
                    if (TextUtils.isEmpty(openId)){
                        ToastUtil.getInstance()._short(BangZhangHaoActivity.this,"请先绑定微信");
                        return;
                    }
                    getP().addZhanHao(String.valueOf(type),account,"","","",openId);
                }else if (type == 2){
                    if (TextUtils.isEmpty(account)){
                        ToastUtil.getInstance()._short(BangZhangHaoActivity.this,"请上传收款码");
                        return;
                    }
                    if (TextUtils.isEmpty(openId)){
                        ToastUtil.getInstance()._short(BangZhangHaoActivity.this,"请先绑定支付宝");
                        return;
                    }
                    getP().addZhanHao(String.valueOf(type),account,"","","",openId);
                }else {
                    // Bank fields are checked in screen order and the first failure shows a toast
                    // and stops the submit.
                    String bankName = etBankName.getText().toString();
                    String bankNum = etBankNum.getText().toString();
                    String name = etName.getText().toString();
                    String bank = etBank.getText().toString();
                    if (TextUtils.isEmpty(bankName)){
                        ToastUtil.getInstance()._short(this,"请输入你的银行名称");
                        return;
                    }
                    if (TextUtils.isEmpty(bankNum)){
                        ToastUtil.getInstance()._short(this,"请输入你的银行卡号");
                        return;
                    }
                    // The card number must pass the Luhn check done by `checkBankCard`; for
                    // example "125" passes and "124" fails.
                    if (!checkBankCard(bankNum)){
                        ToastUtil.getInstance()._short(this,"银行卡号有误");
                        return;
                    }
                    if (TextUtils.isEmpty(name)){
                        ToastUtil.getInstance()._short(this,"请输入你的姓名");
                        return;
                    }
                    if (TextUtils.isEmpty(bank)){
                        ToastUtil.getInstance()._short(this,"请输入你的开户行");
                        return;
                    }
                    // Bank submit passes the card number in the account slot and an empty openId.
                    getP().addZhanHao(String.valueOf(type),bankNum,name,bankName,bank,"");
                }
                break;
        }
    }


    /**
     * Message tag that links the Alipay auth thread to the matching case in `mHandler`.
     */
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Receives the Alipay result map from the auth thread; on success the auth code becomes
     * `openId`, and on failure it is only logged, leaving `openId` as it was.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        openId = authResult.getAuthCode();
                    } else {
                        // 其他状态值则为授权失败
                        Log.e("aaaaaa","授权失败--"+authResult);
                    }
                    break;
                }
                default:
            }
        }
    };

    /**
     * Splits off the last digit as the check digit, computes the expected Luhn digit from the
     * rest, and compares them; any non-digit in the prefix yields 'N' and so false.
     */
    public static boolean checkBankCard(String bankCard) {
        int bankCardLength = bankCard.length();
        // An empty string would make the end index -1, so callers pass a non-empty number; the
        // submit handler ensures this with its emptiness check.
        char bit = getBankCardCheckCode(bankCard.substring(0, bankCardLength - 1));
        if (bit == 'N') {
            return false;
        }
        return bankCard.charAt(bankCard.length() - 1) == bit;
    }

    /**
     * 从不含校验位的银行卡卡号采用 Luhm 校验算法获得校验位
     */
    public static char getBankCardCheckCode(String nonCheckCodeBankCard) {
        // Null, blank or non-digit input returns 'N', which `checkBankCard` treats as invalid.
        if (nonCheckCodeBankCard == null || nonCheckCodeBankCard.trim().length() == 0
                || !nonCheckCodeBankCard.matches("\\d+")) {
            //如果传的不是数据返回N
            return 'N';
        }
        char[] chs = nonCheckCodeBankCard.trim().toCharArray();
        int luhmSum = 0;
        // Walks from the rightmost digit, with `j` counting positions from the right, so the digit
        // next to the missing check digit is doubled first.
        for (int i = chs.length - 1, j = 0; i >= 0; i--, j++) {
            int k = chs[i] - '0';
            if (j % 2 == 0) {
                k *= 2;
                // A doubled digit over 9 is reduced to the sum of its digits, e.g. 7 becomes 14
                // and then 1 + 4 = 5.
                k = k / 10 + k % 10;
            }
            luhmSum += k;
        }
        // The check digit brings the total to a multiple of ten; for "7992739871" the sum is 67,
        // so the digit is 10 - 7 = 3.
        return (luhmSum % 10 == 0) ? '0' : (char) ((10 - luhmSum % 10) + '0');
    }

    /**
     * Second WeChat step, receiving the profile data requested by `umAuthListener`; only its
     * completion sets `openId`, while errors and cancels are only logged.
     */
    private UMAuthListener umgetInfoListener = new UMAuthListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // openId is shared by the WeChat and Alipay flows. A tab switch clears it, so it is
            // sent only for the tab it was given on.
            openId = data.get("openid");
            ToastUtil.getInstance()._short(BangZhangHaoActivity.this,"授权成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Log.e("umAuthListener","umgetInfoListener--------onError------------------");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Log.e("umAuthListener","umgetInfoListener--------onCancel------------------");
        }
    };

    /**
     * First WeChat step; on completion it requests platform info so the openid arrives in
     * `umgetInfoListener`, and on error or cancel it shows a toast.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.e("123123","start");
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Log.e("umAuthListener","umAuthListener--------onComplete------------------");
            mShareAPI.getPlatformInfo(BangZhangHaoActivity.this, platform, umgetInfoListener);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(BangZhangHaoActivity.this,"授权失败",Toast.LENGTH_SHORT).show();
            Log.e("umAuthListener","umAuthListener--------onError------------------"+action+"------"+t.toString());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(BangZhangHaoActivity.this,"授权取消",Toast.LENGTH_SHORT).show();
            Log.e("umAuthListener","umAuthListener--------onCancel------------------");
        }
    };

    /**
     * Asks for the camera and both storage permissions and opens the picker only when all three
     * are granted.
     */
    private void chooseImg() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // `requestEachCombined` emits a single combined result, so `granted` is true only when
        // every listed permission is granted.
        rxPermissions
                .requestEachCombined(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission per) throws Exception {
                        // The picker allows one compressed 16:9 image, and its request code 909 is
                        // the one `onActivityResult` handles.
                        if (per.granted) {
                            // 用户已经同意该权限
                            PictureSelector.create(BangZhangHaoActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .imageFormat(".png")
                                    .maxSelectNum(1)
                                    .compress(true)
                                    .minimumCompressSize(100)
                                    .withAspectRatio(16, 9)
                                    .forResult(909);

                        } else if (per.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                            ToastUtil.getInstance()._short(BangZhangHaoActivity.this, "请开启相机和读写手机存储权限");
                        } else {
                            // 用户拒绝了该权限，并且选中『不再询问』
                            ToastUtil.getInstance()._short(BangZhangHaoActivity.this, "已拒绝相机和读写手机存储权限，请到设置页面开启权限");
                        }
                    }
                });
    }

    /**
     * Uploads the chosen image as a multipart post with the user's access token; on success the
     * first URL in the response becomes `account` and is shown in `ivUpload`.
     */
    public void update(File file) {
        // 发起请求
        List<File> list = new ArrayList<>();
        // The request takes the file as a list, so the single file is wrapped.
        list.add(file);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    OkGo.<String>post("https://api.example/api/upload?no_encrypt=1")
                            .tag(this)
                            .params("access_token", App.model.getAccess_token())
                            .addFileParams("image", list)
                            .isMultipart(true)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    Log.e("123123img", "上传成功" + response.body() + "------" + response.toString());
                                    UploadHeadBean bean = null;
                                    try {
                                        bean = new Gson().fromJson(response.body(), UploadHeadBean.class);
                                        // Only the first uploaded URL is used, matching the
                                        // single-image selection.
                                        account = bean.getResult_data().getUpload_list().get(0);
                                        Glide.with(BangZhangHaoActivity.this).load(account).into(ivUpload);
                                    } catch (Exception e) {
                                        // A response that does not parse as expected is caught and
                                        // printed, leaving `account` unchanged, so submit still
                                        // asks for an upload.
                                        e.printStackTrace();
                                    }


                                }

                                @Override
                                public void onError(Response<String> response) {
                                    Log.e("123123img", "上传失败" + response.message() + "---" + response.body() + "-----" + response.toString());
                                }
                            });
                }
            }).start();



    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or failed picks are ignored; only a successful result for request 909 starts an
        // upload.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 909:
                    List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                    Log.e("aaaaaa","路径--"+new File(localMedias.get(0).getCompressPath()));
                    if (localMedias.size() > 0) {
                        // Uploads the compressed copy made by the picker rather than the original
                        // file.
                        File file = new File(localMedias.get(0).getCompressPath());
                        update(file);
                    }
                    break;
            }
        }
    }


    @Override
    public int getLayoutId() {
        // Layout containing all the views bound above.
        return R.layout.activity_bang_zhanghao;
    }
}
