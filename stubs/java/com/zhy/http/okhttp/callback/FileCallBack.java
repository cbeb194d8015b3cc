// Stand-in for the okhttputils library's FileCallBack (com.zhy.http.okhttp.callback): a small
// working replacement with only the members this app calls.
package com.zhy.http.okhttp.callback;

import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Streams the response body into {@code destFileDir/destFileName}, replacing any old file, and
 * reports progress on the main thread. The result is the written file.
 */
public abstract class FileCallBack extends Callback<File> {

    private final String destFileDir;
    private final String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response, Handler mainHandler) throws Exception {
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("Empty response body");
        }
        File dir = new File(destFileDir);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        File file = new File(dir, destFileName);
        final long total = body.contentLength();
        long written = 0;
        int lastPercent = -1;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, false)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                written += read;
                if (total > 0) {
                    // Posted only when the whole percent changes, so the main thread is not flooded.
                    int percent = (int) (written * 100 / total);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        final float progress = written / (float) total;
                        mainHandler.post(() -> inProgress(progress, total));
                    }
                }
            }
            out.flush();
        }
        if (total <= 0) {
            // The server sent no length: the only progress that can be told is "done".
            final long size = written;
            mainHandler.post(() -> inProgress(1f, size));
        }
        return file;
    }
}
