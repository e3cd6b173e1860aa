/*
 * Stand-in for the OCR client's service call: posts the signed request to the server the OcrConfig
 * setting names through the app's HttpClientConfig and OkHttpCallback, which hands the answer to
 * ResponseHandler on the main thread; ResponseHandler turns it into the words for the OcrCallback.
 */
package com.stark.imgocr.api;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.http.HttpClientConfig;
import app.http.OkHttpCallback;

import com.google.gson.Gson;
import com.stark.imgocr.api.bean.OcrRetBean;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import net.HttpResponse;
import net.ResponseCallback;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import request.RequestConfig;

public class OcrApi {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** Posts a picture (base64 PNG) for recognition; the handler gets the outcome on the main thread. */
    public static void recognize(OcrRequest request, String image, ResponseHandler handler) {
        handler.action = OcrRequest.PATH;
        HttpClientConfig config = new HttpClientConfig();
        config.body = request.body(image);
        config.mediaType = OcrRequest.JSON;
        config.timeoutSeconds = 60;
        RequestConfig r = request.sign(config.body);
        HttpUrl.Builder url = HttpUrl.get(OcrConfig.serverUrl()).newBuilder().encodedPath(r.path);
        for (Map.Entry<String, String> param : r.queryParams.entrySet()) {
            url.addQueryParameter(param.getKey(), param.getValue());
        }
        config.url = url.build().toString();
        config.client = CLIENT.newBuilder().callTimeout(config.timeoutSeconds, TimeUnit.SECONDS).build();
        Request.Builder http = new Request.Builder().url(config.url)
                .post(RequestBody.create(config.body, MediaType.get(config.mediaType)));
        for (Map.Entry<String, String> header : r.headers.entrySet()) {
            http.header(header.getKey(), header.getValue());
        }
        config.client.newCall(http.build()).enqueue(new OkHttpCallback(config, handler, r));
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
            OcrRetBean bean = new Gson().fromJson(new String(response.body, StandardCharsets.UTF_8), OcrRetBean.class);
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
