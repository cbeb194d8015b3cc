package com.valrivik.yjj_tv.modle;

/**
 * base类
 */
public class BaseModle {
}
