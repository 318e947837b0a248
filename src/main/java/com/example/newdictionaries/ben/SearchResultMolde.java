/*
 * Gson target for the recognition reply: a list of recognised lines, each holding its text under
 * the key words.
 */
package com.example.newdictionaries.ben;

import java.util.List;

/**
 * A text recognition answer: {words_result:[{words}]}.
 */
public class SearchResultMolde {
    private List<WordsResultBean> words_result;

    public List<WordsResultBean> getWords_result() {
        return words_result;
    }

    public static class WordsResultBean {
        private String words;

        public String getWords() {
            return words;
        }
    }
}
