/*
 * Holds a row containing the StandardGSYVideoPlayer with id R.id.player, looked up once at
 * construction so binding code can use the player field directly.
 */
package com.lm.pinniuqi.ui.banner.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lm.pinniuqi.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class VideoHolder extends RecyclerView.ViewHolder {

    public StandardGSYVideoPlayer player;

    public VideoHolder(View itemView) {
        super(itemView);
        this.player = itemView.findViewById(R.id.player);
    }
}
