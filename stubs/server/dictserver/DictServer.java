/*
 * Stand-in server for the web services that the app calls (the dictionary site's pages, word
 * lists and search, the daily sentence and text recognition), which can't be reached here. Every
 * answer is computed from the request and the data file stubs/server/data.json; text recognition
 * hands the posted image to Debian's tesseract. Start it with the port (and, optionally, the data
 * file): see README.md.
 */
package dictserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class DictServer {
    static class Character {
        String c, radical, strokes, wubi, riddle;
        List<String> pinyin = new ArrayList<>(), basic = new ArrayList<>(), detail = new ArrayList<>();
    }

    static class Word {
        String w, pinyin, basic, detail;
        List<String> synonyms = new ArrayList<>(), antonyms = new ArrayList<>(), sentences = new ArrayList<>();
    }

    static class Poem {
        String pid, title, author, translation, notes, appreciation, about;
        List<String> lines = new ArrayList<>();
    }

    static class Sentence {
        String content, note;
    }

    static class Data {
        List<Character> characters = new ArrayList<>();
        List<Word> words = new ArrayList<>();
        List<Poem> poems = new ArrayList<>();
        List<Sentence> sentences = new ArrayList<>();
    }

    private final Data data;
    private final HttpServer server;

    public DictServer(int port, Path dataFile) throws IOException {
        data = new Gson().fromJson(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8), Data.class);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        DictServer s = new DictServer(Integer.parseInt(args[0]),
                Paths.get(args.length > 1 ? args[1] : "stubs/server/data.json"));
        System.out.println("Stand-in server on http://127.0.0.1:" + s.port());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            if ("POST".equals(ex.getRequestMethod())) {
                q.putAll(query(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)));
            }
            String base = "http://" + ex.getRequestHeaders().getFirst("Host");
            String path = ex.getRequestURI().getPath();
            switch (path) {
                case "/s":
                    send(ex, "text/html", page(q.getOrDefault("wd", ""), q, base).getBytes(StandardCharsets.UTF_8));
                    break;
                case "/shici/detail":
                    send(ex, "text/html", poemPage(q.get("pid")).getBytes(StandardCharsets.UTF_8));
                    break;
                case "/hanyu/ajax/search_list":
                    json(ex, gather(q.getOrDefault("wd", "")));
                    break;
                case "/hanyu/ajax/sugs":
                    json(ex, search(q.getOrDefault("mainkey", "")));
                    break;
                case "/dsapi/":
                    json(ex, sentence(q.getOrDefault("date", ""), base));
                    break;
                case "/ocr":
                    json(ex, recognize(Base64.getDecoder().decode(q.getOrDefault("image", ""))));
                    break;
                case "/media/sound":
                    send(ex, "audio/wav", sound());
                    break;
                case "/media/picture":
                    send(ex, "image/png", picture());
                    break;
                default:
                    ex.sendResponseHeaders(404, -1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    // ---- pages ----

    private String page(String wd, Map<String, String> q, String base) {
        // A page here holds only the few blocks built below, far less markup than a real page of
        // the site.
        StringBuilder html = new StringBuilder("<html><body>");
        Character ch = character(wd);
        Word word = word(wd);
        if (wd.endsWith("造句") && "poem".equals(q.get("from"))) {
            Word w = word(wd.substring(0, wd.length() - 2));
            if (w != null) {
                for (int i = 0; i < w.sentences.size(); i++) {
                    html.append("<div class=\"zici-item zaoju-item\">").append(i + 1).append(' ')
                            .append(esc(w.sentences.get(i))).append("</div>");
                }
            }
        } else if (ch != null) {
            html.append("<div id=\"tone_py\">");
            for (String py : ch.pinyin) {
                html.append("<span><b>").append(py).append("</b><a url=\"").append(soundUrl(base, ch.c, py)).append("\"></a></span>");
            }
            html.append("</div>");
            labelled(html, "radical", "部首", ch.radical);
            labelled(html, "stroke_count", "笔画", ch.strokes);
            labelled(html, "wubi", "五笔", ch.wubi);
            html.append("<div class=\"tab-content\">").append(paragraphs(ch.detail)).append("</div>");
            html.append("<div class=\"tab-content\"><p>").append(String.join(" ", ch.pinyin)).append("</p>")
                    .append(paragraphs(ch.basic)).append("</div>");
            html.append("<div id=\"miyu-wrapper\">相关谜语 <p>").append(esc(ch.riddle)).append("</p></div>");
        } else if (word != null) {
            html.append("<div id=\"pinyin\"><span><b>[").append(word.pinyin).append("]</b><a url=\"")
                    .append(soundUrl(base, word.w, word.pinyin)).append("\"></a></span></div>");
            html.append("<div class=\"tab-content\"><p>").append(esc(word.basic)).append("</p></div>");
            html.append("<div class=\"tab-content\"><p>").append(esc(word.detail)).append("</p></div>");
        }
        return html.append("</body></html>").toString();
    }

    private static void labelled(StringBuilder html, String id, String label, String value) {
        html.append("<li id=\"").append(id).append("\"><label>").append(label).append("</label><span>")
                .append(esc(value)).append("</span></li>");
    }

    private static String paragraphs(List<String> items) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            s.append("<p>").append(i + 1).append(". ").append(esc(items.get(i))).append("</p>");
        }
        return s.toString();
    }

    private String poemPage(String pid) {
        StringBuilder html = new StringBuilder("<html><body>");
        for (Poem p : data.poems) {
            if (!p.pid.equals(pid)) continue;
            for (String line : p.lines) {
                html.append("<div class=\"poem-detail-main-text\"><span id=\"body_p\">").append(esc(line)).append("</span></div>");
            }
            html.append("<div class=\"poem-detail-item-content means-fold\">").append(esc(p.translation)).append("</div>");
            html.append("<div id=\"poem-detail-zhushi\">").append(esc(p.notes)).append("</div>");
            html.append("<div id=\"poem-detail-shangxi\">").append(esc(p.appreciation)).append("</div>");
            html.append("<div class=\"poem-author-container\">").append(esc(p.about)).append("</div>");
        }
        return html.append("</body></html>").toString();
    }

    // ---- JSON answers ----

    /** Words for "X组词有哪些", "X成语有哪些", "X近义词有哪些" and "X反义词有哪些". */
    private JsonObject gather(String phrase) {
        List<String> names = new ArrayList<>();
        String[][] kinds = {{"组词有哪些", "all"}, {"成语有哪些", "idiom"}, {"近义词有哪些", "syn"}, {"反义词有哪些", "ant"}};
        for (String[] kind : kinds) {
            if (!phrase.endsWith(kind[0])) continue;
            String key = phrase.substring(0, phrase.length() - kind[0].length());
            if (key.isEmpty()) break;
            if (kind[1].equals("syn") || kind[1].equals("ant")) {
                names.addAll(related(key, kind[1].equals("syn")));
            } else {
                for (Word w : data.words) {
                    if (w.w.contains(key) && (kind[1].equals("all") || w.w.length() == 4)) names.add(w.w);
                }
            }
        }
        List<Object> ret = new ArrayList<>();
        for (String n : names) ret.add(Collections.singletonMap("name", Collections.singletonList(n)));
        JsonObject o = new JsonObject();
        o.add("ret_array", new Gson().toJsonTree(ret));
        return o;
    }

    /** Synonyms or antonyms of a word, read both ways: B is A's synonym when A lists B or B lists A. */
    private Set<String> related(String key, boolean synonyms) {
        Set<String> out = new LinkedHashSet<>();
        for (Word w : data.words) {
            List<String> list = synonyms ? w.synonyms : w.antonyms;
            if (w.w.equals(key)) out.addAll(list);
            else if (list.contains(key)) out.add(w.w);
        }
        return out;
    }

    private JsonObject search(String key) {
        List<Map<String, List<String>>> ret = new ArrayList<>();
        if (!key.isEmpty()) {
            Character ch = character(key);
            if (ch != null) ret.add(item("query", "name", ch.c));
            for (Word w : data.words) {
                if (!w.w.contains(key)) continue;
                Map<String, List<String>> m = item(w.w.length() == 4 ? "idiom" : "term", "name", w.w);
                m.put("pinyin", Collections.singletonList(w.pinyin));
                ret.add(m);
            }
            for (Poem p : data.poems) {
                if (p.title.contains(key)) {
                    Map<String, List<String>> m = item("poem", "display_name", p.title);
                    m.put("sid", Collections.singletonList(p.pid));
                    m.put("literature_author", Collections.singletonList(p.author));
                    ret.add(m);
                }
                for (String line : p.lines) {
                    if (!line.contains(key)) continue;
                    Map<String, List<String>> m = item("poemline", "name", line);
                    m.put("source_poem", Collections.singletonList(p.title));
                    m.put("source_poem_sid", Collections.singletonList(p.pid));
                    m.put("literature_author", Collections.singletonList(p.author));
                    m.put("source_poem_body", Collections.singletonList(line));
                    ret.add(m);
                }
            }
        }
        JsonObject o = new JsonObject();
        o.add("data", new Gson().toJsonTree(Collections.singletonMap("ret_array", ret)));
        return o;
    }

    private static Map<String, List<String>> item(String type, String field, String value) {
        Map<String, List<String>> m = new HashMap<>();
        m.put("type", Collections.singletonList(type));
        m.put(field, Collections.singletonList(value));
        return m;
    }

    /** The sentence of a date: the sentences take turns, one a day. */
    private JsonObject sentence(String date, String base) {
        JsonObject o = new JsonObject();
        LocalDate day;
        try {
            day = LocalDate.parse(date);
        } catch (Exception e) {
            return o;
        }
        Sentence s = data.sentences.get((int) (day.toEpochDay() % data.sentences.size()));
        o.addProperty("content", s.content);
        o.addProperty("note", s.note);
        o.addProperty("tts", soundUrl(base, s.content, date));
        o.addProperty("picture2", base + "/media/picture?date=" + date);
        o.addProperty("dateline", date);
        return o;
    }

    /** Each line that tesseract reads in the image, without the spaces it puts between characters. */
    private JsonObject recognize(byte[] image) throws IOException, InterruptedException {
        File file = File.createTempFile("ocr", ".img");
        List<Map<String, String>> words = new ArrayList<>();
        try {
            Files.write(file.toPath(), image);
            Process p = new ProcessBuilder("tesseract", file.getPath(), "-", "-l", "chi_sim", "--psm", "6")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String out = new String(readAll(p.getInputStream()), StandardCharsets.UTF_8);
            p.waitFor();
            for (String line : out.split("\n")) {
                String w = line.replaceAll("\\s+", "");
                if (!w.isEmpty()) words.add(Collections.singletonMap("words", w));
            }
        } finally {
            file.delete();
        }
        JsonObject o = new JsonObject();
        o.add("words_result", new Gson().toJsonTree(words));
        o.addProperty("words_result_num", words.size());
        return o;
    }

    // ---- placeholder media ----

    private static String soundUrl(String base, String text, String extra) {
        return base + "/media/sound?wd=" + encode(text) + "&v=" + encode(extra);
    }

    /** A quarter second of a 440 Hz tone, as a WAV file. */
    private static byte[] sound() {
        int rate = 8000, n = rate / 4;
        ByteBuffer b = ByteBuffer.allocate(44 + n * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + n * 2).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(n * 2);
        for (int i = 0; i < n; i++) b.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * i / rate)));
        return b.array();
    }

    /** A plain blue picture, as a PNG file. */
    private static byte[] picture() throws IOException {
        BufferedImage img = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 320; x++) for (int y = 0; y < 180; y++) img.setRGB(x, y, 0x216EC8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---- helpers ----

    private Character character(String c) {
        for (Character ch : data.characters) if (ch.c.equals(c)) return ch;
        return null;
    }

    private Word word(String w) {
        for (Word word : data.words) if (word.w.equals(w)) return word;
        return null;
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String encode(String s) {
        try {
            return java.net.URLEncoder.encode(s, "UTF-8");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
        return q;
    }

    private static byte[] readAll(java.io.InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void json(HttpExchange ex, JsonObject o) throws IOException {
        send(ex, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type.startsWith("text/") ? type + "; charset=utf-8" : type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
