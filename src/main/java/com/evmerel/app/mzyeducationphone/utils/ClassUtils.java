package com.evmerel.app.mzyeducationphone.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.evmerel.app.mzyeducationphone.common.ZoomConstants;

/**
 * 上课：用会议软件加入班级会议
 */
public class ClassUtils {
    private Context mContext;

    public ClassUtils(Context context) {
        mContext = context;
    }

    /**
     * 打开会议软件加入会议
     *
     * @param meetingId 会议号
     * @param name      参会显示的名字
     */
    public void getZoomIntent(String meetingId, String name) {
        // Both values are URI-encoded, so a space or & in the name cannot break the query: "a b"
        // becomes "a%20b".
        Uri uri = Uri.parse("zoomus://" + ZoomConstants.WEB_DOMAIN + "/join?confno=" + Uri.encode(meetingId)
                + "&uname=" + Uri.encode(name));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.TextToast(mContext, "请先安装Zoom");
        }
    }

    public void dEstroy() {
        mContext = null;
    }
}
