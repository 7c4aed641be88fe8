/*
 * Payload of getCurriculum: one meeting_id string with plain accessors.
 */
package com.evmerel.app.mzyeducationphone.ben;

public class Curriculum {
    private String meeting_id;

    public String getMeeting_id() {
        return meeting_id;
    }

    public void setMeeting_id(String meeting_id) {
        this.meeting_id = meeting_id;
    }
}
