// Stand-in for the esafirm image picker (com.github.esafirm.android-image-picker), which no registry
// serves.
package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.esafirm.imagepicker.model.Image;

import java.util.ArrayList;
import java.util.List;

/**
 * The picker screen, in place of the library's gallery and camera: one row for each of the device's
 * images (the MediaStore's, newest first). A single pick (the camera, single mode, or a picker that
 * returns at once) ends at the first tap; otherwise taps mark images and Done hands them over. The
 * picked images go back as the library's callers read them, a "selectedImages" list of Image; with
 * nothing picked (back, or no images) the pick is cancelled.
 */
public class ImagePickerActivity extends Activity {

    private final ArrayList<Image> picked = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        ImagePickerConfig config = getIntent().getParcelableExtra(ImagePickerConfig.class.getSimpleName());
        boolean single = config == null || config.getMode() == 1 || config.getReturnMode() == ReturnMode.ALL;
        LinearLayout rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        if (!single) {
            TextView done = row("Done");
            done.setOnClickListener(v -> finishWith(picked));
            rows.addView(done);
        }
        for (Image image : deviceImages()) {
            TextView row = row(image.getName());
            row.setOnClickListener(v -> {
                if (single) {
                    finishWith(List.of(image));
                } else if (!picked.remove(image)) {
                    picked.add(image);
                }
                row.setText((picked.contains(image) ? "\u2713 " : "") + image.getName());
            });
            rows.addView(row);
        }
        ScrollView screen = new ScrollView(this);
        screen.addView(rows);
        setContentView(screen);
    }

    private TextView row(String text) {
        TextView row = new TextView(this);
        row.setText(text);
        row.setPadding(48, 36, 48, 36);
        return row;
    }

    private List<Image> deviceImages() {
        List<Image> images = new ArrayList<>();
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                images.add(new Image(cursor.getLong(0), cursor.getString(1), cursor.getString(2)));
            }
        }
        return images;
    }

    private void finishWith(List<Image> images) {
        if (!images.isEmpty()) {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("selectedImages", new ArrayList<>(images)));
        }
        finish();
    }
}
