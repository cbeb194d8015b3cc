/*
 * Builds a weekly TV schedule of seven day columns and switches each column between an expanded
 * focused look and a compact normal look as remote focus enters and leaves it. Every column is
 * filled with five focused items (hidden at first) followed by five normal items, so the first
 * half of its children are focused variants and the second half normal ones. Focus landing on a
 * normal item shows the first half, hides the second, marks that day's header and moves focus to
 * the column's first item. When a focused item loses focus and no child in its column still has
 * it, the column and header revert.
 */
package com.valrivik.yjj_tv.view.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valrivik.library.utils.TLog;
import com.valrivik.yjj_tv.R;
import com.zhy.autolayout.utils.AutoUtils;

public class TestActivity extends BaseActivity {

	@BindView(R.id.hsv_monday)
	HorizontalScrollView hsvMonday;
	@BindView(R.id.hsv_tuesday)
	HorizontalScrollView hsvTuesday;
	@BindView(R.id.hsv_wednesday)
	HorizontalScrollView hsvWednesday;
	@BindView(R.id.hsv_thursday)
	HorizontalScrollView hsvThursday;
	@BindView(R.id.hsv_friday)
	HorizontalScrollView hsvFriday;
	@BindView(R.id.hsv_saturday)
	HorizontalScrollView hsvSaturday;
	@BindView(R.id.hsv_sunday)
	HorizontalScrollView hsvSunday;


	/**
	 * Each day has a header: the month background and month text, shown at start only for Monday,
	 * and the day text and indicator, which linkedHeaderView shows or hides as the column gains or
	 * loses focus.
	 */
	@BindView(R.id.tv_monday_month_bg)
	View tvMondayMonthBg;
	@BindView(R.id.tv_monday_month)
	TextView tvMondayMonth;
	@BindView(R.id.tv_monday_day)
	TextView tvMondayDay;
	@BindView(R.id.iv_monday_indicator)
	ImageView ivMondayIndicator;
	/**
	 * The day's column of course items; its id is the key linkedHeaderView uses to find the
	 * matching header.
	 */
	@BindView(R.id.ll_monday_container)
	LinearLayout llMondayContainer;

	@BindView(R.id.tv_tuesday_month_bg)
	View tvTuesdayMonthBg;
	@BindView(R.id.tv_tuesday_month)
	TextView tvTuesdayMonth;
	@BindView(R.id.tv_tuesday_day)
	TextView tvTuesdayDay;
	@BindView(R.id.iv_tuesday_indicator)
	ImageView ivTuesdayIndicator;
	@BindView(R.id.ll_tuesday_container)
	LinearLayout llTuesdayContainer;

	@BindView(R.id.tv_wednesday_month_bg)
	View tvWednesdayMonthBg;
	@BindView(R.id.tv_wednesday_month)
	TextView tvWednesdayMonth;
	@BindView(R.id.tv_wednesday_day)
	TextView tvWednesdayDay;
	@BindView(R.id.iv_wednesday_indicator)
	ImageView ivWednesdayIndicator;
	@BindView(R.id.ll_wednesday_container)
	LinearLayout llWednesdayContainer;

	@BindView(R.id.tv_thursday_month_bg)
	View tvThursdayMonthBg;
	@BindView(R.id.tv_thursday_month)
	TextView tvThursdayMonth;
	@BindView(R.id.tv_thursday_day)
	TextView tvThursdayDay;
	@BindView(R.id.iv_thursday_indicator)
	ImageView ivThursdayIndicator;
	@BindView(R.id.ll_thursday_container)
	LinearLayout llThursdayContainer;

	@BindView(R.id.tv_friday_month_bg)
	View tvFridayMonthBg;
	@BindView(R.id.tv_friday_month)
	TextView tvFridayMonth;
	@BindView(R.id.tv_friday_day)
	TextView tvFridayDay;
	@BindView(R.id.iv_friday_indicator)
	ImageView ivFridayIndicator;
	@BindView(R.id.ll_friday_container)
	LinearLayout llFridayContainer;

	@BindView(R.id.tv_saturday_month_bg)
	View tvSaturdayMonthBg;
	@BindView(R.id.tv_saturday_month)
	TextView tvSaturdayMonth;
	@BindView(R.id.tv_saturday_day)
	TextView tvSaturdayDay;
	@BindView(R.id.iv_saturday_indicator)
	ImageView ivSaturdayIndicator;
	@BindView(R.id.ll_saturday_container)
	LinearLayout llSaturdayContainer;

	@BindView(R.id.tv_sunday_month_bg)
	View tvSundayMonthBg;
	@BindView(R.id.tv_sunday_month)
	TextView tvSundayMonth;
	@BindView(R.id.tv_sunday_day)
	TextView tvSundayDay;
	@BindView(R.id.iv_sunday_indicator)
	ImageView ivSundayIndicator;
	@BindView(R.id.ll_sunday_container)
	LinearLayout llSundayContainer;
	private String currentWeekDay;

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_test;
	}

	@Override
	protected void initViewsAndEvents() {
		// Adds five focused items to every column. Both branches add the same kind of item in the
		// same day order; only the fifth (i == 4) item in each column also gets its next-right
		// focus id set to 0.
		for (int i = 0; i < 5; i++) {//假设每天有5节课
			if (i == 4) {//第五节课焦点view在左边最后一个
				//focused view添加到view容器并且设置第五个为焦点view
				View view = createFocusedVideoCourse();
				view.setNextFocusRightId(0);
				llMondayContainer.addView(view);//假设周一第5节课有焦点view

				View view1 = createFocusedVideoCourse();
				view1.setNextFocusRightId(0);
				llTuesdayContainer.addView(view1);//假设周二第5节课有焦点view

				View view2 = createFocusedVideoCourse();
				view2.setNextFocusRightId(0);
				llWednesdayContainer.addView(view2);//假设周三第5节课有焦点view

				View view3 = createFocusedVideoCourse();
				view3.setNextFocusRightId(0);
				llThursdayContainer.addView(view3);//假设周四第5节课有焦点view

				View view4 = createFocusedVideoCourse();
				view4.setNextFocusRightId(0);
				llFridayContainer.addView(view4);//假设周五第5节课有焦点view

				View view5 = createFocusedVideoCourse();
				view5.setNextFocusRightId(0);
				llSaturdayContainer.addView(view5);//假设周六第5节课有焦点view

				View view6 = createFocusedVideoCourse();
				view6.setNextFocusRightId(0);
				llSundayContainer.addView(view6);//假设周日第5节课有焦点view
			} else {
				//按位置添加焦点view
				llMondayContainer.addView(createFocusedVideoCourse());
				llTuesdayContainer.addView(createFocusedVideoCourse());
				llWednesdayContainer.addView(createFocusedVideoCourse());
				llThursdayContainer.addView(createFocusedVideoCourse());
				llFridayContainer.addView(createFocusedVideoCourse());
				llSaturdayContainer.addView(createFocusedVideoCourse());
				llSundayContainer.addView(createFocusedVideoCourse());
			}
		}

		// Appends five normal items after the focused ones, giving ten children per column: 0 to 4
		// focused, 5 to 9 normal. The listeners split at childCount / 2 = 5, so the two loops must
		// add equal counts or the halves shift.
		for (int j = 0; j < 5; j++) {//假设每天5节课

			llMondayContainer.addView(createNormalVideoCourse());
			llTuesdayContainer.addView(createNormalVideoCourse());
			llWednesdayContainer.addView(createNormalVideoCourse());
			llThursdayContainer.addView(createNormalVideoCourse());
			llFridayContainer.addView(createNormalVideoCourse());
			llSaturdayContainer.addView(createNormalVideoCourse());
			llSundayContainer.addView(createNormalVideoCourse());
		}


		//假设当前有焦点view的日期position为0也就时周一
		tvMondayMonth.setVisibility(View.VISIBLE);
		tvMondayMonthBg.setVisibility(View.VISIBLE);
	}


	/**
	 * 添加普通的视频课程
	 */
	private View createNormalVideoCourse() {
		// Inflated without a parent, scaled for the screen, and made focusable so remote focus can
		// land on it; it starts visible.
		final View itemView = View.inflate(mContext, R.layout.item_schedule_norma_video, null);
		AutoUtils.autoSize(itemView);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		itemView.setLayoutParams(params);
		itemView.setFocusable(true);
		itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				TLog.e(TAG, "normaldview:::" + hasFocus);
				// With ten children, children 0 to 4 become visible and 5 to 9 become GONE. The
				// normal item that just took focus is among those hidden, so focus is moved to
				// child 0 below.
				if (hasFocus) {
					LinearLayout llContainer = (LinearLayout) itemView.getParent();
					int containerChildCount = llContainer.getChildCount();
					//前半部分为焦点item，显示；后半部分为普通item，隐藏
					for (int i = 0; i < containerChildCount / 2; i++) {
						llContainer.getChildAt(i).setVisibility(View.VISIBLE);
					}

					for (int i = containerChildCount / 2; i < containerChildCount; i++) {
						llContainer.getChildAt(i).setVisibility(View.GONE);
					}

					linkedHeaderView(llContainer.getId(), true);

					//当前列具有焦点时当前列第一个item获得焦点
					llContainer.getChildAt(0).requestFocus();
				}
			}
		});
		return itemView;
	}

	/**
	 * 添加普通的直播课程
	 */
	private View createNormalLiveCourse() {
		// Same build and same half split as a normal video item, but gaining focus neither marks
		// the day header nor moves focus.
		final View itemView = View.inflate(mContext, R.layout.item_schedule_normal_live, null);
		AutoUtils.autoSize(itemView);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		itemView.setLayoutParams(params);
		itemView.setFocusable(true);
		itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				if (hasFocus) {
					LinearLayout llContainer = (LinearLayout) itemView.getParent();
					int containerChildCount = llContainer.getChildCount();
					//前半部分为焦点item，显示；后半部分为普通item，隐藏
					for (int i = 0; i < containerChildCount / 2; i++) {
						llContainer.getChildAt(i).setVisibility(View.VISIBLE);
					}

					for (int i = containerChildCount / 2; i < containerChildCount; i++) {
						llContainer.getChildAt(i).setVisibility(View.GONE);
					}
				}
			}
		});
		return itemView;
	}

	/**
	 * 添加焦点视频课程
	 */
	private View createFocusedVideoCourse() {
		// Starts GONE, so a column shows only its normal items until focus enters it.
		final View itemView = View.inflate(mContext, R.layout.item_schedule_focused_video, null);
		AutoUtils.autoSize(itemView);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		itemView.setLayoutParams(params);
		itemView.setVisibility(View.GONE);
		itemView.setFocusable(true);
		itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				TLog.e(TAG, "Focusedview:::" + hasFocus);
				// Only losing focus matters. The column reverts only if no child still reports
				// focus, so moving from one item to another in the same column leaves it expanded.
				if (!hasFocus) {
					LinearLayout container = (LinearLayout) itemView.getParent();
					TLog.e(TAG, "container:::" + isContainerHasFocus(container));
					if (!isContainerHasFocus(container)) {
						// With ten children, children 0 to 4 become GONE and 5 to 9 visible again,
						// then the day header is unmarked.
						int containerChildCount = container.getChildCount();
						//当前列失去焦点：前半部分焦点item隐藏，后半部分普通item显示

						for (int i = 0; i < containerChildCount / 2; i++) {
							container.getChildAt(i).setVisibility(View.GONE);
						}

						for (int i = containerChildCount / 2; i < containerChildCount; i++) {
							container.getChildAt(i).setVisibility(View.VISIBLE);
						}

						linkedHeaderView(container.getId(), false);
					}
				}
			}
		});
		return itemView;
	}

	/**
	 * 判断当前列是否具有焦点
	 */
	private boolean isContainerHasFocus(LinearLayout container) {
		// hasFocus is true for a child that has focus or holds it in a descendant; the scan stops
		// at the first such child, and an empty column gives false.
		for (int i = 0; i < container.getChildCount(); i++) {
			TLog.e(TAG, "item focus position:::" + i);
			if (container.getChildAt(i).hasFocus()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Maps a column id to that day's header views. Selecting shows the day text and indicator; for
	 * Wednesday to Sunday it also sets the indicator image to blue_line_vertical_big, while Monday
	 * and Tuesday keep the image from the layout. Deselecting only hides both, and an id that
	 * matches no day changes nothing.
	 */
	private void linkedHeaderView(int linearLayoutId, boolean isSelected) {

		switch (linearLayoutId) {
			case R.id.ll_monday_container://周一的课程获得焦点选中周一
				if (isSelected) {
					tvMondayDay.setVisibility(View.VISIBLE);
					ivMondayIndicator.setVisibility(View.VISIBLE);
				} else {
					tvMondayDay.setVisibility(View.GONE);
					ivMondayIndicator.setVisibility(View.GONE);
				}
				break;
			case R.id.ll_tuesday_container://周二的课程获得焦点选中周二
				if (isSelected) {
					tvTuesdayDay.setVisibility(View.VISIBLE);
					ivTuesdayIndicator.setVisibility(View.VISIBLE);
				} else {
					tvTuesdayDay.setVisibility(View.GONE);
					ivTuesdayIndicator.setVisibility(View.GONE);
				}
				break;

			case R.id.ll_wednesday_container://周三的课程获得焦点选中周三
				if (isSelected) {
					tvWednesdayDay.setVisibility(View.VISIBLE);
					ivWednesdayIndicator.setVisibility(View.VISIBLE);
					ivWednesdayIndicator.setImageResource(R.drawable.blue_line_vertical_big);
				} else {
					tvWednesdayDay.setVisibility(View.GONE);
					ivWednesdayIndicator.setVisibility(View.GONE);
				}
				break;
			case R.id.ll_thursday_container://周四的课程获得焦点选中周四
				if (isSelected) {
					tvThursdayDay.setVisibility(View.VISIBLE);
					ivThursdayIndicator.setVisibility(View.VISIBLE);
					ivThursdayIndicator.setImageResource(R.drawable.blue_line_vertical_big);
				} else {
					tvThursdayDay.setVisibility(View.GONE);
					ivThursdayIndicator.setVisibility(View.GONE);
				}
				break;
			case R.id.ll_friday_container://周五的课程获得焦点选中周五
				if (isSelected) {
					tvFridayDay.setVisibility(View.VISIBLE);
					ivFridayIndicator.setVisibility(View.VISIBLE);
					ivFridayIndicator.setImageResource(R.drawable.blue_line_vertical_big);
				} else {
					tvFridayDay.setVisibility(View.GONE);
					ivFridayIndicator.setVisibility(View.GONE);
				}
				break;
			case R.id.ll_saturday_container://周六的课程获得焦点选中周六
				if (isSelected) {
					tvSaturdayDay.setVisibility(View.VISIBLE);
					ivSaturdayIndicator.setVisibility(View.VISIBLE);
					ivSaturdayIndicator.setImageResource(R.drawable.blue_line_vertical_big);
				} else {
					tvSaturdayDay.setVisibility(View.GONE);
					ivSaturdayIndicator.setVisibility(View.GONE);
				}
				break;
			case R.id.ll_sunday_container://周日的课程获得焦点选中周日
				if (isSelected) {
					tvSundayDay.setVisibility(View.VISIBLE);
					ivSundayIndicator.setVisibility(View.VISIBLE);
					ivSundayIndicator.setImageResource(R.drawable.blue_line_vertical_big);
				} else {
					tvSundayDay.setVisibility(View.GONE);
					ivSundayIndicator.setVisibility(View.GONE);
				}
				break;
		}
	}

}
