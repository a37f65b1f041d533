/*
 * Only one instance is made, created lazily by getInstance, and all downloads share its
 * main-looper Handler. download enqueues the request. onResponse copies the body to the file in
 * 2048-byte chunks, posts each new whole percent, and then posts success with the absolute path.
 * Every error path posts onDownloadFailed instead, so the listener always runs later on the main
 * thread and is never called from inside download itself.
 */
package com.meldelix.seller.utils;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 文件下载: the file is fetched on OkHttp's worker thread through the app's OkHttp client and
 * saved as saveDir/<last part of the url>. Every callback arrives on the main thread.
 */
public class DownloadUtils {
    private static DownloadUtils downloadUtil;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static DownloadUtils getInstance() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtils();
        }
        return downloadUtil;
    }

    /**
     * @param url      下载地址
     * @param saveDir  储存下载文件的目录
     * @param listener 下载监听
     */
    public void download(final String url, final String saveDir, final OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        // enqueue runs the call asynchronously, so download returns at once and the listener is
        // the only way to learn the outcome.
        OkHttpUtils.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postFailed(listener);
            }

            @Override
            public void onResponse(Call call, Response response) {
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    // A non-success status such as 404 is reported as a failure before any
                    // directory or file is created.
                    if (!response.isSuccessful()) {
                        postFailed(listener);
                        return;
                    }
                    File dir = new File(saveDir);
                    // mkdirs also creates missing parent directories; if the directory still
                    // cannot be made, the download is reported as failed.
                    if (!dir.exists() && !dir.mkdirs()) {
                        postFailed(listener);
                        return;
                    }
                    // If a file with this name already exists, the FileOutputStream below
                    // overwrites it.
                    final File file = new File(dir, getNameFromUrl(url));
                    is = response.body().byteStream();
                    // contentLength is -1 when the server sends no length; in that case no
                    // progress is posted, only success or failure.
                    long total = response.body().contentLength();
                    fos = new FileOutputStream(file);
                    byte[] buf = new byte[2048];
                    long sum = 0;
                    int len;
                    int lastProgress = -1;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            // Integer percent: 1,000,000 of 4,000,000 bytes gives 25. Multiplying
                            // the long sum before dividing keeps large files from overflowing an
                            // int.
                            final int progress = (int) (sum * 100 / total);
                            // Posting only when the percent changes limits progress callbacks to
                            // at most 101 per download, instead of one for every 2048-byte chunk.
                            if (progress != lastProgress) {
                                lastProgress = progress;
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onDownloading(progress);
                                    }
                                });
                            }
                        }
                    }
                    fos.flush();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloadSuccess(file.getAbsolutePath());
                        }
                    });
                } catch (Exception e) {
                    // Errors while reading the body or writing the file end here and are reported
                    // as a failure.
                    postFailed(listener);
                } finally {
                    try {
                        if (is != null) is.close();
                        if (fos != null) fos.close();
                    } catch (IOException ignored) {
                    }
                    // The response is closed on every path, including the early returns, which
                    // frees its connection.
                    response.close();
                }
            }
        });
    }

    private void postFailed(final OnDownloadListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onDownloadFailed();
            }
        });
    }

    /**
     * 从下载地址中取出文件名, 如 http://host/app/seller.apk?v=2 -> seller.apk
     */
    private String getNameFromUrl(String url) {
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) path = path.substring(0, query);
        // With no '/' in the path, lastIndexOf gives -1 and the whole string is kept as the name.
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public interface OnDownloadListener {
        /**
         * 下载成功, path 为保存的文件
         */
        void onDownloadSuccess(String path);

        /**
         * @param progress 下载进度 0-100
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed();
    }
}
