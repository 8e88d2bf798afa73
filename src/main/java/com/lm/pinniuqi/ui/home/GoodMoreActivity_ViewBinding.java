/*
 * Binds GoodMoreActivity's view fields by id within a root view, and wires five clickable views to
 * its handlers. unbind later clears those fields and click listeners. Each clickable view is kept
 * in its own field so that unbind can remove its listener. A target of null marks bindings as
 * already cleared.
 */
package com.lm.pinniuqi.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.pinniuqi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodMoreActivity_ViewBinding implements Unbinder {
    /**
     * This becomes null in unbind and is the guard against a second unbind.
     */
    private GoodMoreActivity target;

    /**
     * These are the views that received click listeners. They are kept so unbind can detach those
     * listeners.
     */
    private View view2131296645;
    private View view2131296858;
    private View view2131296866;
    private View view2131296731;
    private View view2131296664;

    public GoodMoreActivity_ViewBinding(GoodMoreActivity target) {
        // Without an explicit root, views are looked up in the activity window's decor view, which
        // must already contain the inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    public GoodMoreActivity_ViewBinding(final GoodMoreActivity target, View source) {
        this.target = target;

        View view;
        // A view that is missing, or of another type than the field, makes the lookup throw, with
        // the quoted description naming the field.
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        target.mRvList2 = Utils.findRequiredViewAsType(source, R.id.rv_list2, "field 'mRvList2'", RecyclerView.class);
        target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
        target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        // When a view is both a field and a click target, it is found once, cast into the field,
        // remembered for unbind, and then given a listener.
        view = Utils.findRequiredView(source, R.id.tv_zonghe, "field 'tv_zonghe' and method 'toZongHe'");
        target.tv_zonghe = Utils.castView(view, R.id.tv_zonghe, "field 'tv_zonghe'", TextView.class);
        view2131296866 = view;
        // The debouncing listener drops a click that arrives before the previous click has been
        // released, so a rapid double tap runs toZongHe once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toZongHe();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xiaoliang, "field 'tv_xiaoliang' and method 'toXiaoLiang'");
        target.tv_xiaoliang = Utils.castView(view, R.id.tv_xiaoliang, "field 'tv_xiaoliang'", TextView.class);
        view2131296858 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toXiaoLiang();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_price, "field 'rl_price' and method 'toPrice'");
        target.rl_price = Utils.castView(view, R.id.rl_price, "field 'rl_price'", RelativeLayout.class);
        view2131296731 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toPrice();
            }
        });
        target.iv_sanjiao = Utils.findRequiredViewAsType(source, R.id.iv_sanjiao, "field 'iv_sanjiao'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_list_type, "field 'iv_list_type' and method 'toUpdataList'");
        target.iv_list_type = Utils.castView(view, R.id.iv_list_type, "field 'iv_list_type'", ImageView.class);
        view2131296645 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toUpdataList();
            }
        });
        // The back button is bound only for its click and has no field on the activity.
        view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'toBack'");
        view2131296664 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toBack();
            }
        });
    }

    @Override
    public void unbind() {
        GoodMoreActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvList = null;
        target.mRvList2 = null;
        target.srlLayout = null;
        target.ll_top = null;
        target.et_search = null;
        target.tv_zonghe = null;
        target.tv_xiaoliang = null;
        target.rl_price = null;
        target.iv_sanjiao = null;
        target.iv_list_type = null;

        // Removing the listeners drops the views' references to the anonymous classes, which hold
        // the activity.
        view2131296866.setOnClickListener(null);
        view2131296866 = null;
        view2131296858.setOnClickListener(null);
        view2131296858 = null;
        view2131296731.setOnClickListener(null);
        view2131296731 = null;
        view2131296645.setOnClickListener(null);
        view2131296645 = null;
        view2131296664.setOnClickListener(null);
        view2131296664 = null;
    }
}
