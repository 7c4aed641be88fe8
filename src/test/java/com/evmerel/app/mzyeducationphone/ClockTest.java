/*
 * Checks the daily check-in screen reached from home. For a student with tasks, the three cards
 * show the task titles and each opens its screen with the matching type and label extras. For a
 * student with none, each card only shows a toast.
 */
package com.evmerel.app.mzyeducationphone;

import android.app.Activity;
import android.content.Intent;

import com.evmerel.app.mzyeducationphone.ui.activity.ClockActivity;
import com.evmerel.app.mzyeducationphone.ui.activity.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The daily check-in lists the student's tasks and opens each. */
public class ClockTest extends AppTestBase {

    @Test
    public void homeSayOpensTheCheckInWhoseCardsOpenTheTasks() throws Exception {
        loginAs("20240101");
        MainActivity main = start(MainActivity.class);
        tap(main.findViewById(R.id.im_main_say));
        ClockActivity clock = follow(main, ClockActivity.class);
        // Waits for the reply that fills the review title. The other titles come in the same load.
        waitFor("tasks", () -> text(clock, R.id.tv_reviewtask_identification).equals("Unit 1 复习"));
        assertEquals("Unit 2 预习", text(clock, R.id.tv_preview_identification));
        assertEquals("Unit 1 口语练习", text(clock, R.id.tv_language_identification));
        // Review and preview open the same screen, told apart by type "r" or "p". The speaking
        // task passes no type, which shows as "null".
        assertEquals("ReviewActivity r review-u1", opened(clock, R.id.rl_review));
        assertEquals("ReviewActivity p prepare-u2", opened(clock, R.id.rl_preview));
        assertEquals("SayActivity null speak-u1", opened(clock, R.id.rl_language));
    }

    @Test
    public void missingTasksToastAndOpenNothing() {
        // This account gets no tasks, so every card takes the empty branch.
        loginAs("20240103");
        ClockActivity clock = start(ClockActivity.class);
        // Taps are made only after loading ends, so they act on the loaded empty state.
        waitFor("tasks loaded", () -> loadingClosed(clock));
        tap(clock.findViewById(R.id.rl_review));
        waitForToast("暂无复习任务");
        tap(clock.findViewById(R.id.rl_preview));
        waitForToast("暂无预习任务");
        tap(clock.findViewById(R.id.rl_language));
        waitForToast("暂无口语任务");
        // None of the three taps started a screen.
        assertNull(shadowOf(clock).getNextStartedActivity());
    }

    /** Taps the card and describes the screen it started: class, "type" and "label" extras. */
    private static String opened(Activity activity, int id) {
        tap(activity.findViewById(id));
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The short class name can be relative, such as ".ui.activity.X", or a full name. Cutting
        // after the last dot gives the bare class name either way, and the whole string when there
        // is no dot.
        String screen = next.getComponent().getShortClassName();
        return screen.substring(screen.lastIndexOf('.') + 1) + " " + next.getStringExtra("type") + " " + next.getStringExtra("label");
    }
}
