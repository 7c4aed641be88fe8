/*
 * Shows every stored student account as a row in a full-screen list, where tapping a row switches
 * to that account and a delete icon removes it. userlistDialog loads the accounts from UserTool,
 * builds one row per account with getItem, and wires the add button to a dialog from
 * AddUserDialog. It returns the list dialog already dismissed, for the caller to show. The fields
 * users, mContext and mLlUserViewDialog are shared by both methods, so getItem depends on
 * userlistDialog having set them first. A switch saves the account's label through
 * SharedPreferencesManager and posts the account on the EventBus.
 */
package com.evmerel.app.mzyeducationphone.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmerel.app.mzyeducationphone.R;
import com.evmerel.app.mzyeducationphone.domain.EventMessage;
import com.evmerel.app.mzyeducationphone.manager.SharedPreferencesManager;
import com.evmerel.app.mzyeducationphone.model.StudentInformationModel;
import com.evmerel.app.mzyeducationphone.model.tool.UserTool;
import com.evmerel.app.mzyeducationphone.ui.activity.MainActivity;
import com.evmerel.app.mzyeducationphone.utils.EmptyUtils;
import com.evmerel.app.mzyeducationphone.utils.ToastUtil;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserListDialog {
    private LinearLayout mLlUserViewDialog;
    /**
     * The same list is handed to AddUserDialog, and deleting a row removes the account from it as
     * well.
     */
    private List<StudentInformationModel> users;
    private Context mContext;

    public Dialog userlistDialog(final Context context, List<StudentInformationModel> musers) {
        users = UserTool.getInstance(mContext).getUserAll();//获取所有用户
        this.mContext = context;
        final AlertDialog mydialog = new AlertDialog.Builder(context, R.style.Plane_Dialog).create();
        mydialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mydialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The dialog is shown first so its window exists before the custom view is set, then
        // dismissed before return.
        mydialog.show();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_users, null);
        mydialog.setContentView(view);
        ScreenAdapterTools.getInstance().loadView(view);
        mydialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);//设置dialog的高和宽
        ImageButton mIbUserDialogClose = mydialog.findViewById(R.id.ib_user_dialog_close);
        Button mAddLoginBtn = mydialog.findViewById(R.id.add_login_btn);
        mLlUserViewDialog = mydialog.findViewById(R.id.ll_user_view_dialog);
        final AddUserDialog addUserDialog = new AddUserDialog();
        // Clearing the container drops any children the layout already holds before the loop adds
        // one row per account; with no accounts the container stays empty.
        mLlUserViewDialog.removeAllViews();
        if (!EmptyUtils.isEmpty(users)) {
            for (StudentInformationModel mstudent : users) {
                View usersDialogDisk = getItem(mstudent, mydialog);
                mLlUserViewDialog.addView(usersDialogDisk);
            }
        }
        // The add dialog is built once here from the list dialog and the current users, and is
        // only shown on tap.
        final Dialog addialog = addUserDialog.addDialog(mContext, mydialog, users);
        mAddLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addialog.show();
            }
        });
        mIbUserDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mydialog.dismiss();
            }
        });
        mydialog.dismiss();
        return mydialog;
    }

    /**
     * 创建每一项
     *
     * @param studentInformationModel
     * @param userlistDialog
     * @return
     */
    private View getItem(final StudentInformationModel studentInformationModel, final Dialog userlistDialog) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.usersdialog_item, null, false);
        ScreenAdapterTools.getInstance().loadView(view);
        ImageView mImUserpicItem = view.findViewById(R.id.im_userpic_item);
        TextView mTvusernameItem = view.findViewById(R.id.tv_username_item);
        ImageView mImUserDelet = view.findViewById(R.id.im_user_delet);
        ((MainActivity) mContext).setImage(R.mipmap.head_pl, studentInformationModel.getHead_pic(), mImUserpicItem);
        mTvusernameItem.setText(studentInformationModel.getName());
        // The account whose label matches the saved one is the active account, and its delete icon
        // is hidden so it cannot be removed here. Example: with saved label A and rows A and B,
        // only B shows the icon.
        if (SharedPreferencesManager.getInstance(mContext).getAppPersonalLabel().equals(studentInformationModel.getApp_personal_label())) {
            mImUserDelet.setVisibility(View.GONE);
        } else {
            mImUserDelet.setVisibility(View.VISIBLE);
        }
        /**
         * 登录指定用户弹窗
         */
        final TextTipsDialog textTipsDialog = new TextTipsDialog(mContext, true, true, "是否切换为该用户？", "取消", "确定");
        textTipsDialog.setTipsListener(new TextTipsDialog.TipsClick() {
            @Override
            public void onTipsCancelClickListener() {
                textTipsDialog.dismiss();
            }

            @Override
            public void onTipsSureClickListener() {
                EventMessage<StudentInformationModel> sevent = new EventMessage<StudentInformationModel>();
                sevent.setData(studentInformationModel);
                // The label is saved before the event is posted, so any handler of the event that
                // reads the saved label already sees the new account.
                SharedPreferencesManager.getInstance(mContext).setAppPersonalLabel(studentInformationModel.getApp_personal_label());
                userlistDialog.dismiss();
                //通知其他地方登录指定用户
                EventBus.getDefault().post(sevent);
                textTipsDialog.dismiss();
            }
        });
        /**
         * 选择某个用户 登录
         */
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the active account only shows a toast, and the isShowing check keeps
                // repeated taps from reopening the prompt.
                if (!SharedPreferencesManager.getInstance(mContext).getAppPersonalLabel().equals(studentInformationModel.getApp_personal_label())) {
                    if (!textTipsDialog.isShowing()) {
                        textTipsDialog.show();
                    }
                } else {
                    ToastUtil.TextToast(mContext, "用户正在登陆状态");
                }
            }
        });
        /**
         * 删除某个用户
         */
        final TextTipsDialog textTipsDialoguser = new TextTipsDialog(mContext, true, true, "确定删除该用户？", "取消", "确定");
        textTipsDialoguser.setTipsListener(new TextTipsDialog.TipsClick() {
            @Override
            public void onTipsCancelClickListener() {
                textTipsDialoguser.dismiss();
            }

            @Override
            public void onTipsSureClickListener() {
                // The account is removed from storage by id, then from the shared list, then its
                // row from the container, keeping all three in step without rebuilding the list.
                UserTool.getInstance(mContext).getdeleteUser(studentInformationModel.getId());
                users.remove(studentInformationModel);
                mLlUserViewDialog.removeView(view);
                textTipsDialoguser.dismiss();
            }
        });

        mImUserDelet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!textTipsDialoguser.isShowing()) {
                    textTipsDialoguser.show();
                }
            }
        });
        return view;
    }
}
