/*
 * Reads the accessibility delegate and a display value from Android views, so callers need not
 * handle each widget type. The getters return an empty string, never null, when a view has nothing
 * to report.
 */
package unnamed;

import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import java.lang.reflect.InvocationTargetException;

/**
 * Utility class for working with View objects.
 */
public class ViewUtils
{
	/**
	 * Get the overriden accessibility delegate that might be registered with the
	 * provided View.
	 * 
	 * @param target		the View
	 * @return				the delegate or null if not applicable
	 */
	public static View.AccessibilityDelegate getAccessibilityDelegateCompat(View target)
	{
		try
		{
			// The method is found by name at run time. If it is absent, the target is null, or the
			// call fails, null is returned.
			return (View.AccessibilityDelegate)target.getClass().getMethod(
			        "getAccessibilityDelegate").invoke(target);
		}
		catch (NoSuchMethodException ex)
		{
			return null;
		}
		catch (NullPointerException ex)
		{
			return null;
		}
		catch (SecurityException ex)
		{
			return null;
		}
		catch (IllegalAccessException ex)
		{
			return null;
		}
		catch (InvocationTargetException ex)
		{
			return null;
		}
	}

	//region [============================ GETTERS ==================================]

	public static String getHintText(View view)
	{
		CharSequence text;

		if (view instanceof TextView)
		{
			text = ((TextView) view).getHint();
		}
		else if (view instanceof EditText)
		{
			text = ((EditText) view).getHint();
		}
		else
		{
			text = null;
		}

		// A missing hint becomes "".
		return text != null ? text.toString() : "";
	}

	public static String getViewValue(View view)
	{
		CharSequence text = null;

		if (view instanceof TextView)
		{
			text = ((TextView) view).getText();
			// Switch is a TextView, so it is tested inside this branch and its text is replaced by
			// "1" or "0".
			if (view instanceof Switch)
			{
				text = ((Switch) view).isChecked() ? "1" : "0";
			}
		}
		else if (view instanceof Spinner)
		{
			Object item = ((Spinner) view).getSelectedItem();
			text = item != null ? item.toString() : null;
		}
		else if (view instanceof DatePicker)
		{
			DatePicker dp = (DatePicker) view;
			int year = dp.getYear();
			// DatePicker months are zero-based, so month index 0 with day 9 in year 7 becomes
			// "0007-01-09".
			int month = dp.getMonth() + 1;
			int day = dp.getDayOfMonth();

			text = String.format("%04d-%02d-%02d", year, month, day);
		}
		else if (view instanceof TimePicker)
		{
			TimePicker tp = (TimePicker) view;
			int hour = tp.getCurrentHour();
			int min = tp.getCurrentMinute();

			// Both fields are padded to two digits, so hour 9 and minute 5 give "09:05".
			text = String.format("%02d:%02d", hour, min);
		}
		else if (view instanceof RadioGroup)
		{
			RadioGroup rg = (RadioGroup) view;
			int checkedId = rg.getCheckedRadioButtonId();
			// If no button is checked, or the matching child is not a RadioButton, text stays null
			// and the result is "".
			for (int i = 0; i < rg.getChildCount(); ++i)
			{
				View v = rg.getChildAt(i);
				if (v.getId() == checkedId && v instanceof RadioButton)
				{
					text = ((RadioButton) v).getText();
					break;
				}
			}
		}
		else if (view instanceof RatingBar)
		{
			RatingBar rb = (RatingBar) view;
			// The float rating is converted with String.valueOf, so 3.5 gives "3.5".
			text = String.valueOf(rb.getRating());
		}

		// Views of any other type also yield "".
		return text != null ? text.toString() : "";
	}
	//endregion [=========================== /GETTERS ==================================]
}
