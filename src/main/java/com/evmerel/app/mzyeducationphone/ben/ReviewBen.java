/*
 * Spaced-review content read from JSON: a book label and a list of pages, where each page holds a
 * list of paragraphs with image, audio and text strings.
 */
package com.evmerel.app.mzyeducationphone.ben;

import java.util.List;

/**
 * 间隔复习（getReview）：每页一个 MediaAudio，每页有若干段落。
 */
public class ReviewBen {
    private List<MediaAudio> list;
    private String booklabel;

    public List<MediaAudio> getList() {
        return list;
    }

    public String getBooklabel() {
        return booklabel;
    }

    //一页
    public class MediaAudio {
        /**
         * Holds every paragraph of one page, and a page may contain several.
         */
        private List<Paragraph> paragraph;

        public List<Paragraph> getParagraph() {
            return paragraph;
        }
    }

    //一段：图片、音频和文字
    public class Paragraph {
        private String image;
        private String audio;
        private String content;

        public String getImage() {
            return image;
        }

        public String getAudio() {
            return audio;
        }

        public String getContent() {
            return content;
        }
    }
}
