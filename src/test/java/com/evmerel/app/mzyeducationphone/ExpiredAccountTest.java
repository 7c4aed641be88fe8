/*
 * Puts a logged-in home screen into a state where the server has dropped every label of the
 * account, then checks two ways the app reacts. In the first, a request shows a re-login dialog,
 * and the student is cleared only once that dialog is confirmed. In the second, the record sent on
 * closing a notice logs the student out at once with a toast. Both paths must end in the same
 * logged-out state, which assertLoggedOut checks.
 */
package com.evmerel.app.mzyeducationphone;

import android.app.Dialog;

import com.evmerel.app.mzyeducationphone.model.tool.UserTool;
import com.evmerel.app.mzyeducationphone.ui.activity.LoginActivity;
import com.evmerel.app.mzyeducationphone.ui.activity.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A label the server no longer knows (code 4001) logs the student out to LoginActivity. */
public class ExpiredAccountTest extends AppTestBase {

    /** Home of a logged-in student, cached and shown a notice; then the server revokes the label. */
    private MainActivity homeWithRevokedLabel(String label) {
        MainActivity home = start(MainActivity.class);
        waitFor("student cached, notice shown", () -> UserTool.getInstance(app).getUser(label) != null
                && dialogShowing("五一假期作业已发布") != null);
        // The labels are cleared only after the cached student and the notice have appeared, so
        // the home screen's first load has already succeeded with this label; every later request
        // carries a label the server no longer holds.
        server.school.byAccount("20240101").labels.clear();
        return home;
    }

    private void assertLoggedOut(MainActivity home, String label) throws Exception {
        assertNull(UserTool.getInstance(app).getUser(label));
        assertEquals("", prefs().getAppPersonalLabel());
        assertTrue(home.isFinishing());
        follow(home, LoginActivity.class);
    }

    @Test
    public void expiredLabelAsksToLogInAgainThenClearsTheStudent() throws Exception {
        String label = loginAs("20240101");
        MainActivity home = homeWithRevokedLabel(label);
        home.findViewById(R.id.ll_qcard_to_gold).performClick();
        waitFor("re-login dialog", () -> dialogShowing("账号失效请重新登陆") != null);
        Dialog relogin = dialogShowing("账号失效请重新登陆");
        // The student is still cached while the dialog is open, because only confirming it clears
        // the cache; this check must therefore run before the click.
        assertNotNull(UserTool.getInstance(app).getUser(label));
        relogin.findViewById(R.id.btn_tips_sure).performClick();
        assertLoggedOut(home, label);
    }

    @Test
    public void readRecordOfAnExpiredLabelLogsOutAtOnce() throws Exception {
        String label = loginAs("20240101");
        MainActivity home = homeWithRevokedLabel(label);
        Dialog notice = dialogShowing("五一假期作业已发布");
        notice.findViewById(R.id.ib_noctice_dialog_close).performClick();
        waitForToast("账号失效请重新登陆");
        assertLoggedOut(home, label);
    }
}
