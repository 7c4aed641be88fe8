package com.evmerel.app.mzyeducationphone;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.evmerel.app.mzyeducationphone.ui.activity.AboutAcwtivity;
import com.evmerel.app.mzyeducationphone.ui.activity.MainActivity;
import com.evmerel.app.mzyeducationphone.ui.activity.PersonalCenterActivity;

import org.junit.Before;
import org.junit.Test;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;

import butterknife.internal.DebouncingOnClickListener;
import schoolserver.SchoolServer;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 6: the settings panel on the home screen, About and the personal center. */
public class SettingsJobTest extends JobTestBase {

    /** ButterKnife's click guard is static: a test that ended right after a click leaves it shut. */
    @Before
    public void openClickGuard() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @Test
    public void panelSlidesAndOpensAboutAndPersonalCenter() throws Exception {
        String label = loginAs("20240101");
        MainActivity main = start(MainActivity.class);
        View panel = main.findViewById(R.id.view_setting);
        waitFor("panel measured and hidden", () -> panel.getVisibility() == View.GONE);
        int full = panel.getMeasuredHeight();
        assertTrue(full > 0);
        click(main.findViewById(R.id.im_main_setting));
        waitFor("panel open", () -> panel.getVisibility() == View.VISIBLE && panel.getLayoutParams().height == full);
        click(main.findViewById(R.id.im_main_setting));
        waitFor("panel closed", () -> panel.getVisibility() == View.GONE);

        click(main.findViewById(R.id.im_main_setting));
        click(main.findViewById(R.id.tv_about_main));
        AboutAcwtivity about = follow(main, AboutAcwtivity.class);
        assertEquals("MZY Education", text(about, R.id.tv_about_appname));
        assertEquals("版本V1.0", text(about, R.id.tv_about_versionname));
        waitFor("panel closed", () -> panel.getVisibility() == View.GONE);

        click(main.findViewById(R.id.im_main_setting));
        click(main.findViewById(R.id.tv_switch_center));
        PersonalCenterActivity center = follow(main, PersonalCenterActivity.class);
        String url = shadowOf((WebView) center.findViewById(R.id.wb_center)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.url() + SchoolServer.API + "student/personalcenter?"));
        assertTrue(url, url.endsWith("&app_personal_label=" + label));
        try (InputStream in = new URL(url).openStream()) {
            String page = new String(in.readAllBytes(), UTF_8);
            assertTrue(page, page.contains("李明") && page.contains("金币：120"));
        }
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
