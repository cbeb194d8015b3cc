package com.valrivik.library.utils;

/**
 * 字符串工具类
 */
public class StringUtil {

    /**
     * 把保存的文本转成可供 Html.fromHtml 解析的字符串
     * <p/>
     * Tags already in the text (for example &lt;img&gt;) are kept. Line breaks, which HTML would
     * fold into spaces, become &lt;br/&gt;. A null text gives "".
     */
    public static String parseStringToHtml(String str) {
        if (str == null) {
            return "";
        }
        return str.replace("\r\n", "<br/>")
                .replace("\r", "<br/>")
                .replace("\n", "<br/>");
    }
}
