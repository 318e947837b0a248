/*
 * Gson target for the word-list reply. Field names must match the JSON keys, and keys that are
 * absent leave the lists null.
 */
package com.example.newdictionaries.ben;

import java.util.List;

/**
 * A word list answer: {ret_array:[{name:[...]}]}.
 */
public class GatherDataMoldel {
    private List<RetArrayBean> ret_array;

    public List<RetArrayBean> getRet_array() {
        return ret_array;
    }

    public static class RetArrayBean {
        private List<String> name;

        public List<String> getName() {
            return name;
        }
    }
}
