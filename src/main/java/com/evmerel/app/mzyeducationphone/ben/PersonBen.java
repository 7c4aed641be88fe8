/*
 * One class-showcase item read from JSON, a text or image entry chosen by type, with label,
 * content and url all kept as strings.
 */
package com.evmerel.app.mzyeducationphone.ben;

/**
 * 班级风采（getPerson）：type 为 text 或 image。
 */
public class PersonBen {
    private String type;
    private String label;
    private String content;
    private String url;

    public String getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
