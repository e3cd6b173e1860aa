/*
 * Builds the text to sign for a request and records which headers it covered. Its output is five
 * lines: the method name, then the accept, content-md5, content-type and date headers, each left
 * empty when missing. Next come the x-ca-* headers, sorted by name as name:value lines. Last is
 * the path with query and form parameters merged and sorted. Building the text also changes the
 * request, because it adds the x-ca-signature-headers header.
 */
package app.signing;

import http.HttpMethods;

import request.RequestConfig;

import java.util.Map;
import java.util.TreeMap;

public class StringToSignBuilder {
    /**
     * Builds the text to sign from the method, standard headers, sorted x-ca-* headers and the sorted
     * path parameters; also records the signed header names in "x-ca-signature-headers".
     */
    public static String buildStringToSign(RequestConfig r) {
        StringBuilder sb = new StringBuilder();
        // Every fixed line ends with a newline even when its header is absent, so the line
        // positions never shift.
        sb.append(HttpMethods.nameOf(r.method)).append("\n");
        if(r.getHeader("accept")!=null) {
            sb.append(r.getHeader("accept"));
        }
        sb.append("\n");
        if(r.getHeader("content-md5")!=null){
            sb.append(r.getHeader("content-md5"));
        }
        sb.append("\n");
        if(r.getHeader("content-type")!=null){
            sb.append(r.getHeader("content-type"));
        }
        sb.append("\n");
        if(r.getHeader("date")!=null){
            sb.append(r.getHeader("date"));
        }
        sb.append("\n");
        // The TreeMap sorts the signed headers by name for the text. The comma list for
        // x-ca-signature-headers follows the header map's own iteration order. The prefix test is
        // case-sensitive.
        TreeMap<String,String> m = new TreeMap<>();
        StringBuilder signHeaderBuilder = new StringBuilder();
        int count = 0;
        for(Map.Entry<String,String> entry : r.headers.entrySet()) {
            if(entry.getKey().startsWith("x-ca-")) {
                if(count != 0) {
                    signHeaderBuilder.append(",");
                }
                count++;
                signHeaderBuilder.append(entry.getKey());
                m.put(entry.getKey(), r.getHeader(entry.getKey()));
            }
        }
        r.addHeader("x-ca-signature-headers", signHeaderBuilder.toString());
        StringBuilder headerSb = new StringBuilder();
        for(Map.Entry<String, String> entry : m.entrySet()) {
            headerSb.append(entry.getKey()).append(':').append( entry.getValue()).append("\n");
        }
        sb.append(headerSb.toString());
        StringBuilder urlPath = new StringBuilder();
        urlPath.append(r.path);
        // Form parameters are added after query parameters, so a key present in both takes the
        // form value.
        TreeMap<String, String> allParams = new TreeMap<>();
        if (r.queryParams != null && r.queryParams.size() > 0) {
            allParams.putAll(r.queryParams);
        }
        if (r.formParams != null && r.formParams.size() > 0) {
            allParams.putAll(r.formParams);
        }
        if (allParams.size() > 0) {
            urlPath.append("?");
            boolean isFirstParam = true;

            for (String key : allParams.keySet()) {
                if (isFirstParam) {
                    isFirstParam = false;
                } else {
                    urlPath.append("&");
                }

                urlPath.append(key);
                String param = allParams.get(key);
                // A null or empty value leaves the bare key. For query {b=2, a=""} with form
                // {b=3}, the path gets "?a&b=3". Keys and values are not URL-encoded here.
                if (param != null && !"".equals(param)) {
                    urlPath.append("=");
                    urlPath.append(param);
                }
            }
        }
        sb.append(urlPath.toString());
        return sb.toString();
    }
}
