/*
 * An empty class that declares no fields or methods.
 */
package com.valrivik.yjj_tv.modle.res;

public class SearchEntity {
}
