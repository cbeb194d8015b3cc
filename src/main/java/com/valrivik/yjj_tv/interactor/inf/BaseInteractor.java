/*
 * Declares a single cancel() method that the login, order, personal-center and row-course
 * interactors inherit.
 */
package com.valrivik.yjj_tv.interactor.inf;

public interface BaseInteractor {
    void cancel();
}
