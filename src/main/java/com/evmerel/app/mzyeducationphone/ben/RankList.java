/*
 * One leaderboard read from JSON: a title, a type, the current user's own entry and the listed
 * entries, each holding rank, num and name as strings.
 */
package com.evmerel.app.mzyeducationphone.ben;

import java.util.List;

/**
 * 一个排行榜（getRankings）：本人的名次 user 和榜单 ranklist，type 为 gold 时显示金币图标。
 */
public class RankList {
    private String title;
    private String type;
    /**
     * Has the same shape as the list entries; its rank of "0" means the user is not on this board.
     */
    private RankingList user;
    private List<RankingList> ranklist;

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public RankingList getUser() {
        return user;
    }

    public List<RankingList> getRanklist() {
        return ranklist;
    }

    //名次，rank 为 "0" 表示未上榜
    public class RankingList {
        private String rank;
        private String num;
        private String name;

        public String getRank() {
            return rank;
        }

        public String getNum() {
            return num;
        }

        public String getName() {
            return name;
        }
    }
}
