// Stand-in for the BaseRecyclerViewAdapterHelper library's BaseQuickAdapter: a small working
// replacement with only the members this app calls.
package com.chad.library.adapter.base;

import android.animation.ObjectAnimator;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A RecyclerView adapter over one item layout. Every row is inflated from {@code layoutResId} with
 * the RecyclerView as parent (so the layout params of the XML are kept) and bound through
 * {@link #convert}. The adapter keeps the caller's own list, and adds no header, footer or empty
 * rows, so a holder's layout position is the index of its item in that list.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /** Load animation: each row fades in (alpha 0 to 1) the first time it is shown. */
    public static final int ALPHAIN = 0x00000001;

    private static final long ANIMATION_DURATION_MS = 300;

    private final int layoutResId;
    private final List<T> mData;

    private int animationType;
    private int lastAnimatedPosition = -1;

    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        this.layoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    /** Fills one row's views from its item; called on every bind. */
    protected abstract void convert(K helper, T item);

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        // Every adapter of the app is declared with K = BaseViewHolder.
        return (K) new BaseViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        convert(holder, mData.get(position));
        if (animationType == ALPHAIN && position > lastAnimatedPosition) {
            lastAnimatedPosition = position;
            holder.itemView.setAlpha(0f);
            ObjectAnimator.ofFloat(holder.itemView, "alpha", 0f, 1f)
                    .setDuration(ANIMATION_DURATION_MS)
                    .start();
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /** Turns on the load animation of the given type ({@link #ALPHAIN}). */
    public void openLoadAnimation(int animationType) {
        this.animationType = animationType;
    }

    /**
     * Makes the adapter show exactly {@code data}. The items are copied into the held list, which
     * is left as it is when the caller passes that same list back.
     */
    public void replaceData(@NonNull Collection<? extends T> data) {
        if (data != mData) {
            List<T> copy = new ArrayList<T>(data);
            mData.clear();
            mData.addAll(copy);
        }
        lastAnimatedPosition = -1;
        notifyDataSetChanged();
    }
}
