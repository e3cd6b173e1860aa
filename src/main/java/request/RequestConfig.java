package request;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One request to sign and send: the method (an HttpMethods code), the headers in the order they
 * were added, the path, and the query and form parameters (either may stay null).
 */
public class RequestConfig {
    public int method;
    /**
     * LinkedHashMap keeps insertion order, and the list of signed header names follows that order.
     */
    public Map<String, String> headers = new LinkedHashMap<>();
    public String path;
    public Map<String, String> queryParams;
    public Map<String, String> formParams;

    public RequestConfig(int method, String path) {
        this.method = method;
        this.path = path;
    }

    /**
     * The value of the header with exactly this name, or null.
     */
    public String getHeader(String name) {
        // Lookup is case-sensitive, so "Content-Type" and "content-type" are different headers.
        return headers.get(name);
    }

    /**
     * Sets the header, replacing any earlier value under the same name.
     */
    public void addHeader(String name, String value) {
        headers.put(name, value);
    }
}
