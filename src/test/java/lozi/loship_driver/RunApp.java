/*
 * Starts the app from the command line the way a launcher would, then reports what it shows. main
 * runs the nested Start test under JUnit, so Robolectric's runner prepares the Android environment
 * before any app code runs. Start starts the StandInServer and builds the splash activity from the
 * launch intent. It then follows each activity the current one started, building every target in
 * turn, until one starts nothing more. That last screen's view tree is printed and its drawing is
 * saved as a PNG. The exit status is 0 only when the test passed.
 */
package lozi.loship_driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;

import lozi.loship_driver.screens.splash.activity.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import standin.StandInServer;

/**
 * The start command (README): starts the server stand-in, then LoShipApplication and the launcher
 * activity under Robolectric the way Android does, follows the activities it routes to, prints the
 * view tree of the screen that shows and saves it as a PNG (target/start-screen.png, or the path given).
 */
public final class RunApp {

    /**
     * An optional first argument becomes the start.screenshot property, which the test reads when
     * it saves; without one the default path is used.
     */
    public static void main(String[] args) {
        if (args.length > 0) {
            System.setProperty("start.screenshot", args[0]);
        }
        // JUnitCore runs the nested class in this JVM; each failure's stack trace goes to stderr
        // before the process exits with 1.
        Result result = new JUnitCore().run(Start.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * With a paused looper, posted work runs only when settle idles the main looper; native
     * graphics makes draw produce real pixels for the PNG.
     */
    @RunWith(RobolectricTestRunner.class)
    @LooperMode(LooperMode.Mode.PAUSED)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static final class Start {

        @Test
        public void start() throws Exception {
            StandInServer.start();
            Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Activity shown = Robolectric.buildActivity(SplashScreenActivity.class, launcher).setup().get();
            settle();
            System.out.println("started " + shown.getClass().getName());
            // Each started intent is taken off the current activity's queue, and its class is
            // built with that intent; the loop ends on the first activity that started nothing.
            for (Intent next = shadowOf(shown).getNextStartedActivity(); next != null; next = shadowOf(shown).getNextStartedActivity()) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                shown = Robolectric.buildActivity(type, next).setup().get();
                settle();
                System.out.println("routed to " + shown.getClass().getName());
            }
            View root = shown.getWindow().getDecorView();
            printTree(root, "");
            save(root, new File(System.getProperty("start.screenshot", "target/start-screen.png")));
        }

        /**
         * Fifty rounds of a 20 ms sleep and a main-looper idle give background threads about a
         * second to post their answers.
         */
        private static void settle() throws InterruptedException {
            for (int i = 0; i < 50; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }

        private static void printTree(View view, String indent) {
            String id = "";
            try {
                // A view id with no resource entry throws NotFoundException, and the catch prints
                // the bare number instead.
                id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (android.content.res.Resources.NotFoundException generatedId) {
                id = " #" + view.getId();
            }
            String text = view instanceof android.widget.TextView ? " \"" + ((android.widget.TextView) view).getText() + "\"" : "";
            System.out.println(indent + view.getClass().getSimpleName() + id + text
                    + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    printTree(group.getChildAt(i), indent + "  ");
                }
            }
        }

        private static void save(View root, File file) throws Exception {
            // Bitmap.createBitmap rejects a zero width or height, so an unlaid-out root still
            // yields a 1x1 image.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The absolute form gives a relative path such as target/start-screen.png a parent,
            // whose folders are made before writing.
            file.getAbsoluteFile().getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot " + file.getAbsolutePath() + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
        }
    }
}
