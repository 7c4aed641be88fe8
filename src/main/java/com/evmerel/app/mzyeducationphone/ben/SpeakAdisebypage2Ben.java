/*
 * Speaking-assessment result for one page: an integer score as a string, HTML content and
 * paragraph advice, and a list of sentence entries that pair advice text with audio.
 */
package com.evmerel.app.mzyeducationphone.ben;

import java.util.List;

/**
 * 口语评测一页的结果（getSpeakadvisebypage2）：score 是整数字符串，content 和 paragraph_advise 为 HTML。
 */
public class SpeakAdisebypage2Ben {
    private String score;
    private String content;
    private String paragraph_advise;
    /**
     * One AIAdvise per sentence, each pairing an advice string with an audio string.
     */
    private List<AIAdvise> ai_advise;

    public String getScore() {
        return score;
    }

    public String getContent() {
        return content;
    }

    public String getParagraph_advise() {
        return paragraph_advise;
    }

    public List<AIAdvise> getAi_advise() {
        return ai_advise;
    }

    //分句建议和读音
    public class AIAdvise {
        private String audio;
        private String advise;

        public String getAudio() {
            return audio;
        }

        public String getAdvise() {
            return advise;
        }
    }
}
