package com.valrivik.library.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * An ExpandableListView that animates expanding and collapsing a group.
 * <p/>
 * While a group animates, its adapter reports a single stand-in child. The stand-in draws the
 * group's real child views, laid out once when the animation starts, and its height runs from 0 to
 * their total height (expand) or back to 0 (collapse). When the animation ends the real children
 * come back (expand) or the group is collapsed (collapse). The list itself keeps the expanded
 * state, so getGroupView's isExpanded is true during both animations.
 * <p/>
 * Without an {@link AnimatedExpandableListAdapter}, before the list is laid out, or when the group
 * is off screen or has no children, the group is expanded or collapsed at once.
 */
public class AnimatedExpandableListView extends ExpandableListView {

    /** 整组展开/收起的动画时长(ms) */
    private static final int ANIMATION_DURATION = 300;

    private AnimatedExpandableListAdapter mAnimatedAdapter;

    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        if (mAnimatedAdapter != null) {
            mAnimatedAdapter.finishAllAnimations();
            mAnimatedAdapter.mListView = null;
        }
        mAnimatedAdapter = adapter instanceof AnimatedExpandableListAdapter
                ? (AnimatedExpandableListAdapter) adapter : null;
        if (mAnimatedAdapter != null) {
            mAnimatedAdapter.mListView = this;
        }
        super.setAdapter(adapter);
    }

    /**
     * Expands a group with an animation.
     *
     * @return true if the group was collapsed and is now expanding, as {@link #expandGroup(int)}
     */
    public boolean expandGroupWithAnimation(int groupPos) {
        AnimatedExpandableListAdapter adapter = mAnimatedAdapter;
        if (adapter == null) {
            return expandGroup(groupPos);
        }
        GroupAnimation running = adapter.mAnimations.get(groupPos);
        if (running != null) {
            // A collapse in progress turns back; the group never stopped being expanded.
            if (!running.expanding) {
                running.animateTo(true);
            }
            return false;
        }
        if (isGroupExpanded(groupPos)) {
            return false;
        }
        if (!canAnimate(groupPos)) {
            return expandGroup(groupPos);
        }
        GroupAnimation animation = new GroupAnimation(this, adapter, groupPos);
        animation.currentHeight = 0;
        adapter.mAnimations.put(groupPos, animation);
        // The list now sees one stand-in child of height 0 under the group.
        boolean expanded = expandGroup(groupPos);
        animation.animateTo(true);
        return expanded;
    }

    /**
     * Collapses a group with an animation.
     *
     * @return true if the group was expanded and is now collapsing, as {@link #collapseGroup(int)}
     */
    public boolean collapseGroupWithAnimation(int groupPos) {
        AnimatedExpandableListAdapter adapter = mAnimatedAdapter;
        if (adapter == null) {
            return collapseGroup(groupPos);
        }
        GroupAnimation running = adapter.mAnimations.get(groupPos);
        if (running != null) {
            if (!running.expanding) {
                return false;
            }
            // An expand in progress turns back.
            running.animateTo(false);
            return true;
        }
        if (!isGroupExpanded(groupPos) || !canAnimate(groupPos)) {
            return collapseGroup(groupPos);
        }
        GroupAnimation animation = new GroupAnimation(this, adapter, groupPos);
        animation.currentHeight = animation.fullHeight;
        adapter.mAnimations.put(groupPos, animation);
        // The real children are swapped for the stand-in, which starts at their full height.
        adapter.notifyDataSetChanged();
        animation.animateTo(false);
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimatedAdapter != null) {
            mAnimatedAdapter.finishAllAnimations();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Animates only a laid-out, attached list, a group with children and a group row on screen.
     */
    private boolean canAnimate(int groupPos) {
        if (getWidth() <= 0 || getHeight() <= 0 || getWindowToken() == null) {
            return false;
        }
        if (groupPos < 0 || groupPos >= mAnimatedAdapter.getGroupCount()
                || mAnimatedAdapter.getRealChildrenCount(groupPos) <= 0) {
            return false;
        }
        int flatPos = getFlatListPosition(getPackedPositionForGroup(groupPos));
        return flatPos >= getFirstVisiblePosition() && flatPos <= getLastVisiblePosition();
    }

    /**
     * The adapter the animations need.
     * <p/>
     * Subclasses give their children through {@link #getRealChildView} and
     * {@link #getRealChildrenCount}; this class answers getChildView and getChildrenCount, which
     * stand in one view for the children of an animating group.
     */
    public static abstract class AnimatedExpandableListAdapter extends BaseExpandableListAdapter {

        /** Child view type of the stand-in, next to the real children's type 0. */
        private static final int TYPE_DUMMY = 1;

        private final SparseArray<GroupAnimation> mAnimations = new SparseArray<>();
        private AnimatedExpandableListView mListView;

        public abstract View getRealChildView(int groupPosition, int childPosition, boolean isLastChild,
                                              View convertView, ViewGroup parent);

        public abstract int getRealChildrenCount(int groupPosition);

        @Override
        public final int getChildrenCount(int groupPosition) {
            if (mAnimations.get(groupPosition) != null) {
                return 1;
            }
            return getRealChildrenCount(groupPosition);
        }

        @Override
        public final View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                                       View convertView, ViewGroup parent) {
            GroupAnimation animation = mAnimations.get(groupPosition);
            if (animation != null) {
                DummyView dummy = convertView instanceof DummyView
                        ? (DummyView) convertView : new DummyView(parent.getContext());
                dummy.bind(animation);
                return dummy;
            }
            return getRealChildView(groupPosition, childPosition, isLastChild, convertView, parent);
        }

        @Override
        public int getChildType(int groupPosition, int childPosition) {
            return mAnimations.get(groupPosition) != null ? TYPE_DUMMY : 0;
        }

        @Override
        public int getChildTypeCount() {
            return 2;
        }

        private void finishAllAnimations() {
            List<GroupAnimation> running = new ArrayList<>();
            for (int i = 0; i < mAnimations.size(); i++) {
                running.add(mAnimations.valueAt(i));
            }
            for (GroupAnimation animation : running) {
                animation.finish();
            }
        }
    }

    /**
     * One group's running expand or collapse.
     */
    private static class GroupAnimation {
        final AnimatedExpandableListView listView;
        final AnimatedExpandableListAdapter adapter;
        final int groupPosition;
        /** The real child views, measured and laid out for the list's width. */
        final List<View> childViews = new ArrayList<>();
        /** Total height of childViews, which stop once they fill the list's height. */
        final int fullHeight;

        boolean expanding;
        int currentHeight;
        DummyView dummy;
        ValueAnimator animator;
        boolean finished;

        GroupAnimation(AnimatedExpandableListView listView, AnimatedExpandableListAdapter adapter,
                       int groupPosition) {
            this.listView = listView;
            this.adapter = adapter;
            this.groupPosition = groupPosition;

            int width = listView.getWidth() - listView.getPaddingLeft() - listView.getPaddingRight();
            int widthSpec = View.MeasureSpec.makeMeasureSpec(Math.max(0, width), View.MeasureSpec.EXACTLY);
            int limit = listView.getHeight();
            int count = adapter.getRealChildrenCount(groupPosition);
            int total = 0;
            for (int i = 0; i < count && total < limit; i++) {
                View child = adapter.getRealChildView(groupPosition, i, i == count - 1, null, listView);
                ViewGroup.LayoutParams lp = child.getLayoutParams();
                int heightSpec = lp != null && lp.height > 0
                        ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                        : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                child.measure(widthSpec, heightSpec);
                child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
                childViews.add(child);
                total += child.getMeasuredHeight();
            }
            fullHeight = total;
        }

        /**
         * Runs the height towards full (expand) or 0 (collapse) from where it is now.
         */
        void animateTo(boolean expand) {
            expanding = expand;
            if (animator != null) {
                ValueAnimator old = animator;
                animator = null;
                old.cancel();
            }
            int target = expand ? fullHeight : 0;
            int distance = Math.abs(target - currentHeight);
            final ValueAnimator va = ValueAnimator.ofInt(currentHeight, target);
            va.setDuration(fullHeight > 0 ? (long) ANIMATION_DURATION * distance / fullHeight : 0);
            va.setInterpolator(new AccelerateDecelerateInterpolator());
            va.addUpdateListener(animation -> {
                if (animator != animation) {
                    return;
                }
                currentHeight = (Integer) animation.getAnimatedValue();
                if (dummy != null && dummy.animation == this) {
                    dummy.requestLayout();
                    dummy.invalidate();
                } else {
                    listView.requestLayout();
                }
            });
            va.addListener(new AnimatorListenerAdapter() {
                private boolean canceled;

                @Override
                public void onAnimationCancel(Animator animation) {
                    canceled = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!canceled && animator == animation) {
                        animator = null;
                        finish();
                    }
                }
            });
            animator = va;
            va.start();
        }

        /**
         * Ends the animation at once: shows the real children, or collapses the group.
         */
        void finish() {
            if (finished) {
                return;
            }
            finished = true;
            if (animator != null) {
                ValueAnimator old = animator;
                animator = null;
                old.cancel();
            }
            if (adapter.mAnimations.get(groupPosition) == this) {
                adapter.mAnimations.remove(groupPosition);
            }
            childViews.clear();
            if (!expanding && adapter.mListView == listView
                    && groupPosition < adapter.getGroupCount()
                    && listView.isGroupExpanded(groupPosition)) {
                listView.collapseGroup(groupPosition);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The stand-in child: as tall as the animation's current height, drawing the real children
     * from its top, clipped at its bottom.
     */
    private static class DummyView extends View {
        GroupAnimation animation;

        DummyView(Context context) {
            super(context);
            setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                    AbsListView.LayoutParams.WRAP_CONTENT));
            setFocusable(false);
        }

        void bind(GroupAnimation animation) {
            this.animation = animation;
            animation.dummy = this;
            requestLayout();
            invalidate();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                    ? getSuggestedMinimumWidth() : MeasureSpec.getSize(widthMeasureSpec);
            int height = animation == null ? 0 : Math.max(0, animation.currentHeight);
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (animation == null) {
                return;
            }
            int save = canvas.save();
            canvas.clipRect(0, 0, getWidth(), getHeight());
            int top = 0;
            for (View child : animation.childViews) {
                if (top >= getHeight()) {
                    break;
                }
                int childSave = canvas.save();
                canvas.translate(0, top);
                child.draw(canvas);
                canvas.restoreToCount(childSave);
                top += child.getHeight();
            }
            canvas.restoreToCount(save);
        }
    }
}
