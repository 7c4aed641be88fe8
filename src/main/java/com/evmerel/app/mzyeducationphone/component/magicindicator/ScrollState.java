/*
 * Pager scroll state codes, with the same values as ViewPager's: idle, user dragging, settling.
 */
package com.evmerel.app.mzyeducationphone.component.magicindicator;

public interface ScrollState {
    int SCROLL_STATE_IDLE = 0;
    int SCROLL_STATE_DRAGGING = 1;
    int SCROLL_STATE_SETTLING = 2;
}
