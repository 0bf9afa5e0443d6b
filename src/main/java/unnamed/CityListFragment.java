/*
 * Fragment that lists cities and returns the chosen one to its activity. Once the view is created
 * it asks the presenter to load cities, and the presenter answers through showCities or showError.
 * showCities replaces the adapter's CityItem rows with one item per city, and each item reports
 * clicks back to this fragment. Selecting a city sets RESULT_OK with the city under "city-model"
 * and finishes the activity, while the action bar's back button only finishes it.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lozi.loship_driver.R;
import lozi.loship_driver.widget.ActionbarDriver;
import lozi.ship.model.CityModel;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CityListFragment extends BaseCollectionFragment<CityListPresenter> implements CityListView, ActionbarDriver.BackListener, CityItemListener {
    /**
     * Factory companion whose create builds the fragment with an empty argument bundle.
     */
    public static final FragmentFactory Companion = new FragmentFactory(null);
    public HashMap _$_findViewCache;
    public ActionbarDriver actionBar;

    public static final class FragmentFactory {
        public FragmentFactory() {
        }

        public final CityListFragment create() {
            Bundle bundle = new Bundle();
            CityListFragment cityListFragment = new CityListFragment();
            cityListFragment.setArguments(bundle);
            return cityListFragment;
        }

        /**
         * Ignores the marker and delegates to the no-argument constructor.
         */
        public FragmentFactory(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final CityListFragment newInstance() {
        return Companion.create();
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_city_layout;
    }

    @Override
    public void onBack() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any cached entries once the view hierarchy is gone.
        clearViewCache();
    }

    @Override
    public void onCitySelected(CityModel cityModel) {
        Activity activity = getActivity();
        Intent intent = new Intent();
        intent.putExtra("city-model", cityModel);
        // The intent is built even when no activity is attached; in that case both setting the
        // result and finishing are skipped.
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK, intent);
        }
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public CityListPresenter createPresenter() {
        // The presenter is an AdministrationPresenter bound to this fragment as its view.
        return new AdministrationPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        View view = getView();
        if (view != null) {
            // Runs on every resume, so the root view can take focus in touch mode again.
            view.setFocusableInTouchMode(true);
        }
    }

    @Override
    public void onContentViewCreated(View view, ViewGroup viewGroup, Bundle bundle) {
        ActionbarDriver actionbarDriver;
        super.onContentViewCreated(view, viewGroup, bundle);
        if (view != null) {
            view.findViewById(R.id.pb_loading);
        }
        if (view != null) {
            // With a null view the field becomes null and no back listener is registered.
            actionbarDriver = (ActionbarDriver) view.findViewById(R.id.actionBar);
        } else {
            actionbarDriver = null;
        }
        this.actionBar = actionbarDriver;
        if (actionbarDriver != null) {
            actionbarDriver.setBackListener(this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        CityListPresenter presenter = this.presenter;
        if (presenter != null) {
            // Runs on each view creation, so a recreated view reloads the list; when the presenter
            // is null no load starts.
            presenter.loadCities();
        }
    }

    @Override
    public void setupAdapter() {
        // Registers the row type under the same CityItem class key that showCities later replaces.
        addItem(CityItem.class);
    }

    @Override
    public void showCities(List<? extends CityModel> list) {
        List<RecyclerItem> items = new ArrayList<>();
        for (CityModel cityModel : list) {
            // The second argument is always false here, and this fragment receives each item's
            // onCitySelected.
            items.add(new CityItem(cityModel, false, this));
        }
        adapter.replaceItems(CityItem.class, items);
    }

    @Override
    public void showError(String str) {
        // The error text is the format argument of profile_error_unknow, and the result is shown
        // as a toast.
        String message = getString(R.string.profile_error_unknow, str);
        showToast(message);
    }
}
