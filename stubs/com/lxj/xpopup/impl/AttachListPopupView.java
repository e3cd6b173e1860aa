/*
 * Stand-in for XPopup's attach list (not served by the registries the build uses): a PopupWindow
 * holding a column of icon and text rows under the anchor view; a tap closes it and reports the row.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * Lays the rows out in a focusable PopupWindow dropped under the anchor view, and a tap dismisses
 * it before reporting the row.
 */
public class AttachListPopupView {

    private final Context mContext;
    private final View mAtView;
    private final String[] mData;
    private final int[] mIconIds;
    private final OnSelectListener mListener;
    private int mContentGravity = Gravity.CENTER;

    public AttachListPopupView(Context context, View atView, String[] data, int[] iconIds, OnSelectListener listener) {
        mContext = context;
        mAtView = atView;
        mData = data;
        mIconIds = iconIds;
        mListener = listener;
    }

    /** Gravity of each row's icon and text. */
    public AttachListPopupView setContentGravity(int gravity) {
        mContentGravity = gravity;
        return this;
    }

    public AttachListPopupView show() {
        LinearLayout list = new LinearLayout(mContext);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        PopupWindow popup = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
        int padding = Math.round(12 * mContext.getResources().getDisplayMetrics().density);
        for (int i = 0; i < mData.length; i++) {
            TextView row = new TextView(mContext);
            row.setText(mData[i]);
            row.setTextColor(Color.DKGRAY);
            // Each row reads mIconIds[i], so iconIds must be non-null and at least as long as
            // data, whereas XPopup shows rows without icons when iconIds is null.
            row.setCompoundDrawablesWithIntrinsicBounds(mIconIds[i], 0, 0, 0);
            row.setCompoundDrawablePadding(padding);
            row.setPadding(padding, padding, padding * 2, padding);
            row.setGravity(mContentGravity | Gravity.CENTER_VERTICAL);
            int position = i;
            row.setOnClickListener(v -> {
                popup.dismiss();
                mListener.onSelect(position, mData[position]);
            });
            list.addView(row, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        popup.showAsDropDown(mAtView);
        return this;
    }
}
