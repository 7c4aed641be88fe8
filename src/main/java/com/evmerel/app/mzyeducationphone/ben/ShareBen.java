/*
 * Shareable homework item read from JSON. It holds display fields (title, course title, date,
 * reward) together with the share title, description, URL and label used when sharing, and status
 * "2" marks an item whose reward can be claimed.
 */
package com.evmerel.app.mzyeducationphone.ben;

/**
 * 分享作业（getShares）。status 为 "2" 时可以分享领奖。
 */
public class ShareBen {
    private String title;
    private String curri_title;
    private String date;
    /**
     * Compared as text, so only the exact string "2" enables sharing for a reward.
     */
    private String status;
    private String reward;
    private String share_title;
    private String share_des;
    private String share_url;
    private String share_lable;

    public String getTitle() {
        return title;
    }

    public String getCurri_title() {
        return curri_title;
    }

    public String getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }

    public String getReward() {
        return reward;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_des() {
        return share_des;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getShare_lable() {
        return share_lable;
    }
}
