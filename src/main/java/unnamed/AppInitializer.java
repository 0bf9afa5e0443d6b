package unnamed;

import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * Application-wide setup the screens rely on: the resource lookups' context and Fresco, which
 * every SimpleDraweeView needs before it is inflated.
 */
public final class AppInitializer {

    private AppInitializer() {
    }

    public static void init(Context context) {
        AppResources.init(context);
        Fresco.initialize(context);
    }
}
