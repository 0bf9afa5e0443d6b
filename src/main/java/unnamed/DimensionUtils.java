package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Unit conversions on the device display, and the number texts shown beside them (distance,
 * money). Numbers group thousands with ',' and use '.' for decimals.
 */
public class DimensionUtils {

    public static DisplayMetrics metrics(Context context) {
        return context != null ? context.getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
    }

    public static int dpToPx(int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics(null)));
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
        return pattern("#,##0", value);
    }

    public static String formatMoney(double value) {
        return formatNumber(value) + " đ";
    }
}
