/*
 * Turns a list of URLs into banner pages: getItemViewType picks video or image by file extension,
 * onCreateHolder builds the matching holder, and onBindView sets up a video player or loads the
 * image. Video playback itself is started elsewhere, by BannerVideoManager.
 */
package com.lm.pinniuqi.ui.banner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lm.pinniuqi.R;
import com.lm.pinniuqi.ui.banner.holder.IBaseViewHolder;
import com.lm.pinniuqi.ui.banner.holder.ImageHolder;
import com.lm.pinniuqi.ui.banner.holder.VideoHolder;
import com.youth.banner.adapter.BannerAdapter;

import health.lm.com.component_base.helper.ImageLoaderHelper;

import java.util.List;

/**
 * Banner pages from URLs: a video URL gets a VideoHolder (set up, started by BannerVideoManager),
 * any other URL an ImageHolder.
 */
public class MediaVideoBannerAdapter extends BannerAdapter<String, RecyclerView.ViewHolder>
        implements IBaseViewHolder<String, RecyclerView.ViewHolder> {
    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_VIDEO = 1;
    /**
     * Passed to the image loader on each image bind.
     */
    private final Context context;

    public MediaVideoBannerAdapter(Context context, List<String> urls) {
        super(urls);
        this.context = context;
    }

    public static boolean isVideo(String url) {
        // Lowercases, then needs a listed extension at the end, optionally followed by a query:
        // "clip.MP4?t=1" matches, "clip.mp4#x" and "pic.jpg" do not; null is never video.
        return url != null && url.toLowerCase().matches(".*\\.(mp4|3gp|mov|avi|flv|m3u8)(\\?.*)?$");
    }

    @Override
    public int getItemViewType(int position) {
        // getRealData maps the banner's looped position to the list entry, so the type follows the
        // real URL.
        return isVideo(getRealData(position)) ? TYPE_VIDEO : TYPE_IMAGE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_VIDEO) {
            return new VideoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_video, parent, false));
        }
        // Image pages need no layout file; the view fills the page and is cropped to it.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, String data, int position, int size) {
        // Delegates with the holder's own view type so both bind entry points share one branch.
        onBindView(holder, data, position, holder.getItemViewType(), size);
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, String data, int position, int type, int pagerSize) {
        // The cast holds because the holder type came from getItemViewType on the same URL; setUp
        // only prepares the player, and startPlayLogic is called later by BannerVideoManager.
        if (type == TYPE_VIDEO) {
            ((VideoHolder) holder).player.setUp(data, true, "");
        } else {
            ImageLoaderHelper.getInstance().load(context, data, ((ImageHolder) holder).imageView);
        }
    }
}
