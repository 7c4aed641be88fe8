/*
 * Payload of getRecordReview, which carries one qcard string.
 */
package com.evmerel.app.mzyeducationphone.ben;

public class RecordReviewBen {
    private String qcard;

    public String getQcard() {
        return qcard;
    }

    public void setQcard(String qcard) {
        this.qcard = qcard;
    }
}
