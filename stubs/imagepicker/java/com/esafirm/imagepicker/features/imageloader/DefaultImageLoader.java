// Stand-in for the esafirm image picker (com.github.esafirm.android-image-picker), which no registry
// serves.
package com.esafirm.imagepicker.features.imageloader;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import unnamed.ImageLoader;
import unnamed.PickSource;

/**
 * Loads a picked image's file into a view with Glide.
 */
public class DefaultImageLoader implements ImageLoader {

    @Override
    public void load(String path, ImageView target, PickSource source) {
        Glide.with(target).load(path).into(target);
    }
}
