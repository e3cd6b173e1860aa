package net;

import java.util.List;
import java.util.Map;

/**
 * A server's answer as the HTTP callback hands it on: status code, headers and the whole body.
 */
public class HttpResponse {
    public final int code;
    /**
     * Only code is set by the constructor; headers and body start null.
     */
    public Map<String, List<String>> headers;
    public byte[] body;

    public HttpResponse(int code) {
        this.code = code;
    }
}
