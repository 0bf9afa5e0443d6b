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

/**
 * Dates of the earnings screen and times from the server. Months are 1-based here, as the screens
 * show them; days, weeks and months are taken in the phone's time zone. Weeks run Monday to
 * Sunday. Statistics start in July 2017, so no earlier date can be picked.
 */
public final class DateTimeHelper {
    /** First year and (1-based) month with statistics. */
    public static final int FIRST_YEAR = 2017;
    public static final int FIRST_MONTH = 7;

    private DateTimeHelper() {
    }

    /** Today as day/month/year, e.g. "5/3/2024". */
    public static String getDateTime() {
        Calendar now = Calendar.getInstance();
        return now.get(Calendar.DATE) + "/" + (now.get(Calendar.MONTH) + 1) + "/" + now.get(Calendar.YEAR);
    }

    public static Date getCurrentDate() {
        return new Date();
    }

    /** 1 July 2017, 00:00. */
    public static Date getDefaultStartDate() {
        Calendar start = Calendar.getInstance();
        start.clear();
        start.set(FIRST_YEAR, FIRST_MONTH - 1, 1);
        return start.getTime();
    }

    /** Monday of this week, 00:00:00.000. */
    public static Calendar getCurrentFirstDayOfWeek() {
        Calendar day = startOfDay(Calendar.getInstance());
        int fromMonday = (day.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        day.add(Calendar.DATE, -fromMonday);
        return day;
    }

    /** Sunday of this week, 23:59:59.999. */
    public static Calendar getCurrentLastDayOfWeek() {
        Calendar day = getCurrentFirstDayOfWeek();
        day.add(Calendar.DATE, 6);
        day.set(Calendar.HOUR_OF_DAY, 23);
        day.set(Calendar.MINUTE, 59);
        day.set(Calendar.SECOND, 59);
        day.set(Calendar.MILLISECOND, 999);
        return day;
    }

    /**
     * True when the week from the start date to the end date (months 0-based, as Calendar gives
     * them) reaches back to 1 July 2017, so there is no earlier week to go to.
     */
    public static boolean isJuly2017(int dayStart, int dayEnd, int monthStart, int monthEnd, int yearStart, int yearEnd) {
        Calendar weekStart = Calendar.getInstance();
        weekStart.clear();
        weekStart.set(yearStart, monthStart, dayStart);
        return !weekStart.getTime().after(getDefaultStartDate());
    }

    /**
     * The months of a year that have statistics, each with whether it is the selected one: (true,
     * 3) is March, selected. The current year stops at this month; 2017 starts at July.
     */
    public static List<Pair<Boolean, Integer>> buildMonthOptions(int year, int selectedMonth) {
        Calendar now = Calendar.getInstance();
        int first = year == FIRST_YEAR ? FIRST_MONTH : 1;
        int last = year == now.get(Calendar.YEAR) ? now.get(Calendar.MONTH) + 1 : 12;
        List<Pair<Boolean, Integer>> months = new ArrayList<>();
        for (int month = first; month <= last; month++) {
            months.add(Pair.create(month == selectedMonth, month));
        }
        return months;
    }

    public static int getDaysInMonth(int month, int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static long getStartOfDayMillis(int day, int month, int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, 0, 0, 0);
        return calendar.getTimeInMillis();
    }

    public static long getEndOfDayMillis(int day, int month, int year) {
        return getStartOfDayMillis(day, month, year) + 24L * 60 * 60 * 1000 - 1;
    }

    /**
     * Milliseconds of a server time such as "2024-03-05T08:30:00.000Z" (UTC; the fraction may be
     * left out). Null or unreadable text gives 0.
     */
    public static long parseIsoDateTimeMillis(String text) {
        if (text == null) {
            return 0L;
        }
        for (String pattern : new String[]{"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'"}) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                return format.parse(text).getTime();
            } catch (ParseException e) {
                // try the next form
            }
        }
        return 0L;
    }

    /** The time in the phone's time zone, written with the given pattern. */
    public static String getTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    private static Calendar startOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
