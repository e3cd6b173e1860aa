/*
 * Stand-in for the OCR client's request: what one recognition call posts, for the service set up
 * by an OcrConfig.
 */
package com.stark.imgocr.api;

import com.google.gson.JsonObject;

public class OcrRequest {
    /** The service path of general text recognition. */
    public static final String PATH = "/ocr/general";
    public static final String JSON = "application/json; charset=utf-8";

    public final OcrConfig config;

    public OcrRequest(OcrConfig config) {
        this.config = config;
    }

    /** The JSON body posting a picture (base64 PNG). */
    public String body(String image) {
        JsonObject json = new JsonObject();
        json.addProperty("image", image);
        return json.toString();
    }
}
