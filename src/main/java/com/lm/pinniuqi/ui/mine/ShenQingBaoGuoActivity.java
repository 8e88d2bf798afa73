/*
 * Lets the user pick a region in a picker of up to three columns and submit its id through
 * shenQingBaoGuo. The intent's level decides how many columns show and which column's selection
 * counts. Data arrives through chained presenter calls into getData, which fills the three bean
 * lists and their label lists; once the third column arrives, the picker is built or refreshed.
 * Scrolling an upper column re-requests the columns below it. select1 to select3 hold the current
 * indices, and tv_city and tv_num show the chosen entry. On success the screen opens
 * ShenQingSuccessActivity and closes.
 */
package com.lm.pinniuqi.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder2;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView2;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.BaoGuoBean;
import com.lm.pinniuqi.ui.mine.presenter.ShenQingBGPresenter;

import health.lm.com.component_base.base.mvp.activity.XActivity;

import java.util.ArrayList;
import java.util.List;

public class ShenQingBaoGuoActivity extends XActivity<ShenQingBGPresenter> {
    @BindView(R.id.fragmen_fragment)
    FrameLayout mFrameLayout;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_num)
    TextView tv_num;
    /**
     * Picker labels, each an entry's name followed directly by its packageX value, kept at the
     * same indices as the bean lists below.
     */
    private List<String> string_province = new ArrayList<>();
    private List<String> string_city = new ArrayList<>();
    private List<String> string_county = new ArrayList<>();

    private List<BaoGuoBean.DataBean> provinceList = new ArrayList<>();
    private List<BaoGuoBean.DataBean> cityList = new ArrayList<>();
    private List<BaoGuoBean.DataBean> countyList = new ArrayList<>();
    /**
     * Says which column the next getData request fills: 1 provinces, 2 cities, 3 counties. The
     * reply brings it back, so a late reply still fills its own column.
     */
    private int cityNum = 1;
    /**
     * Read from the "level" extra. 3 shows and uses provinces only, 2 adds cities, and any other
     * value shows all three columns and uses counties.
     */
    private int level = 0;
    /**
     * Current index in each column; picking in an upper column resets the ones below it to 0.
     */
    private int select1 = 0;
    private int select2 = 0;
    private int select3 = 0;
    private OptionsPickerView2 pCityOptions;
    @OnClick(R.id.iv_title_left)
    public void toBack(){
        finish();
    }
    @Override
    public ShenQingBGPresenter newP() {
        return new ShenQingBGPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    tv_title.setText("申请包裹");
    level = getIntent().getExtras().getInt("level");
    // An empty parent id with cityNum 1 starts the chain at the top column.
    getP().getData("", cityNum);
    }

    /**
     * Each response chains the next request, so one initial call makes three requests: provinces,
     * then the cities of select1, then the counties of select2. An empty response asks for
     * nothing under it.
     */
    public void getData(BaoGuoBean bean, int num){
        if (num==1){
            provinceList.clear();
            string_province.clear();
            provinceList.addAll(bean.getData());
            for (BaoGuoBean.DataBean bean1:bean.getData()){
                string_province.add(bean1.getName()+bean1.getPackageX());
            }
            cityNum = 2;
            // A column with no entries has nothing under it, so its empty reply fills the next one.
            if (provinceList.isEmpty()){
                getData(bean, cityNum);
            }else {
                // On first load select1 is 0. After a province change, the listener has already
                // set select1 to the new index.
                getP().getData(""+provinceList.get(select1).getId(), cityNum);
            }
        }else if (num==2){
            cityList.clear();
            string_city.clear();
            cityList.addAll(bean.getData());
            for (BaoGuoBean.DataBean bean2:bean.getData()){
                string_city.add(bean2.getName()+bean2.getPackageX());
            }
            cityNum = 3;
            // A new city list starts at its first entry, whatever the old one showed.
            select2 = 0;
            if (cityList.isEmpty()){
                getData(bean, cityNum);
            }else {
                getP().getData(""+cityList.get(select2).getId(), cityNum);
            }
        }else {
            countyList.clear();
            string_county.clear();
            countyList.addAll(bean.getData());
            for (BaoGuoBean.DataBean bean3:bean.getData()){
                string_county.add(bean3.getName()+bean3.getPackageX());
            }
            // So does a new county list.
            select3 = 0;
            // The first time, the picker is built, filled and shown. Later, the column lists are
            // swapped in and the selection is restored, because the upper columns keep select1 and
            // select2.
            if (pCityOptions==null) {
                initOptionsPicker();
            }else {
                if (level==3){
                    pCityOptions.setNPicker(string_province, null, null);
                }else if(level==2) {
                    pCityOptions.setNPicker(string_province, string_city, null);
                }else {
                    pCityOptions.setNPicker(string_province, string_city, string_county);
                }
                pCityOptions.setSelectOptions(select1,select2,select3);
            }
        }
        // The shown entry is refreshed after every reply, not only the last; if the column that
        // level uses is still empty, the text stays as it was.
        if (level==3){
            if (provinceList.size()>0){
                tv_city.setText(provinceList.get(select1).getName());
                tv_num.setText("包裹量："+provinceList.get(select1).getPackageX());
            }
        }else if (level==2){
            if (cityList.size()>0){
                tv_city.setText(cityList.get(select2).getName());
                tv_num.setText("包裹量："+cityList.get(select2).getPackageX());
            }

        }else {
            if (countyList.size()>0){
                tv_city.setText(countyList.get(select3).getName());
                tv_num.setText("包裹量："+countyList.get(select3).getPackageX());
            }

        }
    }
    /**
     * The picker is hosted in mFrameLayout rather than a window; a tap outside it does not dismiss
     * it.
     */
    private void initOptionsPicker() {
        //条件选择器初始化
        pCityOptions = new OptionsPickerBuilder2(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

        }}).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                // Only the highest changed column acts. A new province resets the lower indices
                // and reloads cities, which chain on to counties. A new city reloads counties. Any
                // other change just updates the text. Example: scrolling the first column from 0
                // to 2 requests the children of provinceList.get(2), and the text updates later in
                // getData.
                if (select1!=options1){
                    cityNum = 2;
                    select1 = options1;
                    select2 = 0;
                    select3 = 0;
                    getP().getData(""+provinceList.get(options1).getId(), cityNum);
                }else if (select2!=options2){
                    cityNum = 3;
                    select1 = options1;
                    select2 = options2;
                    select3 = 0;
                    getP().getData(""+cityList.get(options2).getId(), cityNum);
                }else {
                    select3 = options3;
                    // This picks the column by level in the same way as the end of getData.
                    if (level==3){
                        tv_city.setText(provinceList.get(select1).getName());
                        tv_num.setText("包裹量："+provinceList.get(select1).getPackageX());
                    }else if (level==2){
                        tv_city.setText(cityList.get(select2).getName());
                        tv_num.setText("包裹量："+cityList.get(select2).getPackageX());
                    }else {
                        tv_city.setText(countyList.get(select3).getName());
                        tv_num.setText("包裹量："+countyList.get(select3).getPackageX());
                    }
                }
            }
        }).setItemVisibleCount(3)
                .setContentTextSize(15)

                .setBgColor(getResources().getColor(R.color.white)) // 背景色
                .setDividerColor(getResources().getColor(R.color.color_eeeeee))
                .setSubmitColor(getResources().getColor(R.color.theme))
                .setCancelColor(getResources().getColor(R.color.c99))
                .setDecorView(mFrameLayout)
                .setOutSideColor(0)
                .setOutSideCancelable(false)
                .build();
        if (level==3){
            pCityOptions.setNPicker(string_province, null, null);
        }else if(level==2) {
            pCityOptions.setNPicker(string_province, string_city, null);
        }else {
            pCityOptions.setNPicker(string_province, string_city, string_county);
        }
        // Starts at 0, 0, 0, which matches select1 to select3 on the first build.
        pCityOptions.setSelectOptions(0, 0, 0);
        pCityOptions.show(mFrameLayout,false);

        // Dismissing the picker also finishes the activity.
        pCityOptions.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                finish();
            }
        });
    }

    @OnClick(R.id.tv_shenqing)
    public void toShenQing(){
       // Submits the id from the deepest column that level shows; an empty column has none.
       if (level==3){
           if (provinceList.size()>0){
               getP().shenQingBaoGuo(""+provinceList.get(select1).getId());
           }
       }else if (level==2){
           if (cityList.size()>0){
               getP().shenQingBaoGuo(""+cityList.get(select2).getId());
           }
       }else {
           if (countyList.size()>0){
               getP().shenQingBaoGuo(""+countyList.get(select3).getId());
           }
       }
    }

    public void shenQingSuccess() {
        gotoActivity(ShenQingSuccessActivity.class);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shenqing_baoguo;
    }
}
