/*
 * Singleton facade for saving and reading the username, the password, an app user string, a
 * personal label and a first-run flag. Only the Context given on the first getInstance call builds
 * the SharedPreferencesUtils object; later contexts are ignored. Every read and write goes through
 * the static put and get of SharedPreferencesUtils, with a default value given on each read.
 */
package com.evmerel.app.mzyeducationphone.manager;

import android.content.Context;

import com.evmerel.app.mzyeducationphone.utils.SharedPreferencesUtils;

public class SharedPreferencesManager {

    private static SharedPreferencesManager mSharedPreferencesManager;
    private static SharedPreferencesUtils mSharedPreferencesUtils;
    /**
     * Preference key names. Renaming one leaves any value already saved under the old name
     * unreachable by these getters.
     */
    private static String key_username = "username";
    private static String key_password = "password";
    private static String key_appuser = "appuser";
    private static String key_app_personal_label = "app_personal_label";
    private static String key_first = "fist";

    /**
     * Both singletons are created together inside the lock, so the utils object exists once the
     * manager does.
     */
    public static SharedPreferencesManager getInstance(Context context) {
        if (mSharedPreferencesManager == null) {
            synchronized (SharedPreferencesManager.class) {
                if (mSharedPreferencesManager == null) {
                    mSharedPreferencesManager = new SharedPreferencesManager();
                    mSharedPreferencesUtils = new SharedPreferencesUtils(context);
                }
            }
        }
        return mSharedPreferencesManager;
    }

    // 用户名
    public void setAppUsername(String appUsername) {
        SharedPreferencesUtils.put(key_username, appUsername);
    }

    // 用户密码
    public void setAppPassword(String appPassword) {
        SharedPreferencesUtils.put(key_password, appPassword);
    }

    // 用户名
    public String getAppUsername() {
        // When nothing is stored, the default "" is returned, so a fresh install reads as an empty
        // string.
        return SharedPreferencesUtils.get(key_username, "").toString();
    }

    // 用户密码
    public String getAppPassword() {
        return SharedPreferencesUtils.get(key_password, "").toString();
    }

    // 用户confirm
    public void setAppUser(String confirm) {
        SharedPreferencesUtils.put(key_appuser, confirm);
    }

    // 用户confirm
    public String getAppUser() {
        // Reads the same way as the username: an empty string when nothing has been stored.
        return SharedPreferencesUtils.get(key_appuser, "").toString();
    }

    // user label
    public void setAppPersonalLabel(String label) {
        SharedPreferencesUtils.put(key_app_personal_label, label);
    }

    // user label
    public String getAppPersonalLabel() {
        return SharedPreferencesUtils.get(key_app_personal_label, "").toString();
    }

    // 是否是第一次
    public void setIsFirst(Boolean isFirst) {
        SharedPreferencesUtils.put(key_first, isFirst);
    }

    // 是否是第一次
    public Boolean getIsFirst() {
        // The stored value is cast back to Boolean. With nothing stored, the default false comes
        // back, so this returns false until setIsFirst has been called.
        return (Boolean) SharedPreferencesUtils.get(key_first, false);
    }
}
