/*
 * Downloads files through the app's common API on one background thread and streams each response
 * body into a file. Once a file is fully written, the caller's callback runs on the main thread. A
 * failed download is logged and gets no callback. The static copy helper is shared with the asset
 * sync.
 */
package com.evmerel.app.mzyeducationphone.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.evmerel.app.mzyeducationphone.api.ApiManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * 文件下载（识别器字典、语言模型）
 * 按调用顺序一个一个下载，先下的文件先写完；写完后在主线程回调
 */
public class DownloadFileUtils {
    private static DownloadFileUtils mDownloadFileUtils;
    /**
     * A single worker runs the tasks in the order they were submitted, so the next file starts
     * only after the previous one is written.
     */
    private ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper so the callback can touch views.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public static synchronized DownloadFileUtils getInstance(Context context) {
        if (mDownloadFileUtils == null) {
            mDownloadFileUtils = new DownloadFileUtils();
        }
        return mDownloadFileUtils;
    }

    /**
     * 下载 url 到 dir/fileName
     */
    public void getDownloadFile(final String url, final String dir, final String fileName, final IDownload iDownload) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // execute is the blocking Retrofit call, which is fine here because it runs on
                    // the worker thread.
                    Response<ResponseBody> response = ApiManager.getInstance().getCommonApi().downFiles(url).execute();
                    if (!response.isSuccessful()) {
                        LogUtils.error("下载失败：" + response.code() + " " + url);
                        return;
                    }
                    writeFile(response.body(), new File(dir, fileName));
                } catch (Exception e) {
                    LogUtils.error("下载失败：" + url + " " + e.getMessage());
                    return;
                }
                // Reached only when writeFile returned without throwing.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        iDownload.onDownloadFileYes();
                    }
                });
            }
        });
    }

    private void writeFile(ResponseBody body, File file) throws IOException {
        try {
            copy(body.byteStream(), file);
        } finally {
            // The body is closed even when writing fails, which releases the HTTP connection.
            body.close();
        }
    }

    /**
     * 把流写到文件（建好上级目录），不关闭输入流
     */
    static void copy(InputStream in, File file) throws IOException {
        // Creates any missing parent directories; an existing file at the path is overwritten from
        // the start.
        file.getParentFile().mkdirs();
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int len;
            // read returns -1 at the end of the stream, and only the len bytes actually read are
            // written.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            out.close();
        }
    }

    public interface IDownload {
        void onDownloadFileYes();
    }
}
