/*
 * Fills LoginActivity's account and password fields and clicks login against the school server. A
 * right password must store the label, account and password, then open home. A wrong one only
 * toasts the server's message. The tourist link clears any stored label and then opens home.
 */
package com.evmerel.app.mzyeducationphone;

import android.view.View;
import android.widget.TextView;

import com.evmerel.app.mzyeducationphone.ui.activity.LoginActivity;
import com.evmerel.app.mzyeducationphone.ui.activity.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging in on LoginActivity, and entering as a tourist. */
public class LoginTest extends AppTestBase {

    private LoginActivity logIn(String account, String password) {
        // Marking the guide as seen before starting LoginActivity gives the state a returning user
        // has, with no label stored.
        prefs().setIsFirst(true);
        LoginActivity login = start(LoginActivity.class);
        ((TextView) login.findViewById(R.id.ed_login_number)).setText(account);
        ((TextView) login.findViewById(R.id.ed_login_password)).setText(password);
        login.findViewById(R.id.login_btn).performClick();
        return login;
    }

    @Test
    public void rightPasswordStoresTheAccountAndOpensHome() throws Exception {
        LoginActivity login = logIn("20240101", "123456");
        waitFor("login", login::isFinishing);
        // The stored label must be one the server issued for this account, not merely a non-empty
        // string.
        assertTrue(server.school.byAccount("20240101").labels.contains(prefs().getAppPersonalLabel()));
        assertEquals("20240101", prefs().getAppUsername());
        assertEquals("123456", prefs().getAppPassword());
        MainActivity home = follow(login, MainActivity.class);
        waitFor("student", () -> text(home, R.id.tv_name_main).equals("李明"));
    }

    @Test
    public void wrongPasswordToastsTheServersMessageAndStays() {
        LoginActivity login = logIn("20240101", "000000");
        waitForToast("账号或密码错误");
        assertFalse(login.isFinishing());
        assertEquals("", prefs().getAppPersonalLabel());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void touristClearsTheLabelAndOpensHome() throws Exception {
        // Logging in first gives the tourist button a stored label to clear, so the empty-label
        // check below proves the clearing.
        loginAs("20240101");
        LoginActivity login = start(LoginActivity.class);
        login.findViewById(R.id.tv_login_tourist).performClick();
        assertEquals("", prefs().getAppPersonalLabel());
        MainActivity home = follow(login, MainActivity.class);
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_title_main).getVisibility());
    }
}
