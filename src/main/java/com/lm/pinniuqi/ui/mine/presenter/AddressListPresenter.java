/*
 * Loads saved addresses, deletes one, and updates an address's is_def flag, all through MineModel.
 * Each success is reported to AddressListActivity only while it is attached.
 */
package com.lm.pinniuqi.ui.mine.presenter;

import cc.shinichi.library.tool.ui.ToastUtil;

import com.lm.pinniuqi.application.BaseApplication;
import com.lm.pinniuqi.bean.AddressListBean;
import com.lm.pinniuqi.model.MineModel;
import com.lm.pinniuqi.ui.mine.address.AddressListActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

public class AddressListPresenter extends XPresent<AddressListActivity> {
    public void getData() {
        // The whole AddressListBean goes to the view's getData as received.
        MineModel.getInstance().getAddressList(new SimpleCallBack<AddressListBean>() {
            @Override
            public void onSuccess(AddressListBean dataBean) {
                if (hasV()) {
                    getV().getData(dataBean);
                }
            }
        });
    }

    /**
     * The toast and the view callback both sit inside the hasV check, so neither happens once the
     * view has detached.
     */
    public void deleteAddress(String id) {
        MineModel.getInstance().deleteAddress(id, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object dataBean) {
                if (hasV()) {
                    ToastUtil.getInstance()._short(BaseApplication.getInstance(),"删除成功");
                    getV().deleteSuccess();
                }
            }
        });
    }

    /**
     * Success shows its own toast but then reuses the view's deleteSuccess callback, so deleting
     * and updating end in the same view handling.
     */
    public void upDataAddressMo(String id, String is_def) {
        MineModel.getInstance().upDataAddressMo(id, is_def, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object dataBean) {
                if (hasV()) {
                    ToastUtil.getInstance()._short(BaseApplication.getInstance(),"设置成功");
                    getV().deleteSuccess();
                }
            }
        });
    }
}
