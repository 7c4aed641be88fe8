/*
 * Immutable snapshot of download progress, with both counts fixed at construction.
 */
package com.evmerel.app.mzyeducationphone.download;

/**
 * 下载进度：总字节数和已读字节数，经 RxBus 发给 MyIntentService。
 */
public class DownloadBean {
    /**
     * Taken from the response's content length, which is -1 when the server sends no length, so
     * receivers must allow for that value.
     */
    private long total;
    private long bytesReaded;

    public DownloadBean(long total, long bytesReaded) {
        this.total = total;
        this.bytesReaded = bytesReaded;
    }

    public long getTotal() {
        return total;
    }

    public long getBytesReaded() {
        return bytesReaded;
    }
}
