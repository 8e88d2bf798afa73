package com.lm.pinniuqi.ui.mine.presenter;

import com.lm.pinniuqi.model.MineModel;
import com.lm.pinniuqi.ui.mine.address.AddAddressActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

/**
 * Forwards the address fields, isDefault included, as strings in this order.
 */
public class AddAddressPresenter extends XPresent<AddAddressActivity> {
    public void addAddress(String name, String phone, String province, String city, String area, String address, String postCode, String isDefault) {
        MineModel.getInstance().addAddress(name, phone, province, city, area, address, postCode, isDefault, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object dataBean) {
                // addSuccess fires only while a view is attached. Failures are left to
                // SimpleCallBack's defaults.
                if (hasV()) {
                    getV().addSuccess();
                }
            }
        });
    }
}
