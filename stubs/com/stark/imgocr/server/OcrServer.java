/*
 * Replacement for the cloud OCR service (which can't be had), for tests and local runs: an HTTP
 * server on the loopback address that checks a call's app key, signature (recomputing the string
 * to sign with the app's StringToSignBuilder) and body MD5, then reads the posted picture with
 * Debian's tesseract (eng + chi_sim) and answers with the lines it found.
 * By hand: OcrServer [port [appKey appSecret]], defaults 8866 and the screen's placeholder key.
 */
package com.stark.imgocr.server;

import app.signing.StringToSignBuilder;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.stark.imgocr.api.OcrConfig;
import com.stark.imgocr.api.OcrRequest;
import com.stark.imgocr.api.bean.OcrRetBean;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import http.HttpMethods;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import okio.ByteString;

import request.RequestConfig;

public class OcrServer {
    private final HttpServer mServer;
    private final String mAppKey;
    private final String mAppSecret;

    /** A server on the loopback address; port 0 takes a free one. */
    public OcrServer(int port, String appKey, String appSecret) throws IOException {
        mAppKey = appKey;
        mAppSecret = appSecret;
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mServer.createContext(OcrRequest.PATH, this::handle);
    }

    /** Starts serving; returns the base URL to set as OcrConfig.SERVER_PROPERTY. */
    public String start() {
        mServer.start();
        return "http://127.0.0.1:" + mServer.getAddress().getPort();
    }

    public void stop() {
        mServer.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        Headers headers = exchange.getRequestHeaders();
        RequestConfig r = new RequestConfig(HttpMethods.POST, exchange.getRequestURI().getPath());
        r.queryParams = new LinkedHashMap<>();
        String query = exchange.getRequestURI().getQuery();
        for (String param : query == null ? new String[0] : query.split("&")) {
            String[] pair = param.split("=", 2);
            r.queryParams.put(pair[0], pair.length > 1 ? pair[1] : "");
        }
        for (String name : new String[]{"accept", "content-md5", "content-type", "date"}) {
            if (headers.containsKey(name)) {
                r.addHeader(name, headers.getFirst(name));
            }
        }
        String signed = headers.getFirst("x-ca-signature-headers");
        for (String name : signed == null ? new String[0] : signed.split(",")) {
            r.addHeader(name, headers.getFirst(name));
        }
        String stringToSign = StringToSignBuilder.buildStringToSign(r);
        if (!"POST".equals(exchange.getRequestMethod())) {
            answer(exchange, 405, "Only POST is served", null);
        } else if (!mAppKey.equals(r.getHeader("x-ca-key"))) {
            answer(exchange, 401, "Invalid app key", null);
        } else if (!OcrRequest.signature(mAppSecret, stringToSign).equals(headers.getFirst("x-ca-signature"))) {
            answer(exchange, 401, "Invalid signature, server string to sign: " + stringToSign, null);
        } else if (!OcrRequest.md5(body).equals(r.getHeader("content-md5"))) {
            answer(exchange, 400, "The body does not match content-md5", null);
        } else {
            String image = JsonParser.parseString(new String(body, StandardCharsets.UTF_8))
                    .getAsJsonObject().get("image").getAsString();
            File picture = File.createTempFile("ocr", ".png");
            try {
                Files.write(picture.toPath(), ByteString.decodeBase64(image).toByteArray());
                Process tesseract = new ProcessBuilder("tesseract", picture.getPath(), "stdout",
                        "-l", "eng+chi_sim").redirectError(ProcessBuilder.Redirect.DISCARD).start();
                String text = new String(tesseract.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                if (tesseract.waitFor() != 0) {
                    answer(exchange, 500, "tesseract could not read the picture", null);
                    return;
                }
                ArrayList<OcrRetBean.Word> words = new ArrayList<>();
                for (String line : text.split("\n")) {
                    if (!line.trim().isEmpty()) {
                        words.add(new OcrRetBean.Word(line.trim()));
                    }
                }
                answer(exchange, 200, "ok", words);
            } catch (InterruptedException e) {
                answer(exchange, 500, "interrupted", null);
            } finally {
                picture.delete();
            }
        }
    }

    private static void answer(HttpExchange exchange, int code, String msg, ArrayList<OcrRetBean.Word> words)
            throws IOException {
        OcrRetBean bean = new OcrRetBean();
        bean.msg = msg;
        bean.ret = words;
        byte[] json = new Gson().toJson(bean).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("content-type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, json.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(json);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8866;
        String key = args.length > 2 ? args[1] : "YOUR_OCR_APP_KEY";
        String secret = args.length > 2 ? args[2] : "YOUR_OCR_APP_SECRET";
        System.out.println("OCR server at " + new OcrServer(port, key, secret).start()
                + "; point the app at it with -D" + OcrConfig.SERVER_PROPERTY + "=<that address>");
    }
}
