/*
 * Gives static access to resources through one application Context held in a static field.
 * setContext must run before any other getter, or getResources and getAssetManager throw
 * NullPointerException. getString and getString2 do the same lookup, as do getColor and getColor3.
 * getDrawable and the color getters use the single-argument Resources calls, which apply no theme.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class AppResources2 {
    public static Context appContext;

    public static Context getContext() {
        return appContext;
    }

    public static void setContext(Context context) {
        appContext = context;
    }

    public static Resources getResources() {
        return appContext.getResources();
    }

    public static AssetManager getAssets() {
        return getAssetManager();
    }

    public static AssetManager getAssetManager() {
        return appContext.getAssets();
    }

    public static String[] getStringArray(int resID) {
        return getResources().getStringArray(resID);
    }

    public static String getString2(int resID) {
        return getResources().getString(resID);
    }

    public static String getString(int resID) {
        return getResources().getString(resID);
    }

    public static Drawable getDrawable(int resID) {
        return getResources().getDrawable(resID);
    }

    public static int getColor3(int resID) {
        return getResources().getColor(resID);
    }

    public static int getColor(int resID) {
        return getResources().getColor(resID);
    }

    /**
     * Get string and format string
     */
    public static String getFormattedString(int resourceId, Object... formatArgs) {
        return getResources().getString(resourceId, formatArgs);
    }
}
