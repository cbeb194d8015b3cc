package com.valrivik.library.utils;

import java.math.BigDecimal;

/**
 * Exact arithmetic on prices.
 * <p/>
 * Goes through BigDecimal built from each double's shortest decimal form, so that
 * 100.12 + 100.12 gives 200.24 and not 200.23999999999998.
 */
public class PriceArithUtil {

    /** 加法 */
    public static double add(double v1, double v2) {
        BigDecimal b1 = BigDecimal.valueOf(v1);
        BigDecimal b2 = BigDecimal.valueOf(v2);
        return b1.add(b2).doubleValue();
    }

    /** 减法 */
    public static double sub(double v1, double v2) {
        BigDecimal b1 = BigDecimal.valueOf(v1);
        BigDecimal b2 = BigDecimal.valueOf(v2);
        return b1.subtract(b2).doubleValue();
    }
}
