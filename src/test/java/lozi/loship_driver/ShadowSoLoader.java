package lozi.loship_driver;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host shim for Robolectric (registered in robolectric.properties): the JVM has no installed APK and so
 * no native library folder for SoLoader (Fresco's native loader) to scan; its init puts SoLoader in its
 * own no-op test mode instead.
 */
@Implements(className = "com.facebook.soloader.SoLoader", isInAndroidSdk = false)
public class ShadowSoLoader {

    @Implementation
    protected static void init(Context context, int flags) {
        SoLoader.setInTestMode();
    }
}
