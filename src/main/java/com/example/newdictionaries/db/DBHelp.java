/*
 * Static helpers over the LitePal database. iniData seeds ConditionSQL rows for pinyin, bushou and
 * bihua from JSON assets on background threads, and only for types that have no rows yet.
 * searchData and searchFirst read one stored row by title and parse its JSON column into
 * ConditionData items. The rest keep a recent-history table and a collection table keyed by title,
 * plus a generic JSON-array parser and a reader for asset text.
 */
package com.example.newdictionaries.db;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetManager;
import android.support.v4.app.FragmentActivity;

import com.example.newdictionaries.ben.CollectSql;
import com.example.newdictionaries.ben.ConditionBen;
import com.example.newdictionaries.ben.ConditionData;
import com.example.newdictionaries.ben.ConditionSQL;
import com.example.newdictionaries.ben.DateUtils;
import com.example.newdictionaries.ben.HistorySql;
import com.example.newdictionaries.ben.SentenceBen;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.litepal.LitePal;

public class DBHelp {
    /**
     * Each seed starts its own thread and this returns before any row is written, so a search made
     * right after the first launch can find nothing and return an empty list.
     */
    public static void iniData(FragmentActivity activity) {
        initPinYin(activity);
        initBuShou(activity);
        initBihua(activity);
    }

    public static void initPinYin(FragmentActivity activity) {
        List<ConditionSQL> rows
                = LitePal.where("type = ?", "pinyin").find(ConditionSQL.class);
        // The check runs on the calling thread; any existing row of this type counts as already
        // seeded.
        if (rows.size() == 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String json = getJson("pinyinRight1.json", activity);

                    Type type = new TypeToken<List<ConditionBen>>() {
                    }.getType();
                    // Each bean becomes one row: its title, its getJson value serialized back to a
                    // string, and the type tag, which searchData later parses as a ConditionData
                    // list.
                    List<ConditionBen> conditionBens = new Gson().fromJson(json, type);
                    for (ConditionBen s : conditionBens) {
                        ConditionSQL conditionSQL = new ConditionSQL(s.title, new Gson().toJson(s.getJson()), "pinyin");
                        conditionSQL.save();
                    }
                }
            }).start();
        }
    }

    private static void initBihua(FragmentActivity activity) {
        List<ConditionSQL> rows
                = LitePal.where("type = ?", "bihua").find(ConditionSQL.class);
        if (rows.size() == 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String json = getJson("bihua.json", activity);

                    Type type = new TypeToken<List<ConditionBen>>() {
                    }.getType();
                    List<ConditionBen> conditionBens = new Gson().fromJson(json, type);
                    for (ConditionBen s : conditionBens) {
                        ConditionSQL conditionSQL = new ConditionSQL(s.title, new Gson().toJson(s.getJson()), "bihua");
                        conditionSQL.save();
                    }
                }
            }).start();
        }
    }

    /**
     * Takes a plain Context because getJson only needs the asset manager.
     */
    private static void initBuShou(Context context) {
        List<ConditionSQL> rows
                = LitePal.where("type = ?", "bushou").find(ConditionSQL.class);
        if (rows.size() == 0) {

            new Thread(new Runnable() {
                @Override
                public void run() {
                    String json = getJson("bushouright1.json", context);
                    Type type = new TypeToken<List<ConditionBen>>() {
                    }.getType();
                    List<ConditionBen> conditionBens = new Gson().fromJson(json, type);
                    for (ConditionBen s : conditionBens) {
                        ConditionSQL conditionSQL = new ConditionSQL(s.title, new Gson().toJson(s.getJson()), "bushou");
                        conditionSQL.save();
                    }
                }
            }).start();
        }
    }


    /**
     * Lookup is by title only, without filtering on the type column. Types 1 and 3 use typeId as
     * is, type 2 appends the suffix bushou to it, and any other type leaves rows empty and returns
     * an empty list.
     */
    public static List<ConditionData> searchData(String typeId, int type) {
        List<ConditionSQL> rows = new ArrayList<>();
        switch (type) {
            case 1:
                rows
                        = LitePal.where("title = ?", typeId).find(ConditionSQL.class);
                break;
            case 3:
                rows
                        = LitePal.where("title = ?", typeId).find(ConditionSQL.class);
                break;
            case 2:
                //部首
                rows
                        = LitePal.where("title = ?", typeId + "bushou").find(ConditionSQL.class);
                break;
        }
        if (rows.size() > 0) {
            Type type2 = new TypeToken<List<ConditionData>>() {
            }.getType();
            // When several rows share a title, only the first one found is used.
            return new Gson().fromJson(rows.get(0).json, type2);
        }
        return new ArrayList<>();
    }

    /**
     * Same lookup and parsing as searchData, but with a fixed starting title for each type; type
     * 2's key already carries the bushou suffix.
     */
    public static List<ConditionData> searchFirst(int type) {
        List<ConditionSQL> rows = new ArrayList<>();
        switch (type) {
            case 1:
                rows
                        = LitePal.where("title = ?", "a").find(ConditionSQL.class);
                break;
            case 3:
                rows
                        = LitePal.where("title = ?", "一1").find(ConditionSQL.class);
                break;
            case 2:
                //部首
                rows = LitePal.where("title = ?", "\u4e28bushou").find(ConditionSQL.class);
                break;
        }
        if (rows.size() > 0) {
            Type type2 = new TypeToken<List<ConditionData>>() {
            }.getType();
            return new Gson().fromJson(rows.get(0).json, type2);
        }
        return new ArrayList<>();
    }

    public static SentenceBen findCelebrated() {
        // The dateline column must match today's yyyy-MM-dd string exactly; the method returns
        // null when no row matches.
        List<SentenceBen> rows = LitePal.where("dateline = ?", DateUtils.getDate()).find(SentenceBen.class);
        if (rows.size() > 0) {
            return rows.get(0);
        }
        return null;
    }

    public static void saveHistorySQL(String title, String type, String pid, String author) {
        // An existing title only gets its date refreshed, which moves it to the top of the
        // date-descending history. Its type, pid and author stay as first saved. A new title
        // inserts a full row.
        List<HistorySql> rows = LitePal.where("title = ?", title).find(HistorySql.class);
        if (rows.size() > 0) {
            ContentValues values = new ContentValues();
            // Dates are stored as strings of epoch milliseconds; string ordering matches time
            // order while every value has the same number of digits.
            values.put("date", String.valueOf(new Date().getTime()));
            LitePal.updateAll(HistorySql.class, values, "title = ?", title);
        } else {
            HistorySql history = new HistorySql();
            history.setDate(String.valueOf(new Date().getTime()));
            history.setTitle(title);
            history.setmType(type);
            history.pid = pid;
            history.author = author;
            history.save();
        }
    }


    public static List<HistorySql> getHistorySQL() {
        // Returns the newest first, at most 30 rows; older rows stay in the table.
        return LitePal.order("date desc").limit(30).find(HistorySql.class);
    }

    public static List<HistorySql> delAllHistorySQL() {
        LitePal.deleteAll(HistorySql.class);
        // Returns a new empty list so callers can reset their displayed data in one step.
        return new ArrayList<>();
    }

    public static void saveCollectSqlQL(String title, String type) {
        List<CollectSql> rows = LitePal.where("title = ?", title).find(CollectSql.class);
        // Acts as a toggle: an already collected title has all its rows deleted, otherwise one row
        // is inserted.
        if (rows.size() > 0) {
            for (CollectSql sql : rows) {
                sql.delete();
            }
        } else {
            CollectSql collect = new CollectSql();
            collect.setDate(String.valueOf(new Date().getTime()));
            collect.setTitle(title);
            collect.setmType(type);
            collect.save();
        }
    }

    public static List<CollectSql> getCollectSqlSQL() {
        return LitePal.order("date desc").find(CollectSql.class);
    }

    public static List<CollectSql> delAllCollectSqlSQL() {
        LitePal.deleteAll(CollectSql.class);
        return new ArrayList<>();
    }

    public static boolean isCollect(String title) {
        List<CollectSql> rows = LitePal.where("title = ?", title).find(CollectSql.class);
        // The result is true when at least one collection row has this exact title.
        if (rows == null) {
            return false;
        } else if (rows.size() > 0) {
            return true;
        }
        return false;
    }

    public static List<CollectSql> delSigleCollectSqlSQL(String title) {
        List<CollectSql> rows = LitePal.where("title = ?", title).find(CollectSql.class);
        for (CollectSql sql : rows) {
            sql.delete();
        }
        // Deletes all rows for the title, then returns the remaining collection, newest first.
        return getCollectSqlSQL();
    }

    public static void delSigleCollectSQL(String key) {
        List<CollectSql> rows = LitePal.where("title = ?", key).find(CollectSql.class);
        for (CollectSql sql : rows) {
            sql.delete();
        }
    }

    /**
     * json字符串转换为List
     *
     * @param json
     * @param cls
     * @return
     */
    public static <T> ArrayList<T> stringToList(String json, Class<T> cls) {
        Gson gson = new Gson();
        ArrayList<T> list = new ArrayList<T>();
        // The input must be a top-level JSON array; other input makes getAsJsonArray throw.
        JsonArray array = new JsonParser().parse(json).getAsJsonArray();
        for (final JsonElement elem : array) {
            list.add(gson.fromJson(elem, cls));
        }
        return list;
    }


    /**
     * Lines are joined without separators; for JSON this only drops whitespace between tokens. On
     * an IOException the trace is printed and whatever was read so far is returned, possibly an
     * empty string.
     */
    public static String getJson(String fileName, Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        // Closing the reader closes the asset stream too, on either path.
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
