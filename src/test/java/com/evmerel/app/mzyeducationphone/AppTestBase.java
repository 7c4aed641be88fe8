package com.evmerel.app.mzyeducationphone;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evmerel.app.mzyeducationphone.manager.AppManager;
import com.evmerel.app.mzyeducationphone.manager.SharedPreferencesManager;
import com.evmerel.app.mzyeducationphone.model.tool.UserTool;
import com.evmerel.app.mzyeducationphone.utils.DownloadFileUtils;
import com.evmerel.app.mzyeducationphone.utils.GPSUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;
import schoolserver.SchoolServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the stand-in school server (stubs/server) on 127.0.0.1,
 * reached through the api.server setting. Each test gets a fresh server and fresh app singletons.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = AppTestBase.PlayerWithSpeed.class)
public abstract class AppTestBase {
    protected SchoolServer server;
    protected Application app;
    /** Exceptions thrown in the app's reply callbacks: on a device they end the app. */
    private final List<Throwable> crashes = new ArrayList<>();

    /** The host's player: Robolectric's MediaPlayer, which keeps no playback speed of its own. */
    @Implements(MediaPlayer.class)
    public static class PlayerWithSpeed extends ShadowMediaPlayer {
        private PlaybackParams params = new PlaybackParams().setSpeed(1f);

        @Implementation
        protected PlaybackParams getPlaybackParams() {
            return params;
        }

        @Implementation
        protected void setPlaybackParams(PlaybackParams params) {
            this.params = params;
        }
    }

    @Before
    public void startServer() throws Exception {
        // App singletons outlive a Robolectric test; clear them so each test starts like a new process.
        reset(SharedPreferencesManager.class, "mSharedPreferencesManager");
        reset(UserTool.class, "tool");
        reset(AppManager.class, "instance");
        reset(GPSUtils.class, "instance");
        reset(DownloadFileUtils.class, "mDownloadFileUtils");
        reset(EventBus.class, "defaultInstance");
        // ButterKnife takes clicks again through a posted runnable; one left unrun by an earlier test would drop the next tap.
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        RxJavaPlugins.setErrorHandler(crashes::add);
        server = SchoolServer.start();
        System.setProperty("api.server", server.url());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("api.server");
        System.clearProperty("pocketsphinx.heard");
        RxJavaPlugins.reset();
        if (!crashes.isEmpty()) throw new AssertionError("the app crashed", crashes.get(0));
    }

    private static void reset(Class<?> type, String field) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Past the first-run guide and logged in as the account: the label the server handed out is stored. */
    protected String loginAs(String account) {
        String label = "label-" + account;
        server.school.byAccount(account).labels.add(label);
        prefs().setIsFirst(true);
        prefs().setAppPersonalLabel(label);
        return label;
    }

    protected SharedPreferencesManager prefs() {
        return SharedPreferencesManager.getInstance(app);
    }

    protected <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(app, type));
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the activity that {@code from} started last, as the host would, and checks its type. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T follow(Activity from, Class<T> expected) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || next.getComponent() == null || !next.getComponent().getClassName().equals(expected.getName())) {
            fail("expected " + expected.getSimpleName() + " to start, got " + next);
        }
        return start(expected, next);
    }

    /** Runs the main looper (and its clock) until the condition holds; fails after 10 s. */
    protected void waitFor(String what, BooleanSupplier condition) {
        long until = System.nanoTime() + Duration.ofSeconds(10).toNanos();
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            if (System.nanoTime() > until) fail("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The user leaves the screen for another one and comes back to it, as the host runs it. */
    protected static <T extends Activity> T comeBack(ActivityController<T> screen) {
        return screen.pause().stop().restart().start().resume().get();
    }

    /** No progress indicator (BaseActivity.show()) is open on the screen. */
    protected static boolean loadingClosed(android.support.v4.app.FragmentActivity screen) {
        return screen.getSupportFragmentManager().findFragmentByTag("DialogFLoading") == null;
    }

    /** A tap, then the main looper runs what it posted (ButterKnife takes the next tap only after that). */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page at the url, as the WebView would get it (Robolectric's WebView fetches nothing). */
    protected static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    protected void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The last shown dialog that is still open and shows the text, or null. */
    protected Dialog dialogShowing(String text) {
        Dialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && hasText(dialog.getWindow().getDecorView(), text)) found = dialog;
        }
        return found;
    }

    protected static boolean hasText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
