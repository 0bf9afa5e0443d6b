/*
 * Binds one photo model to a list row. createViewHolder inflates the photo item layout into a new
 * holder, and bindViewHolder shows the photo and routes the row's delete action to a callback
 * supplied at construction. The photo and callback are fixed per binder, so each bind shows the
 * same model.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_driver.R;
import lozi.upload.model.PhotoInfoModel;
import lozi.upload.widgets.UploadPhotoItemView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * UI Component to show an image in a list
 *
 * @param <VH>
 */
public final class PhotoItemBinder<VH extends UploadPhotoViewHolder> extends AdapterItem<VH> {

  public final PhotoInfoModel photo;
  public final Function1<PhotoInfoModel, Unit> onDeletePhoto;

  @SuppressWarnings("unchecked")
  public PhotoItemBinder(final PhotoInfoModel photoInfoModel, final Function1<? super PhotoInfoModel, Unit> onDeletePhoto) {
    Intrinsics.checkNotNullParameter(photoInfoModel, "photo");
    Intrinsics.checkNotNullParameter(onDeletePhoto, "onDeletePhoto");
    photo = photoInfoModel;
    // The cast drops the wildcard from the function type; it holds because this class only ever
    // invokes the callback with a PhotoInfoModel.
    this.onDeletePhoto = (Function1<PhotoInfoModel, Unit>) onDeletePhoto;
  }

  @Override
  public RecyclerView.ViewHolder createViewHolder(Context context) {
    // Inflated with no parent, so the layout_* attributes of the item layout's root are not
    // applied at this point.
    View v = LayoutInflater.from(context).inflate(R.layout.item_photo, null);
    Intrinsics.checkNotNullExpressionValue(v, "LayoutInflater.from(cont\u2026.layout.item_photo, null)");
    return new UploadPhotoViewHolder(v);
  }

  @Override
  public void bindViewHolder(VH viewHolder) {
    Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    viewHolder.getUploadView().bind(photo);
    viewHolder.getUploadView().setDeletePhotoListener(new UploadPhotoItemView.DeletePhotoListener() {
      @Override
      public final void onDeletePhoto(PhotoInfoModel photoInfoModel) {
        // The listener's own argument is ignored; the callback always receives the photo this
        // binder was built with.
        onDeletePhoto.invoke(PhotoItemBinder.this.getPhoto());
      }
    });
  }

  public final PhotoInfoModel getPhoto() {
    return this.photo;
  }
}
