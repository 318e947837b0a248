/*
 * Gson target for the search reply, nested as data, then ret_array, then one bean per result.
 * Every field of a result is a list of strings filled by key name, so renaming a field stops Gson
 * from filling it. Keys the reply lacks stay null.
 */
package com.example.newdictionaries.ben;

import java.util.List;

/**
 * A search answer: {data:{ret_array:[...]}}, each result of one kind (query, term, idiom, poem,
 * poemline) with its fields as lists.
 */
public class SearchBen {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RetArrayBean> ret_array;

        public List<RetArrayBean> getRet_array() {
            return ret_array;
        }

        /**
         * A reply fills only the keys it carries, so any of these lists may be null for a given
         * result, and callers reading an index must check length as well.
         */
        public static class RetArrayBean {
            private List<String> type;
            private List<String> name;
            private List<String> pinyin;
            private List<String> sid;
            private List<String> display_name;
            private List<String> literature_author;
            private List<String> source_poem;
            private List<String> source_poem_sid;
            private List<String> source_poem_body;

            public List<String> getType() {
                return type;
            }

            public List<String> getName() {
                return name;
            }

            public List<String> getPinyin() {
                return pinyin;
            }

            public List<String> getSid() {
                return sid;
            }

            public List<String> getDisplay_name() {
                return display_name;
            }

            public List<String> getLiterature_author() {
                return literature_author;
            }

            public List<String> getSource_poem() {
                return source_poem;
            }

            public List<String> getSource_poem_sid() {
                return source_poem_sid;
            }

            public List<String> getSource_poem_body() {
                return source_poem_body;
            }
        }
    }
}
