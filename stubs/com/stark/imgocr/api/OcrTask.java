/*
 * Stand-in for the OCR client's task: encodes the picture as PNG off the main thread, then posts it
 * to the service; the words come back to the callback on the main thread, unless the owner
 * (the screen) is gone by then.
 */
package com.stark.imgocr.api;

import android.graphics.Bitmap;
import android.util.Base64;

import androidx.lifecycle.LifecycleOwner;

import com.stark.imgocr.api.bean.OcrRetBean;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.ByteArrayOutputStream;
import java.util.List;

import stark.common.basic.utils.RxUtil;

public class OcrTask implements RxUtil.Callback<String> {
    private final OcrRequest mRequest;
    private final Bitmap mBitmap;
    private final LifecycleOwner mOwner;
    private final OcrCallback<List<OcrRetBean.Word>> mCallback;

    public OcrTask(OcrRequest request, Bitmap bitmap, LifecycleOwner owner,
                   OcrCallback<List<OcrRetBean.Word>> callback) {
        mRequest = request;
        mBitmap = bitmap;
        mOwner = owner;
        mCallback = callback;
    }

    @Override
    public void doBackground(ObservableEmitter<String> emitter) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        mBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        emitter.onNext(Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
    }

    @Override
    public void accept(String image) {
        OcrApi.recognize(mRequest, image, new OcrApi.ResponseHandler(mOwner, mCallback));
    }
}
