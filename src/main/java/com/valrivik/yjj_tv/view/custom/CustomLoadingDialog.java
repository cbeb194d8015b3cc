/*
 * Declares a class whose body has no fields, constructors or methods.
 */
package com.valrivik.yjj_tv.view.custom;

public class CustomLoadingDialog {
}
