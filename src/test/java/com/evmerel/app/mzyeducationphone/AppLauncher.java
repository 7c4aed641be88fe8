/*
 * Runs as a single JUnit test under Robolectric, started from main so that the exit code reports
 * success. The launch loop polls the current screen every 100 ms. It builds each activity the
 * screen starts and taps once per screen on the guide or login screens, until the home screen
 * appears or a screen sits unchanged for 15 s. It then lets the looper run and dumps what is
 * visible.
 */
package com.evmerel.app.mzyeducationphone;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evmerel.app.mzyeducationphone.ui.activity.GuideActivity;
import com.evmerel.app.mzyeducationphone.ui.activity.LoginActivity;
import com.evmerel.app.mzyeducationphone.ui.activity.MainActivity;
import com.evmerel.app.mzyeducationphone.ui.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.LinkedHashSet;

import schoolserver.SchoolServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command, `mvn -q test-compile exec:java`: the app's host. Starts the stand-in school
 * server, points api.server at it and opens the app at its launcher activity under Robolectric, as a
 * user would: it follows the started activities, on first run taps through the guide and on the
 * login screen signs in with -Dlauncher.account/-Dlauncher.password (else enters as a tourist), until
 * the home screen shows. Then it prints the visible texts of the screen and its dialogs, and saves a
 * screenshot when -Dscreenshot=path.png is given. No app logic lives here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    public static void main(String[] args) {
        // Runs the test outside any test runner so the program can be started as a plain main
        // method.
        Result result = JUnitCore.runClasses(AppLauncher.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // Exit code 0 only when the launch test passed, otherwise 1.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        SchoolServer server = SchoolServer.start();
        // Set before the first activity is built.
        System.setProperty("api.server", server.url());
        try {
            // setup() takes the activity through create, start and resume before its looper work
            // is run.
            Activity screen = Robolectric.buildActivity(StartActivity.class).setup().get();
            // Allows one tap per screen. The flag is cleared whenever a new screen is built.
            boolean acted = false;
            // Deadline per screen: each new screen restarts the 15 s, so the loop ends only when
            // the home screen shows or a screen starts nothing in time.
            long until = System.nanoTime() + Duration.ofSeconds(15).toNanos();
            while (!(screen instanceof MainActivity) && System.nanoTime() < until) {
                run(100);
                Intent next = shadowOf(screen).getNextStartedActivity();
                // An intent without a component goes outside the app. It is printed and the
                // current screen is kept.
                if (next != null && next.getComponent() == null) {
                    System.out.println("== started outside the app: " + next);
                } else if (next != null) {
                    Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    // The intent is passed in so the new screen gets its extras.
                    screen = Robolectric.buildActivity(type, next).setup().get();
                    acted = false;
                    until = System.nanoTime() + Duration.ofSeconds(15).toNanos();
                } else if (!acted && screen instanceof GuideActivity) {
                    // performClick is true only when a listener took the tap. Otherwise acted
                    // stays false and the tap is tried again on the next pass.
                    acted = screen.findViewById(R.id.bt_guide_start).performClick();
                } else if (!acted && screen instanceof LoginActivity) {
                    String account = System.getProperty("launcher.account");
                    if (account == null) {
                        acted = screen.findViewById(R.id.tv_login_tourist).performClick();
                    } else {
                        ((TextView) screen.findViewById(R.id.ed_login_number)).setText(account);
                        ((TextView) screen.findViewById(R.id.ed_login_password)).setText(System.getProperty("launcher.password", ""));
                        acted = screen.findViewById(R.id.login_btn).performClick();
                    }
                }
            }
            // After the loop ends, either at home or on timeout, replies get 4 s to arrive before
            // the screen is read.
            run(4000);
            print(screen.getClass().getSimpleName(), screen.getWindow().getDecorView());
            // The set drops repeated dialogs and keeps the order they were shown in.
            for (Dialog dialog : new LinkedHashSet<>(ShadowDialog.getShownDialogs())) {
                if (dialog.isShowing()) print("dialog", dialog.getWindow().getDecorView());
            }
            if (ShadowToast.getTextOfLatestToast() != null) System.out.println("== toast\n  " + ShadowToast.getTextOfLatestToast());
            String path = System.getProperty("screenshot");
            if (path != null) screenshot(screen, path);
        } finally {
            // Stops the server even when the launch fails.
            server.stop();
        }
    }

    /** Lets the main looper and its clock run for about ms milliseconds of real time. */
    private static void run(long ms) throws InterruptedException {
        // Works in 50 ms steps. run(100) makes 2 steps, run(4000) makes 80, and run(30) still
        // makes 1.
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Real sleeping as well as the looper clock gives background threads, such as server
            // replies, time to post back.
            Thread.sleep(50);
        }
    }

    private static void print(String title, View root) {
        System.out.println("== " + title);
        texts(root);
    }

    private static void texts(View view) {
        // A hidden view hides its whole subtree, so its children are skipped.
        if (!view.isShown()) return;
        // Only non-empty texts that have some area on screen are printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
            // Indents continuation lines of multi-line text to match the first line.
            System.out.println("  " + ((TextView) view).getText().toString().trim().replace("\n", "\n  "));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i));
        }
    }

    /** The screen with its open dialogs drawn in the middle, as a PNG. */
    private static void screenshot(Activity screen, String path) throws Exception {
        View decor = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        for (Dialog dialog : new LinkedHashSet<>(ShadowDialog.getShownDialogs())) {
            View window = dialog.getWindow().getDecorView();
            if (!dialog.isShowing()) continue;
            canvas.save();
            // Centres each open dialog. A 720×1280 screen, the 360×640 dp window at xhdpi, with a
            // 600×400 dialog gives a shift of (60, 440).
            canvas.translate((bitmap.getWidth() - window.getWidth()) / 2f, (bitmap.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        try (OutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot " + path);
    }
}
