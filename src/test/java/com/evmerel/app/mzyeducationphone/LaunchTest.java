/*
 * Checks where StartActivity sends the user once it finishes. A first run goes to the guide and
 * then login, a stored label goes to home, and a seen guide with no label goes to login. On an
 * extra-large screen a refusal dialog appears instead, and its confirm button finishes the
 * launcher.
 */
package com.evmerel.app.mzyeducationphone;

import com.evmerel.app.mzyeducationphone.ui.activity.GuideActivity;
import com.evmerel.app.mzyeducationphone.ui.activity.LoginActivity;
import com.evmerel.app.mzyeducationphone.ui.activity.MainActivity;
import com.evmerel.app.mzyeducationphone.ui.activity.StartActivity;

import android.app.Dialog;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The launcher routes after its pause. */
public class LaunchTest extends AppTestBase {

    @Test
    public void firstRunOpensTheGuideThenLogin() throws Exception {
        StartActivity start = start(StartActivity.class);
        waitFor("routing", () -> start.isFinishing());
        GuideActivity guide = follow(start, GuideActivity.class);
        guide.findViewById(R.id.bt_guide_start).performClick();
        // Pressing the guide's start button records that the guide has been seen, so a later
        // launch skips it.
        assertTrue(prefs().getIsFirst());
        follow(guide, LoginActivity.class);
    }

    @Test
    public void storedLabelOpensHome() throws Exception {
        loginAs("20240101");
        StartActivity start = start(StartActivity.class);
        waitFor("routing", () -> start.isFinishing());
        follow(start, MainActivity.class);
    }

    @Test
    public void noLabelAfterTheGuideOpensLogin() throws Exception {
        prefs().setIsFirst(true);
        // The guide is marked as seen but loginAs is not called, so no label is stored when
        // routing runs.
        StartActivity start = start(StartActivity.class);
        waitFor("routing", () -> start.isFinishing());
        follow(start, LoginActivity.class);
    }

    @Test
    @Config(qualifiers = "w800dp-h1280dp-xlarge")
    public void tabletIsRefusedAndConfirmClosesAll() {
        // The refusal is checked straight after start, with no wait for routing as in the other
        // tests.
        StartActivity start = start(StartActivity.class);
        Dialog refusal = dialogShowing("抱歉，程序只能在手机上操作");
        assertNotNull(refusal);
        refusal.findViewById(R.id.btn_tips_sure).performClick();
        assertTrue(start.isFinishing());
    }
}
