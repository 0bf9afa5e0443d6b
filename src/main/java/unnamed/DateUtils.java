/*
 * Static date helpers built on SimpleDateFormat and Calendar; each call creates its own formatter
 * or calendar, so no formatter state is shared between calls. Server timestamps are parsed as UTC
 * through parseIsoMillis, which formatUtcString, formatDateString, formatParsedDate and
 * getRelativeTime all build on. Output is printed either in UTC or in the device time zone,
 * depending on the method. getRelativeTime and getTimeAgo turn an age into text taken from app
 * string resources.
 */
package unnamed;

import android.util.Pair;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import lozi.loship_driver.R;

public class DateUtils {

    /**
     * Day/month/year pattern used for day comparison and for the date strings returned by
     * getTimeAgo, getTodayDate and getNextYearDate.
     */
    public static final String DD_MM_YYYY = "dd/MM/yyyy";

    /**
     * Unit sizes in milliseconds that getTimeAgo divides by to pick the largest non-zero unit.
     */
    private static final long SECOND_IN_MILLIS = 1000L;
    private static final long MINUTE_IN_MILLIS = 60000L;
    private static final long HOUR_IN_MILLIS = 3600000L;
    private static final long DAY_IN_MILLIS = 86400000L;

    public static String formatTimestamp(long millis, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(millis);
    }

    public static boolean isSameDate(long timeMills1, long timeMills2) {
        // Two instants count as the same date when their local-zone dd/MM/yyyy strings match, so
        // the time of day is ignored.
        return toDayString(timeMills1).equals(toDayString(timeMills2));
    }

    public static String formatMillis(long millis, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(millis));
    }

    public static String formatUtcString(String date, String format) {
        // No Locale is passed, so the default format locale applies; the parsed instant is printed
        // in UTC.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(new Date(parseIsoMillis(date)));
    }

    /**
     * Returns the current date and time.
     *
     * @return datetime
     */
    public static Date now() {
        return new Date(System.currentTimeMillis());
    }

    public static String getDayOfWeekName(String[] daysWeek) {
        Calendar c = Calendar.getInstance();
        int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
        // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday) and is used unshifted, so
        // daysWeek needs at least eight entries, and index 0 is never read.
        return daysWeek[(dayOfWeek)];
    }

    public static Calendar getStartOfWeek() {
        // The French locale makes Monday the first day of the week, so the result is Monday
        // 00:00:00.000 of the current week in the device time zone.
        Calendar startWeek = Calendar.getInstance(Locale.FRANCE);
        startWeek.setTime(new Date());
        startWeek.set(Calendar.HOUR_OF_DAY, 0);
        startWeek.clear(Calendar.MINUTE);
        startWeek.clear(Calendar.SECOND);
        startWeek.clear(Calendar.MILLISECOND);
        startWeek.set(Calendar.DAY_OF_WEEK, startWeek.getFirstDayOfWeek());
        return startWeek;
    }

    public static Calendar getEndOfWeek() {
        Calendar startWeek = DateUtils.getStartOfWeek();
        startWeek.add(Calendar.DATE, 6);
        // Six days after the week start; HOUR is set while the calendar is at AM, so lenient
        // resolution gives 23:00, and the result is Sunday 23:59:59 with milliseconds left at
        // zero.
        startWeek.set(Calendar.HOUR, 23);
        startWeek.set(Calendar.MINUTE, 59);
        startWeek.set(Calendar.SECOND, 59);
        return startWeek;
    }

    public static String getNextYearDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // One year ahead of now, printed as dd/MM/yyyy in UTC, so the date can differ from the
        // local date near midnight.
        calendar.add(Calendar.YEAR, 1);
        Date nextYearDate = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat(DD_MM_YYYY, Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(nextYearDate);
    }

    public static String getTodayDate() {
        SimpleDateFormat sdf = new SimpleDateFormat(DD_MM_YYYY, Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(new Date(System.currentTimeMillis()));
    }


    /**
     * Only the two-digit UTC day of month of now and of postDate are compared. A match yields the
     * getTimeAgo text, wrapped in the time_ago string unless it is the just-now text. Otherwise
     * postDate is reformatted with inputFormat as the output pattern. Any exception yields an
     * empty string.
     */
    public static String getRelativeTime(String postDate, String inputFormat) {
        long currentDay = 0L;
        long postedDay = 0L;
        try {
            String currentDate = formatUtc(System.currentTimeMillis(), "dd");
            currentDay = Integer.parseInt(currentDate);
            String postDay = formatUtc(parseIsoMillis(postDate), "dd");
            postedDay = Integer.parseInt(postDay);
            if (currentDay == postedDay) {
                // today
                String postTimeAgo = getTimeAgo(parseIsoMillis(postDate));
                if (postTimeAgo.equals(AppResources2.getString2(R.string.general_time_justNow))) {
                    return postTimeAgo;
                } else {
                    return AppResources2.getString2(R.string.time_ago).replace("%s", postTimeAgo);
                }

            } else {
                return formatDateString(postDate, inputFormat);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static long getEndOfDayMillis(int dayOfMonth, int month, int years) {
        Calendar calendar = Calendar.getInstance();
        // month is 1-based: the three-argument set is followed by an explicit MONTH of month - 1,
        // so (15, 3, y) gives the 15th of March at 23:59:59.999 in the device zone.
        calendar.set(years, month, dayOfMonth);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTimeInMillis();
    }

    public static int getDaysInMonth(int month, int year) {
        Calendar cal = Calendar.getInstance();
        // month is 1-based; getActualMaximum gives the last day, for example 30 for month 4 or 29
        // for month 2 of a leap year.
        cal.set(year, month - 1, 1);
        cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        return cal.get(Calendar.DATE);
    }

    public static List<Pair<Boolean, Integer>> buildMonthOptions(int pickerYear, Integer currentMonth) {
        Calendar today = Calendar.getInstance();
        today.setTime(new Date());
        int startMonth = 1;
        Calendar calendar = Calendar.getInstance();
        // For 2017 the months start at the month of getDefaultStartDate, which is 8; for the
        // current year they end at the current month. currentMonth is clamped into that range, so
        // year 2017 with currentMonth 3 lists months 8 to 12 with 8 flagged true. A null
        // currentMonth fails on unboxing.
        if (pickerYear == 2017) {
            calendar.setTime(getDefaultStartDate());
            startMonth = calendar.get(Calendar.MONTH) + 1;
        }
        int endMonth = 12;
        if (pickerYear == today.get(Calendar.YEAR)) {
            endMonth = today.get(Calendar.MONTH) + 1;
        }
        int selectedMonth = currentMonth;
        if (currentMonth < startMonth) {
            selectedMonth = startMonth;
        }
        if (currentMonth > endMonth) {
            selectedMonth = endMonth;
        }
        List<Pair<Boolean, Integer>> monthOfYear = new ArrayList<>();
        for (int index = startMonth; index <= endMonth; index++) {
            if (selectedMonth == index) {
                monthOfYear.add(Pair.create(true, index));
            } else {
                monthOfYear.add(Pair.create(false, index));
            }

        }
        return monthOfYear;
    }

    public static Date getDefaultStartDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("MM/yyyy");
        try {
            // Parsed in the device zone, giving the first instant of month 8 of 2017; null is
            // returned only if parsing fails.
            final Date startDate = sdf.parse("08/2017");
            return startDate;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }


    public static long getStartOfDayMillis(int dayOfMonth, int month, int years) {
        Calendar calendar = Calendar.getInstance();
        // Same 1-based month handling as getEndOfDayMillis, with the time set to 00:00:00.000
        // local.
        calendar.set(years, month, dayOfMonth);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static long getTodayMillis() throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat(DD_MM_YYYY, Locale.getDefault());
        // Formatting to dd/MM/yyyy and parsing back drops the time of day, giving local midnight
        // of today.
        String currentDate = sdf.format(new Date(System.currentTimeMillis()));
        return sdf.parse(currentDate).getTime();
    }

    public static boolean isJuly2017(int day, int endDateOfMonth, int month, int startDateOfMonth, int hour, int year) {
        // month is 0-based here, so month 6 with year 2017 returns true.
        return (month + 1) == 7 && year == 2017;
    }

    public static long parseIsoMillis(final String date) {
        // Expects the form yyyy-MM-ddTHH:mm:ss.SSS followed by a literal Z, read as UTC. Null or
        // empty input gives 0, but unparseable text gives the current time, so bad input reads as
        // now.
        if (date == null || date.isEmpty()) return 0L;
        SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
        isoFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date isoDate = isoFormat.parse(date);
            return isoDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return System.currentTimeMillis();
    }

    public static String formatUtc(final long millis, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Prints in UTC with the device locale; getRelativeTime uses it to get UTC day numbers.
        return sdf.format(millis);
    }

    public static String formatDateString(String date, String format) {
        // Prints in the device time zone with the default format locale.
        return new SimpleDateFormat(format).format(parseIsoMillis(date));
    }

    public static String formatLocalMillis(long millis, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(millis);
    }

    public static String formatParsedDate(String date, String format) {
        // Unlike formatDateString, this passes the device locale explicitly; both print in the
        // device time zone.
        Long parsedMillis = parseIsoMillis(date);
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(parsedMillis);
    }

    public static String toDayString(long timeMills) {
        return formatMillis(timeMills, DD_MM_YYYY);
    }

    public static String getTimeAgo(long time) {
        long timeDiff = System.currentTimeMillis() - time;
        // Anything older than seven days returns the plain date. Otherwise the largest non-zero
        // unit wins: a 90-minute gap gives 1 plus the hour string, and a 45-second gap gives 45
        // plus the second string. Under one second yields the just-now string, which
        // getRelativeTime compares against.
        if (timeDiff > DateUtils.DAY_IN_MILLIS * 7) {
            return formatMillis(time, DD_MM_YYYY);
        }

        long daysAgo = timeDiff / DateUtils.DAY_IN_MILLIS;
        if (daysAgo != 0)
            return daysAgo + " " + AppResources2.getString2(R.string.general_time_day);

        long hoursAgo = timeDiff / HOUR_IN_MILLIS;
        if (hoursAgo != 0)
            return hoursAgo + " " + AppResources2.getString2(R.string.general_time_hour);

        long minuteAgo = timeDiff / MINUTE_IN_MILLIS;
        if (minuteAgo != 0)
            return minuteAgo + " " + AppResources2.getString2(R.string.general_time_minute);

        long timeAgo = timeDiff / SECOND_IN_MILLIS;
        if (timeAgo != 0)
            return timeAgo + " " + AppResources2.getString2(R.string.general_time_second);

        return AppResources2.getString2(R.string.general_time_justNow);
    }

    public static Long parseDateToMillis(String date) {
        // Date-only UTC parse; failure gives 0, unlike parseIsoMillis, which falls back to the
        // current time.
        SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        isoFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        try {
            Date isoDate = isoFormat.parse(date);
            return isoDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0L;
    }

    public static long parseIsoDateTimeMillis(final String date) {
        if (date == null || date.isEmpty()) return 0L;

        // Same as parseIsoMillis but without the trailing Z in the pattern; DateFormat.parse
        // ignores text after the match, so input ending in Z is also accepted.
        SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault());
        isoFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date isoDate = isoFormat.parse(date);
            return isoDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return System.currentTimeMillis();
    }
}
