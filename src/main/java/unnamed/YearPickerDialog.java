/*
 * Shows a dialog with a NumberPicker of years, from DateTimeHelper.FIRST_YEAR to the current
 * calendar year. The caller creates the dialog through the Companion factory, then sets the
 * listener and the initially selected year before showing it. OK passes the picked year to the
 * listener. Back closes the dialog without a callback.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

import lozi.loship_driver.R;

/**
 * Picks a year for the earnings months, from the first year with statistics to this year.
 */
public final class YearPickerDialog extends DialogFragment {
    /**
     * newInstance takes no arguments, so the listener and the selected year must be set through
     * the setters after creation.
     */
    public static final Factory Companion = new Factory();

    public interface OnYearSelectedListener {
        void onYearSelected(int year);
    }

    public OnYearSelectedListener listener;
    /**
     * Defaults to the current year when the caller does not set one.
     */
    public int selectedYear = Calendar.getInstance().get(Calendar.YEAR);

    public final void setOnYearSelectedListener(OnYearSelectedListener listener) {
        this.listener = listener;
    }

    public final void setSelectedYear(int year) {
        this.selectedYear = year;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final NumberPicker picker = new NumberPicker(requireContext());
        picker.setMinValue(DateTimeHelper.FIRST_YEAR);
        picker.setMaxValue(Calendar.getInstance().get(Calendar.YEAR));
        // An out-of-range selection is clamped: a year before the first year opens on the first
        // year, and a year after this one opens on this year.
        picker.setValue(Math.max(picker.getMinValue(), Math.min(selectedYear, picker.getMaxValue())));
        // With wrapping off, scrolling past this year stops there instead of jumping back to the
        // first year.
        picker.setWrapSelectorWheel(false);
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.earning_pick_year)
                .setView(picker)
                .setPositiveButton(R.string.general_action_ok, (dialog, which) -> {
                    // With no listener set, OK only closes the dialog.
                    if (listener != null) {
                        listener.onYearSelected(picker.getValue());
                    }
                })
                .setNegativeButton(R.string.general_action_back, null)
                .create();
    }

    public static final class Factory {
        public final YearPickerDialog newInstance() {
            return new YearPickerDialog();
        }
    }
}
