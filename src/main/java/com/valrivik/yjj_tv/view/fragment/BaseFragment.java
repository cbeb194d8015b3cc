package com.valrivik.yjj_tv.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of every fragment. Each time its view is created it binds the views with ButterKnife and
 * calls initViewsAndEvents, whether or not the fragment is visible, so hidden fragments are
 * subscribed before their data arrives. onUserVisible runs when the fragment becomes visible
 * again: shown after a hide, or resumed while shown. The first time it becomes visible after its
 * view was created it is not called, because initViewsAndEvents has just loaded.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Log tag, the simple name of the running class. It is set before any subclass field
     * initializer runs.
     */
    protected String TAG = getClass().getSimpleName();

    protected Context mContext;

    /**
     * Size and density of the display, filled in on attach, before initViewsAndEvents.
     */
    protected int mScreenWidth;
    protected int mScreenHeight;
    protected int mScreenDensityDpi;

    private Unbinder mUnbinder;

    /**
     * Cleared when the view is destroyed and disposed when the fragment is destroyed.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * True between initViewsAndEvents and onDestroyView.
     */
    private boolean isPrepared;
    private boolean isFirstVisible = true;
    private boolean isFirstResume = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        } else {
            displayMetrics = context.getResources().getDisplayMetrics();
        }
        mScreenWidth = displayMetrics.widthPixels;
        mScreenHeight = displayMetrics.heightPixels;
        mScreenDensityDpi = displayMetrics.densityDpi;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getContentViewLayoutID() != 0) {
            return inflater.inflate(getContentViewLayoutID(), container, false);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);
        initViewsAndEvents();
        isPrepared = true;
        // A hide and a show committed together may never reach onHiddenChanged, so a fragment
        // that is already visible counts its first visibility here.
        if (isVisibleToUser()) {
            dispatchUserVisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from another activity makes a shown fragment visible again.
        if (isFirstResume) {
            isFirstResume = false;
        } else if (isVisibleToUser()) {
            dispatchUserVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isVisibleToUser()) {
            dispatchUserVisible();
        }
    }

    @Override
    public void onDestroyView() {
        // The handlers touch bound views, so they stop before the fields are cleared. clear(),
        // not dispose(): a re-created view subscribes again through initViewsAndEvents.
        mCompositeDisposable.clear();
        isPrepared = false;
        // The next view loads again in initViewsAndEvents, so neither its first visibility nor
        // its first resume is a reload.
        isFirstVisible = true;
        isFirstResume = true;
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        mCompositeDisposable.dispose();
        super.onDestroy();
    }

    /**
     * @return the layout inflated as this fragment's view, or 0 for none
     */
    protected abstract int getContentViewLayoutID();

    /**
     * Runs each time the view is created, after the views were bound.
     */
    protected abstract void initViewsAndEvents();

    /**
     * Called each time the fragment becomes visible again after its first visibility.
     */
    protected void onUserVisible() {
    }

    private boolean isVisibleToUser() {
        return isPrepared && isAdded() && !isHidden() && getUserVisibleHint();
    }

    private void dispatchUserVisible() {
        if (isFirstVisible) {
            isFirstVisible = false;
        } else {
            onUserVisible();
        }
    }

    /**
     * @return the name the analytics pages are reported under
     */
    protected String getCurrentFragmentName(Fragment fragment) {
        return fragment.getClass().getSimpleName();
    }

    protected void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    /**
     * Starts the activity with the bundle's entries as its intent extras.
     */
    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Shows a plain short toast. Safe to call from any thread; does nothing once the fragment is
     * detached.
     */
    protected void showSystemToast(String msg) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        Context appContext = activity.getApplicationContext();
        activity.runOnUiThread(() -> Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show());
    }

    protected void addDisposable(Disposable disposable) {
        if (disposable != null) {
            mCompositeDisposable.add(disposable);
        }
    }

    /**
     * Animates the view to the given scale; 1.0 restores its size.
     */
    protected void scaleView(View view, float scale) {
        if (view == null) {
            return;
        }
        view.animate().scaleX(scale).scaleY(scale).setDuration(150).start();
    }
}
