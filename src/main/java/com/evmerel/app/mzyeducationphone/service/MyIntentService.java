/*
 * Downloads an APK on an IntentService worker thread and reports progress through a callback.
 * startUpdateService stores the ProgressNum callback in a static field, then starts the service
 * with the URL and target path as extras. onHandleIntent accepts only the download action and
 * calls handleUpdate. handleUpdate subscribes to DownloadBean events on RxBus before it calls
 * UpdateManager.downloadApk, so the listener is in place when the download begins. Each event is
 * turned into a whole percentage and passed to the callback. The subscriptions are collected in
 * cd, which is also given to downloadApk.
 */
package com.evmerel.app.mzyeducationphone.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.evmerel.app.mzyeducationphone.download.DownloadBean;
import com.evmerel.app.mzyeducationphone.download.RxBus;
import com.evmerel.app.mzyeducationphone.download.UpdateManager;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class MyIntentService extends IntentService {
    private static final String ACTION_DOWNLOAD = "intentservice.action.download";//服务必备
    private static final String DOWNLOAD_URL = "downloadUrl";
    private static final String APK_PATH = "apkPath";
    /**
     * Collects the RxBus subscriptions and is also handed to downloadApk, so one container holds
     * every subscription made for the download.
     */
    private CompositeDisposable cd = new CompositeDisposable();
    public MyIntentService() {
        super("MyIntentService");
    }

    /**
     * Static, so the service instance Android creates can reach the callback the caller passed in;
     * it must be set before onNext runs.
     */
    private static  ProgressNum progressNum;
    /**
     * 开始进行下载
     * @param url
     * @param path
     */
    public static void startUpdateService(Context context, String url, String path, ProgressNum mprogressNum) {
        // The callback is assigned before startService, so it is in place by the time the worker
        // thread handles the intent.
        progressNum = mprogressNum;
        Intent intent = new Intent(context, MyIntentService.class);
        intent.setAction(ACTION_DOWNLOAD);
        intent.putExtra(DOWNLOAD_URL, url);
        intent.putExtra(APK_PATH, path);
        context.startService(intent);
    }


    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            // Any other action, or a null intent, is ignored.
            if (ACTION_DOWNLOAD.equals(action)) {
                final String downlaodUrl = intent.getStringExtra(DOWNLOAD_URL);
                final String apkPath = intent.getStringExtra(APK_PATH);
                handleUpdate(downlaodUrl, apkPath);
            }
        }
    }

    private void handleUpdate(String downlaodUrl, String apkPath) {
        subscribeEvent();
        UpdateManager.downloadApk(this, downlaodUrl, apkPath, cd);
    }

    public interface ProgressNum{
        void onNum(int num);
    }


    /**
     * Each call adds one more subscription to cd.
     */
    private void subscribeEvent() {
            RxBus.getDefault().toObservable(DownloadBean.class)
                    .subscribe(new Observer<DownloadBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            cd.add(d);
                        }

                        @Override
                        public void onNext(DownloadBean downloadBean) {
                            //更新progress
                            long bytesReaded = downloadBean.getBytesReaded();
                            long total = downloadBean.getTotal();
                            // Example: 512 of 2048 bytes gives 0.25 × 100, which is 25. If total
                            // is 0 and nothing has been read, the result is NaN and rounds to 0.
                            // If total is 0 but bytes were read, the result is Infinity, which
                            // rounds to Long.MAX_VALUE and casts to -1.
                            int num = (int) Math.round((bytesReaded*1.0)/(total*1.0)*100);
                            progressNum.onNum(num);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Subscribing again after an error or completion keeps later download
                            // events reaching the callback.
                            subscribeEvent();
                        }

                        @Override
                        public void onComplete() {
                            subscribeEvent();
                        }
                    });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
         System.out.println("onDestory____MyIntentService");
    }
}
