/*
 * Shared plumbing of the stand-in servers in this folder (written here, not a copy of any
 * server): an HTTP server on 127.0.0.1 that decodes each request's query and form parameters and
 * hands it to the stand-in, which answers from what it holds in memory.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class StubServer {
    private final HttpServer http;

    /** Port 0 takes a free port. */
    protected StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::exchange);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    protected abstract Reply handle(Request request) throws Exception;

    private void exchange(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = handle(new Request(exchange));
        } catch (Exception e) {
            reply = new Reply(500, "{\"error\":\"" + e + "\"}");
        }
        byte[] bytes = reply.bytes;
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static class Request {
        public final String method;
        public final String path;
        public final String body;
        /** The body as sent, for binary uploads. */
        public final byte[] bytes;
        public final Map<String, String> headers = new LinkedHashMap<>();
        /** Query and form parameters together, in the order sent. */
        public final Map<String, List<String>> params = new LinkedHashMap<>();

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath().replaceFirst("^/", "");
            bytes = exchange.getRequestBody().readAllBytes();
            body = new String(bytes, StandardCharsets.UTF_8);
            exchange.getRequestHeaders().forEach((name, values) -> headers.put(name.toLowerCase(), values.get(0)));
            parse(exchange.getRequestURI().getRawQuery());
            if (header("content-type").contains("x-www-form-urlencoded")) {
                parse(body);
            }
        }

        private void parse(String text) {
            if (text == null || text.isEmpty()) return;
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String name = decode(eq < 0 ? pair : pair.substring(0, eq));
                String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
                params.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
            }
        }

        private static String decode(String text) {
            try {
                return URLDecoder.decode(text, "UTF-8");
            } catch (Exception e) {
                return text;
            }
        }

        public String header(String name) {
            return headers.getOrDefault(name.toLowerCase(), "");
        }

        /** The first value of the parameter, "" when absent. */
        public String param(String name) {
            List<String> values = params.get(name);
            return values == null ? "" : values.get(0);
        }
    }

    public static class Reply {
        public final int code;
        public final String body;
        public final byte[] bytes;
        public final String contentType;

        public Reply(int code, String body) {
            this(code, body, "application/json");
        }

        public Reply(int code, String body, String contentType) {
            this(code, body.getBytes(StandardCharsets.UTF_8), contentType);
        }

        public Reply(int code, byte[] bytes, String contentType) {
            this.code = code;
            this.bytes = bytes;
            this.body = new String(bytes, StandardCharsets.UTF_8);
            this.contentType = contentType;
        }
    }
}
