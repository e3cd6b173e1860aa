/*
 * Stand-in for the OCR client's result callback, called on the main thread: data is null on a
 * failure, with msg telling why.
 */
package com.stark.imgocr.api;

import androidx.annotation.Nullable;

public interface OcrCallback<T> {
    /**
     * @param action the service path that was called
     * @param msg    the service's message, or why the call failed
     * @param data   the result, or null on a failure
     */
    void onResult(String action, String msg, @Nullable T data);
}
