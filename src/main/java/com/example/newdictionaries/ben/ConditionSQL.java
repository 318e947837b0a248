package com.example.newdictionaries.ben;

import org.litepal.crud.LitePalSupport;

/**
 * A stored condition row: its key, its entries as JSON, and its kind (pinyin, bushou, bihua).
 */
public class ConditionSQL extends LitePalSupport {
    public String title;
    public String json;
    public String type;

    public ConditionSQL() {
    }

    public ConditionSQL(String title, String json, String type) {
        this.title = title;
        this.json = json;
        this.type = type;
    }
}
