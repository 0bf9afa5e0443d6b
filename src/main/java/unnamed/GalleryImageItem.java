/*
 * Makes one grid cell by building a GalleryItemView in code and binding it to an image plus the
 * shared list of selected paths. The list is kept by reference, so a change to the selection shows
 * on the next bind.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import lozi.upload.model.GalleryImageModel;
import lozi.upload.widgets.GalleryItemView;

/**
 * One cell of the gallery grid: a GalleryItemView showing the image, numbered by its place in the
 * shared selection.
 */
public class GalleryImageItem extends RenderItem {
    public final GalleryImageModel image;
    public final List<String> selectedPaths;

    public GalleryImageItem(GalleryImageModel image, List<String> selectedPaths) {
        this.image = image;
        this.selectedPaths = selectedPaths;
    }

    @Override
    public BaseViewHolder createViewHolder(Context context) {
        GalleryItemView itemView = new GalleryItemView(context, null);
        // The cell fills the width the grid gives it and wraps its height.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new BaseViewHolder(itemView);
    }

    /**
     * The cast relies on the holder having come from createViewHolder above.
     */
    @Override
    public void bindViewHolder(BaseViewHolder holder) {
        ((GalleryItemView) holder.itemView).bind(image, selectedPaths);
    }
}
