/*
 * Payload of getSpeakTask. It holds top-level text fields, one nested Robot object, and a list of
 * ResourcesList entries, each with a label, an audio value and an image value. All three nested
 * types are non-static inner classes, so each instance is tied to a SpeakTaskBen, and code
 * elsewhere must create one as outer.new Robot(). Apart from the two ints in Robot, every value is
 * text and stays null until set.
 */
package com.evmerel.app.mzyeducationphone.ben;

import java.util.List;

//新的口语评测
public class SpeakTaskBen {
    private String record_label;
    private String video_url;
    private String en_type;
    private String instruction;//文字描述
    private String homework_name;//title练习
    /**
     * One Robot per task; its fields repeat SpeakRobotBen's four and add robot_choice.
     */
    private Robot robot;
    /**
     * This list stays null until set, so callers that loop over it must check for null as well as
     * for an empty list.
     */
    private List<ResourcesList> list;
    private String content_flag;
    private String history;
    /**
     * pass_score and pass_times are strings, so any comparison with a score or an attempt count
     * must parse them first. The caller must also handle a missing or non-numeric value.
     */
    private String pass_score;
    private String pass_times;

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getEn_type() {
        return en_type;
    }

    public void setEn_type(String en_type) {
        this.en_type = en_type;
    }

    public String getRecord_label() {
        return record_label;
    }

    public void setRecord_label(String record_label) {
        this.record_label = record_label;
    }

    public String getHistory() {
        return history;
    }

    public void setHistory(String history) {
        this.history = history;
    }

    public Robot getRobot() {
        return robot;
    }

    public void setRobot(Robot robot) {
        this.robot = robot;
    }

    public List<ResourcesList> getList() {
        return list;
    }

    public void setList(List<ResourcesList> list) {
        this.list = list;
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

    public String getContent_flag() {
        return content_flag;
    }

    public void setContent_flag(String content_flag) {
        this.content_flag = content_flag;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public String getInstruction() {
        return instruction;
    }

    public String getHomework_name() {
        return homework_name;
    }

    public void setHomework_name(String homework_name) {
        this.homework_name = homework_name;
    }

    /**
     * History groups a book label, a page and a paragraph label as text. Like the other nested
     * types, it needs an enclosing SpeakTaskBen instance before it can be created.
     */
    public class History {
        private String book_label;
        private String book_page;
        private String paragraph_label;

        public String getBook_label() {
            return book_label;
        }

        public void setBook_label(String book_label) {
            this.book_label = book_label;
        }

        public String getBook_page() {
            return book_page;
        }

        public void setBook_page(String book_page) {
            this.book_page = book_page;
        }

        public String getParagraph_label() {
            return paragraph_label;
        }

        public void setParagraph_label(String paragraph_label) {
            this.paragraph_label = paragraph_label;
        }
    }

    public class Robot {
        private String robot_label;
        private String lm;
        private String dict;
        /**
         * Both ints default to 0 when never set, so 0 cannot be told apart from a missing value.
         */
        private int speak_difficulty;
        private int robot_choice;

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

        public int getRobot_choice() {
            return robot_choice;
        }

        public void setRobot_choice(int robot_choice) {
            this.robot_choice = robot_choice;
        }
    }

    /**
     * Each entry pairs a detail label with its audio and image values, all as text.
     */
    public class ResourcesList {
        private String detail_label;
        private String audio;
        private String image;

        public String getDetail_label() {
            return detail_label;
        }

        public void setDetail_label(String detail_label) {
            this.detail_label = detail_label;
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
