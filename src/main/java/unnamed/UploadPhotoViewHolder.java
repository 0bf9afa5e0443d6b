/*
 * Recycler row holder that finds the upload photo widget once, at construction.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;

import lozi.upload.widgets.UploadPhotoItemView;

public final class UploadPhotoViewHolder extends RecyclerView.ViewHolder {
    public final UploadPhotoItemView uploadView;

    public UploadPhotoViewHolder(View itemView) {
        super(itemView);
        // Casting fails with ClassCastException if upload_view is not that widget type.
        View findViewById = itemView.findViewById(R.id.upload_view);
        this.uploadView = (UploadPhotoItemView) findViewById;
    }

    public final UploadPhotoItemView getUploadView() {
        return this.uploadView;
    }
}
