/*
 * A plain RecyclerView subclass that only adds two switches, for pull refresh and load more, that
 * do nothing. Code and layouts that use this type behave as an ordinary RecyclerView whatever
 * values they pass.
 */
package com.evmerel.app.mzyeducationphone.component.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView。页面都关掉了下拉刷新和上拉加载，这里没有刷新头和加载尾，两个开关不需要做什么
 */
public class XRecyclerView extends RecyclerView {

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPullRefreshEnabled(boolean enabled) {
    }

    public void setLoadingMoreEnabled(boolean enabled) {
    }
}
