/*
 * Downloads an APK through the shared API service and writes it to the given path, sending a
 * DownloadBean progress event through RxBus after each chunk. It then opens the system installer
 * for the file through a FileProvider URI. The subscription is added to the caller's
 * CompositeDisposable, so disposing that stops the download. Read and write failures and network
 * errors are only logged, and nothing is reported back to the caller.
 */
package com.evmerel.app.mzyeducationphone.download;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.evmerel.app.mzyeducationphone.api.ApiManager;
import com.evmerel.app.mzyeducationphone.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;

/**
 * 下载新版本APK：边读边发进度（RxBus DownloadBean），写完后打开安装
 */
public class UpdateManager {

    /**
     * 在调用线程（MyIntentService 的工作线程）下载
     */
    public static void downloadApk(final Context context, String url, final String apkPath, CompositeDisposable cd) {
        // No schedulers are applied, so the request and the file writing run on the thread that
        // subscribes.
        ApiManager.getInstance().getCommonApi().down(url)
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        cd.add(d);
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            // The file is fully written inside onNext before installApk runs, so
                            // the installer opens only on a complete file.
                            File file = writeFile(body, apkPath);
                            installApk(context, file);
                        } catch (IOException e) {
                            // Only logs the failure; a partly written file is left at apkPath.
                            LogUtils.error("下载失败：" + e.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.error("下载失败：" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private static File writeFile(ResponseBody body, String apkPath) throws IOException {
        File file = new File(apkPath);
        // Creates any missing parent directories; the result is ignored, so a failure shows up as
        // an IOException when the stream is opened.
        file.getParentFile().mkdirs();
        long total = body.contentLength();
        long bytesRead = 0;
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                bytesRead += len;
                // Sends one event for each buffer of up to 8192 bytes. Example: a 20000-byte body
                // sends 8192, 16384 and 20000 if each read fills the buffer.
                RxBus.getDefault().send(new DownloadBean(total, bytesRead));
            }
        } finally {
            // Closes the file and the body even when a read or write throws; the input stream
            // belongs to the body and is released along with it.
            out.close();
            body.close();
        }
        return file;
    }

    /**
     * 打开系统安装界面
     */
    private static void installApk(Context context, File file) {
        // The authority must match the FileProvider the app declares, or getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, "com.evmerel.app.mzyeducationphone.fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI; NEW_TASK is needed because the
        // context here may be a service rather than an Activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
