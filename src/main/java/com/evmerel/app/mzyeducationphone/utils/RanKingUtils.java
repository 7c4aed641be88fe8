/*
 * Shows one RankingFragment page per ranking list in a ViewPager inside the given layout, and
 * moves one page forward every 5 seconds when there is more than one page. A later instance built
 * for the same layout reuses its ViewPager and installs its own adapter. The older instance's
 * timer then sees a different adapter and stops on its next tick. stopZbanner cancels the pending
 * tick.
 */
package com.evmerel.app.mzyeducationphone.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.evmerel.app.mzyeducationphone.ben.RankList;
import com.evmerel.app.mzyeducationphone.ui.fragment.RankingFragment;

import java.util.List;

/**
 * 排行榜轮播：每个排行一页（RankingFragment），自动翻页
 */
public class RanKingUtils {
    //翻页间隔
    private static final int TURN_TIME = 5000;

    private ViewPager mViewPager;
    private PagerAdapter mAdapter;
    /**
     * Main-thread handler, because page changes must run on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private Runnable turnRunnable = new Runnable() {
        @Override
        public void run() {
            // 容器已换上新的排行（新的RanKingUtils），这个轮播停止
            if (mViewPager.getAdapter() != mAdapter) {
                return;
            }
            // Wraps from the last page back to the first: with 3 pages, index 2 moves to (2 + 1) %
            // 3 = 0.
            mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mAdapter.getCount());
            // Re-posts itself, so the loop runs until the adapter changes or stopZbanner removes
            // it.
            mHandler.postDelayed(this, TURN_TIME);
        }
    };

    public RanKingUtils(Context context, LinearLayout linearLayout, FragmentManager fragmentManager, final List<RankList> rankLists) {
        // 再次刷新排行时沿用容器里的ViewPager
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            // When several children are ViewPagers, the last one found is used.
            if (linearLayout.getChildAt(i) instanceof ViewPager) {
                mViewPager = (ViewPager) linearLayout.getChildAt(i);
            }
        }
        if (mViewPager == null) {
            mViewPager = new ViewPager(context);
            // Fragment pages are attached to their container by view id, so a newly created
            // ViewPager needs a unique id.
            mViewPager.setId(View.generateViewId());
            linearLayout.addView(mViewPager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        mAdapter = new FragmentStatePagerAdapter(fragmentManager) {
            @Override
            public Fragment getItem(int position) {
                // Each page receives this object along with its ranking list.
                return new RankingFragment(rankLists.get(position), RanKingUtils.this);
            }

            @Override
            public int getCount() {
                return rankLists.size();
            }
        };
        mViewPager.setAdapter(mAdapter);
        // With one page or none, no timer is started.
        if (rankLists.size() > 1) {
            mHandler.postDelayed(turnRunnable, TURN_TIME);
        }
    }

    /**
     * 停止轮播
     */
    public void stopZbanner() {
        mHandler.removeCallbacks(turnRunnable);
    }
}
