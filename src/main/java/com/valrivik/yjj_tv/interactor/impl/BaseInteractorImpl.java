package com.valrivik.yjj_tv.interactor.impl;

/**
 * 业务逻辑层的基类。Subclasses only use the implicit constructor; each declares its own cancel
 * method through its own interface.
 */
public class BaseInteractorImpl {
}
