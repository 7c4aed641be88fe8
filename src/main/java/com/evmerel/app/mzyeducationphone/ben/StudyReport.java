/*
 * Study report read from JSON. It holds the student's name, picture and level, the Q-card counts,
 * the answer counts and total gold, and two record lists, Q-card tasks and answered questions.
 * Every value is a string, so numeric fields need parsing before any arithmetic. A field that is
 * absent from the JSON stays null.
 */
package com.evmerel.app.mzyeducationphone.ben;

import java.util.List;

/**
 * 学习报告（getStudyReport）。数量都是字符串，answer_right 和 answer_total 会被解析成数字。
 */
public class StudyReport {
    private String name;
    private String userpic;
    private String level;
    private String qcard_num;
    private String qcard_next_num;
    /**
     * Read together with answer_right, and both must hold digits for the numeric parsing to
     * succeed.
     */
    private String answer_total;
    private String answer_right;
    private String total_gold;
    /**
     * Q-card records, one Task per finished task with its time, names, card count, type and record
     * id.
     */
    private List<Task> task;
    private List<QuestionRecord> question_record;

    public String getName() {
        return name;
    }

    public String getUserpic() {
        return userpic;
    }

    public String getLevel() {
        return level;
    }

    public String getQcard_num() {
        return qcard_num;
    }

    public String getQcard_next_num() {
        return qcard_next_num;
    }

    public String getAnswer_total() {
        return answer_total;
    }

    public String getAnswer_right() {
        return answer_right;
    }

    public String getTotal_gold() {
        return total_gold;
    }

    public List<Task> getTask() {
        return task;
    }

    public List<QuestionRecord> getQuestion_record() {
        return question_record;
    }

    //Q卡记录，taskType 为 pronunciation 时可看详情
    public class Task {
        private String finishedTime;
        private String taskName;
        private String currcoursewareName;
        private String num;
        private String taskType;
        /**
         * Identifies the task record, which pairs with taskType when opening the details of a
         * pronunciation record.
         */
        private String taskRecordId;

        public String getFinishedTime() {
            return finishedTime;
        }

        public String getTaskName() {
            return taskName;
        }

        public String getCurrcoursewareName() {
            return currcoursewareName;
        }

        public String getNum() {
            return num;
        }

        public String getTaskType() {
            return taskType;
        }

        public String getTaskRecordId() {
            return taskRecordId;
        }
    }

    //答题记录，result 为 "0" 表示答错
    public class QuestionRecord {
        private String time;
        private String name;
        /**
         * Compared as text, so only the exact string "0" marks a wrong answer.
         */
        private String result;
        /**
         * Spelled glod; Gson matches JSON keys to field names, so renaming this field would stop
         * the value from loading.
         */
        private String glod;

        public String getTime() {
            return time;
        }

        public String getName() {
            return name;
        }

        public String getResult() {
            return result;
        }

        public String getGlod() {
            return glod;
        }
    }
}
