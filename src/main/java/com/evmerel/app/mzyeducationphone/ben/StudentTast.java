/*
 * Payload of getPreviewReview: three independent pairs of name and label strings, with no logic
 * linking them.
 */
package com.evmerel.app.mzyeducationphone.ben;

public class StudentTast {
    /**
     * Each pair is set on its own, so one may be null while another has a value, and callers
     * should check each before use.
     */
    private String review_name;
    private String review_label;
    private String prepare_name;
    private String prepare_label;
    /**
     * The accessor names keep the spkeak spelling of these fields, so searches for these values
     * must use it as written.
     */
    private String spkeak_name;
    private String spkeak_label;

    public String getReview_name() {
        return review_name;
    }

    public void setReview_name(String review_name) {
        this.review_name = review_name;
    }

    public String getReview_label() {
        return review_label;
    }

    public void setReview_label(String review_label) {
        this.review_label = review_label;
    }

    public String getPrepare_name() {
        return prepare_name;
    }

    public void setPrepare_name(String prepare_name) {
        this.prepare_name = prepare_name;
    }

    public String getPrepare_label() {
        return prepare_label;
    }

    public void setPrepare_label(String prepare_label) {
        this.prepare_label = prepare_label;
    }

    public String getSpkeak_name() {
        return spkeak_name;
    }

    public void setSpkeak_name(String spkeak_name) {
        this.spkeak_name = spkeak_name;
    }

    public String getSpkeak_label() {
        return spkeak_label;
    }

    public void setSpkeak_label(String spkeak_label) {
        this.spkeak_label = spkeak_label;
    }
}
