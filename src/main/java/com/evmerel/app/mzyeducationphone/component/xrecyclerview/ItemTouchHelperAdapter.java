/*
 * Callbacks for a list item that is dragged to another position or dismissed.
 */
package com.evmerel.app.mzyeducationphone.component.xrecyclerview;

public interface ItemTouchHelperAdapter {

    void onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
