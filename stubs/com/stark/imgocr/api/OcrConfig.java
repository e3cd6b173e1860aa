/*
 * Stand-in for the OCR service client's settings: the service type and the app key and secret
 * the requests are signed with. The service's address is a setting, not part of the code: the
 * system property "ocr.server" (default: the local replacement server, see OcrServer).
 */
package com.stark.imgocr.api;

public class OcrConfig {
    /** System property naming the OCR server's base URL. */
    public static final String SERVER_PROPERTY = "ocr.server";
    public static final String DEFAULT_SERVER = "http://127.0.0.1:8866";

    /** Service type, sent as the query parameter "type". */
    public final int type;
    public final String appKey;
    public final String appSecret;

    public OcrConfig(int type, String appKey, String appSecret) {
        this.type = type;
        this.appKey = appKey;
        this.appSecret = appSecret;
    }

    public static String serverUrl() {
        return System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
    }
}
