/*
 * Process-wide startup: onCreate initializes Firebase first, then configures analytics and crash
 * reporting, then runs the app's own initializers one after another. The preferences singleton
 * gets this context before the later initializers run, and the resource helper and location
 * tracker receive it last.
 */
package lozi.loship_driver.app;

import androidx.multidex.MultiDexApplication;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import unnamed.AnalyticsInitializer;
import unnamed.ApiClient;
import unnamed.AppResources2;
import unnamed.AppInitializer;
import unnamed.LocationTracker;
import unnamed.LoshipPreferences;
import unnamed.PaymentLauncher;
import unnamed.SdkInitializer;

public class LoShipApplication extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        FirebaseCrashlytics.getInstance();
        firebaseAnalytics.setAnalyticsCollectionEnabled(true);
        // The timeout is in milliseconds, so 1000000 is about 16.7 minutes.
        firebaseAnalytics.setSessionTimeoutDuration(1000000L);

        LoshipPreferences.getInstance(this);
        AnalyticsInitializer.init(this, "2.12.77");
        AppInitializer.init(this);
        SdkInitializer.init(this, "2.12.77");
        PaymentLauncher.checkPaymentStatus();
        ApiClient.init3();
        AppResources2.setContext(this);
        LocationTracker.init4(this);
    }
}
