/*
 * Builds an action bar holding a dropdown of galleries plus cancel and next controls, and forwards
 * each user action to a GalleryEventListener. createContentView inflates the layout and wires the
 * input, the adapter and the click handlers. setGalleries then fills the adapter and shows the
 * chosen gallery's name. Picking a row updates the text and selection marks, then reports the
 * gallery at that same position. setEventListener has to be called before any click, because the
 * click handlers call the listener without a null check.
 */
package lozi.loship_driver.widget.gallery;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_driver.R;
import lozi.upload.ares.actionbar.BaseActionBarView;
import lozi.upload.model.GalleryModel;

import unnamed.DisplayUtils;
import unnamed.ScreenUtil;
import unnamed.SelectableItem;
import unnamed.SelectableItemAdapter;

public class GalleryActionBarView extends BaseActionBarView implements View.OnClickListener, AdapterView.OnItemClickListener {
    public LazyAutoCompleteTextView cameraRollInput;
    public SelectableItemAdapter galleryAdapter;
    public GalleryEventListener eventListener;
    public List<GalleryModel> galleryList;
    public View nextButton;


    public GalleryActionBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View createContentView(Context context) {
        View view = FrameLayout.inflate(context, R.layout.widget_gallery_action_bar, null);
        cameraRollInput = (LazyAutoCompleteTextView) view.findViewById(R.id.act_camera_roll);
        // A threshold of 1 lets the dropdown open once a single character has been typed.
        cameraRollInput.setThreshold(1);
        cameraRollInput.setDropDownWidth(-1);
        cameraRollInput.setDropDownHorizontalOffset(-DisplayUtils.dpToPx(ScreenUtil.getScreenWidth()));
        cameraRollInput.setDropDownVerticalOffset(DisplayUtils.dpToPx(0));
        cameraRollInput.setDropDownBackgroundResource(R.color.white);
        cameraRollInput.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        galleryAdapter = new SelectableItemAdapter();
        cameraRollInput.setAdapter(galleryAdapter);
        nextButton = view.findViewById(R.id.btn_next);
        view.findViewById(R.id.lnl_camera_roll);

        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        nextButton.setOnClickListener(this);
        cameraRollInput.setOnItemClickListener(this);
        cameraRollInput.setOnClickListener(this);
        return view;
    }

    /**
     * An empty list is ignored, so the previous galleries and text stay. selectedIndex must be
     * inside the list or get() throws; with 3 galleries and index 1, the second name is shown and
     * only item 1 is marked.
     */
    public void setGalleries(List<GalleryModel> galleryList, int selectedIndex) {
        if (galleryList.size() > 0) {
            this.galleryList = galleryList;
            galleryAdapter.setItems(buildItems(galleryList, selectedIndex));
            cameraRollInput.setText(galleryList.get(selectedIndex).getName());
        }
    }

    /**
     * Items keep galleryList's order, which onItemClick relies on when it uses one position to
     * index both lists. The ID becomes a String by concatenation with an empty string.
     */
    public final ArrayList<SelectableItem> buildItems(List<GalleryModel> galleryList, int selectedIndex) {
        ArrayList<SelectableItem> items = new ArrayList<>();
        for (int i = 0; i < galleryList.size(); i++) {
            GalleryModel gallery = galleryList.get(i);
            SelectableItem item = new SelectableItem(gallery.getID() + "", i == selectedIndex, gallery.getName(), false);
            items.add(item);
        }
        return items;
    }

    /**
     * Changes the adapter's existing items in place, then hands them back with setItems so the
     * adapter sees the change. For example, position 2 in four items leaves only item 2 selected.
     */
    public final void updateSelection(int selectedIndex) {
        ArrayList<SelectableItem> items = galleryAdapter.getItems();
        for (int i = 0; i < items.size(); i++) {
            SelectableItem item = items.get(i);
            item.setSelected(i == selectedIndex);
        }
        galleryAdapter.setItems(items);
    }

    public void setNextEnabled(boolean nextEnabled) {
        // Acts only when the state actually changes, so the selected look and the enabled state
        // always move together.
        if (nextButton.isSelected() != nextEnabled) {
            nextButton.setSelected(nextEnabled);
            nextButton.setEnabled(nextEnabled);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        setNextEnabled(false);
        // Needed because setNextEnabled(false) skips its body when the button is already
        // unselected, which would leave it enabled.
        nextButton.setEnabled(false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                eventListener.onCancel();
                break;
            case R.id.btn_next:
                eventListener.onNext();
                break;
            case R.id.act_camera_roll:
                // Opens the dropdown only once the adapter holds an item list.
                if (galleryAdapter.getItems() != null) {
                    cameraRollInput.showDropDown();
                }

                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // The position indexes both the adapter items and galleryList, so the two must have the
        // same length and order.
        SelectableItem item = galleryAdapter.getItems().get(position);
        cameraRollInput.setText(item.getName());
        updateSelection(position);
        eventListener.onGallerySelected(galleryList.get(position));
    }

    public void setEventListener(GalleryEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public interface GalleryEventListener {
        void onCancel();

        void onNext();

        void onGallerySelected(GalleryModel selectedGallery);
    }
}
