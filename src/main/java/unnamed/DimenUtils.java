/*
 * Adds context-based dp conversion and phone and one-time-code text helpers on top of
 * DimensionUtils. toPx, normalizePhone, formatNumber(String), formatPhoneNumber and
 * formatPhoneWithCountryCode are aliases. Every phone format goes through getPureNumber and then
 * formatPhone, so spaces, dashes and '+' are dropped before grouping.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Pixel conversions for a given context, and phone number texts: a number is shown in groups of
 * 4, 3, 3... digits joined by '.', e.g. "0912345678" as "0912.345.678".
 */
public class DimenUtils extends DimensionUtils {
    /**
     * The lookbehind and lookahead reject a digit on either side, so "12345678" has no match while
     * "code 1234." matches "1234".
     */
    public static final Pattern OTP_CODE = Pattern.compile("(?<!\\d)\\d{4,6}(?!\\d)");

    public static int dpToPx(int dp, Context context) {
        // Math.round takes the float to the nearest pixel, e.g. 10 dp at density 1.5 gives 15; a
        // null context falls back through metrics().
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics(context)));
    }

    public static int toPx(int dp, Context context) {
        return dpToPx(dp, context);
    }

    /**
     * Digits only; null gives "".
     */
    public static String getPureNumber(String phone) {
        return phone == null ? "" : phone.replaceAll("\\D", "");
    }

    public static String normalizePhone(String phone) {
        return getPureNumber(phone);
    }

    public static String formatPhone(String phone) {
        String digits = getPureNumber(phone);
        StringBuilder builder = new StringBuilder();
        int groupStart = 0;
        int groupSize = 4;
        // The first group takes 4 digits and every later group 3, so "912345678" gives
        // "9123.456.78" with a short last group; no digits gives "".
        while (groupStart < digits.length()) {
            int groupEnd = Math.min(digits.length(), groupStart + groupSize);
            if (builder.length() > 0) {
                builder.append('.');
            }
            builder.append(digits, groupStart, groupEnd);
            groupStart = groupEnd;
            groupSize = 3;
        }
        return builder.toString();
    }

    public static String formatNumber(String phone) {
        return formatPhone(phone);
    }

    public static String formatPhoneNumber(String phone) {
        return formatPhone(phone);
    }

    /**
     * "+code number", e.g. "84", "912345678" gives "+84 9123.456.78".
     */
    public static String formatPhoneNumber(String countryCode, String phone) {
        return "+" + getPureNumber(countryCode) + " " + formatPhone(phone);
    }

    public static String formatPhoneWithCountryCode(String countryCode, String phone) {
        return formatPhoneNumber(countryCode, phone);
    }

    /**
     * A one-time code is a run of 4 to 6 digits standing alone in the message.
     */
    public static boolean containsOtpCode(String message) {
        return message != null && OTP_CODE.matcher(message).find();
    }

    public static String extractOtpCode(String message) {
        if (message == null) {
            return null;
        }
        Matcher matcher = OTP_CODE.matcher(message);
        // Only the first standalone run is returned, e.g. "OTP 123456, ref 99" gives "123456";
        // with no run, null is returned.
        return matcher.find() ? matcher.group() : null;
    }
}
