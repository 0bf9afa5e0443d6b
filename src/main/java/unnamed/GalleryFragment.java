/*
 * Photo picking screen: loads the device's galleries, picks the recently used one, and lets the
 * user toggle images up to a remaining limit before submitting their paths. Toggles arrive as
 * "UPLOAD_TOGGLE_IMAGE" events from the EventBus only between onResume and onPause. Each toggle
 * changes selectedPaths and the thumbnail strip together, then updateSelectionState enables
 * submitting and posts "UPLOAD_SELECTED_IMAGE". selectedPaths exists only after bindGalleryModels
 * calls initPresenter, and the presenter holds the same list instance. Loading overlays shown on
 * gallery binding or switching are hidden again in onAction.
 */
package unnamed;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import lozi.loship_driver.R;
import lozi.loship_driver.widget.gallery.GalleryActionBarView;
import lozi.upload.model.GalleryImageModel;
import lozi.upload.model.GalleryModel;
import lozi.upload.widgets.ThumbnailView;

public class GalleryFragment extends BaseFragment3 implements LoadListener, GalleryView, ActionListener, ThumbnailView.ThumbnailClickListener, GalleryActionBarView.GalleryEventListener {
    public GalleryActionBarView actionBar;
    /**
     * Images already uploaded, from the "TOTAL_IMAGE" argument; subtracted from maxPhotoCount to
     * get how many more may be picked.
     */
    public int alreadyUploadedCount;
    /**
     * Its child views line up one-to-one with selectedPaths by index, which is how both removal
     * paths find the thumbnail to delete.
     */
    public LinearLayout thumbnailContainer;
    public int maxPhotoCount;
    public List<GalleryModel> galleryModels;
    public TextView noticeView;
    /**
     * Position of the recently used gallery in galleryModels; stays 0 when that gallery is not
     * found.
     */
    public int selectedIndex = 0;
    public GalleryPresenter galleryPresenter;
    public List<String> selectedPaths;
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Receives the raw list emitted by the gallery repository and binds it straight to the views.
     */
    private void setGalleryModels(List value) throws Exception {
        this.galleryModels = value;
        bindGalleryModels(value);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.maxPhotoCount = 100;
        // A missing "TOTAL_IMAGE" argument counts as zero uploads, giving the full limit of 100.
        this.alreadyUploadedCount = getArguments().getInt("TOTAL_IMAGE", 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Matched by unsubscribe in onPause.
        EventBus.getInstance().subscribe("UPLOAD_TOGGLE_IMAGE", this, this);
    }

    @Override
    public void onEvent(ContextBinder contextBinder) {
        // Events that arrive while detached or without a view are ignored.
        if (getActivity() != null && hasView()) {
            // For example, 30 uploaded images leave 100 - 30 = 70 selectable.
            int remainImageCount = this.maxPhotoCount - this.alreadyUploadedCount;
            String key = contextBinder.getKey();
            if (key.equals("UPLOAD_TOGGLE_IMAGE")) {
                GalleryImageModel value = (GalleryImageModel) ((ImageSelectedEvent) contextBinder).getValue();

                int index;
                String dialogContent;
                ConfirmDialog builder;
                // Deselect: the thumbnail and path are removed at the same index so the two lists
                // stay aligned.
                if (value.isSelected()) {
                    index = this.selectedPaths.indexOf(value.getPath());
                    this.thumbnailContainer.removeViewAt(index);
                    this.selectedPaths.remove(index);
                } else if (this.selectedPaths.size() < remainImageCount) {
                    this.selectedPaths.add(value.getPath());
                    ThumbnailView thumbnailView = new ThumbnailView(getActivity());
                    thumbnailView.setThumbnail(value.getPath());
                    thumbnailView.setThumbnailViewListener(this);
                    this.thumbnailContainer.addView(thumbnailView);
                    if (this.thumbnailContainer.getVisibility() != View.VISIBLE) {
                        this.thumbnailContainer.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Selection limit reached: tell the user how many photos may still be added
                    remainImageCount = this.maxPhotoCount - this.alreadyUploadedCount;
                    // Equal to the maximum only when nothing has been uploaded; a positive smaller
                    // value shows how many more fit; zero or below means no more uploads fit.
                    if (remainImageCount == this.maxPhotoCount) {
                        dialogContent = AppResources2.getString(R.string.dialog_numberPhotoConfirm_maxPhotodescription);
                    } else if (remainImageCount > 0) {
                        dialogContent = String.format(AppResources2.getString(R.string.dialog_numberPhotoConfirm_descriptionMore), remainImageCount);
                    } else {
                        dialogContent = String.format(AppResources2.getString(R.string.dialog_numberPhotoConfirm_cannot_upload_image), remainImageCount);
                    }

                    builder = ConfirmDialog.newInstance();
                    builder.setMessage(dialogContent);
                    builder.setPositiveText(AppResources2.getString(R.string.general_action_next));
                    builder.setNegativeText(AppResources2.getString(R.string.dialog_confirmUnFollowUser_actionCancel));
                    // Confirming submits the current selection unchanged.
                    builder.setConfirmListener(new ConfirmAction() {
                        @Override
                        public void onConfirm() {
                            GalleryFragment.notifySelectionChanged(GalleryFragment.this);
                        }
                    });
                    PhotoNavigator.show(builder);
                }

                // Runs after every branch, including the limit dialog, so submit state and
                // listeners always see the latest selection.
                updateSelectionState();
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.disposables.dispose();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Reset Fragment's internal field "v" through reflection
        try {
            // If the field is absent or not accessible, only the stack trace is printed and detach
            // still clears the image cache.
            Field declaredField = Fragment.class.getDeclaredField("v");
            declaredField.setAccessible(true);
            declaredField.set(this, null);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        ImageCache.instance().clear();
    }

    @Override
    public void onThumbnailClick(Object tag) {
        String path = (String) tag;
        // Square 110 dp preview converted to pixels for the removal dialog.
        int imageSize = DisplayUtils.dpToPx(110);
        ConfirmDialog builder = ConfirmDialog.newInstance();
        builder.setImagePath(path);
        builder.setShowImage(true);
        builder.setImageSize(imageSize, imageSize);
        builder.setMessage(AppResources2.getString(R.string.dialog_confirmRemovePhoto_description));
        builder.setPositiveText(AppResources2.getString(R.string.general_action_ok));
        builder.setNegativeText(AppResources2.getString(R.string.dialog_confirmRemovePhoto_cancel));
        builder.setConfirmListener(new ConfirmAction() {
            @Override
            public void onConfirm() {
                // The index is read before removing so the thumbnail at the path's position is the
                // one deleted.
                int index = GalleryFragment.this.selectedPaths.indexOf(path);
                GalleryFragment.this.thumbnailContainer.removeViewAt(index);
                GalleryFragment.this.selectedPaths.remove(path);
                GalleryFragment.refreshSelectionState(GalleryFragment.this);
            }
        });
        PhotoNavigator.show(builder);
    }

    @Override
    public void onPause() {
        // Submitting is switched off and event handling stops while the fragment is paused.
        PhotoNavigator.setSubmitEnabled(false);
        EventBus.getInstance().unsubscribe(this);
        super.onPause();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_gallery_layout;
    }

    @Override
    public void loadGalleries() {
        // The subscription is kept in disposables so onDestroy disposes it; load errors are only
        // printed.
        Disposable disposable = GalleryRepository.create(getContext().getContentResolver()).subscribe((models) -> setGalleryModels(models), Throwable::printStackTrace);
        addDisposable(disposable);
    }

    @Override
    public void onLoading(LoadResult result) {

    }

    @Override
    public void onLoadCompleted(LoadResult result) {

    }

    @Override
    public void onLoadFailed(LoadResult result) {
    }

    @Override
    public void onCancel() {
        PhotoNavigator.dismiss();
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);
        // A very large trigger distance keeps pull-to-refresh from starting a sync; the grid uses
        // 3 spans.
        this.swipeRefresh.setDistanceToTriggerSync(999999);
        this.gridLayout.setSpanAndOrientation(3, 1);
        this.actionBar = view.findViewById(R.id.actionBar);
        this.thumbnailContainer = view.findViewById(R.id.lnl_thumbnail);
        this.noticeView = view.findViewById(R.id.tv_notice);
        this.actionBar.setEventListener(this);
        // Views are looked up first because binding the loaded galleries writes to actionBar and
        // noticeView.
        loadGalleries();
    }

    @Override
    public void onGallerySelected(GalleryModel galleryModel) {
        LoadingOverlay.show(getContext(), (ViewGroup) getView(), false);
        // Stored so bindGalleryModels preselects this gallery on the next load.
        LoshipPreferences.requireInstance().saveRecentGalleryId(galleryModel.getID());
        this.galleryPresenter.selectGallery(galleryModel.getID());
    }

    @Override
    public void onNext() {
        submitSelectedPaths();
    }

    public final void addDisposable(Disposable disposable) {
        this.disposables.add(disposable);
    }

    public final void updateNoticeText() {
        String sourceText = AppResources2.getString(R.string.fragment_gallery_notice);
        SpannableStringBuilder builder = new SpannableStringBuilder(sourceText);
        SpannableFormatter formatter;
        // With nothing uploaded the notice shows the full limit, otherwise the remainder, e.g. 100
        // - 30 shows 70 in place of "%s".
        if (this.alreadyUploadedCount == 0) {
            formatter = SpannableFormatter.from(builder);
            formatter.replace("%s", Integer.toString(this.maxPhotoCount));
            formatter.apply();
            this.noticeView.setText(builder);
        } else {
            int maxRemain = this.maxPhotoCount - this.alreadyUploadedCount;
            sourceText = AppResources2.getString(R.string.fragment_gallery_notice_remain);
            builder = new SpannableStringBuilder(sourceText);
            formatter = SpannableFormatter.from(builder);
            formatter.replace("%s", Integer.toString(maxRemain));
            formatter.apply();
            this.noticeView.setText(builder);
        }
    }

    /**
     * Static bridges used by the anonymous dialog listeners.
     */
    public static void notifySelectionChanged(GalleryFragment gallery) {
        gallery.submitSelectedPaths();
    }

    public static void refreshSelectionState(GalleryFragment fragment) {
        fragment.updateSelectionState();
    }

    public final void updateSelectionState() {
        boolean active = false;
        // The strip is only hidden here; it is shown again in onEvent when a thumbnail is added.
        if (this.selectedPaths.size() == 0) {
            this.thumbnailContainer.setVisibility(View.GONE);
        }

        if (this.selectedPaths.size() > 0) {
            active = true;
        }

        PhotoNavigator.setSubmitEnabled(active);
        // Carries no value; subscribers only learn that the selection changed.
        EventBus.getInstance().post(new ContextBinder() {
            @Override
            public String getKey() {
                return "UPLOAD_SELECTED_IMAGE";
            }
        });
        this.actionBar.setNextEnabled(this.selectedPaths.size() > 0);
    }

    public final void initPresenter(int id) {
        // A new list each call, so any earlier selection is discarded and the presenter gets the
        // fresh instance.
        this.selectedPaths = new ArrayList<>();
        this.galleryPresenter = new GalleryPresenter(this.selectedPaths, getActivity().getContentResolver(), id, this);
        this.addPresenter(this.galleryPresenter);
        this.galleryPresenter.selectGallery(id);
    }

    public final void submitSelectedPaths() {
        // Hands over the same list held by the fragment and the presenter.
        PhotoNavigator.finishWithPaths(this.selectedPaths);
    }

    @Override
    public void onAction() {
        // Hides the overlay shown in bindGalleryModels or onGallerySelected.
        LoadingOverlay.hide((ViewGroup) getView());
    }

    public final void bindGalleryModels(List<GalleryModel> galleryModels) {
        int recentGalleryId = LoshipPreferences.requireInstance().getRecentGalleryId();
        int i = 0;

        // Linear search for the saved gallery id; the first match wins.
        for (int size = galleryModels.size(); i < size; ++i) {
            if (galleryModels.get(i).getID() == recentGalleryId) {
                this.selectedIndex = i;
                break;
            }
        }

        this.actionBar.setGalleries(galleryModels, this.selectedIndex);
        // The overlay is shown only when there is a gallery to load.
        if (galleryModels != null && galleryModels.size() > 0) {
            LoadingOverlay.show(getContext(), (ViewGroup) getView(), false);
        }

        // With no galleries the presenter falls back to the saved id.
        this.initPresenter(galleryModels.size() > 0 ? galleryModels.get(this.selectedIndex).getID() : recentGalleryId);
        this.updateNoticeText();
    }
}
