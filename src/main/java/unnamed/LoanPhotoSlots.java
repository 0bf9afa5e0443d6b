package unnamed;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

import lozi.loship_driver.R;
import lozi.upload.model.PhotoInfoModel;

/**
 * Shows a loan document photo in its slot: the taken bitmap, the picked file, or a mark that the
 * photo is already on the server.
 */
public final class LoanPhotoSlots {
    private LoanPhotoSlots() {
    }

    public static void bind(ImageView slot, PhotoInfoModel photo) {
        if (photo == null) {
            slot.setImageResource(R.drawable.ic_add_photo);
        } else if (photo.getBitmap() != null) {
            slot.setImageBitmap(photo.getBitmap());
        } else if (photo.getLocalPath() != null && BitmapFactory.decodeFile(photo.getLocalPath()) != null) {
            slot.setImageBitmap(BitmapFactory.decodeFile(photo.getLocalPath()));
        } else {
            slot.setImageResource(R.drawable.ic_photo_uploaded);
        }
    }
}
