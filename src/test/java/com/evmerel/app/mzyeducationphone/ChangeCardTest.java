/*
 * Opens the change-card screen from home and checks the page its WebView loads. The page is then
 * fetched directly, since the WebView itself loads nothing.
 */
package com.evmerel.app.mzyeducationphone;

import android.os.Looper;
import android.webkit.WebView;

import com.evmerel.app.mzyeducationphone.ui.activity.ChangeCardActivity;
import com.evmerel.app.mzyeducationphone.ui.activity.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The change-card page the server names opens in the screen's WebView. */
public class ChangeCardTest extends AppTestBase {

    @Test
    public void homeChangeCardLoadsTheStudentsChangeCardPage() throws Exception {
        loginAs("20240101");
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.im_main_changecard).performClick();
        // Lets the work posted by the tap run, including starting the next screen.
        shadowOf(Looper.getMainLooper()).idle();
        ChangeCardActivity card = follow(main, ChangeCardActivity.class);
        WebView web = card.findViewById(R.id.wb_change_card);
        waitFor("page", () -> shadowOf(web).getLastLoadedUrl() != null);
        String url = shadowOf(web).getLastLoadedUrl();
        // The page must come from the test server.
        assertTrue(url, url.startsWith(server.url() + "/"));
        // The fetched page must show the logged-in student's card count of 4.
        assertTrue(fetch(url).contains("李明 的Q卡：4 张"));
    }
}
