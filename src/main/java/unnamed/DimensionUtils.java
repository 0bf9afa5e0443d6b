package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Unit conversions on the device display (dpToPx comes from {@link DisplayUtils}), and the number
 * texts shown beside them (distance, money; whole numbers as {@link FormatUtils} writes them).
 */
public class DimensionUtils extends DisplayUtils {

    /**
     * The display of the given context, else of the app's context, else the system display.
     */
    public static DisplayMetrics metrics(Context context) {
        if (context == null) {
            context = AppResources2.getContext();
        }
        return context != null ? context.getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
    }

    public static float spToPx(float sp) {
        return spToPx(sp, null);
    }

    public static float spToPx(float sp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics(context));
    }

    public static String pattern(String pattern, double value) {
        return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US)).format(value);
    }

    /**
     * One decimal at most: 1.25 gives "1.2", 3.0 gives "3".
     */
    public static String formatDistance(float distance) {
        return pattern("#,##0.#", distance);
    }

    public static String format(double value) {
        return pattern("#,##0.#", value);
    }

    public static String formatNumber(double value) {
        return FormatUtils.formatNumber(value);
    }

    public static String formatMoney(double value) {
        return FormatUtils.formatNumberWithDong(value);
    }
}
