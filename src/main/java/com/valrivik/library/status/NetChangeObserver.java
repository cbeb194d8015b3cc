package com.valrivik.library.status;

import java.io.Serializable;

/**
 * 网络类型监听
 * <br>WiFi 与 GPRS 切换
 * <br>有网络与没有网络切换
 */
public class NetChangeObserver implements Serializable {

    /** 网络连接时回调  */
    public void onNetConnected(NetUtils.NetType type) {
    }

    /** 当前没有网络  */
    public void onNetDisConnect() {
    }
}
