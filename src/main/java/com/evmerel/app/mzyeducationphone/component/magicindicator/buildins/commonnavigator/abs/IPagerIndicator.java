package com.evmerel.app.mzyeducationphone.component.magicindicator.buildins.commonnavigator.abs;

import com.evmerel.app.mzyeducationphone.component.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public interface IPagerIndicator {
    /**
     * ViewPager.onPageScrolled()
     * @param position
     * @param positionOffset
     * @param positionOffsetPixels
     */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    /**
     * ViewPager.onPageScrollStateChanged()
     * @param state
     */
    void onPageScrollStateChanged(int state);

    /**
     * ViewPager.onPageSelected()
     * @param position
     */
    void onPageSelected(int position);

    /**
     * 提供各标题的位置数据
     * @param dataList
     */
    void onPositionDataProvide(List<PositionData> dataList);
}
