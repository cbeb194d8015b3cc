/*
 * Shows a fixed set of eight playback and app problem types as a four-column grid, lets the user
 * mark or unmark each by tapping, and handles two buttons. Selection is stored on the BugBean
 * objects in bugList, the same list the adapter displays, so the tap listeners and the submit
 * handler share that state. Submit succeeds only if at least one item is marked, then clears every
 * mark and redraws the grid. The other button opens FeedbackQRCodeActivity.
 */
package com.valrivik.yjj_tv.view.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrivik.yjj_tv.R;
import com.valrivik.yjj_tv.modle.bean.BugBean;
import com.valrivik.yjj_tv.view.activity.FeedbackQRCodeActivity;

import java.util.ArrayList;
import java.util.List;

public class FeedbackFragment extends BaseFragment {

    @BindView(R.id.rv_bugs)
    RecyclerView rvBugs;
    @BindView(R.id.btn_other_bugs)
    Button btnOtherBugs;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Built by initData(); the adapter keeps this same list, so changes to its items are seen by
     * both the grid and the submit loop.
     */
    List<BugBean> bugList;
    String[] bug_array = new String[]{"播放卡顿", "音画不同步", "闪退崩溃",
            "花屏", "页面跳转出错", "页面切换卡顿", "课程无法播放", "账号无法登陆"};

    private BaseQuickAdapter adapter;
    /**
     * Set true by the submit scan and reset right after a successful submit, so each submit starts
     * from false.
     */
    private boolean isAnyBugSelected = false;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_feedback;
    }

    @Override
    protected void initViewsAndEvents() {
        initData();
        initRecycleView();
    }

    private void initData() {
        bugList = new ArrayList<>();
        bugList.add(new BugBean("播放卡顿"));
        bugList.add(new BugBean("音画不同步"));
        bugList.add(new BugBean("闪退崩溃"));
        bugList.add(new BugBean("花屏"));
        bugList.add(new BugBean("页面跳转出错"));
        bugList.add(new BugBean("页面切换卡顿"));
        bugList.add(new BugBean("课程无法播放"));
        bugList.add(new BugBean("账号无法登陆"));
    }

    private void initRecycleView() {
        adapter = new BaseQuickAdapter<BugBean, BaseViewHolder>(
                R.layout.item_bug,
                bugList) {
            @Override
            protected void convert(BaseViewHolder holder, BugBean item) {
                // The position is used to read the name from bugList; item is the same entry when
                // the adapter has no headers.
                int position = holder.getLayoutPosition();
                TextView tvBug = holder.getView(R.id.tv_bug);
                ImageView ivBugSelected = holder.getView(R.id.iv_bug_selected);
                tvBug.setText(bugList.get(position).getBugName());
                ivBugSelected.setVisibility(item.isSelectedStatus() ? View.VISIBLE : View.GONE);
                // Clicking a bug toggles its selection mark
                tvBug.setOnClickListener(view -> {
                    // Visibility is computed from the state before the flip on the next line, so
                    // the mark already shows the new state; swapping the two lines would show the
                    // old one.
                    ivBugSelected.setVisibility(!item.isSelectedStatus() ? View.VISIBLE : View.GONE);
                    item.setSelectedStatus(!item.isSelectedStatus());
                });
            }
        };
        // Four columns, so the eight entries form two rows.
        GridLayoutManager mgr = new GridLayoutManager(mContext, 4);
        rvBugs.setLayoutManager(mgr);
        rvBugs.setAdapter(adapter);
    }

    @OnClick({R.id.btn_other_bugs, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_other_bugs:
                readyGo(FeedbackQRCodeActivity.class);
                break;
            case R.id.btn_submit:
                // Stops at the first marked entry; with none marked the flag stays false and the
                // else branch shows a prompt.
                for(BugBean bugBean : bugList) {
                    if(bugBean.isSelectedStatus()) {
                        isAnyBugSelected=true;
                        break;
                    }
                }
                if(isAnyBugSelected) {
                    for (BugBean bugBean : bugList) {
                        bugBean.setSelectedStatus(false);
                    }
                    isAnyBugSelected=false;
                    // Needed because the marks were changed only in the data; rebinding hides
                    // every selection icon that is still visible.
                    adapter.notifyDataSetChanged();
                    showSystemToast("提交成功");
                } else {
                    showSystemToast("请勾选所遇到的bug");
                }

                break;
        }
    }
}
