/*
 * Stand-in for the LitePal library (not served by any registry here): the static entry points
 * that the app calls. Rows live in SQLite through Android's own SQLiteDatabase, one table per
 * model class, named after the class, with a column per field; the database name, its version
 * and the model classes come from assets/litepal.xml.
 */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.crud.LitePalSupport;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LitePal {
    private static SQLiteOpenHelper helper;

    /**
     * Reads and parses litepal.xml at once and throws when it is missing, whereas LitePal's own
     * initialize only keeps the Context and reads the file later.
     */
    public static synchronized void initialize(Context context) {
        String xml;
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            xml = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } catch (Exception e) {
            throw new IllegalStateException("assets/litepal.xml is missing", e);
        }
        final List<String> classes = new ArrayList<>();
        Matcher m = Pattern.compile("<mapping\\s+class=\"([^\"]+)\"").matcher(xml);
        while (m.find()) {
            classes.add(m.group(1));
        }
        helper = new SQLiteOpenHelper(context, value(xml, "dbname") + ".db", null,
                Integer.parseInt(value(xml, "version"))) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (String name : classes) {
                    try {
                        db.execSQL(createTable(Class.forName(name)));
                    } catch (ClassNotFoundException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }

            // A version change drops every mapped table and creates it anew, so all stored rows
            // are lost, whereas LitePal alters the tables and keeps their data.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                for (String name : classes) {
                    db.execSQL("DROP TABLE IF EXISTS " + name.substring(name.lastIndexOf('.') + 1));
                }
                onCreate(db);
            }
        };
    }

    private static String value(String xml, String key) {
        Matcher m = Pattern.compile("<" + key + "\\s+value=\"([^\"]+)\"").matcher(xml);
        if (!m.find()) throw new IllegalStateException("litepal.xml has no " + key);
        return m.group(1);
    }

    static String createTable(Class<?> type) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table(type)
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : columns(type)) {
            Class<?> t = f.getType();
            sql.append(", ").append(f.getName()).append(t == String.class ? " TEXT"
                    : t == double.class || t == float.class ? " REAL" : " INTEGER");
        }
        return sql.append(")").toString();
    }

    public static String table(Class<?> type) {
        return type.getSimpleName();
    }

    /** The stored fields: every non-static, non-transient field below LitePalSupport. */
    public static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != LitePalSupport.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (!Modifier.isStatic(mod) && !Modifier.isTransient(mod) && !f.isSynthetic()) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    public static SQLiteDatabase getDatabase() {
        if (helper == null) throw new IllegalStateException("LitePal.initialize was not called");
        return helper.getWritableDatabase();
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return new FluentQuery().find(modelClass);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return getDatabase().delete(table(modelClass), clause(conditions), args(conditions));
    }

    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        return getDatabase().update(table(modelClass), values, clause(conditions), args(conditions));
    }

    static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null
                : Arrays.copyOfRange(conditions, 1, conditions.length);
    }
}
