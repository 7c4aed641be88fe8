/*
 * Runs one long scenario on a logged-in home screen. The settings panel animates open to its
 * measured height and closes again. Its About entry opens the about screen and closes the panel,
 * and returning home fetches the student again. The personal-center entry then loads a WebView URL
 * that carries the label and serves a page with the refreshed gold.
 */
package com.evmerel.app.mzyeducationphone;

import android.view.View;
import android.webkit.WebView;

import com.evmerel.app.mzyeducationphone.ui.activity.AboutAcwtivity;
import com.evmerel.app.mzyeducationphone.ui.activity.MainActivity;
import com.evmerel.app.mzyeducationphone.ui.activity.PersonalCenterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import schoolserver.SchoolServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings panel on the home screen, About and the personal center. */
public class SettingsTest extends AppTestBase {

    @Test
    public void panelSlidesAndOpensAboutAndPersonalCenter() throws Exception {
        String label = loginAs("20240101");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        View panel = main.findViewById(R.id.view_setting);
        // The panel is measured while laid out and only then hidden, so its measured height is the
        // full height the open animation has to reach.
        waitFor("panel measured and hidden", () -> panel.getVisibility() == View.GONE);
        int full = panel.getMeasuredHeight();
        assertTrue(full > 0);
        tap(main.findViewById(R.id.im_main_setting));
        // Open means visible with the layout height back at the full measured height, not partway
        // through the animation.
        waitFor("panel open", () -> panel.getVisibility() == View.VISIBLE && panel.getLayoutParams().height == full);
        tap(main.findViewById(R.id.im_main_setting));
        waitFor("panel closed", () -> panel.getVisibility() == View.GONE);

        tap(main.findViewById(R.id.im_main_setting));
        tap(main.findViewById(R.id.tv_about_main));
        AboutAcwtivity about = follow(main, AboutAcwtivity.class);
        assertEquals("MZY Education", text(about, R.id.tv_about_appname));
        assertEquals("版本V1.0", text(about, R.id.tv_about_versionname));
        waitFor("panel closed", () -> panel.getVisibility() == View.GONE);
        // back on home, the student's info is fetched again
        server.school.byAccount("20240101").gold = 200;
        comeBack(home);
        waitFor("refreshed gold", () -> text(main, R.id.tv_main_gold).equals("200") && loadingClosed(main));

        tap(main.findViewById(R.id.im_main_setting));
        tap(main.findViewById(R.id.tv_switch_center));
        PersonalCenterActivity center = follow(main, PersonalCenterActivity.class);
        String url = shadowOf((WebView) center.findViewById(R.id.wb_center)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.url() + SchoolServer.API + "student/personalcenter?"));
        // The URL must end with the stored label as app_personal_label, and fetching it directly
        // checks that the server renders this student's page with the new gold.
        assertTrue(url, url.endsWith("&app_personal_label=" + label));
        String page = fetch(url);
        assertTrue(page, page.contains("李明") && page.contains("金币：200"));
    }
}
