/*
 * Holds a row whose root view is itself an ImageView, cast once at construction so binding code
 * can reach it through the public field.
 */
package com.lm.pinniuqi.ui.banner.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ImageHolder(View itemView) {
        super(itemView);
        imageView = (ImageView) itemView;
    }
}
