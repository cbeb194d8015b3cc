package com.valrivik.yjj_tv.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of every screen. onCreate reads the screen size, hands the intent extras to
 * getBundleExtras, sets the content view, binds the views with ButterKnife and then calls
 * initViewsAndEvents. onDestroy disposes every subscription added through addDisposable and then
 * clears the bindings, so bound fields are null afterwards.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * The text size of a tab on the 1920x1080 design draft, in design pixels.
     */
    private static final float TAB_TEXT_SIZE_DESIGN_PX = 32f;
    private static final float DESIGN_WIDTH = 1920f;

    /**
     * Log tag, the simple name of the running class. Several subclasses declare their own TAG,
     * which hides this one.
     */
    protected String TAG = getClass().getSimpleName();

    /**
     * The activity itself, so dialogs built on it can be shown.
     */
    protected Context mContext;

    /**
     * Size of the display in pixels, filled in before initViewsAndEvents.
     */
    protected int mScreenWidth;
    protected int mScreenHeight;

    private Unbinder mUnbinder;

    /**
     * Disposed (not only cleared) in onDestroy, so a subscription added after that is disposed at
     * once.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        mScreenWidth = displayMetrics.widthPixels;
        mScreenHeight = displayMetrics.heightPixels;

        // Overrides read the extras without a null check, so the hook runs only when there are any.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            getBundleExtras(extras);
        }

        if (getContentViewLayoutID() != 0) {
            setContentView(getContentViewLayoutID());
        }
        // Binds against the decor view, so the content view must be set first.
        mUnbinder = ButterKnife.bind(this);

        if (savedInstanceState != null) {
            onActivityAutoReCreate(savedInstanceState);
        }

        initViewsAndEvents();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        onActivityAutoDestroy(outState);
    }

    @Override
    protected void onDestroy() {
        // Subscriptions go first, so no handler touches a view after its field is cleared.
        mCompositeDisposable.dispose();
        // Bindings are cleared after super: destroying the fragments' views moves focus, and the
        // focus listeners still use bound fields.
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    /**
     * @return the layout set as content view, or 0 for none
     */
    protected abstract int getContentViewLayoutID();

    /**
     * Runs once in onCreate, after the extras were read and the views were bound.
     */
    protected abstract void initViewsAndEvents();

    /**
     * Receives the intent extras before the content view is set. Called only when the intent has
     * extras.
     */
    protected void getBundleExtras(Bundle extras) {
    }

    /**
     * Called from onCreate when the system re-creates the activity from a saved state.
     */
    protected void onActivityAutoReCreate(Bundle savedInstanceState) {
    }

    /**
     * Called from onSaveInstanceState, when the system may destroy the activity and re-create it
     * later.
     */
    protected void onActivityAutoDestroy(Bundle savedInstanceState) {
    }

    protected void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    /**
     * Starts the activity with the bundle's entries as its intent extras.
     */
    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void readyGoThenKill(Class<?> clazz) {
        readyGo(clazz);
        finish();
    }

    protected void readyGoThenKill(Class<?> clazz, Bundle bundle) {
        readyGo(clazz, bundle);
        finish();
    }

    /**
     * Shows a plain short toast. Safe to call from any thread: runOnUiThread runs it at once on the main
     * thread and posts it from any other.
     */
    protected void showSystemToast(String msg) {
        runOnUiThread(() -> Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show());
    }

    /**
     * Shows a toast in the middle of the screen. Safe to call from any thread; an empty message
     * shows nothing.
     */
    protected void showToast(String msg) {
        if (msg == null || msg.isEmpty()) {
            return;
        }
        runOnUiThread(() -> {
            Toast toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        });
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

    /**
     * The tab text size in sp that keeps the design draft's proportion on this screen.
     */
    protected float getRadioButtonTextSize() {
        float px = TAB_TEXT_SIZE_DESIGN_PX * mScreenWidth / DESIGN_WIDTH;
        return px / getResources().getDisplayMetrics().scaledDensity;
    }
}
