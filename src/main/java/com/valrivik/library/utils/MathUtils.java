package com.valrivik.library.utils;

import android.util.Log;

import java.math.BigDecimal;
import java.util.Random;

public class MathUtils {

    /**
     * 将分数换算成小数
     * x/y :保留小数点后10位，四舍五入
     *
     * @param x    分子
     * @param y    分母
     * @return
     * 结果
     */
    public static float scoreToDecimals(int x, int y) {

        BigDecimal bd1 = new BigDecimal(x);
        BigDecimal bd2 = new BigDecimal(y);
        // Divides to 10 decimal places with half-up rounding, then narrows to float. Example: 1/3
        // gives 0.3333333333. A y of 0 throws ArithmeticException.
        BigDecimal r1 = bd1.divide(bd2, 10, BigDecimal.ROUND_HALF_UP);
        Log.d("scoreToDecimals", ": " + r1.floatValue());
        return r1.floatValue();
    }


    /**
     * 产生0-1的double型数据
     * 其中可能包括0，但是不包含1 即[0,1)
     *
     * @return r
     */
    public static double random() {
        return Math.random();
    }


    /**
     * 产生0-max的整数型随机数
     *
     * @param max 上限
     * @return
     */
    public static int getNum(int max) {
        int i = 0;
        // A max of zero or less returns 0. Otherwise the result is in [0, max).
        if (max > 0) {
            Random rand = new Random();
            i = rand.nextInt(max);
        }
        return i;
    }


    /**
     * 产生min-max的整数型随机数
     *
     * @param min 下限
     * @param max 上限
     * @return
     */
    public static int getNum(int min, int max) {
        int i = 0;
        // The result is in [min, max). If max <= min, the result is 0.
        if (max > min) {
            Random rand = new Random();
            i = rand.nextInt(max - min) + min;
        }
        return i;
    }

}
