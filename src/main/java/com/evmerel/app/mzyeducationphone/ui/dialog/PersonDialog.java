/*
 * Builds a full-screen message dialog from one item that holds text and an image URL. Each part is
 * shown only when its value is non-empty. Closing the dialog sends the item's label and the stored
 * personal label to the server through a presenter, logs the result and dismisses the dialog. The
 * dialog comes back already dismissed for the caller to show.
 */
package com.evmerel.app.mzyeducationphone.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmerel.app.mzyeducationphone.R;
import com.evmerel.app.mzyeducationphone.ben.PersonBen;
import com.evmerel.app.mzyeducationphone.manager.SharedPreferencesManager;
import com.evmerel.app.mzyeducationphone.presenter.PersonCheckPresenter;
import com.evmerel.app.mzyeducationphone.ui.activity.BaseActivity;
import com.evmerel.app.mzyeducationphone.utils.EmptyUtils;
import com.evmerel.app.mzyeducationphone.utils.LogUtils;
import com.evmerel.app.mzyeducationphone.view.IApiView;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonDialog {
    private Context mContext;
    private List<PersonBen> personBens;

    /**
     * context must be a BaseActivity, because the image is loaded through that activity's
     * setImage. personBen must be non-null, because its getters are called without a check.
     */
    public Dialog personDialog(final Context context, final PersonBen personBen) {
        mContext = context;
        final AlertDialog dialog;

        dialog = new AlertDialog.Builder(context, R.style.Plane_Dialog).create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Shown before setContentView so that the AlertDialog's own layout is created first and
        // then replaced by the custom view.
        dialog.show();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_person, null);
        dialog.setContentView(view);
        ScreenAdapterTools.getInstance().loadView(view);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        /**
         * 消息提示弹窗
         */

        TextView mTvPersonDialog = view.findViewById(R.id.tv_person_dialog);
        ImageView mImPresonDialog = view.findViewById(R.id.im_preson_dialog);

        // The text view is collapsed when the content is empty, so an image-only message has no
        // blank text area above it.
        if (!EmptyUtils.isEmpty(personBen.getContent())) {
            mTvPersonDialog.setVisibility(View.VISIBLE);
            mTvPersonDialog.setText(personBen.getContent());
        } else {
            mTvPersonDialog.setVisibility(View.GONE);
        }

        // The image loads only when a URL is present; otherwise the view is removed from the
        // layout entirely.
        if (!EmptyUtils.isEmpty(personBen.getUrl())) {
            mImPresonDialog.setVisibility(View.VISIBLE);
            ((BaseActivity) mContext).setImage(personBen.getUrl(), mImPresonDialog);
        } else {
            mImPresonDialog.setVisibility(View.GONE);
        }


        ImageButton mIbPersonDialogClose = view.findViewById(R.id.ib_person_dialog_close);
        mIbPersonDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonCheckPresenter personCheckPresenter = new PersonCheckPresenter(new IApiView() {
                    @Override
                    public void onRequestSuccess(Object object) {
                        LogUtils.error("成功");
                    }

                    @Override
                    public void onRequestFail(String message) {
                        LogUtils.error("失败");
                    }
                }, mContext);

                Map<String, String> map = new HashMap<>();
                // Unlike the URL and content, the stored personal label is sent without an
                // emptiness check.
                map.put("app_personal_label", SharedPreferencesManager.getInstance(mContext).getAppPersonalLabel());
                map.put("noticelabel", personBen.getLabel());
                // The request is sent first and the dialog is then dismissed at once, without
                // waiting for the logged result.
                personCheckPresenter.getPersonClose(map);
                dialog.dismiss();
            }
        });

        // Dismissed before return; the close listener stays attached for when the caller shows the
        // dialog again.
        dialog.dismiss();
        return dialog;
    }
}
