/*
 * Shows a loan step screen with a horizontal photo list and a search box. The list starts with a
 * take-picture header, followed by the uploaded photos. The screen mirrors the presenter's loan
 * LiveData: each change re-renders the photos, restores the search keyword and cursor, and pushes
 * the flash setting to the photo-capture callback. Photo taking goes through loanStepValidate,
 * which must be set with setLoanStepValidate before any photo action or LiveData update; otherwise
 * an uninitialized-property exception is thrown. Typed search text is forwarded to the presenter
 * only when it differs from the keyword last applied from LiveData, and views found by id are
 * cached until the view is destroyed.
 */
package unnamed;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lozi.loship_driver.R;
import lozi.loship_driver.widget.EditTextEx;
import lozi.upload.model.PhotoInfoModel;

public final class LoanFamilyBookFragment extends BaseMvpFragment<LoanFamilyBookPresenter> implements LoanFamilyBookView, TakePhotoListener, OnItemClickListener
{

    /**
     * After renderPhotos, index 0 holds the header view holder and the photos follow. renderPhotos
     * swaps in a new list rather than clearing this one.
     */
    public ArrayList<Object> items = new ArrayList<>();
    public ImageUploadAdapter photoAdapter;
    /**
     * Id-to-view cache filled lazily by findCachedView. It is emptied in onDestroyView so that
     * views from a destroyed layout are not handed out again.
     */
    public HashMap viewCache11;

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void clearViewCache() {
        HashMap viewCache = this.viewCache11;
        if (viewCache != null) {
            viewCache.clear();
        }

    }

    @Override
    public void onItemClick(View view, int position) {
        // Only the empty list is guarded, so position must be a valid index into items.
        if (this.items.size() > 0) {
            Object item = this.items.get(position);
            // Clicks on the header row do nothing; only PhotoInfoModel rows are deleted.
            if (item instanceof PhotoInfoModel) {
                LoanFamilyBookPresenter presenter = (LoanFamilyBookPresenter) this.presenter;
                if (presenter != null) {
                    // The header occupies the first adapter position
                    presenter.deletePhoto(position - 1);
                }

                ImageUploadAdapter adapter = this.photoAdapter;
                if (adapter != null) {
                    // The adapter removes by adapter position, while the presenter was given
                    // position - 1. For example, tapping the first photo at position 1 deletes
                    // presenter photo 0 and adapter row 1.
                    adapter.removeItem(position);
                }
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_loan_step3, container, false);
    }

    @Override
    public void onTakePhotoClick() {
        // The keyboard is hidden first, before the callback check can throw.
        FragmentUtils2.hideKeyboard(this.getContext(), this.getView());
        PhotoCapture callback = this.loanStepValidate;
        if (callback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loanCallbackLoanStepValidate");
            throw null;
        }
        PhotoRequest request = PhotoRequest.BODY_MOTOR;
        // The number of photos already in step three is sent with the request. A missing view
        // model, group or photo list counts as 0.
        LoanConfirmViewModel viewModel = (LoanConfirmViewModel) ((LoanFamilyBookPresenter) this.presenter).getLoanLiveData().getValue();
        OtherPhotoGroup photoGroup;
        List<PhotoInfoModel> photos;
        int photoCount;
        if (viewModel != null && (photoGroup = viewModel.getStepThreeViewModel()) != null && (photos = photoGroup.getPhotos()) != null) {
            photoCount = photos.size();
        } else {
            photoCount = 0;
        }
        callback.takePhoto(request, photoCount);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        view.setOnTouchListener((View.OnTouchListener) (new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View touched, MotionEvent event) {
                Intrinsics.checkNotNullExpressionValue(event, "event");
                // Action 0 is MotionEvent.ACTION_DOWN, so the keyboard hides at the start of any
                // touch. Returning false leaves the event for other handlers.
                if (event.getAction() == 0) {
                    FragmentUtils2.hideKeyboard(LoanFamilyBookFragment.this.getContext(), view);
                }

                return false;
            }
        }));
        ((RelativeLayout)findCachedView(R.id.addImageLayout)) .setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                // Unlike onTakePhotoClick, this path sends no current photo count and goes through
                // the interface's default-argument helper. getLoanStepValidate throws if the
                // callback was never set.
                PhotoCapture.PhotoCaptureDefaults.takePhoto$default(LoanFamilyBookFragment.getLoanStepValidate(LoanFamilyBookFragment.this), PhotoRequest.BODY_MOTOR, 0, 2, (Object)null);
                FragmentUtils2.hideKeyboard(LoanFamilyBookFragment.this.getContext(), view);
            }
        }));
        // Holds the keyword last written into the search box from LiveData. It starts empty so
        // that the first LiveData update moves the cursor to the start.
        ValueBox lastQuery = new ValueBox();
        lastQuery.value = "";
        TextChangeWatcher watcher = new TextChangeWatcher(1000L);
        ((EditTextEx)findCachedView(R.id.searchInput)).addTextChangedListener(watcher);
        // Query values from the text watcher are delivered on the main thread, where the LiveData
        // observer also runs, so both read and write lastQuery on one thread.
        Disposable d = watcher.queryChangeObservable().observeOn(SchedulerProvider2.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public final void accept(String query) {
                // Text equal to the applied keyword is dropped, so restoring the saved keyword
                // into the box does not start a new search.
                if (!Intrinsics.areEqual((String) lastQuery.value, query)) {
                    LoanFamilyBookPresenter presenter = LoanFamilyBookFragment.getPresenter(LoanFamilyBookFragment.this);
                    Intrinsics.checkNotNullExpressionValue(query, "it");
                    presenter.search(query);
                }

            }
        });
        Intrinsics.checkNotNullExpressionValue(d, "watcher.queryChangeObser\u2026ess(it)\n                }");
        // Added to the fragment's disposables so that this subscription is disposed with them.
        this.addDisposable(d);
        ((LoanFamilyBookPresenter)this.presenter).getLoanLiveData().observe(this.getViewLifecycleOwner(), new Observer<LoanConfirmViewModel>() {
            @Override
            public final void onChanged(LoanConfirmViewModel viewModel) {
                // Photos are re-rendered only when the whole view model to group to list chain
                // exists. The search text, cursor and flash updates below still run with a null
                // view model and fall back to "", 0 and false.
                if (viewModel != null) {
                    OtherPhotoGroup photoGroup = viewModel.getStepThreeViewModel();
                    if (photoGroup != null) {
                        List<PhotoInfoModel> photos = photoGroup.getPhotos();
                        if (photos != null) {
                            LoanFamilyBookFragment.showPhotos(LoanFamilyBookFragment.this, photos);
                        }
                    }
                }

                EditText searchInputView = (EditTextEx)LoanFamilyBookFragment.this.findCachedView(R.id.searchInput);
                String lastText = "";
                OtherPhotoGroup photoGroup;
                String searchText;
                // A missing view model, group or keyword clears the search box.
                if (viewModel == null || (photoGroup = viewModel.getStepThreeViewModel()) == null || (searchText = photoGroup.getKeyword()) == null) {
                    searchText = "";
                }

                searchInputView.setText(searchText);
                EditText cursorView = (EditTextEx)LoanFamilyBookFragment.this.findCachedView(R.id.searchInput);
                String keywordForCursor;
                int cursorPosition;
                // The cursor goes to the end of the keyword; for example, keyword "abc" places it
                // at 3.
                if (viewModel != null && (photoGroup = viewModel.getStepThreeViewModel()) != null && (keywordForCursor = photoGroup.getKeyword()) != null) {
                    cursorPosition = keywordForCursor.length();
                } else {
                    cursorPosition = 0;
                }

                cursorView.setSelection(cursorPosition);
                PhotoCapture stepValidate = LoanFamilyBookFragment.getLoanStepValidate(LoanFamilyBookFragment.this);
                boolean flashEnabled;
                // Flash is off unless a step three group exists to say otherwise.
                // getLoanStepValidate throws here if the callback was never set.
                if (viewModel != null && (photoGroup = viewModel.getStepThreeViewModel()) != null) {
                    flashEnabled = photoGroup.isFlashEnabled();
                } else {
                    flashEnabled = false;
                }

                stepValidate.setFlashEnabled(flashEnabled);
                // lastQuery still holds the previous keyword at this point. The cursor therefore
                // jumps back to the start only when the previously applied keyword was empty, as
                // on the first update, overriding the end position set above.
                if (((String) lastQuery.value).length() == 0) {
                    ((EditTextEx)LoanFamilyBookFragment.this.findCachedView(R.id.searchInput)).setSelection(0);
                }

                if (viewModel != null) {
                    photoGroup = viewModel.getStepThreeViewModel();
                    if (photoGroup != null) {
                        String keyword = photoGroup.getKeyword();
                        if (keyword != null) {
                            lastText = keyword;
                        }
                    }
                }

                // Recorded after the box is updated, so the query subscriber compares against the
                // keyword now shown; an absent keyword is recorded as "".
                lastQuery.value = lastText;
            }
        });
    }

    @Override
    public LoanFamilyBookPresenter createPresenter() {
        return new LoanFamilyBookPresenterImpl(this);
    }

    /**
     * Rebuilds items with the header first. With an empty list only the header is stored, and no
     * layout visibility, adapter or recycler view is touched. With photos, the add-image layout
     * hides, the upload layout shows, and a new adapter over items is installed on the recycler
     * view along with a horizontal layout manager and default animator.
     */
    public final void renderPhotos(List<? extends PhotoInfoModel> photos) {
        this.items = new ArrayList<>();
        View headerView = LayoutInflater.from(this.getContext()).inflate(R.layout.item_header_take_picture, (ViewGroup) null);
        this.items.add(new TakePictureHeaderViewHolder(headerView));
        if (!photos.isEmpty()) {
            RelativeLayout addImageLayout = (RelativeLayout)this.findCachedView(R.id.addImageLayout);
            Intrinsics.checkNotNullExpressionValue(addImageLayout, "layoutAddImage");
            addImageLayout.setVisibility(View.GONE);
            LinearLayout uploadLayout = (LinearLayout)this.findCachedView(R.id.uploadLayout);
            Intrinsics.checkNotNullExpressionValue(uploadLayout, "layoutUpload");
            uploadLayout.setVisibility(View.VISIBLE);
            this.items.addAll(photos);
            this.photoAdapter = new ImageUploadAdapter((OnItemClickListener)this, (TakePhotoListener)this, this.items, this.getContext());
            LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
            // Orientation 0 is LinearLayoutManager.HORIZONTAL, which lays the header and photos
            // out in one row.
            layoutManager.setOrientation(0);
            layoutManager.setReverseLayout(false);
            RecyclerView recyclerView = (RecyclerView)this.findCachedView(R.id.recyclerView);
            Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
            recyclerView.setLayoutManager(layoutManager);
            RecyclerView recyclerViewForAnimator = (RecyclerView)this.findCachedView(R.id.recyclerView);
            Intrinsics.checkNotNullExpressionValue(recyclerViewForAnimator, "recyclerView");
            recyclerViewForAnimator.setItemAnimator(new DefaultItemAnimator());
            RecyclerView recyclerViewForAdapter = (RecyclerView)this.findCachedView(R.id.recyclerView);
            Intrinsics.checkNotNullExpressionValue(recyclerViewForAdapter, "recyclerView");
            recyclerViewForAdapter.setAdapter(this.photoAdapter);
        }

    }

    public PhotoCapture loanStepValidate;

    public final void setLoanStepValidate(PhotoCapture callback) {
        Intrinsics.checkNotNullParameter(callback, "loanStepValidate");
        this.loanStepValidate = callback;
    }

    /**
     * Each id is resolved from the root view once and then served from viewCache11. With no root
     * view yet, null is returned and nothing is cached. A null found by findViewById is stored
     * too, but because a stored null reads as a miss, the next call queries again.
     */
    public View findCachedView(int id) {
        if (this.viewCache11 == null) {
            this.viewCache11 = new HashMap();
        }

        View cached = (View) this.viewCache11.get(id);
        if (cached == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            } else {
                cached = root.findViewById(id);
                this.viewCache11.put(id, cached);
                return cached;
            }
        } else {
            return cached;
        }
    }

    public static LoanFamilyBookFragment newInstance() {
        return Companion.newInstance();
    }

    public static final class Companion {
        public Companion() {
            super();
        }

        public final LoanFamilyBookFragment newInstance() {
            return new LoanFamilyBookFragment();
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    /**
     * Static accessors used by the anonymous listeners. getLoanStepValidate throws rather than
     * return an unset callback.
     */
    public static final LoanFamilyBookPresenter getPresenter(LoanFamilyBookFragment fragment) {
        return (LoanFamilyBookPresenter)fragment.presenter;
    }

    public static final PhotoCapture getLoanStepValidate(LoanFamilyBookFragment fragment) {
        PhotoCapture callback = fragment.loanStepValidate;
        if (callback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loanCallbackLoanStepValidate");
            throw null;
        }

        return callback;
    }

    public static final void showPhotos(LoanFamilyBookFragment fragment, List photos) {
        fragment.renderPhotos(photos);
    }
}
