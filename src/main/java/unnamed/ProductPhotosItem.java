/*
 * Builds one list row: a strip of photo thumbnails plus an add button. Taps go to the owner's
 * callbacks. The item never changes its own copy of the list, so a change shows only once a new
 * item is built with the new list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import lozi.loship_driver.R;
import lozi.upload.model.PhotoInfoModel;

/**
 * Photo slot of the return request (photos of the product): the photos taken so far, each removed
 * on tap, and an add button.
 */
public class ProductPhotosItem extends AdapterDelegate<ProductPhotosItem.Holder> {
    public final List<PhotoInfoModel> photos;
    public final Function0<Unit> onAdd;
    public final Function1<PhotoInfoModel, Unit> onRemove;

    public ProductPhotosItem(List<PhotoInfoModel> photos, Function0<Unit> onAdd, Function1<PhotoInfoModel, Unit> onRemove) {
        // Copies the list, so later changes to the caller's list do not show here; null gives no
        // photos.
        this.photos = photos != null ? new ArrayList<>(photos) : new ArrayList<PhotoInfoModel>();
        this.onAdd = onAdd;
        this.onRemove = onRemove;
    }

    public int getTitle() {
        return R.string.take_photo_product;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(Context context) {
        // Inflated with no parent, so the size attributes on the layout's root are not applied.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_return_photos, null));
    }

    @Override
    public void onBindViewHolder(Holder holder) {
        holder.title.setText(getTitle());
        // A holder may be bound more than once, so old thumbnails are cleared first to avoid
        // duplicates.
        holder.photos.removeAllViews();
        // Converts 64 dp to pixels and truncates: a density of 2.625 gives 168.
        int size = (int) (64 * holder.itemView.getResources().getDisplayMetrics().density);
        for (final PhotoInfoModel photo : photos) {
            ImageView image = new ImageView(holder.itemView.getContext());
            image.setLayoutParams(new ViewGroup.LayoutParams(size, size));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A photo with no bitmap gets an empty tile, which still removes the photo on tap.
            if (photo.getBitmap() != null) {
                image.setImageBitmap(photo.getBitmap());
            }
            image.setOnClickListener(v -> onRemove.invoke(photo));
            holder.photos.addView(image);
        }
        holder.add.setOnClickListener(v -> onAdd.invoke());
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final LinearLayout photos;
        public final View add;

        public Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_photos_title);
            photos = itemView.findViewById(R.id.ll_photos);
            add = itemView.findViewById(R.id.btn_add_photo);
        }
    }
}
