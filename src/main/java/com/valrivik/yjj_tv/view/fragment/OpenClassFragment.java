/*
 * Shows a grid of course tiles where a moving frame follows the focused tile, and reports page
 * start and end to MobclickAgent. Setup configures the frame once: on one SDK level it uses a
 * no-draw effect bridge with a fixed inset, on all others it picks an inset from the screen
 * density. A global focus listener on the container then moves the frame from the last focused
 * view to the new one, keeping the previous focus in mOldFocus. The listener is held in a field so
 * onDestroyView can remove that same instance.
 */
package com.valrivik.yjj_tv.view.fragment;

import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;

import butterknife.BindView;

import com.open.androidtvwidget.bridge.EffectNoDrawBridge;
import com.open.androidtvwidget.utils.Utils;
import com.open.androidtvwidget.view.MainLayout;
import com.open.androidtvwidget.view.MainUpView;
import com.open.androidtvwidget.view.ReflectItemView;
import com.umeng.analytics.MobclickAgent;
import com.valrivik.library.utils.ScreenUtils;
import com.valrivik.library.utils.TLog;
import com.valrivik.yjj_tv.R;

/**
 * Course tiles bound from the layout; only the container and the moving frame are used in this
 * class.
 */
public class OpenClassFragment extends BaseFragment {

    @BindView(R.id.muv_main_up_view)
    MainUpView muvMainUpView;
    @BindView(R.id.ml_container)
    MainLayout mlContainer;

    @BindView(R.id.riv_course_1)
    ReflectItemView rivCourse1;
    @BindView(R.id.riv_course_2)
    ReflectItemView rivCourse2;
    @BindView(R.id.riv_course_3)
    ReflectItemView rivCourse3;
    @BindView(R.id.riv_no_function)
    ReflectItemView rivNoFunction;
    @BindView(R.id.riv_find_all)
    ReflectItemView rivFindAll;

    /**
     * The last view passed to the frame as the new focus; null until the first focus change.
     */
    private View mOldFocus;
    /**
     * Kept so the exact instance added in initTVWidget can be removed when the view is destroyed.
     */
    private ViewTreeObserver.OnGlobalFocusChangeListener mFocusChangeListener;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_open_class;
    }

    @Override
    protected void initViewsAndEvents() {
        initTVWidget();
    }


    /**
     * 初始化控件mainpupView边框显示
     */
    private void initTVWidget() {

        // Only API 17 (JELLY_BEAN_MR1) takes the bridge path; every other level uses the
        // density-based inset below.
        if (Utils.getSDKVersion() == Build.VERSION_CODES.JELLY_BEAN_MR1) {
            switchNoDrawBridgeVersion();
        } else {
            // Pixel insets; they stay 0 on screens denser than DENSITY_XHIGH, so the frame is
            // drawn with no inset there.
            int paddingTop = 0;
            int paddingBottom = 0;
            int paddingLeft = 0;
            int paddingright = 0;
            int dpi=mScreenDensityDpi;
            TLog.e(TAG,"mScreenDensityDpi:"+mScreenDensityDpi);
            // Density bands pick the inset: up to 160 dpi uses 18 dp, above 160 up to 240 uses 20
            // dp, and above 240 up to 320 uses 9 dp. For example, a 240-dpi screen gets 20 dp per
            // side, converted to pixels.
            if(dpi<=DisplayMetrics.DENSITY_MEDIUM) {
                paddingTop = ScreenUtils.dip2px(mContext, 18);
                paddingBottom = ScreenUtils.dip2px(mContext, 18);
                paddingLeft = ScreenUtils.dip2px(mContext,18);
                paddingright = ScreenUtils.dip2px(mContext, 18);
            }
            else if(dpi>DisplayMetrics.DENSITY_MEDIUM&&dpi<=DisplayMetrics.DENSITY_HIGH){
                paddingTop = ScreenUtils.dip2px(mContext, 20);
                paddingBottom = ScreenUtils.dip2px(mContext,20);
                paddingLeft = ScreenUtils.dip2px(mContext, 20);
                paddingright = ScreenUtils.dip2px(mContext,20);

            }
            else if(dpi>DisplayMetrics.DENSITY_HIGH&&dpi<=DisplayMetrics.DENSITY_XHIGH){
                paddingBottom = ScreenUtils.dip2px(mContext, 9);
                paddingTop = ScreenUtils.dip2px(mContext,9);
                paddingLeft = ScreenUtils.dip2px(mContext, 9);
                paddingright = ScreenUtils.dip2px(mContext,9);
            }

            // 设置移动边框的图片.
            muvMainUpView.setUpRectResource(R.drawable.frame_main);
            // 移动边框的位置.
            muvMainUpView.setDrawUpRectPadding(new Rect(-paddingLeft, -paddingTop, -paddingright, -paddingBottom));
        }
        // 主布局的焦点和子控件获得焦点的监听.
        mlContainer.getViewTreeObserver()
                .addOnGlobalFocusChangeListener(mFocusChangeListener = new ViewTreeObserver.OnGlobalFocusChangeListener() {

                    @Override
                    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
                        // The focused tile is drawn above its neighbours. The previous focus is
                        // passed on so the frame can move from it; it is null on the first change.
                        // A cleared focus has no new view to bring forward.
                        if (newFocus != null) {
                            newFocus.bringToFront();
                        }
                        float scale=1.0f;
                        muvMainUpView.setFocusView(newFocus, mOldFocus, scale);
                        // Stored so the next focus change can pass this view to the frame as the
                        // old focus.
                        mOldFocus = newFocus;
                    }
                });

    }


    /**
     * Bridge path for API 17: a 300 ms move animation and a single 17 dp inset on every side,
     * negated like the density path.
     */
    private void switchNoDrawBridgeVersion() {
        EffectNoDrawBridge effectNoDrawBridge = new EffectNoDrawBridge();
        // 设置移动动画的时长.
        effectNoDrawBridge.setTranDurAnimTime(300);
        // 绑定到移动的边框上.
        muvMainUpView.setEffectBridge(effectNoDrawBridge);
        // 设置移动边框的图片.
        muvMainUpView.setUpRectResource(R.drawable.frame_main);
        // 移动边框的位置.
        int padding = ScreenUtils.dip2px(mContext, 17);
        muvMainUpView.setDrawUpRectPadding(new Rect(-padding, -padding, -padding, -padding));
    }


    @Override
    public void onDestroyView() {
        // The window's observer outlives this view, so the listener is removed with the view.
        mlContainer.getViewTreeObserver().removeOnGlobalFocusChangeListener(mFocusChangeListener);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks the start of the analytics page named after this fragment; onPause ends the same
        // name, so the pair spans the visible time.
        MobclickAgent.onPageStart(getCurrentFragmentName(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the analytics page opened in onResume under the same fragment name.
        MobclickAgent.onPageEnd(getCurrentFragmentName(this));
    }


}
