package com.example.newdictionaries.ben;

/**
 * One selectable entry, filled by Gson from JSON keys type, c and t. The constructor order is
 * title, value, type, so the first argument goes to t and not to type.
 */
public class ConditionData {
    public String type;
    public String c;//value
    public String t;//title

    public ConditionData(String title, String content, String type) {
        t=title;
        this.c=content;
        this.type=type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return c;
    }

    public void setContent(String content) {
        c = content;
    }

    public String getTitle() {
        return t;
    }

    public void setTitle(String title) {
        t = title;
    }
}
