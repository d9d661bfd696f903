/*
 * Runs a local HTTP server whose one root handler reads each request into a Request (query, form
 * or JSON body, Token header) and then dispatches it. GET /files/ and the two help pages are
 * served from uploads or the seed files folder, POST / is taken as a Qiniu form upload, and every
 * other request goes to Api, whose null reply becomes a 404. All state sits in the shared Store,
 * which reset reloads from the seed. A RuntimeException while serving is printed, and the exchange
 * is closed either way.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stands in for the app's own HTTP server (and the Qiniu upload host and the sign-in providers'
 * endpoints) on 127.0.0.1: the JDK's HTTP server, Gson, and the state in {@link Store}.
 * Routes are in {@link Api}; this class holds the plumbing: requests, files, Qiniu form uploads.
 */
public class StubServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final Store store;
    private final Api api;

    private StubServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        this.api = new Api(store, this);
    }

    /** Starts on 127.0.0.1 (port 0 picks a free one) with the seed in stubs/server. */
    public static StubServer start(int port) {
        return start(port, "stubs/server");
    }

    /** Starts with the seed.json and files/ found in seedDir. */
    public static StubServer start(int port, String seedDir) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            final StubServer server = new StubServer(http, new Store(new File(seedDir)));
            http.createContext("/", new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws IOException {
                    try {
                        server.serve(exchange);
                    } catch (RuntimeException e) {
                        // A request the routes cannot read: logged, and the connection is closed.
                        e.printStackTrace();
                    } finally {
                        exchange.close();
                    }
                }
            });
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the stub server", e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:port", the base every URL in the data is built from. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public Store store() {
        return store;
    }

    /** Reloads the seed, dropping everything done since. */
    public void reset() {
        store.reset();
    }

    public void stop() {
        http.stop(0);
    }

    /** Port from args[0] (default 8765), seed folder from args[1]; runs until killed. */
    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765,
                args.length > 1 ? args[1] : "stubs/server");
        System.out.println(server.url());
    }

    // ---- plumbing -----------------------------------------------------------------------

    /** One request, its query, form fields, JSON body and Token header already read. */
    static class Request {
        String method, path, token, contentType;
        byte[] body;
        Map<String, String> query = new HashMap<>();
        Map<String, String> form = new HashMap<>();
        JsonObject json = new JsonObject();

        boolean is(String m, String p) {
            return method.equals(m) && path.equals(p);
        }

        /** The rest of the path after prefix, when it is one segment. */
        String tail(String m, String prefix) {
            if (!method.equals(m) || !path.startsWith(prefix))
                return null;
            String rest = path.substring(prefix.length());
            return rest.isEmpty() || rest.contains("/") ? null : rest;
        }

        int page() {
            return Math.max(1, Store.toInt(query.containsKey("page") ? query.get("page") : "1"));
        }

        /** A JSON body field, as snake_case or camelCase. */
        String field(String key) {
            JsonElement e = json.has(key) ? json.get(key) : json.get(camel(key));
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
    }

    static class Reply {
        final int status;
        final Object body;

        Reply(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        Request r = new Request();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath();
        r.token = ex.getRequestHeaders().getFirst("Token");
        r.contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        r.body = readAll(ex.getRequestBody());
        parseParams(ex.getRequestURI().getRawQuery(), r.query);
        String text = new String(r.body, StandardCharsets.UTF_8);
        if (r.contentType.startsWith("application/x-www-form-urlencoded"))
            parseParams(text, r.form);
        else if (text.trim().startsWith("{"))
            r.json = new JsonParser().parse(text).getAsJsonObject();

        if (r.path.startsWith("/files/") && r.method.equals("GET")) {
            serveFile(ex, r.path.substring("/files/".length()));
        } else if (r.is("GET", "/api/v1/help/conditions-of-use") || r.is("GET", "/api/v1/help/copyrights")) {
            serveFile(ex, r.path.substring("/api/v1/help/".length()) + ".html");
        } else if (r.is("POST", "/")) {
            qiniuUpload(ex, r);
        } else {
            Reply reply = api.handle(r);
            if (reply == null)
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            else
                sendJson(ex, reply.status, reply.body);
        }
    }

    /** An uploaded file by its key, else a seed file; the query (?imageView2/...) is ignored. */
    private void serveFile(HttpExchange ex, String key) throws IOException {
        // The bytes come back exactly as stored, unlike Qiniu, whose imageView2 processing returns
        // a scaled or cropped image.
        Store.Upload up = store.uploaded(key);
        if (up != null) {
            send(ex, 200, up.contentType, up.data);
            return;
        }
        File dir = store.filesDir().getCanonicalFile();
        File f = new File(dir, key).getCanonicalFile();
        if (!f.isFile() || !f.getPath().startsWith(dir.getPath() + File.separator)) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String name = f.getName();
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") ? "image/jpeg"
                : name.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream";
        send(ex, 200, type, Files.readAllBytes(f.toPath()));
    }

    /** Qiniu's form upload: multipart token, key, file; 200 {key, hash} with an X-Reqid header. */
    private void qiniuUpload(HttpExchange ex, Request r) throws IOException {
        Map<String, String> fields = new HashMap<>();
        Map<String, Object[]> files = new HashMap<>();
        parseMultipart(r, fields, files);
        Object[] file = files.get("file");
        ex.getResponseHeaders().set("X-Reqid", UUID.randomUUID().toString().replace("-", ""));
        Map<String, Object> body = new HashMap<>();
        int status = 200;
        try {
            Store.Upload up = store.upload(fields.get("token"), fields.get("key"),
                    file == null ? null : (byte[]) file[0], file == null ? null : (String) file[1]);
            body.put("key", up.key);
            body.put("hash", up.hash);
        } catch (Store.Fail f) {
            status = f.code;
            body.put("error", f.getMessage());
        }
        sendJson(ex, status, body);
    }

    /** Splits a multipart/form-data body: text fields, and files as {bytes, content type}. */
    private static void parseMultipart(Request r, Map<String, String> fields, Map<String, Object[]> files) {
        int at = r.contentType.indexOf("boundary=");
        if (at < 0)
            return;
        String boundary = "--" + r.contentType.substring(at + 9).replace("\"", "").split(";")[0].trim();
        // ISO-8859-1 maps bytes to chars one to one, so file bytes survive the split.
        String raw = new String(r.body, StandardCharsets.ISO_8859_1);
        for (String part : raw.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0)
                continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n"))
                content = content.substring(0, content.length() - 2);
            String name = headerParam(head, "name");
            if (name == null)
                continue;
            if (headerParam(head, "filename") != null) {
                String type = "application/octet-stream";
                for (String line : head.split("\r\n"))
                    if (line.toLowerCase().startsWith("content-type:"))
                        type = line.substring(13).trim();
                files.put(name, new Object[]{content.getBytes(StandardCharsets.ISO_8859_1), type});
            } else {
                fields.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String headerParam(String head, String param) {
        int at = head.indexOf(" " + param + "=\"");
        if (at < 0)
            at = head.indexOf(";" + param + "=\"");
        if (at < 0)
            return null;
        int start = at + param.length() + 3;
        return head.substring(start, head.indexOf('"', start));
    }

    private static void parseParams(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty())
            return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void sendJson(HttpExchange ex, int status, Object body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        OutputStream out = ex.getResponseBody();
        out.write(data);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; )
            out.write(buf, 0, n);
        return out.toByteArray();
    }

    static String camel(String snake) {
        StringBuilder sb = new StringBuilder();
        for (String part : snake.split("_"))
            sb.append(sb.length() == 0 ? part : Character.toUpperCase(part.charAt(0)) + part.substring(1));
        return sb.toString();
    }
}
