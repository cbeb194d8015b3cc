package com.valrivik.library.utils;

/**
 * 字符串工具类
 */
public class StringUtil {

    /**
     * 把保存的文本转成可供 Html.fromHtml 解析的字符串
     * <p/>
     * 文本里已有的标签（例如 &lt;img&gt;）保留；换行在 HTML 里会合并成空格，所以换成 &lt;br/&gt;。
     * 文本为 null 时返回 ""。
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
