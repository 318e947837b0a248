package com.example.newdictionaries.ben;

import org.litepal.crud.LitePalSupport;

/**
 * Today's sentence: its text, its note, its sound and picture addresses and its date.
 */
public class SentenceBen extends LitePalSupport {
    private String content;
    private String note;
    private String tts;
    private String picture2;
    private String dateline;

    public String getContent() {
        return content;
    }

    public String getNote() {
        return note;
    }

    public String getTts() {
        return tts;
    }

    public String getPicture2() {
        return picture2;
    }
}
