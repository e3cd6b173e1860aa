/*
 * Stand-in for the OCR client's request: what one recognition call posts, signed with the app key
 * and secret of an OcrConfig in the x-ca- header scheme (HmacSHA256 over the app's string to sign).
 */
package com.stark.imgocr.api;

import app.signing.StringToSignBuilder;

import com.google.gson.JsonObject;

import http.HttpMethods;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.UUID;

import okio.ByteString;

import request.RequestConfig;

public class OcrRequest {
    /** The service path of general text recognition. */
    public static final String PATH = "/ocr/general";
    public static final String JSON = "application/json; charset=utf-8";

    public final OcrConfig config;
    /** The text the last signed call's signature was computed from. */
    public String stringToSign;

    public OcrRequest(OcrConfig config) {
        this.config = config;
    }

    /** The JSON body posting a picture (base64 PNG). */
    public String body(String image) {
        JsonObject json = new JsonObject();
        json.addProperty("image", image);
        return json.toString();
    }

    /** A POST of body to PATH with the signature headers. */
    public RequestConfig sign(String body) {
        RequestConfig r = new RequestConfig(HttpMethods.POST, PATH);
        r.queryParams = Collections.singletonMap("type", String.valueOf(config.type));
        r.addHeader("accept", "application/json");
        r.addHeader("content-md5", md5(body.getBytes(StandardCharsets.UTF_8)));
        r.addHeader("content-type", JSON);
        r.addHeader("x-ca-key", config.appKey);
        r.addHeader("x-ca-timestamp", String.valueOf(System.currentTimeMillis()));
        r.addHeader("x-ca-nonce", UUID.randomUUID().toString());
        r.addHeader("x-ca-signature-method", "HmacSHA256");
        stringToSign = StringToSignBuilder.buildStringToSign(r);
        r.addHeader("x-ca-signature", signature(config.appSecret, stringToSign));
        return r;
    }

    /** Base64 of the HmacSHA256 of text under secret. */
    public static String signature(String secret, String text) {
        return ByteString.encodeUtf8(text).hmacSha256(ByteString.encodeUtf8(secret)).base64();
    }

    /** Base64 of the MD5 of bytes, as the content-md5 header holds it. */
    public static String md5(byte[] bytes) {
        return ByteString.of(bytes).md5().base64();
    }
}
