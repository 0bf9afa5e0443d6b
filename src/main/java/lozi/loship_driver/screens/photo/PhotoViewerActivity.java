/*
 * Shows one photo full screen in a presenter/view split. onCreate reads PHOTO_URI from the intent
 * and passes it to the presenter, which calls back showPhoto or showThumbnail to load an image
 * into imageView. Tapping the header finishes the activity.
 */
package lozi.loship_driver.screens.photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import lozi.loship_driver.R;
import lozi.loship_driver.common.activity.BaseActivityMVP;

import unnamed.DeviceUtils;
import unnamed.ImageLoader2;
import unnamed.PhotoViewerPresenter;
import unnamed.PhotoViewerView;

public class PhotoViewerActivity extends BaseActivityMVP<PhotoViewerPresenter> implements PhotoViewerView {
    // UI
    public ImageView imageView;
    public View headerView;

    public static Intent newIntent(Context context, String photoUri) {
        Intent intent = new Intent(context, PhotoViewerActivity.class);
        intent.putExtra("PHOTO_URI", photoUri);
        return intent;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        // The launch intent is expected to carry extras, which newIntent always provides.
        assert bundle != null;
        String photoUri = bundle.getString("PHOTO_URI");

        presenter.loadPhoto(photoUri);
        setContentView(R.layout.activity_photo_viewer);

        imageView = findViewById(R.id.img_viewer);

        headerView = findViewById(R.id.rll_header);
        headerView.setOnClickListener(this::onHeaderClick);
    }

    private void onHeaderClick(View view) {
        finish();
    }

    @Override
    public void showPhoto(String photoUrl) {
        ImageLoader2.load(this, photoUrl, imageView);
    }

    @Override
    public void showThumbnail(String thumbUrl) {
        // The requested width is capped at 1200 pixels. A 1080-wide screen appends ?type=o&w=1080,
        // while a 1440-wide one appends ?type=o&w=1200. The query is appended as is, so thumbUrl
        // must not already carry a query string.
        int deviceWidth = DeviceUtils.getScreenWidth(this);
        int requestWidth = Math.min(1200, deviceWidth);
        String url = thumbUrl + String.format("?type=o&w=%s", requestWidth);
        ImageLoader2.load(this, url, imageView);
    }

    @Override
    public PhotoViewerPresenter createPresenter() {
        return new PhotoViewerPresenter(this);
    }
}
