/*
 * Adds an OkHttp client to the request fields inherited from HttpRequestBase.
 */
package app.http;

import okhttp3.OkHttpClient;

public class HttpClientConfig extends HttpRequestBase {
    public OkHttpClient client;
}
