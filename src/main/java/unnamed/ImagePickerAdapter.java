/*
 * Adapter for an image picker grid that binds each Image to a tile and tracks which images are
 * chosen. Each tile shows a thumbnail, a video or GIF label, and a selection overlay. The
 * selection lives in selectedImages, and an image counts as selected when its a() value equals
 * that of a selected image. Each tap goes through the Toggle policy, and every change runs inside
 * runAndNotify so the SelectionListener receives the current list. setImages only replaces the
 * contents of the list.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.esafirm.imagepicker.model.Image;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerAdapter extends BaseImageAdapter<ImagePickerAdapter.ViewHolder> {


	/**
	 * Backing data for the grid; setImages copies into this list and does not keep the caller's
	 * list.
	 */
	public List<Image> images = new ArrayList<>();
	/**
	 * Current selection, which starts as a copy of the constructor argument; this same list object
	 * is passed to listeners and returned by getSelectedImages.
	 */
	public List<Image> selectedImages = new ArrayList<>();

	public SelectionListener listener;
	public Toggle selectionPolicy;

	public ImagePickerAdapter(Context context, ImageLoader imageLoader, List<Image> selectedImages, Toggle selectionPolicy) {
		super(context, imageLoader);
		this.selectionPolicy = selectionPolicy;

		// A null or empty initial selection leaves this list empty.
		if (selectedImages != null && !selectedImages.isEmpty()) {
			this.selectedImages.addAll(selectedImages);
		}
	}

	@Override
	public ViewHolder q(ViewGroup parent, int viewType) {
		View view = getInflater().inflate(PickerLayouts.imageItem, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void o(ViewHolder viewHolder, final int position) {
		final Image image = images.get(position);
		// Worked out once at bind time; the click handler below captures this value, so a tap acts
		// on the state the tile showed when it was bound.
		final boolean isSelected = isSelected(image);
		getImageLoader().load(image.a(), ViewHolder.getImageView(viewHolder), PickSource.GALLERY);

		boolean isVideo = MediaTypeChecker.isVideo(image);
		boolean isGif = MediaTypeChecker.isGif(image);
		String duration = "";
		boolean showDuration = false;

		if (isVideo) {
			showDuration = true;
			duration = getContext().getResources().getString(PickerStrings.videoLabel);
		}

		// Checked after the video case, so an image that is both video and GIF shows the GIF
		// label.
		if (isGif) {
			showDuration = true;
			duration = getContext().getResources().getString(PickerStrings.gifLabel);
		}

		ViewHolder.getLabel(viewHolder).setText(duration);
		ViewHolder.getLabel(viewHolder).setVisibility(showDuration ? View.VISIBLE : View.GONE);
		// A selected tile gets a half-opaque overlay, and an unselected tile gets a fully
		// transparent one.
		ViewHolder.getOverlay(viewHolder).setAlpha(isSelected ? 0.5F : 0.0F);
		viewHolder.b.setOnClickListener(view -> {
			// The policy is asked on every tap, but its answer only counts for unselected images;
			// a tap on a selected image always deselects it.
			boolean shouldSelect = selectionPolicy.allowToggle(isSelected);
			if (isSelected) {
				deselectImage(image, position);
			} else if (shouldSelect) {
				selectImage(image, position);
			}
		});

		// The foreground drawable marks selected tiles, and unselected tiles have it cleared to
		// null.
		ViewHolder.getContainer(viewHolder).setForeground(isSelected ? p5.f(getContext(), PickerDrawables.selectedForeground) : null);
	}

	public List<Image> getSelectedImages() {
		// Returns the live list rather than a copy, so changes made by the caller change the
		// adapter's selection.
		return selectedImages;
	}

	public void refreshSelection() {
		Runnable andNotify;
		andNotify = () -> {
			// Clears every selection, and runAndNotify then passes the empty list to the listener.
			selectedImages.clear();
			g();
		};
		runAndNotify(andNotify);
	}

	@Override
	public int c() {
		return images.size();
	}

	public void setImages(List<Image> images) {
		this.images.clear();
		this.images.addAll(images);
	}

	public void setListener(SelectionListener listener) {
		this.listener = listener;
	}

	/**
	 * Linear scan that compares a() values with equals rather than object identity, so a different
	 * Image instance with the same value counts as selected.
	 */
	public final boolean isSelected(Image image) {
		for (Image selectedImage : selectedImages) {
			if (selectedImage.a().equals(image.a())) {
				return true;
			}
		}

		return false;
	}

	public final void selectImage(Image image, int position) {
		runAndNotify(() -> {
			selectedImages.add(image);
			h(position);
		});
	}

	public final void deselectImage(Image image, int position) {
		runAndNotify(() -> {
			// Removes the image using Image.equals, not the a() comparison that isSelected uses.
			selectedImages.remove(image);
			h(position);
		});
	}

	/**
	 * The change runs first, so the listener sees the updated list; when no listener is set, the
	 * change still applies.
	 */
	public final void runAndNotify(Runnable runnable) {
		runnable.run();

		if (listener != null) {
			listener.onSelectionChanged(selectedImages);
		}
	}

	public static class ViewHolder extends RecyclerView.b0 {

		public FrameLayout container;
		public ImageView imageView;
		public View overlay;
		public TextView label;

		public ViewHolder(View itemView) {
			super(itemView);

			// The root of the inflated item layout must be a FrameLayout, or this cast throws
			// ClassCastException.
			container = (FrameLayout) itemView;
			imageView = itemView.findViewById(PickerIds.imageView);
			overlay = itemView.findViewById(PickerIds.overlay);
			label = itemView.findViewById(PickerIds.label);
		}

		public static ImageView getImageView(ViewHolder viewHolder) {
			return viewHolder.imageView;
		}

		public static TextView getLabel(ViewHolder viewHolder) {
			return viewHolder.label;
		}

		public static View getOverlay(ViewHolder viewHolder) {
			return viewHolder.overlay;
		}

		public static FrameLayout getContainer(ViewHolder viewHolder) {
			return viewHolder.container;
		}

	}
}
