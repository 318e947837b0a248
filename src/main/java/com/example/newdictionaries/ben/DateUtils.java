/*
 * Formats the current local date as a yyyy-MM-dd string through one shared static
 * SimpleDateFormat.
 */
package com.example.newdictionaries.ben;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    static DateFormat df = new SimpleDateFormat("yyyy-MM-dd");

    public static String getDate() {
        Date d = new Date();
        //时间转字符串，字符串是设定好的格式
        // sCurrDate 就是今天的时间所对应的字符串了
        String sCurrDate = df.format(d);
        return sCurrDate;
    }
}
