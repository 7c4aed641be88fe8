/*
 * Drives the account-switch flow end to end on the home screen. The first test logs in one
 * student, adds a second through the add dialog, and checks that re-adding a stored account is
 * refused. It then switches back to the first student and deletes the second. The second test
 * checks the student table directly through the DAO and UserTool, with lookups and deletion by
 * label.
 */
package com.evmerel.app.mzyeducationphone;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evmerel.app.mzyeducationphone.model.StudentInformationModel;
import com.evmerel.app.mzyeducationphone.model.dao.StudentInformationModelDao;
import com.evmerel.app.mzyeducationphone.model.tool.UserTool;
import com.evmerel.app.mzyeducationphone.ui.MyApp;
import com.evmerel.app.mzyeducationphone.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The stored students in UserListDialog; adding one through AddUserDialog, switching, deleting. */
public class AccountSwitchTest extends AppTestBase {

    @Test
    public void addRefuseDuplicateSwitchAndDeleteStudents() throws Exception {
        // Seeds the server label and preferences so the home screen opens already logged in. The
        // returned label is the first student's.
        String li = loginAs("20240101");
        MainActivity home = start(MainActivity.class);
        waitFor("李明 at home", () -> text(home, R.id.tv_name_main).equals("李明"));

        Dialog list = openUserList(home);
        // The row of the current student hides its delete icon.
        assertEquals(View.GONE, row(list, "李明").findViewById(R.id.im_user_delet).getVisibility());
        Dialog add = logInAnother(list, "20240102", "654321");
        waitFor("王芳 at home", () -> text(home, R.id.tv_name_main).equals("王芳"));
        assertFalse(list.isShowing() || add.isShowing());
        // After the switch, the stored label is one the server handed out for the second account.
        String wang = prefs().getAppPersonalLabel();
        assertTrue(server.school.byAccount("20240102").labels.contains(wang));

        list = openUserList(home);
        assertNotNull(row(list, "王芳"));
        // This account is already stored. The login is refused with a toast, the add dialog stays
        // open, and the current label does not change.
        add = logInAnother(list, "20240101", "123456");
        waitForToast("当前账号已经登陆");
        assertTrue(add.isShowing());
        assertEquals(wang, prefs().getAppPersonalLabel());
        add.findViewById(R.id.ib_add_user_close).performClick();

        // Tapping a stored row asks for confirmation. Once confirmed, the stored label switches
        // and the list closes.
        row(list, "李明").performClick();
        dialogShowing("是否切换为该用户？").findViewById(R.id.btn_tips_sure).performClick();
        assertEquals(li, prefs().getAppPersonalLabel());
        assertFalse(list.isShowing());
        waitFor("李明 at home again", () -> text(home, R.id.tv_name_main).equals("李明"));

        list = openUserList(home);
        row(list, "王芳").findViewById(R.id.im_user_delet).performClick();
        // Confirming the delete removes the row at once and drops the student from the table,
        // leaving one stored student.
        dialogShowing("确定删除该用户？").findViewById(R.id.btn_tips_sure).performClick();
        assertNull(row(list, "王芳"));
        assertNull(UserTool.getInstance(app).getUser(wang));
        assertEquals(1, UserTool.getInstance(app).getUserAll().size());
    }

    @Test
    public void studentTableReplacesUpdatesFindsAndDeletesByLabel() {
        StudentInformationModelDao dao = MyApp.getInstance().getmDaoSession(app).getStudentInformationModelDao();
        UserTool users = UserTool.getInstance(app);
        // Inserting twice with the same id and label replaces the row instead of adding a second
        // one.
        dao.insertOrReplaceInTx(new StudentInformationModel("L1", "李明", "h", "1", "2", "白银", "p", "3", "q", "4", "L1", null));
        StudentInformationModel again = new StudentInformationModel("L1", "李明2", "h2", "11", "12", "黄金", "p2", "13", "q2", "14", "L1", null);
        dao.insertOrReplaceInTx(again);
        again.setMeeting_id("81234567890");
        // updateInTx writes the meeting id set on the object after the replace.
        dao.updateInTx(again);
        dao.insertOrReplaceInTx(new StudentInformationModel("L2", "王芳", null, null, null, null, null, null, null, null, "L2", null));

        assertEquals(2, users.getUserAll().size());
        // All twelve columns read back equal the last written object, including the meeting id.
        assertEquals(fields(again), fields(users.getUser("L1")));
        users.getdeleteUser("L1");
        assertNull(users.getUser("L1"));
        assertEquals("王芳", users.getUser("L2").getName());
    }

    private static List<String> fields(StudentInformationModel m) {
        return Arrays.asList(m.getId(), m.getName(), m.getHead_pic(), m.getGold(), m.getVoucher(), m.getPkgrade(),
                m.getPkgrade_icon(), m.getLevel(), m.getQcard_icon(), m.getOverdue_qcard_num(),
                m.getApp_personal_label(), m.getMeeting_id());
    }

    /** Settings, then "switch account": the list of stored students. */
    private Dialog openUserList(MainActivity home) {
        home.findViewById(R.id.im_main_setting).performClick();
        // A frame must run between the two clicks, or the second tap is dropped.
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click after a frame
        home.findViewById(R.id.tv_switch_account).performClick();
        Dialog list = dialogShowing("添加账号");
        assertNotNull(list);
        return list;
    }

    /** The row of the stored student with that name, or null. */
    private static View row(Dialog list, String name) {
        ViewGroup rows = list.findViewById(R.id.ll_user_view_dialog);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // hasText matches substrings, so the first row whose texts contain the name is
            // returned.
            if (hasText(rows.getChildAt(i), name)) return rows.getChildAt(i);
        }
        return null;
    }

    /** "Add account" in the list, then AddUserDialog's login with the account. */
    private Dialog logInAnother(Dialog list, String account, String password) {
        list.findViewById(R.id.add_login_btn).performClick();
        Dialog add = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The last open dialog that has the login button is kept, which is the add dialog just
            // opened.
            if (dialog.isShowing() && dialog.findViewById(R.id.login_btn_dialog) != null) add = dialog;
        }
        assertNotNull(add);
        ((TextView) add.findViewById(R.id.ed_login_number_dialog)).setText(account);
        ((TextView) add.findViewById(R.id.ed_login_password_dialog)).setText(password);
        add.findViewById(R.id.login_btn_dialog).performClick();
        return add;
    }
}
