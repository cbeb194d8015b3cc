/*
 * Computes dates of the current Monday-to-Sunday week from the device clock. Calendar's
 * Sunday-first numbering goes through toMondayFirst, and every date helper steps from
 * getCurrentMonday by a day offset, formatting with a new SimpleDateFormat. Each call reads the
 * clock anew, so two calls made across midnight can disagree.
 */
package com.valrivik.yjj_tv.utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 本周日期工具。一周从星期一开始，到星期日结束；日期格式均为 yyyy-MM-dd。
 */
public class CalendarUtil {

    private static final String DATE_PATTERN = "yyyy-MM-dd";
    /**
     * Indexed by day number minus one, 0 for Monday to 6 for Sunday, matching toMondayFirst.
     */
    private static final String[] WEEK_NAMES = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};

    /**
     * 今天是本周的第几天：星期一为1 …… 星期日为7。
     */
    public static int getDayOfWeek() {
        return toMondayFirst(Calendar.getInstance().get(Calendar.DAY_OF_WEEK));
    }

    /**
     * 今天的星期名称，例："星期三"。
     */
    public static String getCurrentWeekName() {
        return WEEK_NAMES[getDayOfWeek() - 1];
    }

    /**
     * 本周星期一到星期日的7个日期，格式 yyyy-MM-dd。
     */
    public static List<String> getCurrentWeekAllDays() {
        // A new formatter per call, since SimpleDateFormat is not thread-safe; the fixed locale
        // keeps the output the same on any device setting.
        SimpleDateFormat format = new SimpleDateFormat(DATE_PATTERN, Locale.CHINA);
        Calendar calendar = getCurrentMonday();
        List<String> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            days.add(format.format(calendar.getTime()));
            // Calendar.add rolls into the next month or year as needed, so a week spanning a month
            // end still lists seven consecutive dates.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    /**
     * 本周星期一到星期日的7个日期，格式 yyyy-MM-dd，用于与课表的排课日期比较。
     * 与 getCurrentWeekAllDays 的结果相同。
     */
    public static List<String> getCurrentWeekAllDaysXX() {
        return getCurrentWeekAllDays();
    }

    /**
     * 本周星期一的日期。
     */
    public static String getCurrentMondayDate() {
        return getDateOfCurrentWeek(0);
    }

    /**
     * 本周星期日的日期。
     */
    public static String getCurrentSundayDate() {
        return getDateOfCurrentWeek(6);
    }

    /**
     * 上周星期日（本周星期一的前一天）的日期。
     */
    public static String getLastSundayDate() {
        return getDateOfCurrentWeek(-1);
    }

    /**
     * 下周星期一（本周星期日的后一天）的日期。
     */
    public static String getNextMondayDate() {
        return getDateOfCurrentWeek(7);
    }

    /**
     * @param offset days after this week's Monday (negative for earlier days)
     */
    private static String getDateOfCurrentWeek(int offset) {
        Calendar calendar = getCurrentMonday();
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat(DATE_PATTERN, Locale.CHINA).format(calendar.getTime());
    }

    private static Calendar getCurrentMonday() {
        Calendar calendar = Calendar.getInstance();
        // On a Wednesday DAY_OF_WEEK is 4, toMondayFirst gives 3, so it moves back 2 days; on a
        // Sunday it gives 7 and moves back 6. The time of day stays, and the locale's
        // first-day-of-week setting is not used.
        calendar.add(Calendar.DAY_OF_MONTH, 1 - toMondayFirst(calendar.get(Calendar.DAY_OF_WEEK)));
        return calendar;
    }

    /**
     * Calendar.DAY_OF_WEEK counts Sunday as 1 and Saturday as 7; this turns it into Monday 1 ...
     * Sunday 7.
     */
    private static int toMondayFirst(int calendarDayOfWeek) {
        // For example, Calendar.MONDAY (2) becomes 1 and Calendar.SATURDAY (7) becomes 6.
        return calendarDayOfWeek == Calendar.SUNDAY ? 7 : calendarDayOfWeek - 1;
    }
}
