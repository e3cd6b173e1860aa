/*
 * Takes OkHttp's results on its worker thread and posts them to the main looper as runnables for
 * the recognition callback. A failure is passed on with its IOException in a FailureRunnable. A
 * response is first copied into an HttpResponse with the status code, a header multimap and the
 * body bytes, then sent in a ResponseRunnable.
 */
package app.http;

import android.os.Handler;
import android.os.Looper;

import com.stark.imgocr.api.FailureRunnable;
import com.stark.imgocr.api.OcrApi;
import com.stark.imgocr.api.ResponseRunnable;

import java.io.IOException;

import net.HttpResponse;
import request.RequestConfig;
import net.ResponseCallback;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * OkHttp的回调，在主线程中把结果交给识别接口的回调
 */
public class OkHttpCallback implements Callback {
    public final ResponseCallback callback;
    public final HttpClientConfig config;

    public OkHttpCallback(HttpClientConfig config, ResponseCallback callback, RequestConfig requestConfig) {
        this.config = config;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // The stored callback must be an OcrApi.ResponseHandler, or this cast throws
        // ClassCastException.
        OcrApi.ResponseHandler ocrCallback = (OcrApi.ResponseHandler) callback;
        new Handler(Looper.getMainLooper()).post(new FailureRunnable(ocrCallback, e));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        HttpResponse httpResponse = new HttpResponse(response.code());
        httpResponse.headers = response.headers().toMultimap();
        // The whole body is read here on the worker thread, so the main thread gets only this byte
        // copy.
        httpResponse.body = response.body().bytes();
        response.header("content-type", "");
        OcrApi.ResponseHandler ocrCallback = (OcrApi.ResponseHandler) callback;
        new Handler(Looper.getMainLooper()).post(new ResponseRunnable(ocrCallback, httpResponse));
    }
}
