/*
 * Declares no methods, so a class that implements it takes on no required behavior.
 */
package com.valrivik.yjj_tv.view.inf;

public interface OpenClassView {

}
