/*
 * Plain mutable request settings shared by subclasses; cancelled starts false.
 */
package app.http;

public abstract class HttpRequestBase {
    public String mediaType;
    public String body;
    public int timeoutSeconds;
    public String url;
    public boolean cancelled = false;
}
