/*
 * Runs a photo-proof step as a fragment. The pick button opens the image picker in single mode;
 * onActivityResult stores the first image's path in photoPath, shows it in the preview and enables
 * send. Send pops back with the path as PHOTO_URI, and the negative button pops back cancelled.
 * Until a path is set, send stays disabled and onClick ignores it as well.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;

import lozi.loship_driver.R;

/**
 * Asks for the photo that proves a reason (the merchant closed, ...). The photo is picked or taken
 * with the image picker; sending returns it as PHOTO_URI with RESULT_OK, back returns
 * RESULT_CANCELED.
 */
public class ReasonPhotoFragment extends Fragment implements View.OnClickListener {
    public static final Companion Companion = new Companion();

    /**
     * Null until the picker returns an image; both the send guard in onClick and the result extra
     * read it.
     */
    public String photoPath;
    public TextView sendButton;
    public ImageView preview;

    public static final class Companion {
        public final ReasonPhotoFragment newInstance() {
            return new ReasonPhotoFragment();
        }
    }

    public int getTitle() {
        return R.string.reason_photo_title;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reason_photo_layout, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(getTitle());
        preview = view.findViewById(R.id.iv_photo);
        sendButton = view.findViewById(R.id.tv_positive);
        view.findViewById(R.id.tv_pick_photo).setOnClickListener(this);
        view.findViewById(R.id.tv_negative).setOnClickListener(this);
        sendButton.setOnClickListener(this);
        // Starts disabled so nothing can be sent before onActivityResult has set a photo.
        sendButton.setEnabled(false);
        // Taps on the backdrop stay here instead of reaching the screen underneath.
        view.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_pick_photo) {
            ImagePicker.create(this).singleMode().start();
        } else if (id == R.id.tv_negative) {
            FragmentExtKt.popBackCancel(this);
        } else if (id == R.id.tv_positive && photoPath != null) {
            Intent result = new Intent();
            result.putExtra("PHOTO_URI", photoPath);
            FragmentExtKt.popBackOk(this, result);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from anything other than the image picker leave the current photo untouched.
        if (!ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            return;
        }
        Image image = ImagePicker.getFirstImageOrNull(data);
        // With no image, the earlier photo, the preview and the send button's state all stay as
        // they were.
        if (image != null) {
            photoPath = image.getPath();
            // The preview loads the file path parsed as a Uri, the same string that is later
            // returned.
            preview.setImageURI(android.net.Uri.parse(photoPath));
            sendButton.setEnabled(true);
        }
    }
}
