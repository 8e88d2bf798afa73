/*
 * Feeds a list of image URLs to an AdapterView. Each position inflates or reuses an item_img view,
 * whose root must be an ImageView, and loads that position's URL into it.
 */
package com.lm.pinniuqi.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lm.pinniuqi.R;

import health.lm.com.component_base.helper.ImageLoaderHelper;

import java.util.List;

/**
 * GridView adapter for a comment's images: one item_img cell per URL, cell index = image index.
 */
public class ImgAdapter extends BaseAdapter {
    private List<String> data;

    public ImgAdapter(List<String> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no cell is requested.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift if the list changes.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // Inflates only when there is no recycled view; attachToRoot false lets the AdapterView
        // add it.
        if (convertView == null) {
            convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_img, viewGroup, false);
        }
        // Loaded on every call, so a recycled view shows this position's URL rather than its old
        // one; a non-ImageView root throws ClassCastException.
        ImageLoaderHelper.getInstance().load(viewGroup.getContext(), data.get(i), (ImageView) convertView);
        return convertView;
    }
}
