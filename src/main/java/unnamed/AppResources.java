/*
 * Static access to app-wide resources through the inherited appContext field, which init sets from
 * the given context's application context; call init before any getter, since each reads that
 * field.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;

public class AppResources extends AppResources2 {

    public static AssetManager getAssets() {
        return getAssetManager();
    }

    public static AssetManager getAssetManager() {
        return appContext.getAssets();
    }

    public static int getColor2(int colorResId) {
        return getResources().getColor(colorResId);
    }

    public static Resources getResources() {
        return appContext.getResources();
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
