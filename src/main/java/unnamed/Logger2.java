/*
 * Sends Fresco-style log calls to Android's Log, prefixing each tag with this logger's tag and a
 * colon. Each level method maps to an Android priority: 2 verbose, 3 debug, 4 info, 5 warn and 6
 * error, with wtf also using 6. When given a throwable, a method appends its stack trace to the
 * message. getInstance hands out one shared INSTANCE, so changes to tag or minLevel apply to every
 * caller.
 */
package unnamed;

import android.util.Log;
import com.facebook.common.logging.LoggingDelegate;

import java.io.PrintWriter;
import java.io.StringWriter;

public class Logger2 implements LoggingDelegate {
    public static final Logger2 INSTANCE = new Logger2();
    /**
     * With the default, a call tagged "Pipeline" is written under "unknown:Pipeline". Setting tag
     * to null leaves tags as passed.
     */
    public String tag = "unknown";
    /**
     * Only isLoggable consults this. The print methods write at any level, so callers filter by
     * asking isLoggable first. The default 5 admits warn and error.
     */
    public int minLevel = 5;

    public static String formatMessage(String str, Throwable th) {
        // A null throwable still adds the newline, so "msg" becomes "msg\n".
        return str + "\n" + stackTraceToString(th);
    }

    public static String stackTraceToString(Throwable th) {
        if (th == null) {
            return "";
        }
        StringWriter stringWriter = new StringWriter();
        th.printStackTrace(new PrintWriter(stringWriter));
        return stringWriter.toString();
    }

    @Override
    public void wtf(String str, String str2, Throwable th) {
        printLogWithThrowable(6, str, str2, th);
    }

    @Override
    public void w(String str, String str2) {
        printLog(5, str, str2);
    }

    @Override
    public void w(String str, String str2, Throwable th) {
        printLogWithThrowable(5, str, str2, th);
    }

    @Override
    public void e(String str, String str2) {
        printLog(6, str, str2);
    }

    @Override
    public void v(String str, String str2) {
        printLog(2, str, str2);
    }

    @Override
    public void wtf(String str, String str2) {
        printLog(6, str, str2);
    }

    @Override
    public void e(String str, String str2, Throwable th) {
        printLogWithThrowable(6, str, str2, th);
    }

    @Override
    public void d(String str, String str2) {
        printLog(3, str, str2);
    }

    @Override
    public void d(String str, String str2, Throwable th) {
        printLogWithThrowable(3, str, str2, th);
    }

    @Override
    public boolean isLoggable(int i) {
        // True when i is at least minLevel: with minLevel 5, level 6 passes and level 4 does not.
        return this.minLevel <= i;
    }

    @Override
    public void setMinimumLoggingLevel(int i) {
        this.minLevel = i;
    }

    @Override
    public int getMinimumLoggingLevel() {
        return this.minLevel;
    }

    @Override
    public void v(String str, String str2, Throwable th) {
        printLogWithThrowable(2, str, str2, th);
    }

    @Override
    public void i(String str, String str2) {
        printLog(4, str, str2);
    }

    @Override
    public void i(String str, String str2, Throwable th) {
        printLogWithThrowable(4, str, str2, th);
    }

    @Override
    public void log(int i, String str, String str2) {
        // The priority goes to Log.println exactly as given, with no mapping.
        printLog(i, str, str2);
    }

    public final String withTag(String str) {
        String str2 = this.tag;
        if (str2 != null) {
            return str2 + ":" + str;
        }
        return str;
    }

    public final void printLog(int i, String str, String str2) {
        Log.println(i, withTag(str), str2);
    }

    public final void printLogWithThrowable(int i, String str, String str2, Throwable th) {
        Log.println(i, withTag(str), formatMessage(str2, th));
    }

    public static Logger2 getInstance() {
        return INSTANCE;
    }
}
