/*
 * Result of finishing homework read from JSON, with the score and Q-card count both kept as
 * strings.
 */
package com.evmerel.app.mzyeducationphone.ben;

/**
 * 完成作业的结果（getFinish）：得分和获得的Q卡数。
 */
public class FractionBen {
    private String score;
    private String qcard;

    public String getScore() {
        return score;
    }

    public String getQcard() {
        return qcard;
    }
}
