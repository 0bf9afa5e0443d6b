package unnamed;

import android.util.Log;
import com.facebook.common.logging.LoggingDelegate;

/**
 * Static logging front end. Every method checks the level first, so tags and formatted strings are
 * only built when that level is enabled.
 */
public class Logger {

    /**
     * Public and non-final, so it can be swapped at runtime. Every method reads it again on each
     * call, so a replacement takes effect immediately.
     */
    public static LoggingDelegate logger = Logger2.getInstance();

    public static void debug(String TAG, String msg) {
        if (logger.isLoggable(Log.DEBUG)) {
            logger.d(TAG, msg);
        }
    }

    /**
     * Takes a single argument. The compile-time type is Object, so it is wrapped as one format
     * argument even if it is an array.
     */
    public static void debugFormat(Class<?> clazz, String msg, Object arg) {
        if (logger.isLoggable(Log.DEBUG)) {
            String TAG = tagOf(clazz);
            logger.d(TAG, format(msg, arg));
        }
    }

    public static void debugThrowable(String TAG, String msg, Throwable throwable) {
        if (logger.isLoggable(Log.DEBUG)) {
            logger.d(TAG, msg, throwable);
        }
    }

    public static void verbose(Class<?> clazz, String msg) {
        if (logger.isLoggable(Log.VERBOSE)) {
            String TAG = tagOf(clazz);
            logger.v(TAG, msg);
        }
    }

    public static void verboseFormat(Class<?> clazz, String msg, Object args) {
        if (logger.isLoggable(Log.VERBOSE)) {
            String TAG = tagOf(clazz);
            logger.v(TAG, format(msg, args));
        }
    }

    public static void verboseFormat2(Class<?> clazz, String msg, Object args1, Object args2) {
        if (logger.isLoggable(Log.VERBOSE)) {
            String TAG = tagOf(clazz);
            logger.v(TAG, format(msg, args1, args2));
        }
    }

    /**
     * This passes through verbose(), which checks VERBOSE a second time before writing.
     */
    public static void verboseFormat3(Class<?> clazz, String msg, Object args1, Object args2, Object args3) {
        if (isLoggable(Log.VERBOSE)) {
            verbose(clazz, format(msg, args1, args2, args3));
        }
    }

    public static void verboseFormat4(Class<?> clazz, String msg, Object args1, Object args2, Object args3, Object args4) {
        if (logger.isLoggable(Log.VERBOSE)) {
            String TAG = tagOf(clazz);
            logger.v(TAG, format(msg, args1, args2, args3, args4));
        }
    }

    public static void verboseFormatAll(Class<?> clazz, String msg, Object... args) {
        if (logger.isLoggable(Log.VERBOSE)) {
            String TAG = tagOf(clazz);
            logger.v(TAG, format(msg, args));
        }
    }

    public static void verboseMessageFormat(String TAG, String msg, Object... args) {
        if (logger.isLoggable(Log.VERBOSE)) {
            logger.v(TAG, format(msg, args));
        }
    }

    public static void warn(Class<?> clazz, String msg) {
        if (logger.isLoggable(Log.WARN)) {
            String TAG = tagOf(clazz);
            logger.w(TAG, msg);
        }
    }

    public static void warnThrowable(Class<?> clazz, String msg, Throwable throwable) {
        if (logger.isLoggable(Log.WARN)) {
            String TAG = tagOf(clazz);
            logger.w(TAG, msg, throwable);
        }
    }

    public static void warnFormat(Class<?> clazz, String msg, Object... args) {
        if (logger.isLoggable(Log.WARN)) {
            String TAG = tagOf(clazz);
            logger.w(TAG, format(msg, args));
        }
    }

    public static void warnMessageFormat(String TAG, String msg, Object... args) {
        if (logger.isLoggable(Log.WARN)) {
            logger.w(TAG, format(msg, args));
        }
    }

    /**
     * The message is formatted here, and warnThrowable then checks WARN again before writing.
     */
    public static void warnThrowableFormat(Class<?> clazz, Throwable throwable, String msg, Object... args) {
        if (isLoggable(Log.WARN)) {
            warnThrowable(clazz, format(msg, args), throwable);
        }
    }

    public static void error(Class<?> clazz, String msg) {
        if (logger.isLoggable(Log.ERROR)) {
            String TAG = tagOf(clazz);
            logger.e(TAG, msg);
        }
    }

    public static void errorThrowable(Class<?> clazz, String msg, Throwable throwable) {
        if (logger.isLoggable(Log.ERROR)) {
            String TAG = tagOf(clazz);
            logger.e(TAG, msg, throwable);
        }
    }

    public static void errorFormat(Class<?> clazz, String msg, Object... args) {
        if (logger.isLoggable(Log.ERROR)) {
            String TAG = tagOf(clazz);
            logger.e(TAG, format(msg, args));
        }
    }

    public static void errorThrowableFormat(Class<?> clazz, Throwable throwable, String msg, Object... args) {
        if (logger.isLoggable(Log.ERROR)) {
            String TAG = tagOf(clazz);
            logger.e(TAG, format(msg, args), throwable);
        }
    }

    /**
     * This overload and the Class one differ only in the first parameter. A literal null first
     * argument will not compile without a cast.
     */
    public static void errorFormat(String TAG, String msg, Object... args) {
        if (logger.isLoggable(Log.ERROR)) {
            logger.wtf(TAG, format(msg, args));
        }
    }

    public static void errorMessage(String TAG, String str) {
        if (logger.isLoggable(Log.ERROR)) {
            logger.e(TAG, str);
        }
    }

    public static void errorMessageFormat(String TAG, String msg, Object... args) {
        if (logger.isLoggable(Log.ERROR)) {
            logger.e(TAG, format(msg, args));
        }
    }

    public static void errorMessageThrowable(String TAG, String msg, Throwable throwable) {
        if (logger.isLoggable(Log.ERROR)) {
            logger.e(TAG, msg, throwable);
        }
    }

    public static void errorWithTag(Class<?> clazz, String msg, Throwable throwable) {
        if (logger.isLoggable(Log.ERROR)) {
            String TAG = tagOf(clazz);
            logger.wtf(TAG, msg, throwable);
        }
    }

    /**
     * A null Locale makes String.format apply no localization, so digits and separators do not
     * depend on the device locale.
     */
    public static String format(String msg, Object... args) {
        return String.format(null, msg, args);
    }

    /**
     * getSimpleName gives an empty tag for anonymous classes.
     */
    public static String tagOf(Class<?> clazz) {
        return clazz.getSimpleName();
    }

    /**
     * Levels are the android.util.Log constants, such as Log.DEBUG and Log.ERROR.
     */
    public static boolean isLoggable(int level) {
        return logger.isLoggable(level);
    }
}
