/*
 * Renders the account tab from a MineHomeBean that MinePresenter delivers through getData(bean),
 * and turns taps into navigation or more presenter requests. Data is requested again on every
 * resume and every time the fragment is shown, so counters catch up after the user returns from a
 * sub-screen. The menu grid and its click handler share one list, listIcon, which getData refills
 * in place before notifying the adapter. The red packet flow runs in four steps: toRed asks the
 * presenter, getRedMess shows the offer, confirming calls lingRed, and lingRedSuccess reloads the
 * page.
 */
package com.lm.pinniuqi.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.tool.ui.ToastUtil;

import com.bumptech.glide.Glide;
import com.github.piasy.rxandroidaudio.PlayConfig;
import com.github.piasy.rxandroidaudio.RxAudioPlayer;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.MineHomeBean;
import com.lm.pinniuqi.bean.MobileBean;
import com.lm.pinniuqi.bean.RedMessBean;
import com.lm.pinniuqi.ui.adapter.MineBottomAdapter;
import com.lm.pinniuqi.ui.fragment.presenter.MinePresenter;
import com.lm.pinniuqi.ui.home.MessageActivity;
import com.lm.pinniuqi.ui.mine.KeFuActivity;
import com.lm.pinniuqi.ui.mine.MyCollectionActivity;
import com.lm.pinniuqi.ui.mine.MyTeamActivity;
import com.lm.pinniuqi.ui.mine.MyYHQActivity;
import com.lm.pinniuqi.ui.mine.QianDaoActivity;
import com.lm.pinniuqi.ui.mine.ShenQingBaoGuoActivity;
import com.lm.pinniuqi.ui.mine.TeamPHActivity;
import com.lm.pinniuqi.ui.mine.WuFuActivity;
import com.lm.pinniuqi.ui.mine.WuXingActivity;
import com.lm.pinniuqi.ui.mine.YaoQingYLActivity;
import com.lm.pinniuqi.ui.mine.ZhuanPanActivity;
import com.lm.pinniuqi.ui.mine.address.AddressListActivity;
import com.lm.pinniuqi.ui.mine.basic.BasicEditActivity;
import com.lm.pinniuqi.ui.mine.order.OrderListActivity;
import com.lm.pinniuqi.ui.mine.order.tuikuan.TuiKuanListActivity;
import com.lm.pinniuqi.ui.mine.price.ChuangShiListActivity;
import com.lm.pinniuqi.ui.mine.price.MyPriceActivity;
import com.lm.pinniuqi.ui.mine.price.YuEListActivity;
import com.lm.pinniuqi.ui.mine.setting.SettingActivity;
import com.lm.pinniuqi.util.WinDialog;

import health.lm.com.component_base.base.mvp.fragment.XFragment;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Mine tab: profile, wallet figures, order counters and the menu grid (IconBean, routed by name).
 */
public class MineFragment extends XFragment<MinePresenter> {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.iv_dot)
    ImageView iv_dot;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_jibie)
    TextView tv_jibie;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_message_size)
    TextView tv_message_size;
    @BindView(R.id.tv_yue)
    TextView tv_yue;
    @BindView(R.id.tv_hongbao)
    TextView tv_hongbao;
    @BindView(R.id.tv_jifen)
    TextView tv_jifen;
    @BindView(R.id.tv_daizhifu_size)
    TextView tv_daizhifu_size;
    @BindView(R.id.tv_daifahuo_size)
    TextView tv_daifahuo_size;
    @BindView(R.id.tv_daishouhuo_size)
    TextView tv_daishouhuo_size;
    @BindView(R.id.tv_daipinglun_size)
    TextView tv_daipinglun_size;
    @BindView(R.id.tv_tuikuan_size)
    TextView tv_tuikuan_size;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_cs)
    TextView tv_cs;
    @BindView(R.id.tv_vip)
    TextView tv_vip;
    @BindView(R.id.rl_fenxiao)
    RelativeLayout rl_fenxiao;

    MineBottomAdapter bottomAdapter;
    /**
     * The adapter holds this same list object, so it is only ever changed in place with clear and
     * addAll. If it were reassigned, the adapter would keep the old list while the click handler
     * indexed the new one.
     */
    List<MineHomeBean.IconBean> listIcon = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public MinePresenter newP() {
        return new MinePresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The pager is hidden at start, and nothing in this class shows it again.
        viewPager.setVisibility(View.GONE);
        bottomAdapter = new MineBottomAdapter(listIcon);
        // The grid has four columns, so nine icons lay out as rows of 4, 4 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.setAdapter(bottomAdapter);
        // The lambda reads listIcon at click time, so it always follows whatever getData loaded
        // last.
        bottomAdapter.setOnItemClickListener((adapter, view, position) -> toMenu(listIcon.get(position).getName()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // A reload on each resume brings in figures changed on another screen, such as balance,
        // order counts and unread messages.
        getP().getData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment switched by show and hide gets no onResume, so becoming visible also triggers
        // a reload. Hiding does nothing.
        if (!hidden) getP().getData();
    }

    /**
     * Routes by the icon's display name, so a name from the server that matches no case is ignored
     * silently. The bundle is filled only for the address and package cases. The hotline case
     * opens no screen here; it asks the presenter for a number, which comes back in
     * getPhoneSuccess.
     */
    private void toMenu(String name) {
        Bundle bundle = new Bundle();
        switch (name) {
            case "我的团队":
                gotoActivity(MyTeamActivity.class);
                break;
            case "团队排行":
                gotoActivity(TeamPHActivity.class);
                break;
            case "收货地址":
                bundle.putString("isMine", "1");
                gotoActivity(AddressListActivity.class, false, bundle);
                break;
            case "我的收藏":
                gotoActivity(MyCollectionActivity.class);
                break;
            case "我的优惠券":
                gotoActivity(MyYHQActivity.class);
                break;
            case "签到":
                gotoActivity(QianDaoActivity.class);
                break;
            case "大旋风":
                gotoActivity(ZhuanPanActivity.class);
                break;
            case "集五福":
                gotoActivity(WuFuActivity.class);
                break;
            case "集五行":
                gotoActivity(WuXingActivity.class);
                break;
            case "客服电话":
                gotoActivity(KeFuActivity.class);
                break;
            case "客服热线":
                getP().getPhone();
                break;
            case "申请包裹":
                bundle.putInt("level", 1);
                gotoActivity(ShenQingBaoGuoActivity.class, false, bundle);
                break;
            case "邀请有礼":
                gotoActivity(YaoQingYLActivity.class);
                break;
            case "创始钱包":
                gotoActivity(ChuangShiListActivity.class);
                break;
            // Settings ends with 99 after a logout or password change: login is open then.
            case "设置":
                startActivityForResult(new Intent(getActivity(), SettingActivity.class), 99);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The host activity closes only when both the request code and the result code are 99. Any
        // other result, including a plain back press from Settings, leaves the tab in place.
        if (requestCode == 99 && resultCode == 99) getActivity().finish();
    }

    /**
     * MinePresenter calls this with the page model. Text fields are set exactly as the server
     * sends them. The five order counters and the unread count go through setSize, so a zero hides
     * its badge.
     */
    public void getData(MineHomeBean bean) {
        Glide.with(this).load(bean.getAvatar()).into(iv_head);
        tv_name.setText(bean.getNickname());
        tv_jibie.setText(bean.getLevel_name());
        tv_vip.setText(bean.getVip_text());
        tv_phone.setText(bean.getMobile());
        tv_yue.setText(bean.getMoney());
        tv_hongbao.setText(bean.getPacket());
        tv_jifen.setText(bean.getScore());
        tv_cs.setText(bean.getCs_money());
        setSize(tv_message_size, bean.getNot_read_news());
        // The dot follows the same count as the badge: 3 shows "3" and the dot, while 0 hides
        // both.
        iv_dot.setVisibility(bean.getNot_read_news() > 0 ? View.VISIBLE : View.GONE);
        setSize(tv_daizhifu_size, bean.getWait_pay());
        setSize(tv_daifahuo_size, bean.getWait_send());
        setSize(tv_daishouhuo_size, bean.getWait_receive());
        setSize(tv_daipinglun_size, bean.getWait_comment());
        setSize(tv_tuikuan_size, bean.getAfter_sale());
        // As on the home tab, apple_put_shelf 1 hides the distribution block.
        rl_fenxiao.setVisibility(bean.getApple_put_shelf() == 1 ? View.GONE : View.VISIBLE);
        // The list is refilled in place and the adapter is then notified, so the grid and the
        // click lookup always agree.
        listIcon.clear();
        listIcon.addAll(bean.getIcon());
        bottomAdapter.notifyDataSetChanged();
    }

    /**
     * The int is joined to "" so setText gets a String; setText(int) would read the number as a
     * resource id. For example, size 0 sets "0" and GONE, and size 5 sets "5" and VISIBLE.
     */
    private void setSize(TextView tv, int size) {
        tv.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
        tv.setText("" + size);
    }

    public void getPhoneSuccess(MobileBean bean) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bean.getMobile())));
    }

    /**
     * An empty background_no means there is nothing to claim, so the user gets a toast and no
     * dialog. Otherwise the dialog shows the amount over the two background images. Only the
     * confirm button claims the packet by id; dismissing does nothing.
     */
    public void getRedMess(RedMessBean bean) {
        if (TextUtils.isEmpty(bean.getBackground_no())) {
            ToastUtil.getInstance()._short(getContext(), "暂无可领取的红包");
            return;
        }
        WinDialog.imgDialog(getContext(), bean.getAmount(), bean.getBackground_no(), bean.getBackground_yes(), new WinDialog.OnSureListener2_1() {
            @Override
            public void confirmClick() {
                getP().lingRed(bean.getId() + "");
            }

            @Override
            public void dissClick() {
            }
        });
    }

    public void lingRedSuccess() {
        ToastUtil.getInstance()._short(getContext(), "领取成功");
        // The reward sound is played on an io thread. Both the result and any error are consumed
        // by empty handlers, so a playback failure is swallowed rather than raised.
        RxAudioPlayer.getInstance().play(PlayConfig.res(getContext(), R.raw.music).build())
                .subscribeOn(Schedulers.io()).subscribe(b -> { }, e -> { });
        // The reload makes the packet figure and other balances reflect the claim.
        getP().getData();
    }

    @OnClick(R.id.tv_jifen)
    public void toJiFenMX() {
        Bundle bundle = new Bundle();
        bundle.putString("type", "2");
        gotoActivity(YuEListActivity.class, false, bundle);
    }

    @OnClick(R.id.ll_yue)
    public void toPrice() {
        gotoActivity(MyPriceActivity.class);
    }

    @OnClick(R.id.ll_basic)
    public void toBasic() {
        gotoActivity(BasicEditActivity.class);
    }

    @OnClick(R.id.iv_message)
    public void toMessage() {
        gotoActivity(MessageActivity.class);
    }

    @OnClick(R.id.rl_tuikuan)
    public void toTuiKuan() {
        gotoActivity(TuiKuanListActivity.class);
    }

    @OnClick({R.id.tv_order_more, R.id.rl_daizhifu, R.id.tv_daifahuo, R.id.rl_daishouhuo, R.id.rl_daipingjia})
    public void toOrderMore(View view) {
        int pos = 0;
        switch (view.getId()) {
            case R.id.rl_daizhifu:
                pos = 1;
                break;
            case R.id.tv_daifahuo:
                pos = 2;
                break;
            case R.id.rl_daishouhuo:
                pos = 3;
                break;
            case R.id.rl_daipingjia:
                pos = 4;
                break;
        }
        Intent intent = new Intent(getActivity(), OrderListActivity.class);
        intent.putExtra("pos", pos);
        startActivity(intent);
    }

    @OnClick(R.id.ll_red)
    public void toRed() {
        // The packet offer comes back in getRedMess.
        getP().getRedMess();
    }
}
