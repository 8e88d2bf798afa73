/*
 * Typed keywords and history chips both go through toSearch, which rewrites the stored history,
 * redraws the chips and then opens the results screen. history() is the only reader of the
 * preference and toSearch the only writer, so the chip row always mirrors what is stored. A banner
 * ad is loaded at start, and all banners are torn down in onDestroy.
 */
package com.lm.pinniuqi.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.tool.ui.ToastUtil;

import com.lm.pinniuqi.R;
import com.lm.pinniuqi.util.FlowRadioGroup;
import com.lm.pinniuqi.util.GuangGaoUtils;
import com.lm.pinniuqi.util.SharePreferencesUtils;
import com.qubian.mob.QbManager;

import health.lm.com.component_base.base.mvp.activity.XActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keyword search: the IME search action or a history chip opens GoodMoreActivity with "content".
 * History is kept newest first as a '#'-joined preference "sousuoHistory".
 */
public class SouSuoActivity extends XActivity {
    @BindView(R.id.search_edit)
    EditText search_edit;
    @BindView(R.id.history_gridView)
    FlowRadioGroup history_gridView;
    @BindView(R.id.banner_container)
    FrameLayout banner_container;

    @OnClick(R.id.iv_back)
    public void toBack() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sousuo;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        search_edit.setOnEditorActionListener((v, actionId, event) -> {
            // Other IME actions return false, so the keyboard handles them as usual.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            toSearch(search_edit.getText().toString().trim());
            return true;
        });
        showHistory();
        GuangGaoUtils.banner(this, banner_container);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        QbManager.destroyBannerAll();
    }

    private List<String> history() {
        List<String> list = new ArrayList<>();
        // Splitting an empty preference gives one empty string. Blank pieces are dropped, so no
        // history gives an empty list.
        for (String s : ((String) SharePreferencesUtils.get("sousuoHistory", "")).split("#")) {
            if (!"".equals(s)) list.add(s);
        }
        return list;
    }

    private void toSearch(String key) {
        if (TextUtils.isEmpty(key)) {
            ToastUtil.getInstance()._short(this, "请输入商品名称");
            return;
        }
        List<String> list = history();
        // remove followed by add(0) moves a repeated keyword to the front instead of storing it
        // twice: history [a, b, c] searched with b becomes [b, a, c].
        list.remove(key);
        list.add(0, key);
        SharePreferencesUtils.put("sousuoHistory", TextUtils.join("#", list));
        showHistory();
        Bundle bundle = new Bundle();
        bundle.putString("content", key);
        gotoActivity(GoodMoreActivity.class, false, bundle);
    }

    private void showHistory() {
        // The chips are rebuilt from scratch on each call.
        history_gridView.removeAllViews();
        for (String s : history()) {
            RadioButton rb = new RadioButton(this);
            // A null button drawable hides the radio circle, so each entry shows as a plain
            // bordered tag.
            rb.setButtonDrawable(null);
            rb.setBackgroundResource(R.drawable.shape_gray_kuang_3);
            rb.setPadding(20, 8, 20, 8);
            rb.setText(s);
            rb.setOnClickListener(v -> {
                // The box is filled with the chip text before searching, so the query is visible
                // and the chip moves to the front.
                search_edit.setText(s);
                toSearch(s);
            });
            RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 0, 20, 20);
            history_gridView.addView(rb, lp);
        }
    }
}
