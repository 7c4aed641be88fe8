/*
 * Payload of getSpeakRobot: three text values and an int, with plain getters and setters and no
 * logic.
 */
package com.evmerel.app.mzyeducationphone.ben;

//口语评测机器人
public class SpeakRobotBen {
    private String robot_label;
    private String lm;
    private String dict;
    /**
     * Because speak_difficulty is an int, it reads 0 until set. The same four fields appear again
     * inside SpeakTaskBen.Robot.
     */
    private int speak_difficulty;

    public String getRobot_label() {
        return robot_label;
    }

    public void setRobot_label(String robot_label) {
        this.robot_label = robot_label;
    }

    public String getLm() {
        return lm;
    }

    public void setLm(String lm) {
        this.lm = lm;
    }

    public String getDict() {
        return dict;
    }

    public void setDict(String dict) {
        this.dict = dict;
    }

    public int getSpeak_difficulty() {
        return speak_difficulty;
    }

    public void setSpeak_difficulty(int speak_difficulty) {
        this.speak_difficulty = speak_difficulty;
    }
}
