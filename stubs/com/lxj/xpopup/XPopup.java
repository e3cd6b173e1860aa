/*
 * Stand-in for XPopup's builder (not served by the registries the build uses): builds the attach
 * list, a plain popup list shown under the view it is attached to.
 */
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.impl.AttachListPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {

    public static class Builder {
        private final Context mContext;
        private View mAtView;

        public Builder(Context context) {
            mContext = context;
        }

        /** The plain popup never dims what lies behind it. */
        public Builder hasShadowBg(boolean hasShadowBg) {
            return this;
        }

        /** Touches outside the plain popup close it. */
        public Builder isTouchThrough(boolean isTouchThrough) {
            return this;
        }

        /** The plain popup is dropped once dismissed. */
        public Builder isDestroyOnDismiss(boolean isDestroyOnDismiss) {
            return this;
        }

        public Builder atView(View atView) {
            mAtView = atView;
            return this;
        }

        /** The plain popup lines up with the left edge of the view it is attached to. */
        public Builder isCenterHorizontal(boolean isCenterHorizontal) {
            return this;
        }

        /** A list of the texts, each with the icon of the same index. */
        public AttachListPopupView asAttachList(String[] data, int[] iconIds, OnSelectListener listener) {
            return new AttachListPopupView(mContext, mAtView, data, iconIds, listener);
        }
    }
}
