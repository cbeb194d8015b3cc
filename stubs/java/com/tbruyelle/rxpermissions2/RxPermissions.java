// Stand-in for the RxPermissions library (com.tbruyelle.rxpermissions2): a small working
// replacement with only the members this app calls.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

/**
 * Asks the platform for runtime permissions on behalf of an Activity and answers with one Boolean:
 * true only if every requested permission is granted. Permissions already granted (and every
 * permission below API 23) are not asked again. The platform's answer is received by a small
 * fragment without a view that this class adds to the (Fragment)Activity, which is how Android
 * hands a permission result to code other than the Activity itself. Everything runs on the main
 * thread: the Activity's request and its result both arrive there.
 */
public class RxPermissions {

    private static final String FRAGMENT_TAG = "RxPermissionsResultFragment";

    private final Activity activity;

    public RxPermissions(@NonNull Activity activity) {
        this.activity = activity;
    }

    /** Emits one Boolean (all granted or not) and completes. Subscribe on the main thread. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(emitter -> {
            List<String> missing = new ArrayList<>();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(activity, permission)
                            != PackageManager.PERMISSION_GRANTED) {
                        missing.add(permission);
                    }
                }
            }
            if (missing.isEmpty()) {
                emitter.onNext(true);
                emitter.onComplete();
                return;
            }
            if (!(activity instanceof FragmentActivity)) {
                emitter.onError(new IllegalStateException(
                        "RxPermissions needs a FragmentActivity to receive the permission result"));
                return;
            }
            resultFragment((FragmentActivity) activity).ask(missing.toArray(new String[0]), emitter);
        });
    }

    private static ResultFragment resultFragment(FragmentActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        ResultFragment fragment = (ResultFragment) manager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new ResultFragment();
            manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
        }
        return fragment;
    }

    /**
     * Receives the platform's answer: Fragment.requestPermissions goes through
     * ActivityCompat.requestPermissions on the host Activity, and the FragmentActivity routes the
     * result back here.
     */
    public static class ResultFragment extends Fragment {

        private final SparseArray<ObservableEmitter<Boolean>> pending = new SparseArray<>();
        private int lastRequestCode;

        void ask(String[] permissions, ObservableEmitter<Boolean> emitter) {
            // Fragment request codes must fit in 16 bits.
            lastRequestCode = (lastRequestCode + 1) & 0xffff;
            pending.put(lastRequestCode, emitter);
            requestPermissions(permissions, lastRequestCode);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            ObservableEmitter<Boolean> emitter = pending.get(requestCode);
            pending.remove(requestCode);
            if (emitter == null || emitter.isDisposed()) {
                return;
            }
            // An empty answer means the request was interrupted: nothing was granted.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            emitter.onNext(granted);
            emitter.onComplete();
        }
    }
}
