/*
 * Builds an update-progress dialog from the dialog_update layout and installs a downloaded APK
 * once the user confirms. create() inflates the layout and stores its views in the Builder, so
 * setUpdateHint, setApkSize and updateProgress must run after create(). The caller reports
 * download progress through updateProgress; at exactly 100 the bar is hidden, the hint text
 * changes, and the finish button is shown and given focus. Clicking that button passes the file
 * set through setApkFileNew to installApp, dismisses the dialog and calls
 * App.getInstance().exitApp().
 */
package com.valrivik.yjj_tv.view.custom;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.valrivik.library.utils.TLog;
import com.valrivik.yjj_tv.R;
import com.valrivik.yjj_tv.constant.App;

import java.io.File;

/**
 * 更新dialog
 */
public class CustomUpdateDialog extends Dialog {

    public CustomUpdateDialog(Context context) {
        super(context, R.style.dialog_custom);
    }

    public CustomUpdateDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Holds view references that stay null until create() assigns them; apkFileNew stays null
     * unless setApkFileNew is called.
     */
    public static class Builder {
        private Context context;
        private TextView tvApkSize;
        private TextView tvUpdateHint;
        private ProgressBar pbProgress;
        private File apkFileNew;
        private Button btnUpdateComplete;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 设置更新信息
         *
         * @param updateHint 更新信息内容
         */
        public void setUpdateHint(String updateHint) {
            // Throws NullPointerException if called before create(), because tvUpdateHint is
            // assigned only there.
            tvUpdateHint.setText(updateHint);
        }

        public void setApkFileNew(File apkFileNew) {
            this.apkFileNew = apkFileNew;
        }

        /**
         * 设置apk大小
         *
         * @param apkSize apk大小
         */
        public void setApkSize(String apkSize) {
            TLog.e("apkSizeU", "apkSizeU----" + apkSize);
            // Joins the size label resource, the given string and an M suffix, e.g. "12.5" ends
            // the text as 12.5M.
            tvApkSize.setText(context.getResources().getString(R.string.update_tv_apk_size) + apkSize + "M");
        }

        /**
         * 更新进度条
         *
         * @param progress 进度
         */
        public void updateProgress(int progress) {
            // The null check turns calls made before create() into no-ops instead of failures.
            if (pbProgress != null) {
                pbProgress.setProgress(progress);
                // Only a value of exactly 100 switches to the finished state; any other value just
                // moves the bar.
                if (progress == 100) {
                    pbProgress.setVisibility(View.GONE);
                    tvUpdateHint.setText(context.getResources().getString(R.string.update_tv_apk_hint));
                    btnUpdateComplete.setVisibility(View.VISIBLE);
                    //让完成按钮获得焦点，方便遥控器用户点击确认键
                    btnUpdateComplete.setFocusable(true);
                    btnUpdateComplete.requestFocus();
                }
            }
        }

        /**
         * 创建dialog
         *
         * @return dialog
         */
        public CustomUpdateDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            final CustomUpdateDialog dialog = new CustomUpdateDialog(context);

            View layout = inflater.inflate(R.layout.dialog_update, null);

            tvApkSize = ButterKnife.findById(layout, R.id.tv_app_size);
            tvUpdateHint = ButterKnife.findById(layout, R.id.tv_update_hint);
            tvUpdateHint.setText(context.getResources().getString(R.string.upgrading_wait));
            pbProgress = ButterKnife.findById(layout, R.id.pb_progress);
            btnUpdateComplete = ButterKnife.findById(layout, R.id.btn_update_complete);
            dialog.addContentView(layout, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The file is read when the click happens, so setApkFileNew may be called at any point
            // before the click; exitApp runs even when installApp only shows the failure toast.
            btnUpdateComplete.setOnClickListener(view -> {
                installApp(apkFileNew, context);
                dialog.dismiss();
                App.getInstance().exitApp();
            });
            return dialog;
        }

        /**
         * 安装app
         *
         * @param file    新apk下载后存放的地址
         * @param context 上下文
         */
        public void installApp(File file, Context context) {
            // With a null file no activity starts, and a short failure toast appears instead.
            Intent intent = new Intent(Intent.ACTION_VIEW);

            if (file != null) {
                // Sets mode 644 on the file, which lets other users read it, before its file Uri
                // goes to the package installer.
                chmod(file.getAbsolutePath());
                intent.setDataAndType(Uri.fromFile(file),
                        "application/vnd.android.package-archive");
                // FLAG_ACTIVITY_NEW_TASK allows the activity to start from a context that is not
                // an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                Toast
                        .makeText(context, context.getResources().getString(R.string.updateFail),
                                Toast
                                        .LENGTH_SHORT).show();
            }
        }

        public void chmod(String path) {
            // Passing an array runs chmod without a shell, so a path containing spaces stays a
            // single argument.
            String[] command = {"chmod", "644", path};
            try {
                // Any exception from starting the process is printed and not rethrown.
                Runtime.getRuntime().exec(command);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
