/*
 * Builds a SpannableString of the text in which every occurrence of one or more keywords gets a
 * foreground colour. Null text gives an empty string.
 */
package com.example.newdictionaries.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.Collections;
import java.util.List;

public class FindUtil {
    /**
     * Colours each place where keyword stands in text.
     */
    public static SpannableString findSearch(int color, String text, String keyword) {
        return findSearch(color, text, Collections.singletonList(keyword));
    }

    /**
     * Colours each place where any of the keywords stands in text.
     */
    public static SpannableString findSearch(int color, String text, List<String> keywords) {
        SpannableString s = new SpannableString(text == null ? "" : text);
        for (String keyword : keywords) {
            // Null or empty keywords are skipped, since an empty match would never move the index
            // forward.
            if (TextUtils.isEmpty(keyword)) continue;
            // The search resumes after each match, so overlaps are not coloured twice: in "aaa",
            // "aa" is coloured only at 0–2.
            for (int i = s.toString().indexOf(keyword); i >= 0; i = s.toString().indexOf(keyword, i + keyword.length())) {
                // Each match needs a new span object, because setting the same span again only
                // moves it.
                s.setSpan(new ForegroundColorSpan(color), i, i + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return s;
    }
}
