/*
 * Binds JiFenDHListActivity's list, refresh layout and title fields by id within a root view, and
 * wires the back button to toBack. unbind nulls those fields and removes the click listener, and
 * it throws if called a second time.
 */
package com.lm.pinniuqi.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.pinniuqi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JiFenDHListActivity_ViewBinding implements Unbinder {
    /**
     * This becomes null in unbind and is the guard against clearing the bindings twice.
     */
    private JiFenDHListActivity target;

    private View view2131296664;

    public JiFenDHListActivity_ViewBinding(JiFenDHListActivity target) {
        // With no root given, the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public JiFenDHListActivity_ViewBinding(final JiFenDHListActivity target, View source) {
        this.target = target;

        View view;
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // The back button has no field, only a click binding, so it is kept here solely so unbind
        // can remove its listener.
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
        JiFenDHListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvList = null;
        target.srlLayout = null;
        target.tv_title = null;

        // Removing the listener drops the back button's reference to the activity.
        view2131296664.setOnClickListener(null);
        view2131296664 = null;
    }
}
