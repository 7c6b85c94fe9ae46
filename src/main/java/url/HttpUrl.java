/*
 * Immutable view of a URL built from UrlComponents, keeping its host, an effective port and its
 * string form; equality and hashing use only that string.
 */
package url;

import urlbuilder.UrlComponents;

public final class HttpUrl {
    public final String host;

    public final int port;

    public final String url;

    public HttpUrl(UrlComponents urlComponents) {
        String scheme = (String) urlComponents.scheme;
        this.host = (String) urlComponents.host;
        int port = urlComponents.port;
        // A port of -1 takes the scheme default: http gives 80, https gives 443, and any other
        // scheme keeps -1.
        if (port == -1) {
            if (scheme.equals("http")) {
                port = 80;
            } else {
                if (scheme.equals("https")) {
                    port = 443;
                } else {
                    port = -1;
                }
            }
        }
        this.port = port;
        this.url = urlComponents.toString();
    }

    // Value of a hexadecimal digit, or -1 if the character is not one
    public static int hexDigit(char c) {
        // The ranges are half-open: ':' follows '9', 'g' follows 'f' and 'G' follows 'F'; for
        // example 'b' gives 11 and 'G' gives -1.
        if ('0' <= c && c < ':') {
            return c - '0';
        }
        if ('a' <= c && c < 'g') {
            return (c - 'a') + 10;
        }
        if ('A' > c || c >= 'G') {
            return -1;
        }
        return (c - 'A') + 10;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof HttpUrl) && ((HttpUrl) obj).url.equals(this.url);
    }

    @Override
    public final int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        return this.url;
    }
}
