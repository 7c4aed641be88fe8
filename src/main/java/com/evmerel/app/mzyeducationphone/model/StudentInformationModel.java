/*
 * Plain data holder for a student's profile: name, head picture, gold and voucher counts, grade
 * and level fields, card icons, personal label and meeting ID. It offers a full constructor, an
 * empty one and a getter and setter per field. It has no logic, validation or equality.
 */
package com.evmerel.app.mzyeducationphone.model;

public class StudentInformationModel {

    /**
     * Every field is a String, counts included, so callers must parse values such as gold before
     * doing arithmetic and must be ready for null or non-numeric text.
     */
    private String id;
    private String name; // 名字
    private String head_pic; // 头像
    private String gold; // 金卡数
    private String voucher; // 代金券
    private String pkgrade;
    private String pkgrade_icon;
    private String level;
    private String qcard_icon;
    private String overdue_qcard_num;
    private String app_personal_label;
    private String meeting_id;

    /**
     * The twelve arguments follow the field order exactly. All are Strings, so swapping two
     * neighbours still compiles and silently stores values in the wrong fields.
     */
    public StudentInformationModel(String id, String name, String head_pic, String gold, String voucher, String pkgrade, String pkgrade_icon, String level, String qcard_icon, String overdue_qcard_num, String app_personal_label, String meeting_id) {
        this.id = id;
        this.name = name;
        this.head_pic = head_pic;
        this.gold = gold;
        this.voucher = voucher;
        this.pkgrade = pkgrade;
        this.pkgrade_icon = pkgrade_icon;
        this.level = level;
        this.qcard_icon = qcard_icon;
        this.overdue_qcard_num = overdue_qcard_num;
        this.app_personal_label = app_personal_label;
        this.meeting_id = meeting_id;
    }

    /**
     * Leaves every field null until its setter runs; each getter returns null until then.
     */
    public StudentInformationModel() {

    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    /**
     * SharedPreferencesManager saves a label under a key with this same name, but this model keeps
     * no link to it, so the two can differ.
     */
    public String getApp_personal_label() {
        return app_personal_label;
    }

    public void setApp_personal_label(String app_personal_label) {
        this.app_personal_label = app_personal_label;
    }

    public String getMeeting_id() {
        return meeting_id;
    }

    /**
     * Setters accept null and overwrite without checks; the same holds for every setter above.
     */
    public void setMeeting_id(String meeting_id) {
        this.meeting_id = meeting_id;
    }
}
