/*
 * Shows an HTML-converted string in a TextView, loading each img source from a local image cache
 * and downloading the ones that are missing. start converts the text with
 * StringUtil.parseStringToHtml and Html.fromHtml using an ImageGetter. A cached file is decoded
 * with downsampling and fitted into screen-derived size limits; a missing one shows a placeholder
 * and calls downLoadImg. The download thread posts the bitmap to the handler, which saves it under
 * an MD5 name and calls start again, so the text is rendered again after each completed image.
 */
package com.valrivik.library.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.valrivik.library.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * TextView解析
 * <p/>
 * <img>的图片路径为httpURl时
 * 将图片截取部分，转换成MD5编码
 * 其中需要sdcard读写权限
 */

public class TextViewUtil {

    /**
     * Message codes shared by the download thread and the handler.
     */
    private final int ERROR = 1;
    private final int SUCCESS = 2;
    /** 图片默认最大宽高  */
    private int DEFAULT_HEIGHT;
    private int DEFAULT_WIDTH;
    private Handler handler;
    private TextView mTextView;
    private String mstr;
    private Context context;

    /**
     * Subdirectory appended to the storage root by getDirPath.
     */
    public static final String SDPATH = "/IMG/";
    /** 默认图片宽高偏小，重设默认值  */
    private int DEFAULT_MIN_HEIGHT;
    private int DEFAULT_MIN_WIDTH;

    public TextViewUtil() {
        // new Handler() binds to the constructing thread's Looper, so saveFile and start run on
        // that thread, not on the download thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case ERROR:
                        TLog.e("TextViewUtil", "err");
                        break;
                    case SUCCESS:
                        Bundle bundle = msg.getData();
                        try {
                            // The name comes from the URL carried in the bundle, the same name
                            // isFileExist and start look up, so the repeated start finds the saved
                            // file.
                            saveFile(context, (Bitmap) msg.obj, getFileNameFromUrl(bundle.getString("url")));
                            start();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        };
    }

    public TextViewUtil(TextView textView, String str) {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case ERROR:
                        TLog.e("TextViewUtil", "err");
                        break;
                    case SUCCESS:
                        Bundle bundle = msg.getData();
                        try {
                            saveFile(context, (Bitmap) msg.obj, getFileNameFromUrl(bundle.getString("url")));
                            start();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        };
        this.mTextView = textView;
        this.mstr = str;
        this.context = mTextView.getContext();
        // Limits scale a 1080x1920 reference to the real screen; e.g. on 720x1280 the maximum is
        // 600 wide by 800 high and the minimum is 42 wide by 32 high.
        DEFAULT_HEIGHT = ScreenUtils.getScreenHeight(context) * 1200 / 1920;
        DEFAULT_WIDTH = ScreenUtils.getScreenWidth(context) * 900 / 1080;
        DEFAULT_MIN_HEIGHT = ScreenUtils.getScreenHeight(context) * 48 / 1920;
        DEFAULT_MIN_WIDTH = ScreenUtils.getScreenWidth(context) * 64 / 1080;

    }


    /**
     * Requires the two-argument constructor, which sets mTextView, context and the size limits
     * used here.
     */
    public void start() {
        mTextView.setText(Html.fromHtml(StringUtil.parseStringToHtml(mstr), new Html.ImageGetter() {
            public Drawable getDrawable(String source) {
                Drawable d = null;
                // fromHtml calls this for each img tag while it builds the text; a cached file is
                // shown scaled, otherwise a download starts.
                if (isFileExist(context, source)) {
                    //调用自定义的方法获取要显示的图片
                    Bitmap bitmap = getBitmap(getDirPath(context) + getFileNameFromUrl(source));
                    d = new BitmapDrawable(bitmap);//这个类是Drawable类的子类
                    int height, width;
                    // The intrinsic size is tripled, then clamped in order: minimum height,
                    // minimum width, maximum height, maximum width. Each step scales the other
                    // side to keep the aspect ratio.
                    height = d.getIntrinsicHeight() * 3;
                    width = d.getIntrinsicWidth() * 3;
                    if (height < DEFAULT_MIN_HEIGHT) {
                        width = DEFAULT_MIN_HEIGHT * width / height;
                        height = DEFAULT_MIN_HEIGHT;
                    }
                    if (width < DEFAULT_MIN_WIDTH) {
                        height = DEFAULT_MIN_WIDTH * height / width;
                        width = DEFAULT_MIN_WIDTH;
                    }
                    if (height > DEFAULT_HEIGHT) {
                        width = DEFAULT_HEIGHT * width / height;
                        height = DEFAULT_HEIGHT;
                    }
                    // e.g. intrinsic 400x100 becomes 1200x300; width over 600 then gives height
                    // 600*300/1200 = 150 and width 600.
                    if (width > DEFAULT_WIDTH) {
                        height = DEFAULT_WIDTH * height / width;
                        width = DEFAULT_WIDTH;
                    }
                    d.setBounds(0, 0, width, height);
                } else {
                    try {
                        // The download runs on its own thread and returns at once; the placeholder
                        // shows until the handler renders the text again.
                        downLoadImg(source);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    d = context.getResources().getDrawable(R.drawable.icon_default);
                    // Placeholder sized from the same 1080x1920 reference, where it is 128 by 48.
                    d.setBounds(0, 0, ScreenUtils.getScreenWidth(context) * 128 / 1080, ScreenUtils.getScreenHeight(context)
                            * 48 / 1920);
                }
                return d;
            }
        }, null));
    }

    // 按默认最大宽高采样解码，避免把原图整张加载到内存
    public Bitmap getBitmap(String filePath) {
        BitmapFactory.Options op = new BitmapFactory.Options();
        //如果将op的inJustDecodeBounds 设置为true，就可以让解析方法禁止为bitmap分配内存。
        //如此,返回值将不再是一个Bitmap对象的引用，而仅仅是这个Bitmap的一些边界信息，就是图片大小。
        op.inJustDecodeBounds = true;
        //不申请内存，只获取图片宽高
        BitmapFactory.decodeFile(filePath, op);
        int imgWith = op.outWidth;
        int imgHeight = op.outHeight;
        int tem = 1;
        // Doubles tem until the image fits both limits, then steps back one power of two; e.g.
        // 2400x1600 with 600x800 limits stops at 4, uses 2, and decodes 1200x800, which start then
        // shrinks through setBounds.
        while (imgHeight / tem > DEFAULT_HEIGHT || imgWith / tem > DEFAULT_WIDTH) {
            tem *= 2;
        }
        //再次修改op的inJustDecodeBounds 为false，真正去申请内存。
        op.inJustDecodeBounds = false;
        tem = tem > 1 ? tem / 2 : 1;
        op.inSampleSize = tem;
        // RGB_565 uses 2 bytes per pixel and drops alpha.
        op.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap bm = BitmapFactory.decodeFile(filePath, op);
        // A file that cannot be decoded falls back to the default placeholder bitmap instead of
        // returning null.
        if (bm == null)
            bm = ImageUtil.drawableToBitamp(context.getResources().getDrawable(R.drawable.icon_default));
        return bm;
    }

    /**
     * 图片缓存目录，有外部存储时放在外部存储，否则放在缓存目录
     */
    public String getDirPath(Context context) {
        String imgPath;
        // Checked on every call: the external root plus the package name when mounted, otherwise
        // the app cache dir, both ending in /IMG/.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            imgPath = Environment.getExternalStorageDirectory() + "/"
                    + context.getPackageName() + SDPATH;
        } else {

            imgPath = context.getCacheDir() + SDPATH;
        }
        return imgPath;
    }

    public String saveFile(Context context, Bitmap bm, String fileName)
            throws IOException {
        String imgPtah = getDirPath(context);
        File dirFile = new File(imgPtah);
        // The result of mkdirs is not checked; if the folder cannot be created, the
        // FileOutputStream below throws.
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        File myCaptureFile = new File(imgPtah + fileName);
        BufferedOutputStream bos = new BufferedOutputStream(
                new FileOutputStream(myCaptureFile));
        try {
            // With a null bitmap the file is still created, just empty.
            if (bm != null)
                bm.compress(Bitmap.CompressFormat.PNG, 100, bos);
            bos.flush();
        } finally {
            bos.close();
        }
        return imgPtah + fileName;
    }


    /**
     * 检查是否有该图片文件
     *
     * @param context
     * @param url
     * @return
     */
    public boolean isFileExist(Context context, String url) {

        // An empty source has no cache file; any other URL is mapped through getFileNameFromUrl.
        if ("".equals(url)) {
            return false;
        } else {
            String fileName = getFileNameFromUrl(url);
            return (new File(getDirPath(context) + fileName)).exists();
        }

    }

    // 取url最后三段路径（去掉扩展名）的MD5作为文件名
    public String getFileNameFromUrl(String url) {
        int star = url.lastIndexOf("/");
        int star1 = url.lastIndexOf("/", star - 1);
        int star2 = url.lastIndexOf("/", star1 - 1);
        int end = url.lastIndexOf(".");
        String fileName = url.substring(star2 + 1, end > star2 ? end : url.length());
        return MD5.hexdigest(fileName);
    }

    /**
     * 在子线程下载图片，结果通过handler回传
     */
    public void downLoadImg(final String url) throws IOException {
        // Each call starts its own thread and OkHttpClient. An error status or an undecodable
        // body is sent as ERROR.
        new Thread() {
            @Override
            public void run() {
                try {
                    // The call runs synchronously inside this thread.
                    OkHttpClient client = new OkHttpClient();
                    final Request request = new Request.Builder().url(url).build();
                    Response response = client.newCall(request).execute();
                    ResponseBody responseBody = response.body();
                    InputStream in = responseBody.byteStream();
                    Bitmap bitmap = response.isSuccessful() ? BitmapFactory.decodeStream(in) : null;
                    // Closed only after decodeStream, because decoding reads from the open body
                    // stream.
                    response.close();
                    Message message = Message.obtain();
                    // The URL travels in the bundle so the handler can work out the same cache
                    // file name.
                    message.what = bitmap != null ? SUCCESS : ERROR;
                    message.obj = bitmap;
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    message.setData(bundle);
                    handler.sendMessage(message);
                } catch (IOException | IllegalArgumentException e) {
                    e.printStackTrace();
                    // Failure messages carry no URL or bitmap; the handler only logs them.
                    Message message = Message.obtain();
                    message.what = ERROR;
                    handler.sendMessage(message);
                }
            }
        }.start();
    }

    /*---------------------------- 扩展部分 --------------------------------------------*/
    public static void showDiffColor(Context context, TextView tv_title, String str, String split, int colorResource) {
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        // The span covers [0, splitIndex) and is exclusive at both edges; e.g. str "Price:10" with
        // split ":" colours only "Price".
        ForegroundColorSpan redSpan = new ForegroundColorSpan(context.getResources().getColor(colorResource));
        // Colours only the text before the first split. If split is absent, nothing is coloured.
        int splitIndex = str.indexOf(split);
        if (splitIndex >= 0)
            builder.setSpan(redSpan, 0, splitIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_title.setText(builder);
    }

}
