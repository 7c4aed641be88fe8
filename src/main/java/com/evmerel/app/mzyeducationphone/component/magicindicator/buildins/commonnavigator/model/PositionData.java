package com.evmerel.app.mzyeducationphone.component.magicindicator.buildins.commonnavigator.model;

/**
 * 指示器用的位置数据：标题的边界和其内容的边界
 */
public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
    public int mContentLeft;
    public int mContentTop;
    public int mContentRight;
    public int mContentBottom;
}
