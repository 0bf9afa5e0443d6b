/*
 * Recycler row holder that looks up the selected-image view and the name label once, at
 * construction, so binding code reaches them through getters.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;

public final class SelectablePhotoViewHolder extends RecyclerView.ViewHolder {
    public ImageView selectedImage;
    public TextView nameView;

    public SelectablePhotoViewHolder(View itemView) {
        super(itemView);
        // The casts assume the layout has an ImageView at img_selected and a TextView at tv_name;
        // any other view type there throws ClassCastException.
        View findViewById = itemView.findViewById(R.id.img_selected);
        this.selectedImage = (ImageView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.tv_name);
        this.nameView = (TextView) findViewById2;
    }

    public final ImageView getSelectedImage() {
        return this.selectedImage;
    }

    public final TextView getNameView() {
        return this.nameView;
    }
}
