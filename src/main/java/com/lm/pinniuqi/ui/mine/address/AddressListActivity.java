/*
 * Lists the user's delivery addresses and works both as a manager and as a chooser. The list is
 * requested from the presenter in every onResume, and the presenter's result comes back through
 * getData, which refills the list in place. Row buttons ask for confirmation before deleting, or
 * switch an entry's default flag. A successful delete reloads the list. When the "isMine" extra is
 * missing or empty, tapping a row returns that address to the caller with result code 100 and
 * closes the screen.
 */
package com.lm.pinniuqi.ui.mine.address;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.AddressListBean;
import com.lm.pinniuqi.ui.adapter.AddressListAdapter;
import com.lm.pinniuqi.ui.mine.presenter.AddressListPresenter;
import com.lm.pinniuqi.util.WinDialog;

import health.lm.com.component_base.base.mvp.activity.XActivity;

import java.util.ArrayList;
import java.util.List;

public class AddressListActivity extends XActivity<AddressListPresenter> {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_title)
    TextView tv_title;


    AddressListAdapter mPageAdapter;
    /**
     * The adapter is given this same list. It is changed in place and never replaced, so
     * notifyDataSetChanged is enough to show new data.
     */
    List<AddressListBean.DataBean> list = new ArrayList<>();

    @OnClick(R.id.iv_title_left)
    public void toBack() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    public AddressListPresenter newP() {
        return new AddressListPresenter();
    }

    /**
     * Empty means chooser mode. A non-empty value from the "isMine" extra turns off returning a
     * row on tap, and is also handed to the adapter.
     */
    private String isMine = "";

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("收货地址");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("isMine")) {
                isMine = bundle.getString("isMine");
            }
        }

        initDataAdapter();


    }


    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initData refreshes the list after returning from the add
        // screen.
        getP().getData();

    }

    /**
     * 适配器
     */
    private void initDataAdapter() {

        mPageAdapter = new AddressListAdapter(list, new AddressListAdapter.onBtnListener() {
            @Override
            public void onEdit(int position) {
            }

            @Override
            public void onDelete(int position) {
                // Deletion runs only from the confirm button; the cancel button does nothing.
                WinDialog.hintDialog(AddressListActivity.this, "确定要删除该地址嘛？", true, new WinDialog.OnSureListener() {
                    @Override
                    public void rightClick() {
                        getP().deleteAddress(list.get(position).getId() + "");
                    }

                    @Override
                    public void leftClick() {

                    }
                });
            }

            @Override
            public void onMoRen(int position) {
                // Switches the default flag: an entry with is_def 1 is sent as "0", and any other
                // value is sent as "1".
                if (list.get(position).getIs_def() == 1) {
                    getP().upDataAddressMo(list.get(position).getId() + "", "0");
                } else {
                    getP().upDataAddressMo(list.get(position).getId() + "", "1");

                }


            }

        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(mPageAdapter);
        mPageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (TextUtils.isEmpty(isMine)){
                    Intent intent= new Intent();
                    intent.putExtra("address",list.get(position).getAddress());
                    intent.putExtra("phone",list.get(position).getMobile());
                    intent.putExtra("name",list.get(position).getName());
                    intent.putExtra("addressId",list.get(position).getId()+"");
                    // The caller reads the extras "address", "phone", "name" and "addressId" under
                    // result code 100; the id is sent as a string.
                    setResult(100,intent);
                    finish();
                }

            }
        });



    }

    /**
     * After a delete, the whole list is fetched again instead of removing the row locally.
     */
    public void deleteSuccess() {
        getP().getData();
    }

    @OnClick(R.id.tv_add)
    public void toAdd() {
        // No extras are passed, so the add screen opens empty. The new entry appears through the
        // reload in onResume.
        gotoActivity(AddAddressActivity.class);
    }

    public void getData(AddressListBean dataBean) {
        // Clearing first stops repeated loads from adding duplicate rows.
        list.clear();
        list.addAll(dataBean.getData());
        mPageAdapter.setIsMine(isMine);
        mPageAdapter.notifyDataSetChanged();
    }


}
