/*
 * Turns a typed place name into up to ten Geocoder matches, lists them, and returns the tapped one
 * to the caller with RESULT_OK. list holds the Address objects and mAdapter their display strings
 * in the same order, so a row position indexes list directly. showResult, run on the UI thread, is
 * the only place that changes either. A search starts from the editor action or the confirm
 * button.
 */
package com.lm.pinniuqi.ui.mine.address;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cc.shinichi.library.tool.ui.ToastUtil;

import com.lm.pinniuqi.R;

import health.lm.com.component_base.base.mvp.activity.XActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Location picker: searches a place name with the platform Geocoder and returns the tapped match
 * as "title", "content", "longitude", "latitude" (AddAddressActivity, request 99).
 */
public class AddressXuanZhiActivity extends XActivity {
    EditText search_edit;
    /**
     * Kept parallel to mAdapter: row i of the list view is list.get(i).
     */
    final List<Address> list = new ArrayList<>();
    ArrayAdapter<String> mAdapter;
    Geocoder geocoder;

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_xuanzhi;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("选择地址");
        findViewById(R.id.iv_title_left).setOnClickListener(v -> finish());
        // Locale.CHINA asks the geocoder for Chinese-language names and address lines.
        geocoder = new Geocoder(this, Locale.CHINA);
        search_edit = findViewById(R.id.search_edit);
        // Any editor action starts a query, not only the search action.
        search_edit.setOnEditorActionListener((v, actionId, event) -> {
            toSearch();
            return true;
        });
        findViewById(R.id.tv_sure).setOnClickListener(v -> toSearch());
        ListView lv_address = findViewById(R.id.lv_address);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        lv_address.setAdapter(mAdapter);
        lv_address.setOnItemClickListener((parent, view, position, id) -> {
            // The feature name becomes the title and the first address line the content.
            // Coordinates go back as strings, so a latitude of 31.2 is returned as "31.2".
            Address a = list.get(position);
            Intent intent = new Intent();
            intent.putExtra("title", a.getFeatureName());
            intent.putExtra("content", a.getAddressLine(0));
            intent.putExtra("longitude", "" + a.getLongitude());
            intent.putExtra("latitude", "" + a.getLatitude());
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    private void toSearch() {
        String key = search_edit.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            ToastUtil.getInstance()._short(this, "请输入地点名称");
            return;
        }
        // API 33 added an asynchronous overload; older devices use the blocking call below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The platform answers on a thread of its own.
            geocoder.getFromLocationName(key, 10, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> found) {
                    // Switches to the UI thread because showResult touches the adapter and may
                    // show a toast.
                    runOnUiThread(() -> showResult(found));
                }

                @Override
                public void onError(String message) {
                    // An error shows as an empty result, so the user sees the not-found toast.
                    runOnUiThread(() -> showResult(new ArrayList<>()));
                }
            });
            return;
        }
        // Below API 33 Geocoder blocks on the network, so it runs off the main thread.
        new Thread(() -> {
            List<Address> found;
            try {
                // Asks for at most 10 results, the same as the asynchronous path.
                found = geocoder.getFromLocationName(key, 10);
            } catch (Exception e) {
                // A failure, such as the IOException the blocking call throws when the network is
                // unavailable, counts as no result.
                found = null;
            }
            // A null return also becomes an empty list, so showResult never receives null.
            List<Address> result = found == null ? new ArrayList<>() : found;
            runOnUiThread(() -> showResult(result));
        }).start();
    }

    /**
     * Resets the list and the adapter from the same result to keep positions aligned. An empty
     * result clears the view and shows a toast.
     */
    private void showResult(List<Address> result) {
        list.clear();
        list.addAll(result);
        mAdapter.clear();
        for (Address a : result) mAdapter.add(a.getFeatureName() + "\n" + a.getAddressLine(0));
        if (result.isEmpty()) ToastUtil.getInstance()._short(this, "未找到相关地点");
    }
}
