/*
 * Formats a millisecond duration as zero-padded "minutes:seconds", dropping leftover milliseconds.
 */
package com.ixtavel.kaoshi.level.util;

import java.util.Locale;

public class TimeFormatter {

    public static String formatDuration(long millis) {
        // 将毫秒转换为秒
        long totalSeconds = millis / 1000;

        // 计算分钟和剩余的秒数
        long minutes = totalSeconds / 60;
        // For example, 125,999 ms gives 125 s, which is "02:05"; minutes are not capped, so one
        // hour gives "60:00".
        long seconds = totalSeconds % 60;

        // 使用Locale.CHINA格式化输出字符串
        return String.format(Locale.CHINA, "%02d:%02d", minutes, seconds);
    }

}
