/*
 * Stand-in for the OCR client's service call: posts the request to the server the OcrConfig
 * setting names; ResponseHandler turns the answer into the words for the OcrCallback.
 */
package com.stark.imgocr.api;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.stark.imgocr.api.bean.OcrRetBean;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.HttpResponse;
import net.ResponseCallback;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OcrApi {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** Posts a picture (base64 PNG) for recognition; the handler gets the outcome on the main thread. */
    public static void recognize(OcrRequest request, String image, ResponseHandler handler) {
        handler.action = OcrRequest.PATH;
        Request http = new Request.Builder()
                .url(OcrConfig.serverUrl() + OcrRequest.PATH + "?type=" + request.config.type)
                .post(RequestBody.create(request.body(image), MediaType.get(OcrRequest.JSON)))
                .build();
        CLIENT.newCall(http).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                new Handler(Looper.getMainLooper()).post(new FailureRunnable(handler, e));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                HttpResponse httpResponse = new HttpResponse(response.code());
                httpResponse.headers = response.headers().toMultimap();
                httpResponse.body = response.body().bytes();
                new Handler(Looper.getMainLooper()).post(new ResponseRunnable(handler, httpResponse));
            }
        });
    }

    /**
     * Parses the service's answer and calls the OcrCallback: the words on success (HTTP 200),
     * null and the service's message otherwise. Nothing is called once the owner is destroyed.
     */
    public static class ResponseHandler implements ResponseCallback {
        private final LifecycleOwner mOwner;
        private final OcrCallback<List<OcrRetBean.Word>> mCallback;
        String action;

        public ResponseHandler(LifecycleOwner owner, OcrCallback<List<OcrRetBean.Word>> callback) {
            mOwner = owner;
            mCallback = callback;
        }

        @Override
        public void onResponse(HttpResponse response) {
            if (gone()) return;
            OcrRetBean bean = null;
            try {
                bean = new Gson().fromJson(new String(response.body, StandardCharsets.UTF_8), OcrRetBean.class);
            } catch (RuntimeException e) {
                // not JSON: told by the status code below
            }
            String msg = bean != null && bean.msg != null ? bean.msg : "HTTP " + response.code;
            if (response.code != 200 || bean == null) {
                mCallback.onResult(action, msg, null);
            } else {
                mCallback.onResult(action, msg, bean.ret != null ? bean.ret : new ArrayList<>());
            }
        }

        @Override
        public void onFailure(IOException e) {
            if (gone()) return;
            mCallback.onResult(action, "OCR request failed: " + e.getMessage(), null);
        }

        private boolean gone() {
            return mOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED;
        }
    }
}
