package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.DriverSession.settle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
/**
 * Job 25 (refer a friend): the Profile tab reads the referral promotion and keeps it; the referral
 * screen then gets the driver's code from the server (the same code each time) and shows it with
 * what a referred friend gets, and what the driver earns for each friend.
 */
@RunWith(RobolectricTestRunner.class)
public class ReferralJobTest {

    /**
     * Runs after each test, including a failing one, so the use cases the session set up do not
     * carry into the next test.
     */
    @After
    public void forgetTheSession() throws Exception {
        DriverSession.forgetUseCases();
    }

    @Test
    public void theDriverGetsAReferralCodeWithThePromotionValues() throws Exception {
        DriverSession.open(DriverSession.DRIVER);
        // Synchronized because the presenter may call the proxy from another thread while settle
        // polls the list.
        final List<String> profileTab = Collections.synchronizedList(new ArrayList<>());
        // A dynamic proxy implements ProfileView2 without writing out each method. Every abstract
        // call is logged by method name and returns null, which suits void methods.
        ProfileView2 tab = (ProfileView2) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ProfileView2.class}, (proxy, method, args) -> {
                    // Default methods run their own body through invokeDefault instead of being
                    // logged.
                    if (method.isDefault()) {
                        return java.lang.reflect.InvocationHandler.invokeDefault(proxy, method, args);
                    }
                    profileTab.add(method.getName());
                    return null;
                });
        new ProfilePresenterImpl(tab).getLopoint();
        // The assertion that follows fails the test if showLocationText never arrives.
        settle(() -> profileTab.contains("showLocationText"));
        assertTrue(profileTab.contains("showLocationText"));

        final List<String> screen = new ArrayList<>();
        ReferralView view = new ReferralView() {
            @Override public void showProgress() { screen.add("promotion"); }
            @Override public void showEarnings(double amount) { screen.add("earns " + (long) amount); }
            @Override public void showShareDetails(String code, double amount) { screen.add("code " + code + " friend gets " + (long) amount); }
        };
        ReferralCodePresenter presenter = new ReferralCodePresenter(view);
        presenter.showReferralPromotion();
        presenter.loadReferralCode();
        // Waits for all three screen calls. The order asserted below is earnings first, then the
        // promotion, then the code.
        settle(() -> screen.size() == 3);
        // The code is read from the third line, so the check does not depend on which code the
        // server hands out.
        String code = codeOf(screen.get(2));
        assertFalse(code.isEmpty());
        assertEquals(List.of("earns 50000", "promotion", "code " + code + " friend gets 20000"), screen);

        // A second load adds a fourth line, which must equal the third in both the code and the
        // friend's amount.
        presenter.loadReferralCode();
        settle(() -> screen.size() == 4);
        assertEquals("the driver keeps one code", screen.get(2), screen.get(3));
    }

    /**
     * For "code AB12 friend gets 20000" this returns "AB12", the text between the "code " prefix
     * and " friend gets".
     */
    private static String codeOf(String line) {
        return line.substring("code ".length(), line.indexOf(" friend gets"));
    }
}
