package com.example.newdictionaries.ben;

import java.util.List;

/**
 * One row of the condition asset files: a key and its list of entries.
 */
public class ConditionBen {
    public String title;
    private List<ConditionData> json;

    public List<ConditionData> getJson() {
        return json;
    }
}
