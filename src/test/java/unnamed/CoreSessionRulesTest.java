/*
 * Checks two session rules directly, without screens. ApiClient's token handling is checked by
 * logging in through AuthService and calling the shipper endpoint before a token is set, with it,
 * and after it is cleared. LoshipPreferences.resetPreservingRating is checked by saving session
 * and rating values and reading them back after the reset. setUp resets the server and preferences
 * and clears the token, so every test starts logged out.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;

import java.util.List;

import lozi.ship.model.request.LoginParam;
import lozi.ship.model.request.PhoneParam;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.HttpException;
import standin.Backend;
import standin.StandInServer;

/**
 * Core rules the jobs rest on: ApiClient sends X-Access-Token only once a token is set (the server
 * stand-in refuses /v5.1 calls without it), and a logout's reset keeps the rating state.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreSessionRulesTest {

    private Backend server;

    @Before
    public void setUp() {
        StandInServer.reset();
        server = StandInServer.backend();
        LoshipPreferences.requireInstance().resetPreservingRating();
        // The client is built again and the token cleared, so no token from an earlier test goes
        // out.
        ApiClient.init3();
        ApiClient.clearAccessToken();
    }

    private String logIn() {
        AuthService auth = ApiManager.createService(AuthService.class);
        auth.loginWithPhone(IntroductionPresenterImpl.LOGIN_PHONE_URL, new PhoneParam("84", "0912345678", "")).blockingFirst();
        List<String> texts = server.outbox();
        // The code is characters 4 to 9 of the latest text in the server's outbox.
        String code = texts.get(texts.size() - 1).substring(4, 10);
        return auth.login("https://auth.example/v1.2/auth/register/phone", new LoginParam("84", "0912345678", code, null))
                .blockingFirst().getAccessToken();
    }

    /**
     * Turns the shipper call into a status code: 200 when it succeeds, otherwise the HTTP code of
     * the refusal, such as 401 without a token.
     */
    private int shipperCallStatus() {
        try {
            ApiClient.createService(ShipperService.class).getShipper().blockingFirst();
            return 200;
        } catch (HttpException e) {
            return e.code();
        }
    }

    @Test
    public void theTokenGoesOutOnlyOnceSetAndNotAfterItIsCleared() {
        // With no token set, the call must be refused.
        assertEquals(401, shipperCallStatus());

        ApiClient.setAccessToken(logIn());
        assertEquals(200, shipperCallStatus());

        ApiClient.clearAccessToken();
        assertEquals(401, shipperCallStatus());
    }

    @Test
    public void resetClearsTheSessionButKeepsTheRatingState() {
        LoshipPreferences preferences = LoshipPreferences.requireInstance();
        preferences.saveAccessToken("token");
        preferences.saveLoggedIn(true);
        // The asserts below expect these back after the reset: rating prompt off, app rated, last
        // shown at 1234.
        preferences.saveRatingState(false, true, 1234L);

        preferences.resetPreservingRating();

        assertFalse(preferences.isLoggedIn());
        assertTrue(TextUtils.isEmpty(preferences.getAccessToken()));
        assertFalse(preferences.shouldShowRatingApp());
        assertTrue(preferences.isAppRated());
        assertEquals(1234L, preferences.getLastRatingShowTime());
    }
}
