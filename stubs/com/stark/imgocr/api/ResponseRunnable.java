/*
 * Stand-in for the OCR client's main-thread hand-off of a server answer to its handler.
 */
package com.stark.imgocr.api;

import net.HttpResponse;

public class ResponseRunnable implements Runnable {
    private final OcrApi.ResponseHandler mHandler;
    private final HttpResponse mResponse;

    public ResponseRunnable(OcrApi.ResponseHandler handler, HttpResponse response) {
        mHandler = handler;
        mResponse = response;
    }

    @Override
    public void run() {
        mHandler.onResponse(mResponse);
    }
}
