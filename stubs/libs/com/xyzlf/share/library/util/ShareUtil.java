// Stand-in for the share library's ShareUtil, written from this app's calls.
// The chat app that the library shares to is a host not rebuilt here: startShare opens the
// stand-in's own small screen (ShareHandlerActivity) for result with the entity's title, text,
// link and icon; that screen answers as described at its top.
package com.xyzlf.share.library.util;

import android.app.Activity;
import android.content.Intent;

import com.xyzlf.share.library.ShareHandlerActivity;
import com.xyzlf.share.library.bean.ShareEntity;

public class ShareUtil {

    public static void startShare(Activity activity, int channel, ShareEntity data, int requestCode) {
        Intent intent = new Intent(activity, ShareHandlerActivity.class);
        intent.putExtra(ShareHandlerActivity.EXTRA_SHOW_CHANNEL, channel);
        intent.putExtra(ShareHandlerActivity.EXTRA_TITLE, data.getTitle());
        intent.putExtra(ShareHandlerActivity.EXTRA_CONTENT, data.getContent());
        intent.putExtra(ShareHandlerActivity.EXTRA_URL, data.getUrl());
        intent.putExtra(ShareHandlerActivity.EXTRA_DRAWABLE, data.getDrawableId());
        activity.startActivityForResult(intent, requestCode);
    }
}
