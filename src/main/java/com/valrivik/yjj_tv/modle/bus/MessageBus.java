/*
 * An empty class that declares no fields or methods.
 */
package com.valrivik.yjj_tv.modle.bus;

public class MessageBus {
}
