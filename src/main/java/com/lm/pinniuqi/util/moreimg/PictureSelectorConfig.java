/*
 * Opens the PictureSelector image gallery with the earlier picks preselected, a pick limit and an
 * optional crop, and compresses results into a "compress" folder under the app cache. Glide does
 * all the image loading inside the selector. deleteCache removes the selector's own image cache
 * files through PictureFileUtils.
 */
package com.lm.pinniuqi.util.moreimg;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lm.pinniuqi.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import java.io.File;
import java.util.List;

/**
 * Opens the PictureSelector gallery for images; the pick comes back to the activity's
 * onActivityResult under PictureConfig.CHOOSE_REQUEST, compressed into the app's cache dir.
 */
public class PictureSelectorConfig {
    /**
     * Created eagerly and shared. It has no instance fields, so every caller gets the same
     * behaviour.
     */
    private static final PictureSelectorConfig instance = new PictureSelectorConfig();

    public static PictureSelectorConfig getInstance() {
        return instance;
    }

    public void create(Activity activity, List<LocalMedia> selected, int maxCount, boolean enableCrop) {
        // mkdirs is a no-op when the folder already exists, so calling create again is harmless.
        File compressDir = new File(activity.getCacheDir(), "compress");
        compressDir.mkdirs();
        // A maxCount of 1 or less selects SINGLE mode, and 2 or more selects MULTIPLE. Passing the
        // earlier picks as selectionData makes them show as already checked. Compression is always
        // on, and files below the minimumCompressSize threshold are left as they are.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_theme_style)
                .imageEngine(GLIDE)
                .maxSelectNum(maxCount)
                .selectionMode(maxCount > 1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)
                .selectionData(selected)
                .isEnableCrop(enableCrop)
                .compress(true)
                .minimumCompressSize(100)
                .compressSavePath(compressDir.getAbsolutePath())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 清空图片缓存: the selector's own image files (camera shots, crops); compressed picks stay.
     */
    public void deleteCache(Context context) {
        // Covers only the image media type, matching what create opens.
        PictureFileUtils.deleteCacheDirFile(context, PictureMimeType.ofImage());
    }

    /**
     * Glide engine for the selector. Every loadImage variant loads straight into the plain
     * ImageView. Folder covers and grid thumbnails are centre-cropped, and GIFs are decoded with
     * asGif.
     */
    private static final ImageEngine GLIDE = new ImageEngine() {
        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void loadAsGifImage(Context context, String url, ImageView imageView) {
            Glide.with(context).asGif().load(url).into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }
    };
}
