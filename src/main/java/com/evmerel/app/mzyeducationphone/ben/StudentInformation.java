/*
 * Payload of getStudent: a flat set of string fields for one student with plain getters and
 * setters, and no derived values or checks.
 */
package com.evmerel.app.mzyeducationphone.ben;

public class StudentInformation {
    private String name;
    private String head_pic;
    /**
     * gold and voucher are strings, not numbers, so any arithmetic or comparison needs parsing
     * first. The caller must handle an empty or missing value.
     */
    private String gold;
    private String voucher;

    /**
     * pkgrade and pkgrade_icon are separate fields, and nothing here keeps them consistent, so a
     * caller that changes one should also set the other.
     */
    private String pkgrade;
    private String pkgrade_icon;


    private String level;//等级
    private String qcard_icon;//学习卡图标链接


    /**
     * Because the count is text, a value such as "2" must be parsed before comparing it with zero,
     * and null means it was never set.
     */
    private String overdue_qcard_num;//过期学习卡数量

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public String getVoucher() {
        return voucher;
    }

    public void setVoucher(String voucher) {
        this.voucher = voucher;
    }

    public String getPkgrade() {
        return pkgrade;
    }

    public void setPkgrade(String pkgrade) {
        this.pkgrade = pkgrade;
    }

    public String getPkgrade_icon() {
        return pkgrade_icon;
    }

    public void setPkgrade_icon(String pkgrade_icon) {
        this.pkgrade_icon = pkgrade_icon;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getQcard_icon() {
        return qcard_icon;
    }

    public void setQcard_icon(String qcard_icon) {
        this.qcard_icon = qcard_icon;
    }

    public String getOverdue_qcard_num() {
        return overdue_qcard_num;
    }

    public void setOverdue_qcard_num(String overdue_qcard_num) {
        this.overdue_qcard_num = overdue_qcard_num;
    }
}
