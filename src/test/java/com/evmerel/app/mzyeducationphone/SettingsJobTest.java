package com.evmerel.app.mzyeducationphone;

import android.view.View;
import android.webkit.WebView;

import com.evmerel.app.mzyeducationphone.ui.activity.AboutAcwtivity;
import com.evmerel.app.mzyeducationphone.ui.activity.MainActivity;
import com.evmerel.app.mzyeducationphone.ui.activity.PersonalCenterActivity;

import org.junit.Test;


import schoolserver.SchoolServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 6: the settings panel on the home screen, About and the personal center. */
public class SettingsJobTest extends JobTestBase {

    @Test
    public void panelSlidesAndOpensAboutAndPersonalCenter() throws Exception {
        String label = loginAs("20240101");
        MainActivity main = start(MainActivity.class);
        View panel = main.findViewById(R.id.view_setting);
        waitFor("panel measured and hidden", () -> panel.getVisibility() == View.GONE);
        int full = panel.getMeasuredHeight();
        assertTrue(full > 0);
        tap(main.findViewById(R.id.im_main_setting));
        waitFor("panel open", () -> panel.getVisibility() == View.VISIBLE && panel.getLayoutParams().height == full);
        tap(main.findViewById(R.id.im_main_setting));
        waitFor("panel closed", () -> panel.getVisibility() == View.GONE);

        tap(main.findViewById(R.id.im_main_setting));
        tap(main.findViewById(R.id.tv_about_main));
        AboutAcwtivity about = follow(main, AboutAcwtivity.class);
        assertEquals("MZY Education", text(about, R.id.tv_about_appname));
        assertEquals("版本V1.0", text(about, R.id.tv_about_versionname));
        waitFor("panel closed", () -> panel.getVisibility() == View.GONE);

        tap(main.findViewById(R.id.im_main_setting));
        tap(main.findViewById(R.id.tv_switch_center));
        PersonalCenterActivity center = follow(main, PersonalCenterActivity.class);
        String url = shadowOf((WebView) center.findViewById(R.id.wb_center)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.url() + SchoolServer.API + "student/personalcenter?"));
        assertTrue(url, url.endsWith("&app_personal_label=" + label));
        String page = fetch(url);
        assertTrue(page, page.contains("李明") && page.contains("金币：120"));
    }
}
