package com.example.newdictionaries.ben;

import java.util.List;

/**
 * A group of the condition screen's left list: its label (l) and its items (d).
 */
public class ConditionLeftData {
    private String l;
    private List<DBean> d;

    public String getL() {
        return l;
    }

    public List<DBean> getD() {
        return d;
    }

    public static class DBean {
        private String p;
        public boolean isSelect;

        public String getP() {
            return p;
        }
    }
}
