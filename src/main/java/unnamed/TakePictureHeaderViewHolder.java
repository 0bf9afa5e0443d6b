package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The "add photo" header of a photo list; a tap asks the listener for a new photo.
 */
public final class TakePictureHeaderViewHolder extends RecyclerView.ViewHolder {
    public TakePhotoListener takePhotoListener;

    public TakePictureHeaderViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (takePhotoListener != null) {
                    takePhotoListener.onTakePhotoClick();
                }
            }
        });
    }
}
