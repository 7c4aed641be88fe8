/*
 * Drives the home screen's share flow and checks what the test server records. The test opens the
 * share list and waits for it to load. For each task, share taps the row's button and picks a
 * channel in the ShareDialog. It then builds the share screen from the intent the app launched for
 * result, and hands that screen's result back to the list with receiveResult. The assertions then
 * read the student's recorded channel and gold and the row's state. row and find locate views by
 * their text.
 */
package com.evmerel.app.mzyeducationphone;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.evmerel.app.mzyeducationphone.ui.activity.MainActivity;
import com.evmerel.app.mzyeducationphone.ui.activity.ShareActivity;
import com.evmerel.app.mzyeducationphone.ui.dialog.ShareDialog;
import com.xyzlf.share.library.ShareHandlerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import schoolserver.School;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Share tasks from the home screen; each channel reports its share_media, a cancelled share reports nothing. */
public class ShareTest extends AppTestBase {

    @Test
    public void sharedTaskIsReportedRewardedAndNoLongerOffered() throws Exception {
        loginAs("20240101");
        School.Student st = server.school.byAccount("20240101");
        MainActivity home = start(MainActivity.class);
        tap(home.findViewById(R.id.im_main_share));
        ShareActivity share = follow(home, ShareActivity.class);
        // Waiting for the second task's row makes sure both rows are in the list before the first
        // row is read.
        waitFor("share list", () -> row(share, "分享 Unit 2 预习") != null);
        assertEquals("5金币", text(row(share, "分享 Unit 1 学习成果"), R.id.share_reward_item));

        share(share, "分享 Unit 1 学习成果", R.id.im_wx, "分享");
        waitFor("list reloaded", () -> "已完".equals(text(row(share, "分享 Unit 1 学习成果"), R.id.share_reward_item)));
        // The im_wx channel is stored as "friend", and im_pyq at 53 as "cfriend".
        assertEquals("friend", st.shared.get("share-u1"));
        // The second share raises gold from 125 to 128, so the second task is worth 3.
        assertEquals(125, st.gold);
        // A shared task hides its share button, so it cannot be offered again.
        assertEquals(View.GONE, row(share, "分享 Unit 1 学习成果").findViewById(R.id.bt_share_item).getVisibility());

        share(share, "分享 Unit 2 预习", R.id.im_pyq, "取消");
        // A cancel answers RESULT_CANCELED, so no report may start. Both the loading check and the
        // missing share-u2 key show that none did.
        assertTrue("no report under way", loadingClosed(share));
        assertFalse(st.shared.containsKey("share-u2"));
        share(share, "分享 Unit 2 预习", R.id.im_pyq, "分享");
        waitFor("second share", () -> "已完".equals(text(row(share, "分享 Unit 2 预习"), R.id.share_reward_item)));
        assertEquals("cfriend", st.shared.get("share-u2"));
        assertEquals(128, st.gold);
    }

    /** Shares the row's task through the dialog's channel and answers the share screen with its button. */
    private void share(ShareActivity share, String title, int channel, String answer) {
        tap(row(share, title).findViewById(R.id.bt_share_item));
        Dialog dialog = null;
        // getShownDialogs still holds dialogs from earlier shares. Keeping the last showing
        // ShareDialog picks the current one; if none is showing, the next line fails on null.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof ShareDialog && d.isShowing()) dialog = d;
        tap(dialog.findViewById(channel));
        // Robolectric records the started activity instead of running it, so the test builds the
        // screen itself from the captured intent.
        IntentForResult sent = shadowOf(share).getNextStartedActivityForResult();
        Activity screen = Robolectric.buildActivity(ShareHandlerActivity.class, sent.intent).setup().get();
        tap(find(screen.getWindow().getDecorView(), answer));
        // receiveResult matches the recorded intent to its request code, and passes on the code
        // and data that the tapped button set.
        shadowOf(share).receiveResult(sent.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // Idling runs the work the result posted, such as the report to the server.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list row showing the task's title, or null. */
    private static View row(ShareActivity share, String title) {
        ViewGroup list = share.findViewById(R.id.xrl_share);
        for (int i = 0; i < list.getChildCount(); i++) {
            // A child without a title view is skipped. contentEquals compares the CharSequence
            // text without converting it to a String.
            TextView t = list.getChildAt(i).findViewById(R.id.share_title_item);
            if (t != null && title.contentEquals(t.getText())) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * The search is depth-first and returns the first Button whose text matches exactly. Labels
     * such as "分享到：好友" or task titles are not Buttons or differ in text, so they never match "分享".
     */
    private static View find(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
