/*
 * Renders the comments on a goods detail in item_pinglun with nickname, text, time, avatar and an
 * image grid. Each row builds a new ImgAdapter over the comment's image list. Tapping a grid cell
 * opens ImagePreview on that same list, starting at the tapped index, so grid order and preview
 * order match.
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
import com.lm.pinniuqi.bean.GoodDetailsBean;

import health.lm.com.component_base.helper.ImageLoaderHelper;

import java.util.List;

public class PingLunAdapter extends BaseQuickAdapter<GoodDetailsBean.CommentBean, BaseViewHolder> {
    public PingLunAdapter(@Nullable List<GoodDetailsBean.CommentBean> data) {
        super(R.layout.item_pinglun, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodDetailsBean.CommentBean item) {
        helper.setText(R.id.tv_title, item.getNickname())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_time, item.getTime());
        ImageLoaderHelper.getInstance().load(mContext, item.getAvatar(), helper.getView(R.id.iv_head));
        GridView gridView = helper.getView(R.id.gridView);
        // A fresh ImgAdapter on each bind keeps a recycled row from showing the previous comment's
        // pictures.
        ImgAdapter imgAdapter = new ImgAdapter(item.getImgs());
        gridView.setAdapter(imgAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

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
