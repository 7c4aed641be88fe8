/*
 * Holds the gold amount, as a string, returned after exchanging study cards.
 */
package com.evmerel.app.mzyeducationphone.ben;

/**
 * 学习卡换金币（getQcardtoGold）的结果。
 */
public class QcardtoGoldBen {
    private String gold;

    public String getGold() {
        return gold;
    }
}
