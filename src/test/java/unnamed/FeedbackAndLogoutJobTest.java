/*
 * Drives the feedback presenter and the profile presenter against a backend opened through
 * DriverSession, and checks what reaches their views. The first test waits until the view has
 * received both the summary and the rating list, then tells them apart by type. The second test
 * seeds preferences with the server's profile, a logged-in flag and a rating state. It records
 * every abstract view call through a dynamic proxy, logs out, and checks which preferences were
 * cleared. It then checks that a new profile request reaches the server without a profile being
 * bound.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static unnamed.DriverSession.settle;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lozi.loship_driver.model.FeedbackModel;
import lozi.loship_driver.model.FeedbackSummaryModel;
import lozi.loship_driver.model.ProfileModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Backend;

/**
 * Job 29 (feedback, logout): the feedback screen shows how customers and merchants rated the
 * driver, with the ratings themselves; logging out wipes the session but keeps the app-rating
 * state, and the server no longer answers the app as that driver.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackAndLogoutJobTest {

    @After
    public void forgetTheSession() throws Exception {
        // Runs after each test so that use cases built for one session are not carried into the
        // next.
        DriverSession.forgetUseCases();
    }

    @Test
    public void theFeedbackScreenShowsTheCountsAndTheRatings() throws Exception {
        DriverSession.open(DriverSession.DRIVER);
        // Both callbacks append here in whatever order they arrive, so the list holds at most the
        // summary and the first list.
        final List<Object> shown = new ArrayList<>();
        FeedbackPresenter presenter = new FeedbackPresenter(new FeedbackView() {
            @Override public void showSummary(FeedbackSummaryModel summary) { shown.add(summary); }
            @Override public void showFeedbacks(List<FeedbackModel> feedbacks) { shown.add(feedbacks); }
            // Appended pages are not recorded, so they cannot push the count past the two that
            // settle waits for.
            @Override public void appendFeedbacks(List<FeedbackModel> feedbacks) { }
        });
        // A null bundle is enough to start loading the summary and the first page.
        presenter.onViewCreated(null);
        settle(() -> shown.size() == 2);

        FeedbackSummaryModel summary = null;
        List<?> ratings = null;
        // The two results have no fixed order, so each one is identified by its type, and anything
        // that is not a summary is taken to be the list.
        for (Object each : shown) {
            if (each instanceof FeedbackSummaryModel) {
                summary = (FeedbackSummaryModel) each;
            } else {
                ratings = (List<?>) each;
            }
        }
        assertEquals(1, summary.getCustomerRating().getGood());
        assertEquals(1, summary.getCustomerRating().getBad());
        assertEquals(1, summary.getMerchantRating().getGood());
        assertEquals(3, ratings.size());
        assertEquals("Fast delivery", ((FeedbackModel) ratings.get(0)).getReview());
    }

    @Test
    public void loggingOutEndsTheSessionButKeepsTheAppRating() throws Exception {
        Backend server = DriverSession.open(DriverSession.DRIVER);
        LoshipPreferences prefs = LoshipPreferences.requireInstance();
        // The server's own profile for DRIVER is parsed with Gson and saved, so logout has a
        // stored profile to clear.
        prefs.saveUserProfile(new Gson().fromJson(server.profile(DriverSession.DRIVER), ProfileModel.class));
        prefs.saveLoggedIn(true);
        // The rating state is saved before logout; isAppRated must still report true once logout
        // has wiped the rest.
        prefs.saveRatingState(false, true, 1234L);
        // Synchronized because the proxy may record calls from the presenter's background work
        // while settle polls from the test thread.
        final List<String> tab = Collections.synchronizedList(new ArrayList<>());
        ProfileView2 view = (ProfileView2) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ProfileView2.class}, (proxy, method, args) -> {
                    // Default methods run their own body, so only the abstract view calls are
                    // recorded by name.
                    if (method.isDefault()) {
                        return java.lang.reflect.InvocationHandler.invokeDefault(proxy, method, args);
                    }
                    tab.add(method.getName());
                    return null;
                });
        ProfilePresenterImpl presenter = new ProfilePresenterImpl(view);
        presenter.getProfile();
        settle(() -> tab.contains("bindProfile"));
        assertTrue(tab.contains("bindProfile"));

        // There is no settle after logout: the assertions that follow expect openIntroduction and
        // the cleared preferences straight away.
        presenter.logout();
        assertTrue(tab.contains("openIntroduction"));
        assertFalse(prefs.isLoggedIn());
        // After logout the token reads as an empty string, not null.
        assertEquals("", prefs.getAccessToken());
        assertNull(prefs.getUserProfile());
        assertTrue("the app-rating state is kept", prefs.isAppRated());

        // Cleared so that the bindProfile check below sees only calls made after logout.
        tab.clear();
        presenter.getProfile();
        // The count of 2 is the earlier profile load plus this one, which shows the request still
        // goes out after logout.
        settle(() -> Collections.frequency(server.calls(), "GET /v5.1/shippers/me") == 2);
        // A condition that never holds lets settle run its full course, giving a late bindProfile
        // time to show up before the check.
        settle(() -> false);
        assertEquals(2, Collections.frequency(server.calls(), "GET /v5.1/shippers/me"));
        assertFalse("the server does not answer for a logged-out driver", tab.contains("bindProfile"));
    }
}
