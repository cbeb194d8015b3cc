package com.valrivik.library.loading;

import android.content.Context;
import android.view.View;

/**
 * Swaps the original view for another layout in place and can put the original back.
 * getCurrentLayout tells which of them is shown.
 */
public interface IVaryViewHelper {

    /**
     * 获得原始视图
     * @return 原始视图
     */
    public View getView();

    /**
     * 获取上下文
     * @return 上下文
     */
    public Context getContext();

    /**
     * 当前显示的View
     */
    public View getCurrentLayout();

    /**
     * 恢复原始视图
     */
    public void restoreView();

    /**
     * 展示新的UI
     * @param view 展示机制的View
     */
    public void showLayout(View view);

    /**
     * 填充布局
     */
    public View inflate(int layoutId);
}
