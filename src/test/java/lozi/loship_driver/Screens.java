package lozi.loship_driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;
import java.util.List;

import io.reactivex.subjects.PublishSubject;

import lozi.loship_driver.screens.intro.activity.IntroductionActivity;
import lozi.loship_driver.screens.main.activity.MainActivity;
import lozi.loship_driver.screens.splash.activity.SplashScreenActivity;
import lozi.ship.screen.auth.phone.LoginPhoneActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import standin.StandInServer;
import unnamed.AddMoneyUseCase;
import unnamed.BaseRegisterFragment;
import unnamed.EventBus;
import unnamed.EventSubjectHolder;
import unnamed.FineUseCase;
import unnamed.InsuranceUseCase;
import unnamed.LoshipPreferences;
import unnamed.OrderUseCase;
import unnamed.PreferenceFlag;
import unnamed.ProfileUseCase;
import unnamed.WalletUseCase;

/**
 * For the job tests that go through the screens: the app started from its launcher on a new install,
 * the driver logged in as on a phone (number, texted code), and the views found, read and tapped as
 * they are drawn.
 */
public final class Screens {

    private Screens() {
    }

    /** Runs the main looper while the io threads' answers come in. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The app's activity the given one started next, built as Android would; each start is taken from
     * both of its lists. Screens of other programs started before it (the system's account chooser)
     * are passed over, as a driver closes them.
     */
    public static <T extends Activity> T open(Activity from, Class<T> expected) throws InterruptedException {
        ShadowActivity shadow = shadowOf(from);
        Intent next;
        do {
            next = shadow.getNextStartedActivity();
            assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
            ShadowActivity.IntentForResult forResult = shadow.peekNextStartedActivityForResult();
            if (forResult != null && forResult.intent.filterEquals(next)) {
                shadow.getNextStartedActivityForResult();
            }
        } while (!from.getPackageName().equals(next.getComponent().getPackageName()));
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // The same screen started again at once (the introduction does so with CLEAR_TASK) is one screen.
        while (next.filterEquals(shadow.peekNextStartedActivity())) {
            shadow.getNextStartedActivity();
        }
        T opened = Robolectric.buildActivity(expected, next).setup().get();
        settle();
        return opened;
    }

    /**
     * The app's singletons outlive a test's application in one JVM, unlike a phone's process: the use
     * cases keep the services of the client they were first made with, and the app's event stream
     * keeps the screens that listened to it. Made anew on next use.
     */
    public static void forgetSingletons() {
        OrderUseCase.instance = null;
        WalletUseCase.instance = null;
        forget(ProfileUseCase.class, "instance");
        forget(FineUseCase.class, "instance");
        forget(AddMoneyUseCase.class, "instance");
        forget(InsuranceUseCase.class, "currentInstance");
        PreferenceFlag.preferenceFlag = null;
        EventSubjectHolder.eventSubject = PublishSubject.create();
        EventBus.eventSubject = EventSubjectHolder.eventSubject;
    }

    private static void forget(Class<?> owner, String name) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new install (fresh server state, no session) started from the launcher: the introduction shows. */
    public static IntroductionActivity launch() throws InterruptedException {
        StandInServer.reset();
        forgetSingletons();
        LoshipPreferences.requireInstance().resetPreservingRating();
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launcher).setup().get();
        settle();
        return open(splash, IntroductionActivity.class);
    }

    /** The number typed on the introduction and Continue tapped: the code screen, which the stand-in texted a code for. */
    public static LoginPhoneActivity askCode(IntroductionActivity intro, String phone) throws InterruptedException {
        ((EditText) intro.findViewById(R.id.edt_phone)).setText(phone);
        intro.findViewById(R.id.btn_done).performClick();
        settle();
        return open(intro, LoginPhoneActivity.class);
    }

    /** The last texted code, as the phone's SMS retriever hands it to the code screen. */
    public static void receiveTextedCode(LoginPhoneActivity codeScreen) throws InterruptedException {
        List<String> texts = StandInServer.backend().outbox();
        ((BaseRegisterFragment) codeScreen.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer))
                .onSmsReceived(texts.get(texts.size() - 1));
        settle();
    }

    /** The finished screen's result handed back to the one that started it for a result. */
    public static void returnResult(Activity finished, Activity starter) throws InterruptedException {
        assertTrue(finished.getClass().getSimpleName() + " has not finished", finished.isFinishing());
        shadowOf(starter).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        settle();
    }

    /** From the launcher to the main screen: the number, the texted code, the session handed back. */
    public static MainActivity logIn(String phone) throws InterruptedException {
        IntroductionActivity intro = launch();
        LoginPhoneActivity codeScreen = askCode(intro, phone);
        receiveTextedCode(codeScreen);
        returnResult(codeScreen, intro);
        return open(intro, MainActivity.class);
    }

    public static void showTab(MainActivity main, int index) throws InterruptedException {
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(index, false);
        settle();
    }

    /** The shown text view whose text holds the given one and that is drawn inside the window; fails when there is none. */
    public static TextView drawn(Activity activity, String text) {
        TextView found = find(activity.getWindow().getDecorView(), text);
        assertNotNull("\"" + text + "\" is not drawn on " + activity.getClass().getSimpleName(), found);
        return found;
    }

    public static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        Rect onScreen = new Rect();
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text) && view.getGlobalVisibleRect(onScreen)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A tap on the drawn text, taken by the nearest view that listens for taps, as a finger's: it must be shown and enabled. */
    public static void tap(Activity activity, String text) throws InterruptedException {
        View view = drawn(activity, text);
        while (!view.hasOnClickListeners()) {
            assertTrue("nothing takes a tap on \"" + text + "\"", view.getParent() instanceof View);
            view = (View) view.getParent();
        }
        assertTrue("\"" + text + "\" can't be tapped", view.isShown() && view.isEnabled());
        view.performClick();
        settle();
    }

    /** The top of the view in the window. */
    public static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }
}
