/*
 * Shows a one-button error dialog. Confirming closes it and, when a listener was set, calls
 * onBackPressed on the activity held by that listener. Listener is an empty marker interface, so
 * the click handler casts it to IDPhotoBackListener; a listener of any other type fails that cast.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import flc.ast.activity.IDPhotoBackListener;
import flc.ast.databinding.DialogErrorBinding;

import stark.common.basic.base.BaseSmartDialog;

import stem.zhushou.chaoxu.R;

public class ErrorDialog extends BaseSmartDialog<DialogErrorBinding> {

    private Listener listener;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_error;
    }

    @Override
    public void initView(View view) {
        mDataBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // With no listener set, confirming only dismisses the dialog.
                if (listener != null) {
                    ((IDPhotoBackListener) listener).activity.onBackPressed();
                }
            }
        });
    }

    public ErrorDialog(@NonNull Context context) {
        super(context);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {

    }
}
