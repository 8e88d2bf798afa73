/*
 * Feeds a plain AbsListView-style list with category tiles, each showing a TypeBean's title and
 * background image. Views are reused through the convertView and a ViewHolder stored in the view's
 * tag. setData swaps in a new list and notifies the list view to redraw.
 */
package com.lm.pinniuqi.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.TypeBean;

import health.lm.com.component_base.helper.ImageLoaderHelper;

import java.util.List;

public class FenLeiRightAdapter extends BaseAdapter {

    /**
     * May be null; getCount reports 0 in that case, so getItem and getView are not called on it.
     */
    private List<TypeBean> data;
    Context context;

    public FenLeiRightAdapter(Context context,List<TypeBean> data) {
        this.data = data;
        this.context = context;
    }

    public void setData(List<TypeBean> data) {
        this.data = data;
        // Without this notification the list view keeps its old count and rows.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, giving zero rows.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflation and findViewById run only for a new view; reused views skip both and take
            // their holder from the tag.
            convertView = View.inflate(viewGroup.getContext(), R.layout.item_fenlei_right, null);
            holder.tvTitle = convertView.findViewById(R.id.tv_title);
            holder.iv_img = convertView.findViewById(R.id.iv_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Text and image are set on every call, so a recycled view shows only the item at position
        // i.
        holder.tvTitle.setText(data.get(i).getTitle());
        ImageLoaderHelper.getInstance().load(context,data.get(i).getBackground(),holder.iv_img);
        return convertView;
    }


    /**
     * Holds the looked-up child views so getView does not search the hierarchy on each reuse.
     */
    private class ViewHolder {
        TextView tvTitle;
        ImageView iv_img;
    }
}
