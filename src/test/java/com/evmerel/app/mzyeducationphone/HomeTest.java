/*
 * Exercises the home screen against the school server: what a logged-in student and a logged-out
 * visitor see, turning Q-cards into gold, an empty ranking list, recreating the activity, and the
 * class button's meeting link with its cached meeting id. Each test sets state through loginAs or
 * prefs before starting MainActivity, then polls with waitFor until the replies have been bound to
 * views. rankingPage and dialogWith find views among attached fragments and shown dialogs, and
 * meeting turns the next started intent into its URI.
 */
package com.evmerel.app.mzyeducationphone;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.evmerel.app.mzyeducationphone.model.StudentInformationModel;
import com.evmerel.app.mzyeducationphone.model.tool.UserTool;
import com.evmerel.app.mzyeducationphone.ui.activity.MainActivity;
import com.evmerel.app.mzyeducationphone.ui.fragment.RankingFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import schoolserver.School;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The home screen, Q-cards to gold and joining the class: all start on MainActivity. */
public class HomeTest extends AppTestBase {

    @Test
    public void loggedInShowsCachesTheStudentWithRankingsAndHolidays() {
        String label = loginAs("20240101");
        MainActivity main = start(MainActivity.class);
        // The name appearing is the signal that the student reply has been bound; the field checks
        // that follow read that same reply.
        waitFor("student info", () -> text(main, R.id.tv_name_main).equals("李明"));
        assertEquals(View.GONE, main.findViewById(R.id.tv_title_main).getVisibility());
        assertEquals("120", text(main, R.id.tv_main_gold));
        assertEquals("3", text(main, R.id.tv_main_voucher));
        assertEquals("等级：3", text(main, R.id.tv_main_level));
        assertEquals("白银", text(main, R.id.tv_mian_pkgrade));
        assertEquals("过期Q卡*1", text(main, R.id.tv_main_overdue_qcard_num));
        StudentInformationModel cached = UserTool.getInstance(app).getUser(label);
        assertEquals("李明", cached.getName());
        assertEquals("1", cached.getOverdue_qcard_num());

        // Gold ranking: 王芳 260, 李明 120 -> the student's own row is second, with the medal.
        waitFor("rankings", () -> rankingPage(main, "金币排行榜") != null && rankingPage(main, "Q卡排行榜") != null);
        View gold = rankingPage(main, "金币排行榜");
        assertEquals("李明", text(gold, R.id.tv_name_ranking));
        assertEquals("120", text(gold, R.id.tv_gold_ranking));
        assertEquals(View.VISIBLE, gold.findViewById(R.id.im_main_rank_botoom).getVisibility());
        assertEquals(View.GONE, gold.findViewById(R.id.tv_main_ranking).getVisibility());
        waitFor("holidays", () -> dialogShowing("劳动节") != null);
    }

    @Test
    public void loggedOutShowsTitleUnrankedRowsAndGatesButtons() {
        // Marking the guide as seen while no label is stored puts the app in the logged-out state
        // without calling loginAs.
        prefs().setIsFirst(true);
        MainActivity main = start(MainActivity.class);
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_title_main).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.main_ll_bottom).getVisibility());
        waitFor("rankings", () -> rankingPage(main, "金币排行榜") != null);
        View gold = rankingPage(main, "金币排行榜");
        assertEquals(View.VISIBLE, gold.findViewById(R.id.tv_ranking_nolist).getVisibility());
        assertEquals(View.GONE, gold.findViewById(R.id.rl_ranking_list).getVisibility());

        // Each gated button, tapped while logged out, must open the sign-up dialog; it is closed
        // before the next tap so that each button is checked against a fresh dialog.
        for (int id : new int[]{R.id.im_main_share, R.id.im_main_changecard, R.id.im_main_say, R.id.im_main_study,
                R.id.im_main_class}) {
            tap(main.findViewById(id));
            Dialog sign = dialogWith(R.id.ib_sign_up_close);
            assertNotNull("sign-up dialog for " + main.getResources().getResourceEntryName(id), sign);
            sign.findViewById(R.id.ib_sign_up_close).performClick();
            assertFalse(sign.isShowing());
        }
        // None of the five taps may have started an activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void qcardsTurnIntoGoldThenNoneLeftChangesNothing() {
        loginAs("20240101");
        MainActivity main = start(MainActivity.class);
        waitFor("student info", () -> text(main, R.id.tv_name_main).equals("李明"));
        tap(main.findViewById(R.id.ll_qcard_to_gold));
        waitForToast("换了40块金币。");
        School.Student st = server.school.byAccount("20240101");
        // The toast's 40 gold matches the server's totals: gold goes from 120 to 160 and the
        // Q-cards drop to zero.
        assertEquals(160, st.gold);
        assertEquals(0, st.qcard);

        // None left: the server refuses and its message is shown.
        tap(main.findViewById(R.id.ll_qcard_to_gold));
        waitForToast("没有可兑换的Q卡");
        assertEquals(160, st.gold);
    }

    /** A school with no rankings: the board stays empty and the home screen still shows the student. */
    @Test
    public void noRankingsLeaveTheBoardEmpty() {
        // With the rank lists cleared before login, the ranking reply carries no entries.
        server.school.ranklists.clear();
        loginAs("20240101");
        MainActivity main = start(MainActivity.class);
        ViewGroup board = main.findViewById(R.id.rl_main_zm);
        // Once the ranking reply arrives, the board gains a single ViewPager child; its adapter
        // has zero pages, yet the student info still loads.
        waitFor("ranking reply", () -> board.getChildCount() == 1);
        assertEquals(0, ((ViewPager) board.getChildAt(0)).getAdapter().getCount());
        assertEquals("李明", text(main, R.id.tv_name_main));
    }

    /** The home screen recreated (rotation, process death) after its rankings showed: it comes back with them. */
    @Test
    public void recreatedHomeShowsTheRankingsAgain() {
        loginAs("20240101");
        // The controller is kept so the test can recreate the activity, and home.get() is called
        // again after recreate because it then returns the new instance.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor("rankings", () -> rankingPage(home.get(), "金币排行榜") != null);
        home.recreate();
        waitFor("rankings again", () -> rankingPage(home.get(), "金币排行榜") != null);
    }

    @Test
    public void classButtonJoinsTheMeetingAndCachesItsId() {
        String label = loginAs("20240101");
        MainActivity main = start(MainActivity.class);
        waitFor("student info", () -> text(main, R.id.tv_name_main).equals("李明"));
        tap(main.findViewById(R.id.im_main_class));
        // The class button opens a zoomus URI whose confno is the server's meeting id and whose
        // uname is the student's name; the same id is then cached on the student.
        Uri meeting = meeting(main);
        assertEquals("zoomus", meeting.getScheme());
        assertEquals("81234567890", meeting.getQueryParameter("confno"));
        assertEquals("李明", meeting.getQueryParameter("uname"));
        assertEquals("81234567890", UserTool.getInstance(app).getUser(label).getMeeting_id());
    }

    @Test
    public void lessonFailureUsesTheCachedMeetingIdOrSaysNoCourse() {
        // This account starts with no meeting id, so the first tap has nothing to join.
        loginAs("20240103");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        waitFor("student info", () -> text(main, R.id.tv_name_main).equals("张伟"));
        tap(main.findViewById(R.id.im_main_class));
        waitForToast("暂无课程");
        assertNull(shadowOf(main).getNextStartedActivity());

        School.Student st = server.school.byAccount("20240103");
        // A dashed id on the server arrives in confno with its dashes removed, so 900-100-200
        // becomes 900100200.
        st.meeting_id = "900-100-200";
        tap(main.findViewById(R.id.im_main_class));
        assertEquals("900100200", meeting(main).getQueryParameter("confno"));
        // back from the meeting app: home refreshes the student, the cached meeting id stays
        comeBack(home);
        waitFor("refresh", () -> loadingClosed(main));
        // The server's id is blanked only after the refresh has finished, so the next tap must
        // fall back on the id cached earlier.
        st.meeting_id = "";
        tap(main.findViewById(R.id.im_main_class));
        assertEquals("900100200", meeting(main).getQueryParameter("confno"));
    }

    /**
     * Polls until an activity has been started, then consumes that intent, checks that it is a
     * VIEW intent and returns its data URI.
     */
    private Uri meeting(MainActivity main) {
        waitFor("meeting intent", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getData();
    }

    /**
     * Looks through the fragments attached to the activity for a RankingFragment whose view exists
     * and whose title matches, returning null until such a page is present; callers therefore wrap
     * it in waitFor.
     */
    private static View rankingPage(MainActivity main, String title) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof RankingFragment && f.getView() != null
                    && text(f.getView(), R.id.tv_ranking_title).equals(title)) return f.getView();
        }
        return null;
    }

    /**
     * Returns the last shown dialog that is still showing and contains the given view, or null if
     * there is none; a later match overwrites an earlier one.
     */
    private static Dialog dialogWith(int id) {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(id) != null) found = d;
        return found;
    }
}
