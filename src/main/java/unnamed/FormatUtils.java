/*
 * Formats numbers, dates and times for display and checks password and phone text. The number
 * helpers build a DecimalFormat with the pattern ###,###,###, which groups by thousands and shows
 * no fraction digits. The time helpers parse an ISO string through DateUtils and append the
 * formatted time to the prefix as an emphasised red span.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import lozi.loship_driver.R;

public class FormatUtils {

    /**
     * Formats a number with grouping separators.
     */
    public static String formatNumber(Double value) {
        // Only the decimal separator is pinned, and the pattern has no fraction digits, so it
        // never appears. The grouping separator comes from the default locale, so with comma
        // grouping 1234567.6 rounds half-even to 1,234,568.
        DecimalFormatSymbols formatSymbols = new DecimalFormatSymbols();
        formatSymbols.setDecimalSeparator('.');
        DecimalFormat myFormatter = new DecimalFormat("###,###,###", formatSymbols);
        return myFormatter.format(value);
    }

    public static String formatNumberWithDong(Double value) {
        DecimalFormatSymbols formatSymbols = new DecimalFormatSymbols();
        formatSymbols.setDecimalSeparator('.');
        DecimalFormat myFormatter = new DecimalFormat("###,###,###", formatSymbols);
        return myFormatter.format(value) + " đ";
    }

    public static String formatNumberGerman(Double value) {
        // German symbols make the grouping separator a dot, so 1234567 gives 1.234.567 đ.
        DecimalFormatSymbols formatSymbols = new DecimalFormatSymbols(Locale.GERMANY);
        formatSymbols.setDecimalSeparator('.');
        DecimalFormat myFormatter = new DecimalFormat("###,###,###", formatSymbols);
        return myFormatter.format(value) + " đ";
    }

    /**
     * Format Date to string.
     */
    public static String formatDateTime(Date date) {
        // Uses the default locale and time zone, and builds a new formatter on each call.
        return new SimpleDateFormat("HH:mm dd/MM/yyyy").format(date);
    }

    public static CharSequence buildDeliveryTimeText(String prefix, String dateString) {
        // shows the time one hour after the given one
        long timestamp = DateUtils.parseIsoMillis(dateString) + 3600000L;
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm dd/MM");
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(prefix);
        SpannableFormatter spannable = SpannableFormatter.from(ssb);
        spannable.setStyle(TextStyles.emphasis);
        spannable.setColor(ResourceUtil.getColor(R.color.red_eo));
        spannable.append(" " + formatter.format(new Date(timestamp)));
        spannable.apply();
        return ssb;
    }

    public static CharSequence buildTimeText(String prefix, String timestamp) {
        long time = DateUtils.parseIsoMillis(timestamp);
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm dd/MM");
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(prefix);
        SpannableFormatter spannable = SpannableFormatter.from(ssb);
        spannable.setStyle(TextStyles.emphasis);
        spannable.setColor(ResourceUtil.getColor(R.color.red_eo));
        spannable.append(" " + formatter.format(new Date(time)));
        spannable.apply();
        return ssb;
    }

    /**
     * Null or empty text fails; any other text of six or more characters passes, whatever its
     * characters are.
     */
    public static boolean isValidPassword(String text) {
        return !TextUtils.isEmpty(text) && text.length() >= 6;
    }

    public static boolean isValidPhone(String phone) {
        if (phone == null || phone.isEmpty()) {
            return false;
        }
        // Accepts an optional 0, 84 or 840 prefix followed by 9 or 10 digits. So 0912345678 and
        // 84912345678 match, while the 8-digit 12345678 does not.
        return phone.matches("^(0|84|840)?\\d{9,10}$");
    }
}
