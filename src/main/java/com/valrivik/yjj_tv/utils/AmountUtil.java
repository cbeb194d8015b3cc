package com.valrivik.yjj_tv.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额换算
 */
public class AmountUtil {

    /**
     * 分转元，保留两位小数。例："1999" 得到 "19.99"，"5" 得到 "0.05"。
     *
     * @param amount 金额（分），整数文本
     * @return 金额（元）
     * @throws NumberFormatException amount 不是数字时
     */
    public static String changeF2Y(String amount) {
        return new BigDecimal(amount.trim())
                .movePointLeft(2)
                .setScale(2, RoundingMode.HALF_UP)
                .toPlainString();
    }
}
