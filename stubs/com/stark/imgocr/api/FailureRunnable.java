/*
 * Stand-in for the OCR client's main-thread hand-off of a failed call to its handler.
 */
package com.stark.imgocr.api;

import java.io.IOException;

public class FailureRunnable implements Runnable {
    private final OcrApi.ResponseHandler mHandler;
    private final IOException mError;

    public FailureRunnable(OcrApi.ResponseHandler handler, IOException error) {
        mHandler = handler;
        mError = error;
    }

    @Override
    public void run() {
        mHandler.onFailure(mError);
    }
}
