/*
 * Adapts a mixed List<Object> into two kinds of rows. View type 0 is the take-picture header,
 * which receives takePhotoListener. View type 1 is a photo row: its item is cast to PhotoInfoModel
 * and bound with fixed margins, and it receives the item click listener. getItemViewType picks the
 * type per position, onCreateViewHolder inflates the matching layout, and onBindViewHolder wires
 * the holder by its runtime class.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import lozi.loship_driver.R;
import lozi.upload.model.PhotoInfoModel;

public class ImageUploadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public OnItemClickListener listener;

    public TakePhotoListener takePhotoListener;

    public List<Object> items;

    public Context context;

    public ImageUploadAdapter(OnItemClickListener listener, TakePhotoListener takePhotoListener, List<Object> items, Context context) {
        this.listener = listener;
        this.takePhotoListener = takePhotoListener;
        this.items = items;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only type 1 inflates the photo layout; any other type gets the header, with its title
        // set to the add_image string. Both layouts are inflated with a null parent.
        if (viewType == 1) {
            return new ImageUploadViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image_upload_layout, null));
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_header_take_picture, null);
        ((TextView) view.findViewById(R.id.tvTitle)).setText(context.getString(R.string.add_image));
        return new TakePictureHeaderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null entry is skipped, so its holder gets no listener or photo.
        if (items.get(position) != null) {
            Object data = items.get(position);
            if (holder instanceof TakePictureHeaderViewHolder) {
                ((TakePictureHeaderViewHolder) holder).takePhotoListener = takePhotoListener;
            }
            if (holder instanceof ImageUploadViewHolder) {
                ((ImageUploadViewHolder) holder).imageView.bindPhoto((PhotoInfoModel) data, false);
                // A width of 0 with weight 1 and a height of -1 (MATCH_PARENT) lets photos share a
                // LinearLayout parent's width equally, with 2dp of side margins each.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, -1, 1);
                params.setMargins(DisplayUtils.dpToPx(2), 0, DisplayUtils.dpToPx(2), 0);
                ((ImageUploadViewHolder) holder).imageView.setLayoutParams(params);
                ((ImageUploadViewHolder) holder).listener = this.listener;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the item object itself. An entry that is a
        // TakePictureHeaderViewHolder gives 0; a PhotoInfoModel, or anything else, gives 1 and is
        // later cast to PhotoInfoModel.
        if (this.items.get(position) instanceof TakePictureHeaderViewHolder) {
            return 0;
        }
        return 1;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return this.items != null ? this.items.size() : 0;
    }

    public void removeItem(int index) {
        // The guard covers only a null or empty list; index must still be within range, or
        // List.remove throws. Every row is then rebound.
        if (this.items != null && this.items.size() > 0) {
            this.items.remove(index);
            notifyDataSetChanged();
        }
    }
}
