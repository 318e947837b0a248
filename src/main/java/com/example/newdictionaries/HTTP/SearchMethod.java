/*
 * Sends HTTP requests for dictionary look-ups, the daily sentence and text recognition, and turns
 * the JSON replies into model objects. Each public call builds an address, with a URL-encoded
 * query or form body, and hands it to request. request fetches on a new thread, parses the reply
 * with Gson into the given type and passes the outcome to answer. answer posts to the activity's
 * UI thread and calls one listener method: error with ERROR_NET or ERROR_DATA, or succeed with the
 * parsed object and the raw text.
 */
package com.example.newdictionaries.HTTP;

import android.app.Activity;
import android.util.Base64;

import com.example.newdictionaries.ben.GatherDataMoldel;
import com.example.newdictionaries.ben.SearchBen;
import com.example.newdictionaries.ben.SearchResultMolde;
import com.example.newdictionaries.ben.SentenceBen;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * The web calls. Each runs on a worker thread and answers on the UI thread through a
 * RequestResultListener. Every address comes from a system property whose default is the real
 * service, so that a run can point the app at another server.
 */
public class SearchMethod {
    /**
     * Codes passed to error. Both are nonzero because answer treats 0 as success. ERROR_NET covers
     * connection, timeout and 4xx/5xx failures, and ERROR_DATA covers text that Gson cannot parse.
     */
    public static final int ERROR_NET = 1;
    public static final int ERROR_DATA = 2;

    public interface RequestResultListener<T> {
        void succeed(T data, String str);

        void error(int code);
    }

    /** The dictionary site: its pages, word lists and search. */
    public static String hanyu() {
        return System.getProperty("dict.hanyu", "https://hanyu.baidu.com");
    }

    /** The daily sentence service. */
    public static String sentenceHost() {
        return System.getProperty("dict.sentence", "http://open.iciba.com/dsapi/");
    }

    /** The text recognition service. */
    public static String ocrHost() {
        return System.getProperty("dict.ocr", "https://aip.baidubce.com/rest/2.0/ocr/v1/general_basic");
    }

    /** Words for a phrase such as "好组词有哪些". */
    public static void getGatherData(Activity activity, String text, RequestResultListener<GatherDataMoldel> listener) {
        request(activity, hanyu() + "/hanyu/ajax/search_list?wd=" + encode(text), null, GatherDataMoldel.class, listener);
    }

    /** Characters, words, idioms and poems for a keyword. */
    public static void search(Activity activity, String keyword, RequestResultListener<SearchBen> listener) {
        request(activity, hanyu() + "/hanyu/ajax/sugs?mainkey=" + encode(keyword), null, SearchBen.class, listener);
    }

    /** The sentence of a date (yyyy-MM-dd). */
    public static void getSentence(Activity activity, String date, RequestResultListener<SentenceBen> listener) {
        request(activity, sentenceHost() + "?date=" + encode(date), null, SentenceBen.class, listener);
    }

    /** The lines of text in an image. */
    public static void recognize(Activity activity, byte[] image, RequestResultListener<SearchResultMolde> listener) {
        // The image is Base64 without line breaks and is then URL-encoded, because Base64 uses
        // '+', '/' and '=', which would otherwise be read as form syntax. The result is sent as a
        // form body.
        String body = "image=" + encode(Base64.encodeToString(image, Base64.NO_WRAP));
        request(activity, ocrHost(), body, SearchResultMolde.class, listener);
    }

    /** Every byte of a stream. */
    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // Reads until read returns -1 at end of stream, so an empty stream gives an empty array.
        // The caller opens and closes the stream.
        for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
        return bytes.toByteArray();
    }

    private static String encode(String s) {
        try {
            // UTF-8 is always supported, so the checked exception cannot happen and is only
            // rethrown unchecked. Spaces become '+', so "a b" gives "a+b".
            return URLEncoder.encode(s, "UTF-8");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T> void request(final Activity activity, final String address, final String form,
                                    final Type type, final RequestResultListener<T> listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String text;
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(address).openConnection();
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(30000);
                    // With a body, setDoOutput makes HttpURLConnection send a POST; without one
                    // the request stays a GET.
                    if (form != null) {
                        conn.setDoOutput(true);
                        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                        try (OutputStream out = conn.getOutputStream()) {
                            out.write(form.getBytes("UTF-8"));
                        }
                    }
                    // For a 4xx or 5xx status getInputStream throws, which lands in the ERROR_NET
                    // branch.
                    try (InputStream in = conn.getInputStream()) {
                        text = new String(readAll(in), "UTF-8");
                    }
                } catch (Exception e) {
                    answer(activity, listener, null, null, ERROR_NET);
                    return;
                }
                T data;
                try {
                    // Gson skips unknown keys and leaves missing ones null, so a reply of another
                    // shape still counts as success; only text Gson cannot parse reaches
                    // ERROR_DATA.
                    data = new Gson().fromJson(text, type);
                } catch (Exception e) {
                    answer(activity, listener, null, null, ERROR_DATA);
                    return;
                }
                answer(activity, listener, data, text, 0);
            }
        }).start();
    }

    private static <T> void answer(Activity activity, final RequestResultListener<T> listener,
                                   final T data, final String text, final int error) {
        // With no activity there is no UI thread to post to, so the listener is never called.
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (error != 0) listener.error(error);
                else listener.succeed(data, text);
            }
        });
    }
}
