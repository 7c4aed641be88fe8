/*
 * Bean laid out like SpeakTaskBen, but with joined field names such as speaklabel and booklabel.
 * It holds a nested Robot with three text values and a list of Resources entries. Both nested
 * types are non-static inner classes, so they need an enclosing SpeakTaskBen_o to be built. Every
 * field is text and stays null until set.
 */
package com.evmerel.app.mzyeducationphone.ben;

import java.util.List;

//口语评测作业解析页面
public class SpeakTaskBen_o {
    private String speaklabel;
    private String booklabel;
    private Robot robot;
    private List<Resources> list;
    /**
     * pass_score and pass_times are text here as well, so callers must parse them before any
     * numeric check.
     */
    private String pass_score;
    private String pass_times;

    public String getSpeaklabel() {
        return speaklabel;
    }

    public void setSpeaklabel(String speaklabel) {
        this.speaklabel = speaklabel;
    }

    public List<Resources> getList() {
        return list;
    }

    public void setList(List<Resources> list) {
        this.list = list;
    }

    public String getBooklabel() {
        return booklabel;
    }

    public void setBooklabel(String booklabel) {
        this.booklabel = booklabel;
    }

    public Robot getRobot() {
        return robot;
    }

    public void setRobot(Robot robot) {
        this.robot = robot;
    }

    public String getPass_score() {
        return pass_score;
    }

    public void setPass_score(String pass_score) {
        this.pass_score = pass_score;
    }

    public String getPass_times() {
        return pass_times;
    }

    public void setPass_times(String pass_times) {
        this.pass_times = pass_times;
    }

    /**
     * This Robot names its field robotlabel, with no underscore, and has no speak_difficulty or
     * robot_choice. It cannot be used in place of SpeakTaskBen.Robot.
     */
    public class Robot {
        private String robotlabel;
        private String lm;
        private String dict;

        public String getRobotlabel() {
            return robotlabel;
        }

        public void setRobotlabel(String robotlabel) {
            this.robotlabel = robotlabel;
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
    }

    /**
     * Each Resources entry keeps the paragraph label, page and content together with audio and
     * image. SpeakTaskBen splits these values between History and ResourcesList.
     */
    public class Resources {
        private String paragraphlabel;
        private String bookpage;
        private String content;


        private String audio;
        private String image;

        public String getBookpage() {
            return bookpage;
        }

        public void setBookpage(String bookpage) {
            this.bookpage = bookpage;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getParagraphlabel() {
            return paragraphlabel;
        }

        public void setParagraphlabel(String paragraphlabel) {
            this.paragraphlabel = paragraphlabel;
        }

        public String getAudio() {
            return audio;
        }

        public void setAudio(String audio) {
            this.audio = audio;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
