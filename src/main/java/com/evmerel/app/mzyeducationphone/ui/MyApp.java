/*
 * Application subclass that publishes itself as a static singleton and computes three storage
 * folders once, at startup, into static fields. It also opens the greenDAO session on mzy.db
 * lazily, on first request.
 */
package com.evmerel.app.mzyeducationphone.ui;

import android.app.Application;
import android.content.Context;

import com.evmerel.app.mzyeducationphone.model.dao.DaoMaster;
import com.evmerel.app.mzyeducationphone.model.dao.DaoSession;

import java.io.File;

/**
 * 应用入口：持有数据库会话和应用的文件夹。
 */
public class MyApp extends Application {
    private static MyApp instance;
    private DaoSession mDaoSession;

    /**
     * 识别模型和词典的目录，以"/"结尾
     */
    public static String DATABASE_SYC;
    /**
     * 录音目录，无结尾"/"
     */
    public static String PATROLRECORD_VOICES;
    /**
     * 安装包下载目录，无结尾"/"
     */
    public static String HIGH_WAY_FILE_NEXT_DOWNLOAD;

    public static MyApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance() and the static paths stay null until this runs, so nothing may read them
        // before Application.onCreate.
        instance = this;
        File root = getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable, and the internal
        // files directory is used instead so the paths below are never built on null.
        if (root == null) {
            root = getFilesDir();
        }
        DATABASE_SYC = root.getAbsolutePath() + "/sync/";
        PATROLRECORD_VOICES = root.getAbsolutePath() + "/voices";
        HIGH_WAY_FILE_NEXT_DOWNLOAD = root.getAbsolutePath() + "/download";
        // mkdirs' result is ignored; it returns false when the folder already exists, which is the
        // normal case after the first launch.
        new File(DATABASE_SYC).mkdirs();
        new File(PATROLRECORD_VOICES).mkdirs();
        new File(HIGH_WAY_FILE_NEXT_DOWNLOAD).mkdirs();
    }

    /**
     * 数据库会话，第一次调用时打开 mzy.db
     */
    public synchronized DaoSession getmDaoSession(Context context) {
        // Synchronized so two threads cannot each open the database. Only the first caller's
        // context is used, through its application context, so no Activity is retained by the
        // session.
        if (mDaoSession == null) {
            mDaoSession = new DaoMaster(new DaoMaster.DevOpenHelper(context.getApplicationContext(), "mzy.db").getWritableDb()).newSession();
        }
        return mDaoSession;
    }
}
