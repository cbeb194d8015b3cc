package com.valrivik.yjj_tv.interactor.impl;

/**
 * Base of the business logic layer. Subclasses only use the implicit constructor; each declares
 * its own cancel method through its own interface.
 */
public class BaseInteractorImpl {
}
