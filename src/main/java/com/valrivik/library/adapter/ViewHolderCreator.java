package com.valrivik.library.adapter;

/**
 * @Description 创建 ViewHolder 的接口
 */
public interface ViewHolderCreator<ItemDataType> {
    /** 创建 ViewHolder */
    ViewHolderBase<ItemDataType> createViewHolder(int position);
}
