/*
 * Builds a ready-to-execute HTTP call for one URL from a client's settings, and maps I/O failures
 * to numeric result codes. The constructor captures the client with its charset and body type.
 * createCall checks the URL and builds a request whose body depends on the method and body type.
 * It wraps that request with the client's HTTP client in an l5.j_2, which RequestTask then
 * executes.
 */
package download;

import D3.o_2;

import h5.A_2;
import h5.C_2;
import h5.E_2;
import h5.G_2;
import h5.x_2;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.UUID;

import m.w_2;

public final class RequestBuilder {
    public final G1.a_2 client;
    public final Charset charset;
    public final String bodyType;
    public final String url;
    /**
     * The H1.b_2 client is stored under its G1.a_2 type and cast back in createCall to reach its
     * HTTP client.
     */
    public RequestBuilder(H1.b_2 downloadClient, String str) {
        this.client = downloadClient;
        this.charset = downloadClient.d;
        this.bodyType = downloadClient.e;
        this.url = str;
    }
    // maps an I/O failure to a result code
    public static int errorCode(IOException iOException) {
        if (iOException instanceof SocketTimeoutException) {
            return 4;
        }
        if ((iOException instanceof UnknownHostException) || (iOException instanceof ConnectException)) {
            return 5;
        }
        // Timeouts give 4, and unknown-host or connect failures give 5. Otherwise the message
        // decides: "Canceled", or a SocketException saying "Socket closed" or starting with
        // "Socket operation on nonsocket", gives 2; anything else, including a null message, gives
        // 1.
        String message = iOException.getMessage();
        return (message == null || (!"Canceled".equals(message) && (!(iOException instanceof SocketException) || (!message.startsWith("Socket operation on nonsocket") && !"Socket closed".equals(message))))) ? 1 : 2;
    }
    public final l5.j_2 createCall(String method) {
        String upperCase = method.toUpperCase();
        // H2.c_2.i decides from the upper-cased method whether a body is attached.
        boolean hasBody = H2.c_2.i(upperCase);
        E_2 builder = new E_2();
        String url = this.url;
        if (url != null) {
            int length = url.length();
            if (length != 0) {
                // the URL needs at least one non-whitespace character
                for (int i = 0; i < length; i++) {
                    char charAt = url.charAt(i);
                    if (!(charAt == '\t' || charAt == '\n' || charAt == '\r' || charAt == ' ')) {
                        builder.e(url);
                        G1.a_2 client = this.client;
                        x_2 mediaType = null;
                        if (hasBody) {
                            G_2 body;
                            if ("form-data".equalsIgnoreCase(this.bodyType)) {
                                // A random UUID serves as the multipart boundary.
                                String boundary = UUID.randomUUID().toString();
                                t5.j_2 boundaryBytes = h5.c_2.n(boundary);
                                ArrayList parts = new ArrayList<>();
                                x_2 type = A_2.f;
                                if (!"multipart".equals(type.b)) {
                                    throw new IllegalArgumentException("multipart != " + type);
                                }
                                if (parts.isEmpty()) {
                                    throw new IllegalStateException("Multipart body must have at least one part.");
                                }
                                body = new A_2(boundaryBytes, type, i5.b_2.v(parts));
                            } else {
                                h3.b_2 match = client.a.a(this.bodyType, null);
                                Charset charset = this.charset;
                                String contentType = (String) match.c;
                                if (contentType != null) {
                                    // The converter's content type is a template, so "text/plain;
                                    // charset={charset}" with a UTF-8 charset becomes "text/plain;
                                    // charset=UTF-8".
                                    String resolved = contentType.replace("{charset}", charset.name());
                                    try {
                                        mediaType = f5.a_2.i(resolved);
                                    } catch (IllegalArgumentException e) {
                                        // an unparsable content type leaves the body untyped
                                    }
                                }
                                // The body bytes are empty in every case; only the media type
                                // varies.
                                body = G_2.c(mediaType, new byte[0]);
                            }
                            builder.c(upperCase, new G1.b_2(body));
                        } else {
                            builder.c(upperCase, null);
                        }
                        w_2 request = builder.a();
                        C_2 httpClient = ((H1.b_2) client).f;
                        return new l5.j_2(httpClient, request, false);
                    }
                }
            }
        }
        throw new o_2("url \u4e0d\u80fd\u4e3a\u7a7a\uff01");
    }
}
