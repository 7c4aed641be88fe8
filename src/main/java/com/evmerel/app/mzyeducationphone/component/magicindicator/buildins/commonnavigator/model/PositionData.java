package com.evmerel.app.mzyeducationphone.component.magicindicator.buildins.commonnavigator.model;

/**
 * 指示器用的位置数据（IPagerIndicator 只用到这个类型）
 */
public class PositionData {
}
