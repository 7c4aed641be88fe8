/*
 * Navigator contract for a magic indicator: attach and detach hooks, ViewPager-style page
 * callbacks, and a refresh when data changes.
 */
package com.evmerel.app.mzyeducationphone.component.magicindicator.abs;

public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void onPageSelected(int position);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageScrollStateChanged(int state);

    void notifyDataSetChanged();
}
