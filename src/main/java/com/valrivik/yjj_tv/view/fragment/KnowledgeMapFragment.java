/*
 * Shows the signed-in user's per-subject knowledge-map progress as a horizontal row of cards and
 * opens a web page for the chosen card. On view setup it reads the user's codes from UserManager,
 * listens on RxBus for a refresh string, and asks the presenter for data. The presenter answers
 * through setAllKnowledgeMap, or through showNoDataView, which fills the row with three
 * placeholder subjects. Each answer rebuilds the adapter, whose convert step turns the mastery
 * rate into a wave fill level, handles focus highlighting and opens WebActivity with a URL built
 * from the stored user codes. The pending request is cancelled when the view is destroyed.
 */
package com.valrivik.yjj_tv.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrivik.library.rxbus.RxBus;
import com.valrivik.library.status.NetUtils;
import com.valrivik.library.utils.TLog;
import com.valrivik.library.widgets.WaveHelper;
import com.valrivik.library.widgets.WaveView;
import com.valrivik.yjj_tv.R;
import com.valrivik.yjj_tv.constant.UserManager;
import com.valrivik.yjj_tv.modle.res.KnowledgeMapEntity;
import com.valrivik.yjj_tv.modle.res.UserInfoEntity;
import com.valrivik.yjj_tv.presenter.impl.KnowledgeMapPresenterImpl;
import com.valrivik.yjj_tv.presenter.inf.KnowledgeMapPresenter;
import com.valrivik.yjj_tv.view.activity.WebActivity;
import com.valrivik.yjj_tv.view.inf.KnowledgeMapView;
import com.zhy.autolayout.utils.AutoUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeMapFragment extends BaseFragment implements KnowledgeMapView{

    /**
     * Read once in initViewsAndEvents and later put into each card's web URL.
     */
    String openId;
    String gradeCode;
    String regionCode;
    /**
     * Overwritten by each card as it is bound, with a dash for placeholders; it is only read
     * inside convert.
     */
    String bookTypeName;
    @BindView(R.id.rv_knowledge_map_h)
    RecyclerView rvKnowledgeMapH;
    private KnowledgeMapPresenter knowledgeMapPresenter;
    private String TAG = "KnowledgeMapFragment";
    /**
     * Nine card backgrounds picked by adapter position modulo 9, so position 10 gets the second
     * one.
     */
    int[] bg_array = {R.drawable.bg_knowledge_map_1, R.drawable.bg_knowledge_map_2,
            R.drawable.bg_knowledge_map_3, R.drawable.bg_knowledge_map_4, R.drawable.bg_knowledge_map_5
            , R.drawable.bg_knowledge_map_6, R.drawable.bg_knowledge_map_7, R.drawable.bg_knowledge_map_8, R.drawable.bg_knowledge_map_9
    };

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_knowledge_map;
    }

    @Override
    protected void initViewsAndEvents() {
        initRxBus();
        UserInfoEntity.UserinfoBean userInfo = UserManager.getInstance().getUserInfo();
        openId = userInfo.getOpenId();
        gradeCode = userInfo.getGradeCode();
        // For these four city codes the area code is sent as regionCode; for every other city the
        // city code is sent.
        if (userInfo.getCityCode()==500100||userInfo.getCityCode()==310100
                ||userInfo.getCityCode()==120100||userInfo.getCityCode()==110100){
            regionCode = userInfo.getAreaCode()+"";
        }else {
            regionCode = userInfo.getCityCode()+"";
        }
        // The RxBus handler reads this field when an event fires, so events are only handled once
        // the presenter exists.
        knowledgeMapPresenter = new KnowledgeMapPresenterImpl(mContext, this);
        knowledgeMapPresenter.getAllKnowledgeMap();
    }

    //接收事件
    private void initRxBus() {
        // Any String on RxBus equal to the refresh flag triggers a new fetch; the subscription
        // goes to addDisposable so the base fragment holds it.
        Disposable disposable = RxBus.get().toFlowable(String.class)
                .filter(flagString -> "FRAGMENT_KNOWLEDGE_MAP_REFRESH".equals(flagString))//过滤
                .subscribe(flagString -> {
                    TLog.e(TAG, "更新知识图谱课程界面--" + flagString);
                    knowledgeMapPresenter.getAllKnowledgeMap();
                });
        addDisposable(disposable);
    }

    @Override
    public void setAllKnowledgeMap(List<KnowledgeMapEntity> knowledgeMapEntityList) {
        initHorizontalRecycleView(knowledgeMapEntityList);
    }

    @Override
    public void showNoDataView() {
        // Placeholders carry acquire and total counts of -1, which convert checks to show dashes
        // instead of numbers.
        String[] subjectArray = {"语文", "数学", "英语"};
        List<KnowledgeMapEntity> knowledgeMapEntityList = new ArrayList<>();
        for (int i = 0; i < subjectArray.length; i++) {
            KnowledgeMapEntity knowledgeMapEntity = new KnowledgeMapEntity();
            knowledgeMapEntity.setSubjectName(subjectArray[i % 3]);
            knowledgeMapEntity.setAcquireCount(-1);//掌握知识点数目
            knowledgeMapEntity.setTotalCount(-1);//知识点总数
            knowledgeMapEntityList.add(knowledgeMapEntity);
        }
        initHorizontalRecycleView(knowledgeMapEntityList);
    }

    @Override
    public void showViewToast(String toast) {
        showSystemToast(toast);
    }

    private void initHorizontalRecycleView(List<KnowledgeMapEntity> knowledgeMapEntityList) {
        // A new adapter and layout manager are built on every call, replacing whatever the
        // RecyclerView showed before.
        BaseQuickAdapter<KnowledgeMapEntity, BaseViewHolder> adapterH =
                new BaseQuickAdapter<KnowledgeMapEntity, BaseViewHolder>(R.layout.item_knowledge_map_h, knowledgeMapEntityList) {
                    @Override
                    protected void convert(BaseViewHolder holder, KnowledgeMapEntity item) {
                        AutoUtils.autoSize(holder.itemView);
                        int position = holder.getLayoutPosition();
                        WaveView waveViewKnowledgePercent = holder.getView(R.id.wv_knowledge_percent);
                        TextView tvGradeVersion = holder.getView(R.id.tv_grade_version);
                        int acquireCountInt = item.getAcquireCount();
                        String acquireCount = String.valueOf(acquireCountInt);
                        String totalCount = String.valueOf(item.getTotalCount());
                        String acquireRate = item.getAcquireRate();
                        String gradeName = item.getGradeName();
                        bookTypeName = item.getBookTypeName();
                        // Stays at a full level of 1 when the item has no rate.
                        float wllFloat = 1f;
                        if (acquireRate != null) {
                            // The rate is a percent string, and its last character is dropped
                            // before parsing, so "45%" gives 0.45; a string that cannot be parsed
                            // throws NumberFormatException.
                            float f = Float.valueOf(acquireRate.substring(0,acquireRate.length() - 1)) / 100;
                            TLog.e(TAG, "学科掌握率转化后==" + f);
                            // Higher mastery maps to a lower water level: 0 gives 1, 0.45 falls in
                            // the 0.5 band and gives 0.5, and 0.97 gives 0.1. Values above 1 match
                            // no branch and are kept as they are.
                            if (f == 0) {
                                f = 1f;
                            } else if (f <= 0.1f) {
                                f = 0.75f;
                            } else if (f <= 0.2f) {
                                f = 0.7f;
                            } else if (f <= 0.3f) {
                                f = 0.65f;
                            } else if (f <= 0.4f) {
                                f = 0.6f;
                            } else if (f <= 0.5f) {
                                f = 0.5f;
                            } else if (f <= 0.6f) {
                                f = 0.45f;
                            } else if (f <= 0.7f) {
                                f = 0.4f;
                            } else if (f <= 0.8f) {
                                f = 0.35f;
                            } else if (f <= 0.9f) {
                                f = 0.3f;
                            } else if (f <= 0.95f) {
                                f = 0.25f;
                            } else if (f <= 1f) {
                                f = 0.1f;
                            }
                            TLog.e(TAG, "学科掌握率转化又处理后==" + f);

                            wllFloat = f;
                        }
                        // -1 is the placeholder marker set by showNoDataView; the wave level
                        // computed above is still applied.
                        if (acquireCountInt == -1) {
                            acquireRate = "——";
                            acquireCount = "——";//掌握数目
                            totalCount = "——";//总数
                            gradeName = "—";
                            bookTypeName = "—";
                        }
                        // A new WaveHelper is created and started each time the card is bound.
                        WaveHelper mWaveHelper = new WaveHelper(waveViewKnowledgePercent);
                        waveViewKnowledgePercent.setBorder(0, Color.parseColor("#44FFFFFF"));
                        waveViewKnowledgePercent.DEFAULT_WATER_LEVEL_RATIO = wllFloat;
                        mWaveHelper.start();
                        holder.setText(R.id.tv_master_knowledge, acquireCount);
                        holder.setText(R.id.tv_master_rate, acquireRate);
                        holder.setText(R.id.tv_grade_version, gradeName + bookTypeName);
                        holder.setText(R.id.tv_subject, item.getSubjectName());//设置文本
                        holder.setText(R.id.tv_master_number, acquireCount);//设置文本
                        holder.setText(R.id.tv_total_number, "/" + totalCount);//总数
                        holder.setImageDrawable(R.id.iv_bg_knowledge_map, getResources().getDrawable(bg_array[position % 9]));
                        holder.itemView.setFocusable(true);
                        // On focus the card gets a frame background, its grade text is marked
                        // selected and it scales to 1.02; on losing focus the background is
                        // cleared and the scale returns to 1.
                        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
                            if (hasFocus){
                                holder.setBackgroundRes(R.id.rl_knowledge_map, R.drawable.frame_knowledge_map);
                                tvGradeVersion.setSelected(true);
                                scaleView(v, 1.02f);
                            }else {
                                holder.setBackgroundRes(R.id.rl_knowledge_map, 0);
                                tvGradeVersion.setSelected(false);
                                scaleView(v, 1.0f);
                            }
                        });
                        holder.itemView.setOnClickListener(v -> {

                            // Without a network connection the click shows a toast and opens
                            // nothing.
                            if (!NetUtils.isNetworkAvailable(mContext)) {
                                showSystemToast("网络连接不给力,请稍后再试");
                                return;
                            }
                            Bundle bundle = new Bundle();
                            // Combines the user's openId, grade and region codes with this item's
                            // subject code and book type. WebActivity receives the URL under the
                            // web_url key.
                            String url_k = "https://h5.host.example/tv/knowledgeMap?openId=" + openId + "&gradeCode="
                                    + gradeCode + "&subjectCode=" + item.getSubjectCode() + "&regionCode=" + regionCode + "&booktypeCode="
                                    + item.getBookTypeCode()+"&booktypeName="+item.getBookTypeName();
                            bundle.putString("web_url", url_k);
                            TLog.e(TAG,"&regionCode=="+regionCode+
                                    "，h5url==https://h5.host.example/tv/knowledgeMap?openId=" + openId + "&gradeCode=" + gradeCode + "&subjectCode=" + item.getSubjectCode() + "&regionCode=" +
                                    regionCode+ "&booktypeCode=" + item.getBookTypeCode()+"&booktypeName="+item.getBookTypeName());
                            readyGo(WebActivity.class, bundle);
                        });
                    }
                };
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvKnowledgeMapH.setLayoutManager(manager);
        rvKnowledgeMapH.setAdapter(adapterH);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the presenter's outstanding HTTP request once the view is gone.
        knowledgeMapPresenter.cancelHttpRequest();
    }
}
