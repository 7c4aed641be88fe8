/*
 * Pull-to-refresh header contract: four state codes, drag movement, release handling that returns
 * a flag, and completion.
 */
package com.evmerel.app.mzyeducationphone.component.xrecyclerview;

interface BaseRefreshHeader {
    int STATE_NORMAL = 0;
    int STATE_RELEASE_TO_REFRESH = 1;
    int STATE_REFRESHING = 2;
    int STATE_DONE = 3;

    void onMove(float delta);

    boolean releaseAction();

    void refreshComplete();
}
