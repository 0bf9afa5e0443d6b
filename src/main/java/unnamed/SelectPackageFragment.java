/*
 * Fragment that lists package models in a collection adapter and sends selections to the presenter
 * built in createPresenter. When the activity is created it calls the presenter's onRetry,
 * disables the join button and makes the action bar back arrow finish the activity. The view
 * callbacks then either fill the list through showPackages or call showEmptyState, which enables
 * join and makes it open a join fragment for a result. Every package row forwards the tapped model
 * to the presenter. Views are found through a per-fragment id cache that is emptied when the view
 * is destroyed.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import lozi.loship_driver.model.add_money.PackageModel;
import lozi.loship_driver.widget.ActionbarDriver;
import lozi.loship_driver.R;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SelectPackageFragment extends BaseCollectionFragment<PackageSelectionView> implements OrderPackageView {
    public static final Companion Companion = new Companion(null);
    /**
     * Map from view id to the View found for it. It stays null until the first findCachedView
     * call, and clearViewCache empties it rather than nulling it.
     */
    public HashMap viewCache8;

    public static final class Companion {
        public Companion() {
        }

        public final SelectPackageFragment newInstance() {
            return new SelectPackageFragment();
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * Lets the row listeners reach the inherited presenter field.
     */
    public static final PackageSelectionView accessPresenter(SelectPackageFragment fragment) {
        return fragment.presenter;
    }

    /**
     * Starts the target fragment for a result from the source fragment and returns the callback
     * unchanged.
     */
    public static final Function2 accessStartForResult(SelectPackageFragment fragment, Fragment source, Fragment target, int requestCode, Function2 callback) {
        fragment.startForResult(source, target, requestCode, callback);
        return callback;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.presenter.onRetry();
        UiExtensionsKt.setOnClickAction(getView(), EmptyAction.INSTANCE);
        Button button = (Button) findCachedView(R.id.btnJoin);
        Intrinsics.checkExpressionValueIsNotNull(button, "btnJoin");
        // Join stays disabled until showEmptyState enables it; no other code shown here turns it
        // on.
        button.setEnabled(false);
        ((ActionbarDriver) findCachedView(R.id.actionbar)).setBackListener(new ActionbarDriver.BackListener() {
            @Override
            public final void onBack() {
                // getActivity() returns null once the fragment is detached, and the back arrow
                // then does nothing.
                Activity activity = SelectPackageFragment.this.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    /**
     * When update is true, rows are replaced in place by position; when it is false, the whole
     * PackageItem list is swapped.
     */
    @Override
    public void showPackages(List<PackageModel> mListPackage, boolean update) {
        Intrinsics.checkParameterIsNotNull(mListPackage, "mListPackage");
        int i = 0;
        // Example: an update with models [a, b, c] replaces the PackageItems at indices 0, 1 and 2
        // with new rows for a, b and c.
        if (update) {
            Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(mListPackage, 10));
            for (Object item : mListPackage) {
                int nextIndex = i + 1;
                // i can only go negative after int overflow, and in that case the loop throws
                // instead of using a bad index.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                PackageModel packageModel = (PackageModel) item;
                this.adapter.replaceItem(PackageItem.class, i, new PackageItem(packageModel, new PackageSelectionListener() {
                    @Override
                    public void onPackageSelected(PackageModel packageModel2) {
                        Intrinsics.checkParameterIsNotNull(packageModel2, "packageModel");
                        SelectPackageFragment.accessPresenter(SelectPackageFragment.this).onPackageSelected(packageModel2);
                    }
                }));
                collection.add(UnitValue.INSTANCE);
                i = nextIndex;
            }
            return;
        }
        // Full refresh: builds one PackageItem per model in input order, then installs them all
        // with a single setItems call.
        ArrayList<RecyclerItem> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(mListPackage, 10));
        for (PackageModel packageModel2 : mListPackage) {
            arrayList.add(new PackageItem(packageModel2, new PackageSelectionListener() {
                @Override
                public void onPackageSelected(PackageModel packageModel3) {
                    Intrinsics.checkParameterIsNotNull(packageModel3, "packageModel");
                    SelectPackageFragment.accessPresenter(SelectPackageFragment.this).onPackageSelected(packageModel3);
                }
            }));
        }
        this.adapter.setItems(PackageItem.class, arrayList);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void showEmptyState() {
        // The click action set below replaces any earlier action on the join button.
        Button button = (Button) findCachedView(R.id.btnJoin);
        Intrinsics.checkExpressionValueIsNotNull(button, "btnJoin");
        button.setEnabled(true);
        Button button2 = (Button) findCachedView(R.id.btnJoin);
        final class JoinClickAction extends LambdaBase implements Function0 {
            @Override
            public Object invoke() {
                launchPicker();
                return UnitValue.INSTANCE;
            }

            public JoinClickAction() {
                super(0);
            }

            public final void launchPicker() {
                SelectPackageFragment selectPackageFragment = SelectPackageFragment.this;
                // Opens a fresh JoinPackageFragment with request code 1234. The callback is the
                // no-op ActivityResultAction, so the result has no effect here.
                SelectPackageFragment.accessStartForResult(selectPackageFragment, selectPackageFragment, JoinPackageFragment.Companion.newInstance(), 1234, ActivityResultAction.INSTANCE);
            }
        }
        UiExtensionsKt.setOnClickAction(button2, new JoinClickAction());
    }

    @Override
    public void setupAdapter() {
        // Registers PackageItem as an adapter item type; both paths in showPackages depend on it.
        addItem(PackageItem.class);
    }

    @Override
    public void onContentViewCreated(View contentView, ViewGroup container, Bundle savedInstanceState) {
        super.onContentViewCreated(contentView, container, savedInstanceState);
    }

    @Override
    public PackageSelectionView createPresenter() {
        return new AddMoneyPresenter(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties the id cache so it holds no views from the destroyed hierarchy; later lookups
        // search the new root.
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache8;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public int getLayoutId() {
        return lozi.loship_driver.R.layout.fragment_select_package_add_money;
    }

    /**
     * Looks an id up once in the current root and caches the result. It returns null, without
     * caching, when there is no root view. An id missing from the layout stores null, which counts
     * as a miss, so it is searched again on every call.
     */
    public View findCachedView(int i) {
        if (this.viewCache8 == null) {
            this.viewCache8 = new HashMap();
        }
        View view = (View) this.viewCache8.get(Integer.valueOf(i));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(i);
            this.viewCache8.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
