/*
 * Covers the update check run by the home screen. The server's version fields decide whether the
 * dialog appears, what it says and whether it can be dismissed. Accepting starts the download
 * service, which the test runs by hand, and then checks the installer intent and the downloaded
 * file it points to.
 */
package com.evmerel.app.mzyeducationphone;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import com.evmerel.app.mzyeducationphone.service.MyIntentService;
import com.evmerel.app.mzyeducationphone.ui.MyApp;
import com.evmerel.app.mzyeducationphone.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen's version check, the update dialog, the download and the installer. */
public class AppUpdateTest extends AppTestBase {

    @Test
    public void newCompileOffersUpdateThatDownloadsAndInstalls() throws Exception {
        // The server's compile number is above the app's version code, which makes the dialog
        // appear. app_code becomes the title's "V2.0".
        server.school.version.compile = "2";
        server.school.version.app_code = "2.0";
        server.school.version.update_text = "修复了录音的问题。";
        Dialog update = openUpdateDialog();
        assertNotNull(dialogShowing("发现新版本V2.0"));
        assertNotNull(dialogShowing("修复了录音的问题。"));

        // Accepting shows the progress bar and starts the download service.
        update.findViewById(R.id.bt_up_yes_dialog).performClick();
        ProgressBar bar = update.findViewById(R.id.progressBar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(MyIntentService.class.getName(), service.getComponent().getClassName());
        // The service is not run by Robolectric on its own, so it is built and its intent handled
        // here on the test thread. The bar ends at 100.
        Robolectric.buildIntentService(MyIntentService.class, service).create().handleIntent();
        assertEquals(100, bar.getProgress());
        // Runs the dismissal that the download posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(update.isShowing());

        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer gets the downloaded file through the app's FileProvider.
        assertEquals("com.evmerel.app.mzyeducationphone.fileprovider", install.getData().getAuthority());
        // The installer's URI names the file in the download folder by its last path segment.
        File apk = new File(MyApp.HIGH_WAY_FILE_NEXT_DOWNLOAD, install.getData().getLastPathSegment());
        assertEquals("APK stand-in, version 2.0", new String(Files.readAllBytes(apk.toPath()), UTF_8));
    }

    /** Forced (no "later") only while the app's version code (1) is below lowest_compile. */
    @Test
    public void updateIsForcedOnlyBelowLowestCompile() {
        server.school.version.compile = "3";
        server.school.version.lowest_compile = "2";
        // Compile 3 with lowest_compile 2: the app's version code 1 is below 2, so the dialog
        // hides "later" and ignores back.
        Dialog forced = openUpdateDialog();
        assertEquals(View.GONE, forced.findViewById(R.id.ll_up_no_dialog).getVisibility());
        forced.onBackPressed();
        assertTrue("back does not close a forced update", forced.isShowing());
        // Closed by hand so the next lookup finds the new dialog and not this one.
        forced.dismiss();

        // 1 is not below 1, so the update is optional and "later" closes it.
        server.school.version.lowest_compile = "1";
        Dialog optional = openUpdateDialog();
        assertEquals(View.VISIBLE, optional.findViewById(R.id.ll_up_no_dialog).getVisibility());
        optional.findViewById(R.id.bt_up_no_dialog).performClick();
        assertFalse(optional.isShowing());
    }

    /**
     * Each call logs in and opens a new home screen, then waits until a dialog whose title starts
     * with "发现新版本V" is open.
     */
    private Dialog openUpdateDialog() {
        loginAs("20240101");
        start(MainActivity.class);
        waitFor("update dialog", () -> dialogShowing("发现新版本V") != null);
        return dialogShowing("发现新版本V");
    }
}
