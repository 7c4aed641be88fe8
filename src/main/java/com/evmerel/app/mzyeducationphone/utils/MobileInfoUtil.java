/*
 * Returns a device identifier string for the app.
 */
package com.evmerel.app.mzyeducationphone.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;

/**
 * 设备信息
 */
public class MobileInfoUtil {

    /**
     * 有电话权限时取设备号，否则（或取不到时）用 ANDROID_ID；不返回 null
     */
    public static String getIMEI(Context context) {
        String id = null;
        // The telephony device ID is read only when READ_PHONE_STATE is granted.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                id = tm.getDeviceId();
            }
        }
        // Without permission, or when no ID came back, the ANDROID_ID setting is used; if that is
        // null too, the method returns "".
        if (id == null || id.length() == 0) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return id == null ? "" : id;
    }
}
