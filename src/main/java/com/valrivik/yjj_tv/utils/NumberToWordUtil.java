/*
 * Turns a decimal digit string into Chinese numeral text by scanning digits left to right. Each
 * nonzero digit adds its character plus the place unit for how many digits follow it. Zero runs
 * add the 万 unit when they cover the ten-thousands place, and a single 零 before the next nonzero
 * digit. Only "0" and "10" are special-cased, so "12" gives "一十二".
 */
package com.valrivik.yjj_tv.utils;

public class NumberToWordUtil {
    // 汉字数字
    private static String[] num = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九","十"};

    /**
     * Index is the count of digits to the right, so input must be at most nine digits; 4 and 8 are
     * the 万 and 亿 group units, and 5 to 7 repeat 十百千 within the 万 group.
     */
    private static String[] unit = { "", "十", "百", "千", "万", "十", "百", "千", "亿" };

    public static String transfer(String input) {
        String NumStr = "";
        if ("0".equals(input)) {
            NumStr = "零";
        } else if ("10".equals(input)) {
            NumStr = "十";
        } else {
            String[] ss = new String[input.length()];
            for (int i = 0; i < ss.length; i++) {
                ss[i] = String.valueOf(input.charAt(i));
            }
            int n;
            for (int i = 0; i < ss.length; i++) {
                if (!ss[i].equals("0")) {
                    n = ss.length - i - 1;
                    NumStr += num[Integer.parseInt(ss[i])];
                    NumStr += unit[n];
                    continue;
                }
                // Trailing zeros add nothing, so "20" gives "二十".
                if (i == ss.length - 1) {
                    continue;
                }
                // A nine-digit number with zeros in positions one to four gets no 万 ("100000000"
                // gives "一亿"). Otherwise a zero in the ten-thousands place adds the 万 that the
                // nonzero branch would have added: "100000" gives "一十万".
                if (ss.length == 9 && ss[1].equals("0") && ss[2].equals("0")
                        && ss[3].equals("0") && ss[4].equals("0")) {
                } else if (ss.length > 4 && i == ss.length - 4 - 1) {
                    NumStr += unit[4];
                }
                // Adds the zero for a gap before a digit, except after the ten-thousands place, whose
                // unit ends the group: "105" gives "一百零五", "10500" gives "一万零五百".
                if (i != ss.length - 4 - 1 && !ss[i + 1].equals("0")) {
                    NumStr += num[0];
                }
            }
        }
        return NumStr;
    }
}
