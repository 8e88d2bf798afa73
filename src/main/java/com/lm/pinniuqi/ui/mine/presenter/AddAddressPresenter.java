/*
 * Sends a new or edited address to MineModel and, on success, calls AddAddressActivity.addSuccess
 * if a view is still attached.
 */
package com.lm.pinniuqi.ui.mine.presenter;

import com.lm.pinniuqi.model.MineModel;
import com.lm.pinniuqi.ui.mine.address.AddAddressActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

public class AddAddressPresenter extends XPresent<AddAddressActivity> {
    /**
     * All eight strings pass unchanged in the same order. Only the success path is handled here,
     * and the reply body is not read.
     */
    public void addAddress(String id, String address, String all_address, String house_number, String location, String mobile, String name, String is_def) {
        MineModel.getInstance().addAddress(id, address, all_address, house_number, location, mobile, name, is_def, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object dataBean) {
                if (hasV()) {
                    getV().addSuccess();
                }
            }
        });
    }
}
