package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;


import java.util.List;
import java.util.function.BooleanSupplier;

import lozi.loship_driver.Screens;
import lozi.ship.model.request.LoginParam;
import lozi.ship.model.request.PhoneParam;

import org.robolectric.RuntimeEnvironment;

import standin.Backend;
import standin.StandInServer;

/**
 * For the job tests: a seeded driver logged in the way the login screens do it (a texted code for a
 * token), against a fresh server stand-in, with the app's client holding that token.
 */
final class DriverSession {

    /** The seeded driver in good standing. */
    static final String DRIVER = "0912345678";
    /** The seeded driver locked until a fine is paid. */
    static final String FINED_DRIVER = "0912000222";

    private DriverSession() {
    }

    static Backend open(String phone) throws Exception {
        StandInServer.reset();
        Backend server = StandInServer.backend();
        AuthService auth = ApiManager.createService(AuthService.class);
        auth.loginWithPhone(IntroductionPresenterImpl.LOGIN_PHONE_URL, new PhoneParam("84", phone, "")).blockingFirst();
        List<String> texts = server.outbox();
        String code = texts.get(texts.size() - 1).substring(4, 10);
        String token = auth.login("https://auth.example/v1.2/auth/register/phone", new LoginParam("84", phone, code, null))
                .blockingFirst().getAccessToken();
        LoshipPreferences.requireInstance().saveAccessToken(token);
        ApiClient.init3();
        forgetUseCases();
        return server;
    }

    /** The use cases keep the services of the client they were first made with: made again on next use. */
    static void forgetUseCases() throws Exception {
        Screens.forgetSingletons();
    }

    /** The phone knows where it is (status changes carry the location). */
    static void locatedAt(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationTracker.init4(app);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis() - 1000);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** Runs the main looper until the condition holds (answers come back from io threads). */
    static void settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
