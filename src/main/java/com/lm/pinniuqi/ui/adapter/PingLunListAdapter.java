/*
 * Binds the same fields as PingLunAdapter, but over AllPingLunBean data, reusing item_pinglun so
 * both comment lists share one row layout. Nickname, content, time and avatar are set for each
 * row, and the image grid gets a new ImgAdapter. A grid tap hands the full image list and the
 * tapped index to ImagePreview.
 */
package com.lm.pinniuqi.ui.adapter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.annotation.Nullable;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.pinniuqi.R;
import com.lm.pinniuqi.bean.AllPingLunBean;

import health.lm.com.component_base.helper.ImageLoaderHelper;

import java.util.List;

public class PingLunListAdapter extends BaseQuickAdapter<AllPingLunBean.DataBean, BaseViewHolder> {
    public PingLunListAdapter(@Nullable List<AllPingLunBean.DataBean> data) {
        super(R.layout.item_pinglun, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllPingLunBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getNickname())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_time, item.getTime());
        ImageLoaderHelper.getInstance().load(mContext, item.getAvatar(), helper.getView(R.id.iv_head));
        // The grid's adapter and click listener are replaced on every bind, so each listener
        // refers only to this row's item.
        GridView gridView = helper.getView(R.id.gridView);
        ImgAdapter imgAdapter = new ImgAdapter(item.getImgs());
        gridView.setAdapter(imgAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // With three images and a tap on the first, setIndex(0) opens the preview at the
                // first of the three entries.
                ImagePreview
                        .getInstance()
                        .setContext(mContext)
                        .setIndex(i)
                        .setImageList(item.getImgs())
                        .start();
            }
        });

    }
}
