/*
 * Stand-in for the stark framework's two-button prompt dialog: a title, a text, a cancel button on
 * the left and a confirm button on the right that calls the right button listener.
 */
package stark.common.basic.base;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

public class GeneralEvtDialog extends AlertDialog {

    private final Builder mBuilder;

    private GeneralEvtDialog(Builder builder) {
        super(builder.mContext);
        mBuilder = builder;
        setTitle(builder.mTitle);
        setMessage(builder.mContent);
        setButton(BUTTON_NEGATIVE, builder.mContext.getString(android.R.string.cancel), (dialog, which) -> {});
        setButton(BUTTON_POSITIVE, builder.mContext.getString(android.R.string.ok), (dialog, which) -> {
            if (builder.mRightListener != null) builder.mRightListener.onClick(getButton(which));
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mBuilder.mRightTextColor != null) getButton(BUTTON_POSITIVE).setTextColor(mBuilder.mRightTextColor);
    }

    public static class Builder {
        private final Context mContext;
        private String mTitle;
        private String mContent;
        private View.OnClickListener mRightListener;
        private Integer mRightTextColor;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder title(String title) {
            mTitle = title;
            return this;
        }

        public Builder content(String content) {
            mContent = content;
            return this;
        }

        public Builder rightBtnListener(View.OnClickListener listener) {
            mRightListener = listener;
            return this;
        }

        public Builder rightBtnTextColor(int color) {
            mRightTextColor = color;
            return this;
        }

        public GeneralEvtDialog build() {
            return new GeneralEvtDialog(this);
        }
    }
}
