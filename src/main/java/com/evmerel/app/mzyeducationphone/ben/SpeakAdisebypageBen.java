/*
 * Older single-page speaking result: a score as an integer string plus HTML content and advice,
 * with no per-sentence entries.
 */
package com.evmerel.app.mzyeducationphone.ben;

/**
 * 旧版口语评测一页的结果（getSpeakadvisebypage）：score 是整数字符串，content 和 advise 为 HTML。
 */
public class SpeakAdisebypageBen {
    private String score;
    private String content;
    private String advise;

    public String getScore() {
        return score;
    }

    public String getContent() {
        return content;
    }

    public String getAdvise() {
        return advise;
    }
}
