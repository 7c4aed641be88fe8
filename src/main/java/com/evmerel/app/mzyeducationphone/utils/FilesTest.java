/*
 * Walks the asset tree recursively and copies each asset file to the same relative path under
 * MyApp.DATABASE_SYC, using DownloadFileUtils.copy to write it.
 */
package com.evmerel.app.mzyeducationphone.utils;

import android.content.Context;
import android.content.res.AssetManager;

import com.evmerel.app.mzyeducationphone.ui.MyApp;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 把 assets 中的文件（含子目录）同步到 MyApp.DATABASE_SYC
 */
public class FilesTest {
    private AssetManager assets;

    public FilesTest(Context context) {
        assets = context.getAssets();
    }

    /**
     * 已存在且大小相同的文件跳过
     */
    public void syncAssets() throws IOException {
        // The path "" lists the top-level entries of the assets folder.
        String[] names = assets.list("");
        if (names == null) {
            return;
        }
        for (String name : names) {
            sync(name);
        }
    }

    private void sync(String path) throws IOException {
        String[] names = assets.list(path);
        // An entry that lists children is treated as a directory, and each child path is joined
        // with "/", for example "a/b".
        if (names != null && names.length > 0) {
            for (String name : names) {
                sync(path + "/" + name);
            }
            return;
        }
        InputStream in = assets.open(path);
        try {
            File dest = new File(MyApp.DATABASE_SYC, path);
            // The existing file's length is compared with in.available(), read before any bytes
            // are consumed.
            if (dest.exists() && dest.length() == in.available()) {
                return;
            }
            DownloadFileUtils.copy(in, dest);
        } finally {
            // The stream is closed here because copy leaves its input open.
            in.close();
        }
    }
}
