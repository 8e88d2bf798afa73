/*
 * Runs the form for creating or editing a delivery address. When launched with a serialized "bean"
 * extra it pre-fills every field from that entry and keeps its id; otherwise the id stays empty.
 * The location picker, started with request code 99, writes back the coordinates, the shown
 * address title and the full address text. toSave checks the typed fields, converts the default
 * switch into "1" or "0", and passes everything plus the coordinates to the presenter's
 * addAddress. addSuccess shows a toast and closes the screen.
 */
package com.lm.pinniuqi.ui.mine.address;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.tool.ui.ToastUtil;

import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.AddressListBean;
import com.lm.pinniuqi.ui.mine.presenter.AddAddressPresenter;
import com.suke.widget.SwitchButton;

import health.lm.com.component_base.base.mvp.activity.XActivity;

public class AddAddressActivity extends XActivity<AddAddressPresenter> {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.et_phone)
    TextView et_phone;

    @BindView(R.id.et_name)
    EditText et_name;


    @BindView(R.id.tv_address)
    TextView tv_address;

    @BindView(R.id.et_all_address)
    EditText et_all_address;

    @BindView(R.id.switch_button)
    SwitchButton switch_button;

    @OnClick(R.id.iv_title_left)
    public void toBack(){
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    public AddAddressPresenter newP() {
        return new AddAddressPresenter();
    }


    /**
     * Full address taken from the picker result or the edited bean.
     */
    private String allAddress="";
    /**
     * The coordinates come from the edited entry's location or from the picker. If neither has set
     * them before saving, they stay null and the location sent is the text "null,null".
     */
    private String latitude;
    private String longitude;
    AddressListBean.DataBean bean;
    /**
     * Empty for a new address, and set to the edited entry's id otherwise, so one save call covers
     * both cases.
     */
    private String id = "";
    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("添加收货地址");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
          if (bundle.containsKey("bean")){
              bean = (AddressListBean.DataBean) bundle.getSerializable("bean");

              id=bean.getId()+"";
              et_phone.setText(bean.getMobile());
              et_name.setText(bean.getName());
              tv_address.setText(bean.getAddress());
              allAddress=bean.getAll_address();
              et_all_address.setText(bean.getHouse_number());

              // The location is stored as "longitude,latitude". For example, "12.5,34.5" gives
              // longitude "12.5" and latitude "34.5".
              String[] split = bean.getLocation().split(",");
              longitude=split[0];
              latitude=split[1];


              // Only an is_def of exactly 1 turns the default switch on; any other value leaves it
              // off.
              if (bean.getIs_def()==1){
                  switch_button.setChecked(true);
              }else {
                  switch_button.setChecked(false);

              }

          }
        }

    }


    @OnClick(R.id.tv_save)
    public void toSave(){
        String phone = et_phone.getText().toString().trim();
        String name = et_name.getText().toString().trim();
        String address = tv_address.getText().toString().trim();
        String houseNumber = et_all_address.getText().toString().trim();

        // The checks run in the order phone, name, address, house number. The first empty one
        // shows a toast and returns, so nothing is sent. Because of trim, text made only of spaces
        // counts as empty.
        if (TextUtils.isEmpty(phone)){
            ToastUtil.getInstance()._short(this,"请输入联系方式");
            return;
        }

        if (TextUtils.isEmpty(name)){
            ToastUtil.getInstance()._short(this,"请输入收货人姓名");
            return;
        }
        if (TextUtils.isEmpty(address)){
            ToastUtil.getInstance()._short(this,"请选择地址");
            return;
        }
        if (TextUtils.isEmpty(houseNumber)){
            ToastUtil.getInstance()._short(this,"请输入具体楼层门牌号");
            return;
        }
        // The switch is sent as a string flag: checked gives "1" and unchecked gives "0".
        String isMo="";
        if (switch_button.isChecked()){
            isMo="1";
        }else {
            isMo="0";
        }

        // Sends both the picked full address and the typed house number, with the
        // location joined back as "longitude,latitude".
        getP().addAddress(id,address, allAddress,houseNumber,longitude+","+latitude,phone,name,isMo);

    }
    /**
     * Shows a confirmation toast and closes the screen, ending the form.
     */
    public void addSuccess(){
        ToastUtil.getInstance()._short(this,"提交成功");
        finish();
    }

    @OnClick(R.id.ll_xuanzhi)
    public void toXuanZhi(){
        Intent intent= new Intent(this,AddressXuanZhiActivity.class);
        // Request code 99 must match the check in onActivityResult, or the picked location is
        // ignored.
        startActivityForResult(intent, 99);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选址页面返回的位置
        if (requestCode == 99) {
            // If the picker returns no Intent, the earlier values are kept. resultCode is not
            // checked, so any Intent that comes back is applied.
            if (data == null) {
                return;
            }
            longitude = data.getStringExtra("longitude");
            latitude = data.getStringExtra("latitude");
            // The title fills the visible address field. The content goes only into allAddress,
            // which is used when saving.
            tv_address.setText(data.getStringExtra("title"));
            allAddress = data.getStringExtra("content");//获取返回地址
        }
    }

}
