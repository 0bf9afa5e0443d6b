/*
 * Shows a day-by-day shipper ranking list and lets the user pick which day to load. The presenter
 * is created through createPresenter and started once the view exists. Tapping the container opens
 * a date picker limited to the range from the default start date up to now. A picked date is
 * stored in the fields, shown in the day label, and sent to the presenter as the start and end
 * millis of that day. The presenter's results come back through showShippers, which rebuilds the
 * adapter's rank items, while view lookups go through a per-fragment cache that is emptied when
 * the view is destroyed.
 */
package unnamed;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import lozi.loship_driver.R;
import lozi.loship_driver.model.ranks.ShipperRankModel;
import lozi.loship_driver.widget.ActionbarDriver;
import lozi.loship_driver.widget.TextViewEx;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;

public final class ShipperRankFragment extends BaseCollectionFragment<ShipperRankPresenter>   implements ShipperRankView, ActionbarDriver.BackListener {
    public static final Companion Companion = new Companion();

    public ActionbarDriver actionbar;

    /**
     * Read once when the fragment is constructed, so the initial year, month and day are the
     * construction day.
     */
    public final Calendar calendar = Calendar.getInstance();
    // Month is kept 1-based here
    public int year = calendar.get(Calendar.YEAR);
    /**
     * For example, Calendar.MONTH 2 (March) is stored here as 3.
     */
    public int month = calendar.get(Calendar.MONTH) + 1;
    public int day = calendar.get(Calendar.DAY_OF_MONTH);
    public String dateText="";

    public static final class Companion {
        public Companion() {
        }

        public final ShipperRankFragment create() {
            return new ShipperRankFragment();
        }
    }

    @Override
    public ShipperRankPresenter createPresenter() {
        return new ShipperRankPresenterImpl(this);
    }




    /**
     * Left-pads with zeros to at least two digits, so 7 gives "07" and 12 stays "12". The copied
     * one-element array is just the varargs argument.
     */
    public final String formatTwoDigits(int value) {
        String formatted = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(value)}, 1));
        return formatted;
    }

    @Override
    public void onBack() {
        // getActivity is null when the fragment is detached, so back is ignored then.
        Activity activity = this.getActivity();
        if (activity != null) {
            activity.finish();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Assumes the view already exists by onStart. Otherwise getView would return null here.
        this.getView().setFocusableInTouchMode(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.start();

        FragmentActivity activity = this.getActivity();

        // monthOfYear arrives 0-based, so day 5 with monthOfYear 2 becomes "05/03/" followed by
        // the year, and month is stored as 3.
        DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                ShipperRankFragment shipperRankFragment = ShipperRankFragment.this;
                String dateText= shipperRankFragment.formatTwoDigits(dayOfMonth) + "/" + shipperRankFragment.formatTwoDigits(monthOfYear + 1) + "/" + year;
                ShipperRankFragment.setDateText(shipperRankFragment, dateText);
                ShipperRankFragment.setYear(ShipperRankFragment.this, year);
                ShipperRankFragment.setMonth(ShipperRankFragment.this, monthOfYear + 1);
                ShipperRankFragment.setDay(ShipperRankFragment.this, dayOfMonth);
                ShipperRankFragment.this.setDayText(ShipperRankFragment.getDateText(ShipperRankFragment.this));
                // The listener's own year parameter is passed, which equals the field just set.
                // Day and month are read back from the fields, so the setters above must run
                // first.
                ShipperRankFragment.getPresenter(ShipperRankFragment.this).loadShipperRanks(
                        DateUtils.getStartOfDayMillis(ShipperRankFragment.getDay(ShipperRankFragment.this), ShipperRankFragment.getMonth(ShipperRankFragment.this),year),
                        DateUtils.getEndOfDayMillis(ShipperRankFragment.getDay(ShipperRankFragment.this), ShipperRankFragment.getMonth(ShipperRankFragment.this),year)
                );
            }
        };
        // DatePickerDialog expects a 0-based month
        final DatePickerDialog dialog = new DatePickerDialog(activity, mDateSetListener, this.year, this.month - 1, this.day);

        // Days after now cannot be picked, and a lower bound is applied only when a default start
        // date exists.
        dialog.getDatePicker().setMaxDate(DateUtils.now().getTime());
        Date earliestDate = DateUtils.getDefaultStartDate();
        if(earliestDate!=null)dialog.getDatePicker().setMinDate(earliestDate.getTime());

        // Every tap shows the same dialog instance built for this view.
        UiExtensionsKt.setOnClickAction((FrameLayout) this.findCachedView(R.id.flContainer), new Function0() {
            @Override
            public Object invoke() {
                dialog.show();
                return UnitValue.INSTANCE;
            }

        });
    }

    @Override
    public void setupAdapter() {
        // Registers the item type that showShippers later replaces.
        this.addItem(ShipperRankItem.class);
    }

    @Override
    public void onContentViewCreated(View rootFrom, ViewGroup container, Bundle savedInstanceState) {
        super.onContentViewCreated(rootFrom, container, savedInstanceState);
        if (rootFrom != null) {
            ProgressBar progressBar = (ProgressBar) rootFrom.findViewById(R.id.pb_loading);

            ActionbarDriver driver = (ActionbarDriver) rootFrom.findViewById(R.id.actionBar);

            // The stored action bar reports back presses to onBack through this listener.
            this.actionbar = driver;

            driver.setBackListener(this);
        }

    }

    @Override
    public void setDayText(String time) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(ResourceHelper.getString(R.string.shipper_ranking_day));


        SpannableFormatter formatter = SpannableFormatter.of(spannableStringBuilder);
        // The picked date fills the label's %s placeholder after three leading spaces. The styled
        // builder is then placed into tvDay.
        formatter.format("%s", "   " + time);
        formatter.color(ResourceHelper.getColor(R.color.blue_4a));
        formatter.typeface(Typeface.DEFAULT_BOLD);
        formatter.apply();

        TextViewEx dayView = (TextViewEx) this.findCachedView(R.id.tvDay);
        dayView.setText(spannableStringBuilder);
    }

    @Override
    public void showShippers(List<ShipperRankModel> shippers) {
        SectionedListManager listManager = this.adapter;
        // The list is a Collection, so its size is used as the capacity and the default of 10 does
        // not apply.
        ArrayList<AdapterItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(shippers, 10));

        for (ShipperRankModel model : shippers) {
            items.add(new ShipperRankItem(model));
        }
        // Only the items registered under ShipperRankItem are swapped for the new list.
        listManager.replaceItems(ShipperRankItem.class, items);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Prevents views from the destroyed hierarchy being returned after the view is recreated.
        this.clearViewCache();
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache39 != null) {
            this.viewCache39.clear();
        }

    }

    /**
     * The map is created lazily. On a miss, the root is searched and the result is stored, even a
     * null one, which is searched again next time because get returns null. With no root, null is
     * returned and nothing is cached.
     */
    public View findCachedView(int id) {
        if (this.viewCache39 == null) {
            this.viewCache39 = new HashMap();
        }

        View cached = (View) this.viewCache39.get(Integer.valueOf(id));
        if (cached == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            View found = root.findViewById(id);
            this.viewCache39.put(Integer.valueOf(id), found);
            cached = found;
        }

        return cached;
    }

    @Override
    public int getLayoutId() {
        return  R.layout.fragment_shipper_rank;
    }
    public HashMap viewCache39;

    /**
     * These static accessors give the anonymous date listener access to the fragment's fields.
     */
    public static final int getMonth(ShipperRankFragment fragment) {
        return fragment.month;
    }

    public static final String getDateText(ShipperRankFragment fragment) {
        return fragment.dateText;
    }

    public static final int getDay(ShipperRankFragment fragment) {
        return fragment.day;
    }

    public static final ShipperRankPresenter getPresenter(ShipperRankFragment fragment) {
        return fragment.presenter;
    }

    public static final void setYear(ShipperRankFragment fragment, int value) {
        fragment.year = value;
    }

    public static final void setDateText(ShipperRankFragment fragment, String value) {
        fragment.dateText = value;
    }

    public static final void setMonth(ShipperRankFragment fragment, int value) {
        fragment.month = value;
    }

    public static final void setDay(ShipperRankFragment fragment, int value) {
        fragment.day = value;
    }

}
