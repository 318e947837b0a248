/*
 * A LitePal-stored row holding an entry's title, a date string and a type code. The accessors
 * named getmType and setmType read and write the field type.
 */
package com.example.newdictionaries.ben;

import org.litepal.crud.LitePalSupport;

/**
 * A collected entry: "1" for a character, "2" for a word.
 */
public class CollectSql extends LitePalSupport {
    public String title;
    public String date;
    public String type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getmType() {
        return type;
    }

    public void setmType(String type) {
        this.type = type;
    }
}
