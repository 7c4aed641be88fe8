/*
 * Turns a timestamp string in seconds into "yyyy-MM-dd HH:mm" text in the device's default time
 * zone.
 */
package com.evmerel.app.mzyeducationphone.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化
 */
public class DateUtil {

    /**
     * 秒级时间戳（字符串）转为 "yyyy-MM-dd HH:mm"
     */
    public static String times(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        // Seconds are scaled to milliseconds (60 becomes 60000). Surrounding whitespace is
        // trimmed, and non-numeric text throws NumberFormatException.
        return format.format(new Date(Long.parseLong(time.trim()) * 1000L));
    }
}
