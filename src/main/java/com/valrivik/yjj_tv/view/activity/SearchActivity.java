/*
 * Search screen for a TV: pressing Enter in the text box hides the keyboard, shows a loading view
 * and asks the presenter to search. The presenter returns results through setSearchCover, which
 * toggles the empty page and fills a five-column grid. The adapter is created on the first result
 * and reused via replaceData afterwards. Each result item grows on focus, and on click it either
 * shows a two-second purchase dialog or opens the course detail screen. Analytics sessions follow
 * onResume and onPause, and onDestroy asks the presenter to cancel its request.
 */
package com.valrivik.yjj_tv.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.analytics.MobclickAgent;
import com.valrivik.yjj_tv.R;
import com.valrivik.yjj_tv.modle.res.RcommendClassEntity;
import com.valrivik.yjj_tv.presenter.impl.RecommendPresenterImpl;
import com.valrivik.yjj_tv.presenter.inf.RecommendPresenter;
import com.valrivik.yjj_tv.view.custom.CustomHintDialog;
import com.valrivik.yjj_tv.view.inf.SearchView;
import com.zhy.autolayout.utils.AutoUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SearchActivity extends BaseActivity implements SearchView{
    @BindView(R.id.et_search_text)
    EditText et_search;
    @BindView(R.id.rv_search_result)
    RecyclerView rvSearchResult;
    @BindView(R.id.rl_search_nothing)
    RelativeLayout rlSearchNothing;
    @BindView(R.id.rl_search_loading)
    RelativeLayout rlSearchLoading;

    private RecommendPresenter searchPresenter;
    /**
     * Stays null until the first result arrives; showSearchNothing and setSearchCover check for
     * that.
     */
    private BaseQuickAdapter adapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_search;
    }

    @Override
    protected void initViewsAndEvents() {
        searchPresenter = new RecommendPresenterImpl(this, this);
        initSearchEditText();
    }

    //初始化搜索框,输入监听键对键盘输入按键做响应
    private void initSearchEditText() {
        et_search.setFocusable(true);
        et_search.requestFocus();
        et_search.setOnKeyListener((v, keyCode, event) -> {
            // Key events arrive for both press and release, and only the press is handled, so each
            // Enter starts one search.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                InputMethodManager imm = (InputMethodManager) SearchActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(SearchActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                String searchContent = et_search.getText().toString().trim();
                // Text that is empty after trimming shows the empty page and sends no request.
                if (!searchContent.equals("")) {
                    // This call also hides loading, so loading must be shown after it, as the next
                    // line does.
                    showSearchNothing(false);
                    showSearchLoading(true);
                    searchPresenter.searchCourse(searchContent);
                } else {
                    showSearchNothing(true);
                }
                // After every Enter, focus moves to the result grid so the remote's direction keys
                // reach the results.
                rvSearchResult.setFocusable(true);
                rvSearchResult.requestFocus();
            }

            // Returning false lets the EditText process the key as well.
            return false;
        });
    }

    private void initRecycleView(List<RcommendClassEntity> searchCourseList) {
        adapter = new BaseQuickAdapter<RcommendClassEntity, BaseViewHolder>(R.layout.item_search,searchCourseList) {
            @Override
            protected void convert(BaseViewHolder holder, RcommendClassEntity rcommendClassEntity) {
                AutoUtils.autoSize(holder.itemView);
                SimpleDraweeView sdvSearchImage = holder.getView(R.id.sdv_search_image);
                TextView tvSearchName = holder.getView(R.id.tv_search_name);
                ImageView ivSearchBuy = holder.getView(R.id.iv_buy_hint_all);
                RelativeLayout rlSearchBg = holder.getView(R.id.rl_search_bg);
                // Uses only the first cover and expects the list to contain at least one.
                sdvSearchImage.setImageURI(rcommendClassEntity.getCovers().get(0).getUrl());
                tvSearchName.setText(rcommendClassEntity.getWaresName());

                // Flag values other than 1 and 0 leave the icon's visibility as it already was.
                if (rcommendClassEntity.getBuyFlag() == 1) {
                    ivSearchBuy.setVisibility(View.VISIBLE);
                }else if (rcommendClassEntity.getBuyFlag() == 0){
                    ivSearchBuy.setVisibility(View.GONE);
                }
                holder.itemView.setFocusable(true);
                // Focus scales the item to 105% and sets the highlight background; losing focus
                // restores size 1.0 and removes the background.
                holder.itemView.setOnFocusChangeListener((view, b) -> {
                    if (b) {
                        tvSearchName.setSelected(true);
                        scaleView(view, 1.05f);
                        rlSearchBg.setBackgroundResource(R.drawable.class_all_sel_x);
                    } else {
                        tvSearchName.setSelected(false);
                        scaleView(view, 1.0f);
                        rlSearchBg.setBackgroundResource(0);
                    }
                });
                holder.itemView.setOnClickListener(v -> {
                    // Flag 1 shows the purchase dialog, flag 0 opens CourseDetailActivity with the
                    // item id under "wares_id", and any other value does nothing.
                    if (rcommendClassEntity.getBuyFlag() ==1){
                        showHintDialog();
                    }else if (rcommendClassEntity.getBuyFlag() ==0){
                        Bundle bundle=new Bundle();
                        bundle.putInt("wares_id",rcommendClassEntity.getId());
                        readyGo(CourseDetailActivity.class,bundle);
                    }
                });
            }
        };
        // Five results per row.
        GridLayoutManager mgr=new GridLayoutManager(mContext, 5);
        rvSearchResult.setLayoutManager(mgr);
        rvSearchResult.setAdapter(adapter);
    }

    /* 全部课程购买需弹框 */
    final void showHintDialog(){
        CustomHintDialog.Builder builder = new CustomHintDialog.Builder(mContext);
        builder.setMessage(getResources().getString(R.string.course_buy_hint));
        builder.setImageHint(R.drawable.course_buy_hint);
        CustomHintDialog customHintDialog = builder.create();
        WindowManager.LayoutParams params = customHintDialog.getWindow().getAttributes();
        params.width = mScreenWidth;
        params.height = mScreenHeight;
        customHintDialog.getWindow().setAttributes(params);
        customHintDialog.show();
        addDisposable(Flowable.timer(2, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe(aLong -> customHintDialog.dismiss()));
    }

    /**
     * 显示搜索内容为空页
     */
    private void showSearchNothing(boolean isShow) {
        // Loading is hidden whichever way isShow goes.
        showSearchLoading(false);
        // When showing the empty page, results from an earlier search are cleared; before the
        // first search there is no adapter to clear.
        if (isShow && adapter != null){
            adapter.replaceData(new ArrayList<>());
        }
        rlSearchNothing.setVisibility(!isShow?View.GONE:View.VISIBLE);
    }

    private void showSearchLoading(boolean isShow) {
        rlSearchLoading.setVisibility(isShow?View.VISIBLE:View.GONE);
    }

    @Override
    public void setSearchCover(List<RcommendClassEntity> searchClassEntityList) {
        // An empty result list shows the empty page, but it is still handed to the adapter below.
        if (searchClassEntityList.size()>0){
            showSearchNothing(false);
        }else {
            showSearchNothing(true);
        }
        // The first call builds the grid with this list; later calls swap the data into the
        // existing adapter.
        if (adapter != null){
            adapter.replaceData(searchClassEntityList);
        }else {
            initRecycleView(searchClassEntityList);
        }

    }

    @Override
    public void showViewToast(String toast) {
        showSystemToast(toast);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng page-session tracking needs each onResume matched by the onPause below.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks the presenter to cancel any outstanding search request when the screen closes.
        searchPresenter.cancelHttpRequest();
    }
}
