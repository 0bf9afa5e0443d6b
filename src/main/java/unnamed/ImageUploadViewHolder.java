/*
 * Binds one upload photo row. The row's photo widget reports a photo-option tap, and the holder
 * turns it into an item click carrying that widget and the row's position. The listener is a
 * public field set after construction; until it is set, taps do nothing.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;
import lozi.upload.model.PhotoInfoModel;
import lozi.upload.widgets.UploadPhotoItemView;

/**
 * A photo row of ImageUploadAdapter. A tap on the photo is an item click at the row's position.
 */
public final class ImageUploadViewHolder extends RecyclerView.ViewHolder {
    public UploadPhotoItemView imageView;
    public OnItemClickListener listener;

    public ImageUploadViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.img_upload);
        imageView.setUploadPhotoItemListener(new lozi.upload.model.UploadPhotoItemView.UploadPhotoItemListener() {
            @Override
            public void onAddPhoto() {
            }

            @Override
            public void onPhotoOption(PhotoInfoModel photoInfo, boolean isCover) {
                if (listener != null) {
                    // The position is read at tap time, so it follows moves in the list;
                    // RecyclerView gives NO_POSITION while the row is being removed.
                    listener.onItemClick(imageView, getAdapterPosition());
                }
            }
        });
    }
}
