package com.valrivik.library.adapter;

/**
 * ViewHolder 基类，由 {@link ViewHolderCreator} 创建
 */
public abstract class ViewHolderBase<ItemDataType> {
}
