/*
 * Shows a list of strings in a popup below an anchor view. Tapping a row hands its text to a
 * listener and closes the popup, and closing then runs the caller's dismiss listener.
 */
package com.evmerel.app.mzyeducationphone.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.List;

/**
 * 锚点下方的列表弹框
 */
public class PopupWindowUtils {
    private static final int WIDTH_DIP = 120;

    /**
     * 列表弹框：点击某项把该项文字交给监听并关闭
     */
    public void testPopupWindowType1(Context context, View anchor, final List<String> items,
                                     PopupWindow.OnDismissListener onDismissListener,
                                     final PopItemClickListener popItemClickListener) {
        ListView listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
        // Converts 120 dp to pixels and rounds: at density 2.0 that is 240.5, which the cast makes
        // 240.
        int width = (int) (WIDTH_DIP * context.getResources().getDisplayMetrics().density + 0.5f);
        // The height wraps the list, and true makes the popup focusable, so it takes focus while
        // shown.
        final PopupWindow popupWindow = new PopupWindow(listView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOnDismissListener(onDismissListener);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (popItemClickListener != null) {
                    // The position indexes the same list the adapter shows, so the listener gets
                    // exactly the tapped text; with a null listener the tap only dismisses.
                    popItemClickListener.onPopItemClickListener(items.get(position));
                }
                // dismiss also fires the dismiss listener set above.
                popupWindow.dismiss();
            }
        });
        popupWindow.showAsDropDown(anchor);
    }

    public interface PopItemClickListener {
        void onPopItemClickListener(Object item);
    }
}
