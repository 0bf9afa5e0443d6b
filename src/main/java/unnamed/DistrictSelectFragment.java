/*
 * Shows a list of districts to choose from and lets the user confirm the choice. Once the view
 * exists, the presenter loads the districts and passes them to showDistricts. Each row is a
 * DistrictItem whose callback forwards the tapped model to the presenter's selectDistrict.
 * onSelectionChanged redraws only the two affected rows and enables or disables the confirm
 * button. View lookups go through a per-instance cache, which is emptied when the view is
 * destroyed.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import lozi.loship_driver.R;
import lozi.loship_driver.model.DistrictModel;
import lozi.loship_driver.widget.ActionbarDriver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DistrictSelectFragment extends BaseCollectionFragment<DistrictPresenter> implements DistrictView, ActionbarDriver.BackListener {

    public static final Creator Companion = new Creator();

    public HashMap viewCache22;
    public ActionbarDriver actionBar;

    /**
     * Looks up the id in the cache first, and only falls back to findViewById on the current root
     * on a miss, storing the result. If findViewById gives null, that null is stored, but the next
     * call still searches again because a null entry counts as a miss. With no root view it
     * returns null and caches nothing.
     */
    public View findViewCached(int viewId) {
        // The map is created on first lookup, so it is null until a view has been requested.
        if (this.viewCache22 == null) {
            this.viewCache22 = new HashMap();
        }
        View view = (View) this.viewCache22.get(viewId);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            } else {
                view = root.findViewById(viewId);
                this.viewCache22.put(viewId, view);
                return view;
            }
        } else {
            return view;
        }
    }

    /**
     * Static accessor that the anonymous listeners and callbacks below use to reach the presenter.
     */
    public static final DistrictPresenter presenterOf(DistrictSelectFragment fragment) {
        return fragment.presenter;
    }

    @Override
    public void onBack() {
        FragmentExtKt.popBack(this);
    }

    @Override
    public void setupConfirmButton() {
        // Button confirm
        Button button = (Button) findViewCached(R.id.btnConfirm);
        button.setClickable(true);
        button = (Button) findViewCached(R.id.btnConfirm);
        button.setBackgroundResource(R.drawable.sl_red_radius);
        button = (Button) findViewCached(R.id.btnConfirm);
        // Set Click Event
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Confirmation is handed to the presenter before the fragment pops itself, so the
                // presenter acts while this screen still exists.
                DistrictSelectFragment.presenterOf(DistrictSelectFragment.this).confirm();
                DistrictSelectFragment.this.onBack();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        View view = this.getView();
        if (view != null) {
            view.setFocusableInTouchMode(true);
        } else {
            // Resuming without a view is treated as an error rather than silently skipped.
            throw new NullPointerException();
        }
    }

    @Override
    public void onSelectionChanged(DistrictModel unchecked, int uncheckedPosition, DistrictModel checked, int checkedPosition) {
        // Both rows are rebuilt with their current isSelected flag and replaced at their own
        // positions instead of resetting the whole list. For example, moving the choice from row 2
        // to row 5 replaces row 5, then row 2.
        DistrictItem item = new DistrictItem(checked, checked.isSelected(), new Function1() {
            public final void select(DistrictModel it) {
                DistrictSelectFragment.presenterOf(DistrictSelectFragment.this).selectDistrict(it);
            }

            @Override
            public Object invoke(Object value) {
                this.select((DistrictModel) value);
                return Unit.INSTANCE;
            }
        });
        this.adapter.setItem(DistrictItem.class, checkedPosition, item);
        item = new DistrictItem(unchecked, unchecked.isSelected(), new Function1() {
            public final void select(DistrictModel it) {
                DistrictSelectFragment.presenterOf(DistrictSelectFragment.this).selectDistrict(it);
            }

            @Override
            public Object invoke(Object value) {
                this.select((DistrictModel) value);
                return Unit.INSTANCE;
            }
        });
        this.adapter.setItem(DistrictItem.class, uncheckedPosition, item);
        Button button;
        // The button follows the newly checked model. If that model is selected, the button
        // becomes clickable, red and confirming. Otherwise it becomes unclickable, gray and
        // listener-free.
        if (checked.isSelected()) {
            button = (Button) findViewCached(R.id.btnConfirm);
            button.setClickable(true);
            button = (Button) findViewCached(R.id.btnConfirm);
            button.setBackgroundResource(R.drawable.sl_red_radius);
            button = (Button) findViewCached(R.id.btnConfirm);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    DistrictSelectFragment.presenterOf(DistrictSelectFragment.this).confirm();
                    DistrictSelectFragment.this.onBack();
                }
            });
        } else {
            button = (Button) findViewCached(R.id.btnConfirm);
            button.setClickable(false);
            button = (Button) findViewCached(R.id.btnConfirm);
            button.setBackgroundResource(R.drawable.sl_gray_radius);
            button = (Button) findViewCached(R.id.btnConfirm);
            // The listener is dropped as well as clickability, so no path is left that can reach
            // confirm while nothing is selected.
            button.setOnClickListener(null);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts only after the base view setup, since the results are shown through the
        // adapter.
        this.presenter.loadDistricts();
    }

    @Override
    public void showDistricts(List<DistrictModel> districts) {
        // One DistrictItem is built per model, in list order, each with a callback that forwards
        // to selectDistrict. An empty list replaces the adapter's items with nothing.
        ArrayList<AdapterDelegate> items = new ArrayList<>();
        Iterator<DistrictModel> iterator = districts.iterator();

        while (iterator.hasNext()) {
            DistrictModel model = iterator.next();
            items.add(new DistrictItem(model, model.isSelected(), new Function1() {
                public final void select(DistrictModel it) {
                    DistrictSelectFragment.presenterOf(DistrictSelectFragment.this).selectDistrict(it);
                }

                @Override
                public Object invoke(Object value) {
                    this.select((DistrictModel) value);
                    return Unit.INSTANCE;
                }
            }));
        }

        this.adapter.setItems(DistrictItem.class, items);
    }

    @Override
    public void showError(String error) {
        // A null error message falls back to a generic string resource, so a toast is always
        // shown.
        if (error == null) {
            error = this.getString(R.string.error_not_support_without_code);
        }
        this.showToast(error);
    }

    @Override
    public void setupAdapter() {
        // Registers the DistrictItem type with the adapter, so items of that class can be set
        // later.
        this.addItem(DistrictItem.class);
    }

    @Override
    public DistrictPresenter createPresenter() {
        // The presenter is given this fragment as its view, which is how it calls showDistricts
        // and onSelectionChanged.
        return new DistrictPresenterImpl(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_select_district;
    }

    @Override
    public void onContentViewCreated(View rootFrom, ViewGroup contentView, Bundle savedInstanceState) {
        super.onContentViewCreated(rootFrom, contentView, savedInstanceState);
        // If no root is passed, the action bar field stays unset and back presses are not routed
        // to onBack.
        if (rootFrom != null) {
            ProgressBar progressBar = (ProgressBar) rootFrom.findViewById(R.id.pb_loading);
            View actionBarView = rootFrom.findViewById(R.id.actionBar);
            this.actionBar = (ActionbarDriver) actionBarView;
            this.actionBar.setBackListener(this);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the destroyed hierarchy, so they are dropped to force fresh
        // lookups in the next view.
        this.clearViewCache();
    }

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache22;
        if (cache != null) {
            cache.clear();
        }

    }

    /**
     * No-argument factory that returns a new fragment on each call.
     */
    public static final class Creator {
        public final DistrictSelectFragment create() {
            return new DistrictSelectFragment();
        }

        public Creator() {
        }
    }
}
