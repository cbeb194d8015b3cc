/*
 * Home screen callbacks: show or hide the message red dot, and show toasts.
 */
package com.valrivik.yjj_tv.view.inf;

public interface HomeView {

    void updateMsgRedPoint(boolean isShowRedPoint);

    void showViewToast(String msg);

}
