package flc.ast.activity;

import android.graphics.Bitmap;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.view.PhotoModelView;

import stem.zhushou.chaoxu.R;

/**
 * Shows the body cut out by segmentation in the ID photo screen's photoModelView, then closes the
 * screen's loading dialog.
 */
public class BodySegCallback implements RxUtil.Callback<Bitmap> {

    private final IDPhotoActivity mActivity;
    private final Bitmap mSeg;

    public BodySegCallback(IDPhotoActivity activity, Bitmap seg) {
        mActivity = activity;
        mSeg = seg;
    }

    @Override
    public void doBackground(ObservableEmitter<Bitmap> emitter) {
        // The bitmap is already computed, so this only passes it through to accept.
        emitter.onNext(mSeg);
    }

    @Override
    public void accept(Bitmap bitmap) {
        ((PhotoModelView) mActivity.findViewById(R.id.photoModelView)).setImageBitmap(bitmap);
        // The dialog closes only after the image is set.
        mActivity.dismissDialog();
    }
}
