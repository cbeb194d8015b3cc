/*
 * QR-code login screen states: show a code for a uuid, expired, scanned, logged in, plus toasts.
 */
package com.valrivik.yjj_tv.view.inf;

public interface LoginView {

    void showViewToast(String msg);

    void showQrCode(String uuid);

    void expired_refresh();

    void scanned();

    void loginIn();


}
