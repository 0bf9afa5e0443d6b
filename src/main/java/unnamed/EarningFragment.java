/*
 * Shows earnings statistics for a chosen day, week or month, with a tab bar switching among three
 * panels. Each way of choosing a range (date picker, week arrows, month list, year picker, tab
 * change) updates shared selection fields and then calls updateTitle. updateTitle sets the heading
 * and asks the presenter for statistics over a millisecond range. The presenter answers through
 * onStatisticsLoaded or onLoadFailed. View lookups go through findCachedView, which keeps
 * findViewById results until onDestroyView empties the cache. The week calendars are null until
 * initWeekRange runs at the end of onViewCreated, and week navigation and labels dereference them.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import lozi.loship_driver.R;
import lozi.loship_driver.model.stastics.StatisticsModel;
import lozi.loship_driver.screens.rank.ShipperRankingActivity;
import lozi.loship_driver.widget.TextViewEx;

/**
 * The presenter field used by updateTitle is inherited from BaseMvpFragment and comes from
 * createPresenter.
 */
public final class EarningFragment extends BaseMvpFragment<EarningPresenter> implements StatisticsView {
    /**
     * Raw map from view id (boxed to Integer) to the View found under the fragment root. It is
     * filled lazily by findCachedView and emptied in onDestroyView, so a recreated view hierarchy
     * never gets views from the old one.
     */
    public HashMap viewCache;

    /**
     * Chooses which range updateTitle computes, which title string it shows and which interval it
     * asks the presenter to load.
     */
    public enum Mode {
        DAY, WEEK, MONTH
    }

    /**
     * Written by updateWeekLabels as day/month with no padding and read by updateTitle's WEEK
     * case, so the labels must be refreshed before the week title is set.
     */
    public String weekStartLabel = "";
    public String weekEndLabel = "";

    // Current display values
    public String dateText = "";
    /**
     * Captured once when the fragment is constructed, with a 1-based month (Calendar.MONTH is
     * 0-based, so January gives 0 + 1 = 1). updateTitle compares these with the selected date to
     * choose the "today" wording.
     */
    public int currentYear = Calendar.getInstance().get(Calendar.YEAR);
    public int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
    public int currentDay = Calendar.getInstance().get(Calendar.DATE);

    // Current week range (Calendar mutable for navigation)
    public Calendar firstDayOfWeek;
    /**
     * Both week bounds stay null until initWeekRange. shiftWeek then mutates them in place, always
     * by the same number of weeks, so the gap between them is preserved.
     */
    public Calendar lastDayOfWeek;
    /**
     * Set only by updateWeekLabels. It decides the week title wording and whether the next-week
     * button is clickable.
     */
    public boolean isCurrentWeek;

    // Date picker selected values
    public final Calendar today = Calendar.getInstance();
    /**
     * The selected date also uses a 1-based month and starts at today. The date picker listener
     * overwrites it, and updateTitle's DAY case builds its load range from it.
     */
    public int selectedYear = today.get(Calendar.YEAR);
    public int selectedMonth = today.get(Calendar.MONTH) + 1;
    public int selectedDay = today.get(Calendar.DATE);

    /**
     * The first element is the 1-based month and the second is the year. It starts at the current
     * month and is replaced on every month click, and whenever showMonths finds a flagged item.
     */
    public Pair<Integer, Integer> monthSelected = Pair.create(selectedMonth, selectedYear);
    /**
     * The year preselected when the year picker opens. It is updated after each pick so the dialog
     * reopens on the last chosen year.
     */
    public int pickerYear = today.get(Calendar.YEAR);

    // Track if this is the first load to prevent double data loading
    public boolean firstMonthLoad = true;

    // ==================== FRAGMENT LIFECYCLE ====================

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_earning, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // showMonths reads monthSelected, which is already set by the field initialisers, to
        // decide which month starts flagged.
        super.onViewCreated(view, savedInstanceState);
        showDayView();
        showYearText(currentYear);
        showMonths(currentYear);
        // ScreenUtil.init must precede the getScreenWidth calls below. These make the year button
        // a square one fifth of the screen wide and give the three panels that height; for
        // example, a 1080 px wide screen gives 216 px.
        ScreenUtil.init(getContext());
        ((FrameLayout) findCachedView(R.id.btnYear)).setLayoutParams(new LinearLayout.LayoutParams(ScreenUtil.getScreenWidth() / 5, ScreenUtil.getScreenWidth() / 5));
        ((LinearLayout) findCachedView(R.id.monthView)).setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenWidth() / 5));
        ((FrameLayout) findCachedView(R.id.dayView)).setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenWidth() / 5));
        ((LinearLayout) findCachedView(R.id.weekView)).setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenWidth() / 5));
        ((TabLayout) findCachedView(R.id.tabEarn)).addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions 0, 1 and 2 map to day, week and month. A null tab or any other
                // position changes nothing.
                Integer position = tab != null ? tab.getPosition() : null;
                if (position != null && position == 0) {
                    showDayView();
                    updateTitle(EarningFragment.Mode.DAY);
                } else if (position != null && position == 1) {
                    showWeekView();
                    // Week labels and isCurrentWeek are recomputed before updateTitle, because the
                    // WEEK title reads both.
                    updateWeekLabels();
                    updateTitle(EarningFragment.Mode.WEEK);
                } else if (position != null && position == 2) {
                    showMonthView();
                    updateTitle(EarningFragment.Mode.MONTH);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // setTodayDate goes through showDate into updateTitle(DAY), which issues the first
        // statistics load. initWeekRange runs last; the week fields are first read when the week
        // tab or an arrow is used.
        setTodayDate();
        setupDatePicker();
        initWeekRange();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views after the hierarchy is destroyed, so later lookups cannot return
        // detached views.
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        if (viewCache != null) viewCache.clear();
    }

    /**
     * Returns null without caching when the fragment has no root view. An id not found in the
     * layout is stored as null, so it is looked up again on the next call.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public EarningPresenter createPresenter() {
        // The presenter gets this fragment as its view, which is how load results reach
        // onStatisticsLoaded and onLoadFailed.
        return new EarningPresenterImpl(this);
    }

    // ==================== DATE INITIALIZATION ====================

    /**
     * Initialize today's date and update UI accordingly
     */
    public final void setTodayDate() {
        // The text comes from DateTimeHelper as is. showDate both renders it and triggers a DAY
        // load through updateTitle.
        dateText = DateTimeHelper.getDateTime();
        showDate(dateText);
    }

    /**
     * Initialize week range for week view
     */
    public final void initWeekRange() {
        // Both calendars come from DateTimeHelper; shiftWeek and updateWeekLabels work on these
        // objects afterwards.
        firstDayOfWeek = DateTimeHelper.getCurrentFirstDayOfWeek();
        lastDayOfWeek = DateTimeHelper.getCurrentLastDayOfWeek();
    }

    /**
     * Setup date picker and navigation controls
     */
    public final void setupDatePicker() {
        // Adapts the ranking click to a Kotlin Function0 for setOnClickAction. invoke returns
        // Unit.INSTANCE, as a Kotlin no-result function must.
        class OpenRankingAction implements Function0 {
            private void openRanking() {
                FragmentActivity activity = EarningFragment.this.getActivity();
                // The intent is built from the host activity through the ranking screen's
                // launcher.
                Intent intent = activity != null ? ShipperRankingActivity.launcher.createIntent(activity) : null;
                EarningFragment.this.startActivity(intent);
            }

            @Override
            public Object invoke() {
                openRanking();
                return Unit.INSTANCE;
            }
        }

        // Ranking listener
        UiExtensionsKt.setOnClickAction((ConstraintLayout) findCachedView(R.id.btnRankShip), new OpenRankingAction());

        // Date picker dialog
        FragmentActivity activity = this.getActivity();

        // DatePicker reports a 0-based month. For example, 5 March 2024 arrives as month 2, giving
        // operator 3 and dateText "5/3/2024". showDate then reloads the day statistics.
        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                int operator = month + 1;
                EarningFragment.this.dateText = dayOfMonth + "/" + operator + "/" + year;
                EarningFragment.this.selectedYear = year;
                EarningFragment.this.selectedMonth = operator;
                EarningFragment.this.selectedDay = dayOfMonth;
                EarningFragment.this.showDate(EarningFragment.this.dateText);
            }
        };

        // The dialog is built once, with the selection as it stands at setup. It takes a 0-based
        // month, hence selectedMonth - 1.
        DatePickerDialog dialog = new DatePickerDialog(activity,
                dateSetListener,
                this.selectedYear,
                this.selectedMonth - 1,
                this.selectedDay);

        DatePicker datePicker = dialog.getDatePicker();

        Date now = DateTimeHelper.getCurrentDate();
        // Later dates cannot be picked. A lower bound is applied only when DateTimeHelper supplies
        // a start date.
        datePicker.setMaxDate(now.getTime());

        Date defaultStartDate = DateTimeHelper.getDefaultStartDate();
        if (defaultStartDate != null) {
            DatePicker datePicker2 = dialog.getDatePicker();
            datePicker2.setMinDate(defaultStartDate.getTime());
        }

        ((FrameLayout) findCachedView(R.id.btnDate)).setOnClickListener(new ShowDatePickerListener(dialog));

        // Week navigation - Previous week
        ((FrameLayout) findCachedView(R.id.btnBefore)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                EarningFragment.this.previousWeek();
            }
        });

        // Week navigation - Next week
        ((FrameLayout) findCachedView(R.id.btnAfter)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                EarningFragment.this.nextWeek();
            }
        });

        // Year picker
        ((FrameLayout) findCachedView(R.id.btnYear)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                EarningFragment.this.showYearPicker();
            }
        });
    }

    // ==================== NAVIGATION ====================

    /**
     * Navigate to next week
     */
    public final void nextWeek() {
        // Order matters: shift the bounds, then recompute labels and isCurrentWeek, then let
        // updateTitle use them to set the title and reload.
        shiftWeek(true);
        updateWeekLabels();
        updateTitle(EarningFragment.Mode.WEEK);
    }

    /**
     * Navigate to previous week
     */
    public final void previousWeek() {
        shiftWeek(false);
        updateWeekLabels();
        updateTitle(EarningFragment.Mode.WEEK);
    }

    /**
     * Shift week forward or backward
     * @param forward true for next week, false for previous week
     */
    public final void shiftWeek(boolean forward) {
        // Adding WEEK_OF_YEAR moves each bound by seven days and rolls over month and year
        // boundaries, while keeping the time of day.
        if (forward) {
            firstDayOfWeek.add(Calendar.WEEK_OF_YEAR, 1);
            lastDayOfWeek.add(Calendar.WEEK_OF_YEAR, 1);
        } else {
            firstDayOfWeek.add(Calendar.WEEK_OF_YEAR, -1);
            lastDayOfWeek.add(Calendar.WEEK_OF_YEAR, -1);
        }
    }

    // ==================== UI UPDATES ====================

    /**
     * Show date in day view
     */
    public final void showDate(String text) {
        if (Build.VERSION.SDK_INT >= 24) {
            ((TextView) findCachedView(R.id.tvDay)).setText(Html.fromHtml(getString(R.string.earning_day, text), Html.FROM_HTML_MODE_COMPACT));
        } else {
            ((TextView) findCachedView(R.id.tvDay)).setText(Html.fromHtml(getString(R.string.earning_day, text)));
        }
        updateTitle(EarningFragment.Mode.DAY);
    }

    /**
     * Show year in year picker button
     */
    public final void showYearText(int year) {
        ((TextView) findCachedView(R.id.tvYear)).setText(getString(R.string.earning_year, year));
    }

    /**
     * Show day view, hide others
     */
    public final void showDayView() {
        ((FrameLayout) findCachedView(R.id.dayView)).setVisibility(View.VISIBLE);
        ((LinearLayout) findCachedView(R.id.weekView)).setVisibility(View.GONE);
        ((LinearLayout) findCachedView(R.id.monthView)).setVisibility(View.GONE);
    }

    /**
     * Show week view, hide others
     */
    public final void showWeekView() {
        ((FrameLayout) findCachedView(R.id.dayView)).setVisibility(View.GONE);
        ((LinearLayout) findCachedView(R.id.weekView)).setVisibility(View.VISIBLE);
        ((LinearLayout) findCachedView(R.id.monthView)).setVisibility(View.GONE);
    }

    /**
     * Show month view, hide others
     */
    public final void showMonthView() {
        ((FrameLayout) findCachedView(R.id.dayView)).setVisibility(View.GONE);
        ((LinearLayout) findCachedView(R.id.weekView)).setVisibility(View.GONE);
        ((LinearLayout) findCachedView(R.id.monthView)).setVisibility(View.VISIBLE);
    }

    /**
     * Update week labels (start date, end date, and week range text)
     * Also updates navigation button clickability and colors based on current week
     */
    public final void updateWeekLabels() {
        // Calendar months are 0-based, so 1 is added when formatting. For example, a week from 30
        // Dec 2024 to 5 Jan 2025 yields the labels "30/12" and "5/1".
        int dayStart = firstDayOfWeek.get(Calendar.DATE);
        int monthStart = firstDayOfWeek.get(Calendar.MONTH);
        int yearStart = firstDayOfWeek.get(Calendar.YEAR);

        int dayEnd = lastDayOfWeek.get(Calendar.DATE);
        int monthEnd = lastDayOfWeek.get(Calendar.MONTH);
        int yearEnd = lastDayOfWeek.get(Calendar.YEAR);

        // Update labels
        weekStartLabel = dayStart + "/" + (monthStart + 1);
        weekEndLabel = dayEnd + "/" + (monthEnd + 1);

        String weekEndDate = dayEnd + "/" + (monthEnd + 1) + "/" + yearEnd;

        // Check if this is current week
        long currentFirstDayOfWeekMillis = firstDayOfWeek.getTime().getTime();
        // Compares exact millisecond instants. The week counts as current only when the shifted
        // start equals what DateTimeHelper returns now, down to the millisecond.
        long realCurrentFirstDayOfWeekMillis = DateTimeHelper.getCurrentFirstDayOfWeek().getTime().getTime();
        isCurrentWeek = currentFirstDayOfWeekMillis == realCurrentFirstDayOfWeekMillis;

        // Check if going further back is not allowed
        boolean isDefaultStartDate = DateTimeHelper.isJuly2017(dayStart, dayEnd, monthStart, monthEnd, yearStart, yearEnd);

        // Update "NEXT" button based on current week state
        if (isCurrentWeek) {
            ((FrameLayout) findCachedView(R.id.btnAfter)).setClickable(false);
            // Without a context (fragment detached), only clickability changes and the text and
            // colours stay as they were.
            Context context = getContext();
            if (context != null) {
                ((TextViewEx) findCachedView(R.id.tvWeek)).setText(getString(R.string.earning_week_current_value, weekStartLabel, weekEndLabel));
                ((TextView) findCachedView(R.id.tvAfter)).setTextColor(ContextCompat.getColor(context, R.color.gray_9b));
                // Tint the top compound drawable (index 1) of the "NEXT" button
                try {
                    // getCompoundDrawables returns left, top, right and bottom. Anything thrown
                    // while wrapping or tinting is caught and printed so the rest of the label
                    // update still runs.
                    Drawable endArrowAfter = ((TextView) findCachedView(R.id.tvAfter)).getCompoundDrawables()[1];
                    DrawableCompat.setTint(DrawableCompat.wrap(endArrowAfter),
                            ContextCompat.getColor(context, R.color.gray_9b));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            ((FrameLayout) findCachedView(R.id.btnAfter)).setClickable(true);
            // In a non-current week the next button is re-enabled and restored to the default text
            // colour and tint.
            Context context2 = getContext();
            if (context2 != null) {
                ((TextViewEx) findCachedView(R.id.tvWeek)).setText(getString(R.string.earning_week_value, weekStartLabel, weekEndLabel));
                ((TextView) findCachedView(R.id.tvAfter)).setTextColor(ContextCompat.getColor(context2, R.color.text_default));
                ((TextView) findCachedView(R.id.tvAfter)).setTextColor(ContextCompat.getColor(context2, R.color.text_default));
                // Tint the top compound drawable of the "NEXT" button when enabled
                try {
                    Drawable endArrowAfter = ((TextView) findCachedView(R.id.tvAfter)).getCompoundDrawables()[1];
                    DrawableCompat.setTint(DrawableCompat.wrap(endArrowAfter),
                            ContextCompat.getColor(context2, R.color.text_default));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Update "BACK" button based on default start date
        if (isDefaultStartDate) {
            ((FrameLayout) findCachedView(R.id.btnBefore)).setClickable(false);
            // The back button is disabled and greyed when DateTimeHelper.isJuly2017 reports true
            // for this week's bounds.
            Context context3 = getContext();
            if (context3 != null) {
                ((TextView) findCachedView(R.id.tvBefore)).setTextColor(ContextCompat.getColor(context3, R.color.gray_9b));
                // Tint the top compound drawable (index 1) of the "BACK" button
                try {
                    Drawable endArrowBefore = ((TextView) findCachedView(R.id.tvBefore)).getCompoundDrawables()[1];
                    DrawableCompat.setTint(DrawableCompat.wrap(endArrowBefore),
                            ContextCompat.getColor(context3, R.color.gray_9b));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            ((FrameLayout) findCachedView(R.id.btnBefore)).setClickable(true);
            // Otherwise the back button is clickable again, with the default text colour and arrow
            // tint.
            Context context4 = getContext();
            if (context4 != null) {
                ((TextView) findCachedView(R.id.tvBefore)).setTextColor(ContextCompat.getColor(context4, R.color.text_default));
                ((TextView) findCachedView(R.id.tvBefore)).setTextColor(ContextCompat.getColor(context4, R.color.text_default));
                // Tint the top compound drawable of the "BACK" button when enabled
                try {
                    Drawable endArrowBefore = ((TextView) findCachedView(R.id.tvBefore)).getCompoundDrawables()[1];
                    DrawableCompat.setTint(DrawableCompat.wrap(endArrowBefore),
                            ContextCompat.getColor(context4, R.color.text_default));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Show year picker dialog
     */
    public final void showYearPicker() {
        // A new dialog is created on each open. Its callback updates the year label, rebuilds the
        // month list for that year, then stores pickerYear for the next open.
        YearPickerDialog yearPickerDialog = YearPickerDialog.Companion.newInstance();
        yearPickerDialog.setOnYearSelectedListener(new YearPickerDialog.OnYearSelectedListener() {
            @Override
            public void onYearSelected(int year) {
                EarningFragment.this.showYearText(year);
                EarningFragment.this.showMonths(year);
                EarningFragment.this.pickerYear = year;
            }
        });
        yearPickerDialog.setSelectedYear(this.pickerYear);
        // The dialog is shown through the fragment manager under the "YEAR_PICKER" tag.
        yearPickerDialog.show(this.getFragmentManager(), "YEAR_PICKER");
    }

    /**
     * Show months in RecyclerView
     * @param year Year to display months for
     */
    public final void showMonths(final int year) {
        // Orientation 0 is horizontal, so the months scroll sideways.
        Context context = this.getContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(0);
        RecyclerView recyclerView = (RecyclerView) this.findCachedView(R.id.recyclerView);
        recyclerView.setLayoutManager(layoutManager);
        // Judging by the casts below, each item is a Pair of a Boolean selected flag and a month
        // number. The month passed in comes from monthSelected, whatever year it was chosen in.
        final List months = DateTimeHelper.buildMonthOptions(year, (Integer) monthSelected.first);
        context = this.getContext();
        final MonthAdapter adapter = new MonthAdapter(context, months);
        adapter.setOnItemClickListener(new MonthAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Clears every flag, then sets only the one at pos. The list is shared with the
                // adapter and changed in place, so notifyDataSetChanged redraws the new selection.
                int i = 0;

                for (Iterator iterator = months.iterator(); iterator.hasNext(); ++i) {
                    Pair item = (Pair) iterator.next();
                    months.set(i, Pair.create(Boolean.FALSE, item.second));
                    if (pos == i) {
                        months.set(i, Pair.create(Boolean.TRUE, item.second));
                    }
                }

                adapter.notifyDataSetChanged();
                EarningFragment fragment = EarningFragment.this;
                // Stores the clicked month with the year this list was built for, then reloads the
                // month statistics through updateTitle.
                Pair selection = Pair.create(((Pair) months.get(pos)).second, year);
                fragment.monthSelected = selection;
                fragment.updateTitle(Mode.MONTH);
            }
        });
        RecyclerView recyclerView2 = (RecyclerView) this.findCachedView(R.id.recyclerView);
        recyclerView2.setAdapter(adapter);
        int i = 0;

        // Every flagged item updates monthSelected and scrolls the list to itself. If no item is
        // flagged, monthSelected keeps its previous value.
        for (Iterator iterator = months.iterator(); iterator.hasNext(); ++i) {
            Pair data = (Pair) iterator.next();
            Object isSelected = data.first;
            if ((Boolean) isSelected) {
                this.monthSelected = Pair.create((Integer) ((Pair) months.get(i)).second, year);
                ((RecyclerView) this.findCachedView(R.id.recyclerView)).scrollToPosition(i);
                // Only call updateTitle if not first load (to prevent double data loading)
                if (!firstMonthLoad) {
                    updateTitle(Mode.MONTH);
                }
                // Cleared only when a flagged item is found. Later year picks that flag a month
                // then trigger a MONTH load.
                firstMonthLoad = false;
            }
        }

    }

    /**
     * Update title text and fetch data based on current mode
     * Always updates title text and asks the presenter to load data
     * @param mode DAY, WEEK, or MONTH
     */
    public final void updateTitle(EarningFragment.Mode mode) {
        // DAY uses the "today" title only when the selected date equals the date captured at
        // construction. Its load range runs from DateTimeHelper's start of that day to its end of
        // that day.
        switch (mode) {
            case DAY:
                // Update title text based on whether it's today or a different day
                if (selectedDay == currentDay && selectedMonth == currentMonth && selectedYear == currentYear) {
                    ((TextViewEx) findCachedView(R.id.titleEarn)).setText(getString(R.string.earning_title_total_today, dateText));
                } else {
                    ((TextViewEx) findCachedView(R.id.titleEarn)).setText(getString(R.string.earning_title_total_day, dateText));
                }

                // Load statistics data for selected day
                long dayStartMillis = DateTimeHelper.getStartOfDayMillis(selectedDay, selectedMonth, selectedYear);
                long dayEndMillis = DateTimeHelper.getEndOfDayMillis(selectedDay, selectedMonth, selectedYear);
                presenter.loadStatistics(dayStartMillis, dayEndMillis);
                break;

            case WEEK:
                // Update title text based on whether it's current week or another week
                if (isCurrentWeek) {
                    ((TextViewEx) findCachedView(R.id.titleEarn)).setText(getString(R.string.earning_title_total_week_current, "(" + weekStartLabel + " - " + weekEndLabel + ")"));
                } else {
                    ((TextViewEx) findCachedView(R.id.titleEarn)).setText(getString(R.string.earning_title_total_week, "(" + weekStartLabel + " - " + weekEndLabel + ")"));
                }

                // Load statistics data for selected week
                long startWeekMillis = firstDayOfWeek.getTime().getTime();
                long endWeekMillis = lastDayOfWeek.getTime().getTime();
                presenter.loadStatistics(startWeekMillis, endWeekMillis);
                break;

            // Example: monthSelected (2, 2024), with getDaysInMonth returning 29, gives the title
            // argument "2/2024 (1/2 - 29/2)" and loads from the start of 1 Feb to the end of 29
            // Feb.
            case MONTH:
                // Get start and end day of month
                int daysInMonth = DateTimeHelper.getDaysInMonth((Integer) monthSelected.first, (Integer) monthSelected.second);
                ((TextViewEx) findCachedView(R.id.titleEarn)).setText(getString(R.string.earning_title_total_month,
                        ((Integer) monthSelected.first) + "/" + (Integer) monthSelected.second +
                                " (1/" + (Integer) monthSelected.first + " - " + daysInMonth + "/" + (Integer) monthSelected.first + ")"));

                // Load statistics data for entire month
                long startMonthMillis = DateTimeHelper.getStartOfDayMillis(1, (Integer) monthSelected.first, (Integer) monthSelected.second);
                long endMonthMillis = DateTimeHelper.getEndOfDayMillis(daysInMonth, (Integer) monthSelected.first, (Integer) monthSelected.second);
                presenter.loadStatistics(startMonthMillis, endMonthMillis);
                break;

            default:
                break;
        }
    }

    // ==================== STATISTICS CALLBACKS ====================

    /**
     * Shows the loaded statistics
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void onStatisticsLoaded(StatisticsModel data) {
        ((TextViewEx) findCachedView(R.id.tvMoney)).setText(FormatUtils.formatNumber(Double.valueOf(data.getIncome().floatValue())) + " ₫");
        ((TextViewEx) findCachedView(R.id.tvShipMoney)).setText(FormatUtils.formatNumber(Double.valueOf(data.getShippingFee().floatValue())) + " ₫");
        ((TextViewEx) findCachedView(R.id.tvBonusMoney)).setText(FormatUtils.formatNumber(Double.valueOf(data.getBonus().floatValue())) + " ₫");
        ((TextViewEx) findCachedView(R.id.tvPoint)).setText(String.valueOf(data.getBonusPoint()));
        ((TextViewEx) findCachedView(R.id.tvTotalKm)).setText(data.getKmTransitDistance() + " km");
    }

    /**
     * Shows placeholder values instead of statistics
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void onLoadFailed() {
        ((TextViewEx) findCachedView(R.id.tvMoney)).setText("... ₫");
        ((TextViewEx) findCachedView(R.id.tvShipMoney)).setText("... ₫");
        ((TextViewEx) findCachedView(R.id.tvBonusMoney)).setText("... ₫");
        ((TextViewEx) findCachedView(R.id.tvPoint)).setText("...");
        ((TextViewEx) findCachedView(R.id.tvTotalKm)).setText("... km");
    }

    // ==================== COMPANION OBJECT ====================

    public static final class Companion {
        /**
         * Creates a fresh fragment whose fields all start from their initialisers.
         */
        public final Fragment newInstance() {
            return new EarningFragment();
        }

        public Companion() {
        }
    }

    /**
     * Shared static entry point for creating the fragment.
     */
    public static final Companion companion = new Companion();
}
