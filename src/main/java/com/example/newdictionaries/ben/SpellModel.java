package com.example.newdictionaries.ben;

/**
 * A label and its payload: a reading and its sound address, or a word and its text.
 */
public class SpellModel {
    public String title;
    public String html;

    public SpellModel(String title, String html) {
        this.title = title;
        this.html = html;
    }
}
