/*
 * Edits the profile introduction in a single text field. The current text arrives in the "name"
 * extra and is shown for editing. Save returns the trimmed text under the same key with result
 * code 101, which BasicEditActivity matches by its request code 101. Back finishes without a
 * result, which gives the caller null data.
 */
package com.lm.pinniuqi.ui.mine.basic;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lm.pinniuqi.R;

import health.lm.com.component_base.base.mvp.activity.XActivity;

public class EditJianJieActivity extends XActivity {


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_name)
    EditText et_name;


    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_jianjie;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("简介");

        // A missing extra leaves name null, and setText then shows an empty field.
        name = getIntent().getStringExtra("name");
        et_name.setText(name);
    }




    @Override
    public Object newP() {
        return null;
    }


    private String name;


    @OnClick(R.id.iv_title_left)
    public void toBack() {
        finish();
    }

    @OnClick(R.id.tv_save)
    public void toSave() {

        Intent data = new Intent();
        // Trimming drops surrounding spaces, so an all-space entry returns "", which the caller
        // shows but does not send.
        data.putExtra("name", et_name.getText().toString().trim());
        setResult(101, data);
        finish();



    }


}
