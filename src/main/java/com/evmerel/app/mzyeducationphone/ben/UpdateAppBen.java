/*
 * Payload of updatApp: ten string fields with plain accessors and no checks or derived values.
 */
package com.evmerel.app.mzyeducationphone.ben;

public class UpdateAppBen {
    private String app_code;
    private String platform;
    private String api_version;
    private String update_text;
    /**
     * download is stored exactly as given, with no check of its form.
     */
    private String download;
    /**
     * compile and lowest_compile are strings, so comparing them as numbers needs parsing first.
     * Compared as text, "9" sorts after "10".
     */
    private String compile;
    private String lowest_compile;
    private String update_msg;
    /**
     * The flags are text rather than booleans, so any check must compare strings. Calling a method
     * on a flag that was never set throws NullPointerException.
     */
    private String remind_flag;
    private String update_flag;

    public String getApp_code() {
        return app_code;
    }

    public void setApp_code(String app_code) {
        this.app_code = app_code;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getApi_version() {
        return api_version;
    }

    public void setApi_version(String api_version) {
        this.api_version = api_version;
    }

    public String getUpdate_text() {
        return update_text;
    }

    public void setUpdate_text(String update_text) {
        this.update_text = update_text;
    }

    public String getDownload() {
        return download;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public String getCompile() {
        return compile;
    }

    public void setCompile(String compile) {
        this.compile = compile;
    }

    public String getLowest_compile() {
        return lowest_compile;
    }

    public void setLowest_compile(String lowest_compile) {
        this.lowest_compile = lowest_compile;
    }

    public String getUpdate_msg() {
        return update_msg;
    }

    public void setUpdate_msg(String update_msg) {
        this.update_msg = update_msg;
    }

    public String getRemind_flag() {
        return remind_flag;
    }

    public void setRemind_flag(String remind_flag) {
        this.remind_flag = remind_flag;
    }

    public String getUpdate_flag() {
        return update_flag;
    }

    public void setUpdate_flag(String update_flag) {
        this.update_flag = update_flag;
    }
}
