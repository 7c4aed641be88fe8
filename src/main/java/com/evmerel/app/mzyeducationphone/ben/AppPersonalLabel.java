/*
 * Holds the single string that loginCheck returns inside Result, with plain accessors.
 */
package com.evmerel.app.mzyeducationphone.ben;

public class AppPersonalLabel {
    private String app_personal_label;

    public String getApp_personal_label() {
        return app_personal_label;
    }

    public void setApp_personal_label(String app_personal_label) {
        this.app_personal_label = app_personal_label;
    }
}
