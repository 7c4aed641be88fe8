/*
 * Notice read from JSON whose useful fields depend on type: the reward types fill list with
 * ranking entries, while image and text notices use content and url instead.
 */
package com.evmerel.app.mzyeducationphone.ben;

import java.util.List;

/**
 * 公告（getNotice）。type 为 speak_reward、gold_reward、qcard_reward 时 list 是前三名，为 image、text 时看 content 和 url。
 */
public class NoticeBen {
    private String type;
    private String label;
    private String content;
    private String url;
    /**
     * Filled only for the reward types; Gson leaves it null when the JSON has no list, so callers
     * must check before iterating.
     */
    private List<NoticeList> list;

    public String getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public List<NoticeList> getList() {
        return list;
    }

    //公告里的排名
    public class NoticeList {
        /**
         * All four entry values are strings, including rank and num, so they need parsing before
         * any numeric use.
         */
        private String rank;
        private String username;
        private String reward;
        private String num;

        public String getRank() {
            return rank;
        }

        public String getUsername() {
            return username;
        }

        public String getReward() {
            return reward;
        }

        public String getNum() {
            return num;
        }
    }
}
