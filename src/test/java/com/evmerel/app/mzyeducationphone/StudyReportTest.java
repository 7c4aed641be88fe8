/*
 * Checks the study report screen against records kept on the test server, across its three tabs.
 * The situation tab shows the name, the answer ratio, the level, Q-cards and gold. The Q-card tab
 * lists rows, one of which opens a details page in a WebView. The answer tab shows a right or
 * wrong mark per answer. Two more tests cover a failed report request and a recreated screen. all
 * and collect walk the whole window from the decor view and return every view with an id, where
 * findViewById gives only the first.
 */
package com.evmerel.app.mzyeducationphone;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmerel.app.mzyeducationphone.ui.activity.MainActivity;
import com.evmerel.app.mzyeducationphone.ui.activity.QcardRecordDetailsActivity;
import com.evmerel.app.mzyeducationphone.ui.activity.StudyReportActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import schoolserver.School;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The study report's three tabs and a Q-card record's details page. */
public class StudyReportTest extends AppTestBase {

    @Test
    public void homeStudyShowsTheReportTabsAndOpensAPronunciationRecord() throws Exception {
        loginAs("20240101");
        // Adding a finished pronunciation record before the screen opens makes it the first Q-card
        // row, the one that opens details.
        School.Record spoken = new School.Record();
        spoken.id = "rec-speak";
        spoken.task = "speak-u1";
        spoken.type = "pronunciation";
        spoken.name = "Unit 1 口语练习";
        spoken.courseware = "新概念英语 第一册";
        spoken.time = 1714352400;
        spoken.qcard = 3;
        spoken.finished = true;
        server.school.byAccount("20240101").records.add(spoken);

        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.im_main_study).performClick();
        // Idling runs the work the click posted, so the started activity is recorded before follow
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
        StudyReportActivity report = follow(main, StudyReportActivity.class);
        // The name view may not exist yet, so the null check comes first and text is never read
        // from a missing view.
        waitFor("situation", () -> report.findViewById(R.id.ss_name_fragment) != null
                && text(report, R.id.ss_name_fragment).equals("李明"));
        // 2 of 3 answers right: the fraction is cut, not rounded.
        assertEquals("66%", text(report, R.id.ss_rigjt_proportion_fragment));
        // Joining the four fields checks them in one assertion. The level text carries its own
        // "级别：" label, while the others are bare numbers.
        assertEquals("级别：3 24 6 120", text(report, R.id.ss_level_fragment) + " " + text(report, R.id.ss_qcard_num_fragment)
                + " " + text(report, R.id.ss_qcard_next_num_fragment) + " " + text(report, R.id.ss_gold_fragment));

        report.findViewById(R.id.rt_qk).performClick();
        // The list holds two rows: the added record and "Unit 0 复习", which the server already had.
        waitFor("Q-card records", () -> all(report, R.id.ll_qc_item).size() == 2);
        List<View> rows = all(report, R.id.ll_qc_item);
        assertEquals("Unit 0 复习", ((TextView) rows.get(1).findViewById(R.id.tv_qc_taskname_item)).getText().toString());
        rows.get(1).performClick();
        // Only the pronunciation row opens a details page; clicking the other starts nothing.
        assertNull(shadowOf(report).getNextStartedActivity());
        rows.get(0).performClick();
        QcardRecordDetailsActivity details = follow(report, QcardRecordDetailsActivity.class);
        // The WebView renders nothing here, so the test takes the loaded URL from its shadow and
        // fetches the page from the test server itself.
        String url = shadowOf((WebView) details.findViewById(R.id.wb_preview)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.url() + "/"));
        assertTrue(fetch(url).contains("Unit 1 口语练习（新概念英语 第一册）"));

        report.findViewById(R.id.rt_jl).performClick();
        waitFor("answer records", () -> all(report, R.id.im_ar_answer_item).size() == 3);
        StringBuilder marks = new StringBuilder();
        for (View mark : all(report, R.id.im_ar_answer_item)) {
            // Images are not decoded, so each mark is judged by the resource it was created from.
            // R.mipmap.answer counts as right, and any other resource counts as wrong.
            marks.append(shadowOf(((ImageView) mark).getDrawable()).getCreatedFromResId() == R.mipmap.answer ? "right " : "wrong ");
        }
        assertEquals("right wrong right ", marks.toString());
    }

    /** The report request failed: choosing another tab shows nothing. */
    @Test
    public void tabsAfterAFailedReportShowNothing() {
        loginAs("20240101");
        // Pointing api.server at loopback port 1 leaves the report request nowhere to connect.
        System.setProperty("api.server", "http://127.0.0.1:1");
        StudyReportActivity report = start(StudyReportActivity.class);
        waitFor("failure", () -> loadingClosed(report));
        tap(report.findViewById(R.id.rt_qk));
        // A missing qr_xrl_fragment shows the Q-card tab put up no list.
        assertNull(report.findViewById(R.id.qr_xrl_fragment));
    }

    /** The screen recreated (rotation, process death) with its tabs opened: it comes back and loads the report again. */
    @Test
    public void recreatedReportLoadsAgain() {
        loginAs("20240101");
        // An ActivityController is used instead of start so that the same screen can be recreated
        // at 408.
        ActivityController<StudyReportActivity> screen = Robolectric.buildActivity(StudyReportActivity.class).setup();
        waitFor("report", () -> shows(screen.get(), R.id.ss_name_fragment, "李明"));
        tap(screen.get().findViewById(R.id.rt_qk));
        tap(screen.get().findViewById(R.id.rt_jl));
        // Recreation swaps in a new activity instance, so every later lookup calls screen.get()
        // again instead of keeping the old one.
        screen.recreate();
        waitFor("report again", () -> shows(screen.get(), R.id.ss_name_fragment, "李明"));
    }

    private static boolean shows(Activity activity, int id, String text) {
        // Each match is cast to TextView, so a view of another type with this id would throw.
        for (View view : all(activity, id)) if (text.contentEquals(((TextView) view).getText())) return true;
        return false;
    }

    private static List<View> all(Activity activity, int id) {
        List<View> found = new ArrayList<>();
        // Only the activity's own window is searched, so views in dialogs are not found.
        collect(activity.getWindow().getDecorView(), id, found);
        return found;
    }

    private static void collect(View view, int id, List<View> found) {
        // The walk is pre-order: a matching view is added before its children, and its children
        // are searched too.
        if (view.getId() == id) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, found);
        }
    }
}
