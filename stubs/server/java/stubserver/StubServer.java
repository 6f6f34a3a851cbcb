// Stand-in for the app's REST backend (network/ApiInterface.kt, ApiConstant.BASE_URL): a small
// working server on 127.0.0.1 that keeps its state in memory and uploaded files in a temp folder.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Start with {@link #start(int)} (0 picks a free port) or from the command line:
 * {@code java -cp <classes>:<gson.jar> stubserver.StubServer [port]} (default 3002), run in the
 * project folder so the data files are found at stubs/server/data (or set -Dstubserver.data=DIR).
 * Errors answer {"message", "error"} (the app's ErrorBean) with a 4xx status; 401 means a missing
 * or unknown access_token.
 */
public class StubServer {

    /** A route's work; me is the caller (from access_token), null on the open routes. */
    interface Handler {
        Object handle(Req r, Store.User me) throws Exception;
    }

    @SuppressWarnings("serial")
    static class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Handler> routes = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService pool;
    private final Path uploads;
    private final Store store;
    final Views views;

    private StubServer(int port) throws IOException {
        String data = System.getProperty("stubserver.data", "stubs/server/data");
        if (!new File(data, "interests.json").isFile())
            throw new IOException("data files not found in " + new File(data).getAbsolutePath()
                    + " (run from the project folder or set -Dstubserver.data)");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        uploads = Files.createTempDirectory("stubserver-uploads");
        store = new Store(Paths.get(data));
        views = new Views(store);
        Accounts.register(this);
        Social.register(this);
        Posts.register(this);
        http.createContext("/", this::serve);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.start();
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free one. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not start: " + e.getMessage(), e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    /** "http://127.0.0.1:PORT/" */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public Store store() { return store; }

    /** Where uploaded files are kept; each is served by its name under /public/. */
    public Path uploads() { return uploads; }

    /** The last OTP generated for that e-mail, or null. */
    public String lastOtp(String email) { return store.lastOtp(email); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        File[] left = uploads.toFile().listFiles();
        if (left != null) for (File f : left) f.delete();
        uploads.toFile().delete();
    }

    public static void main(String[] a) throws InterruptedException {
        StubServer s = start(a.length > 0 ? Integer.parseInt(a[0]) : 3002);
        System.out.println("stub server listening on " + s.baseUrl());
        Thread.currentThread().join();
    }

    /** Registers "VERB /path", answering 401 without a known access_token. */
    void route(String verbAndPath, Handler h) { routes.put(verbAndPath, (r, me) -> h.handle(r, r.me())); }

    /** Registers "VERB /path" open to callers without a token. */
    void open(String verbAndPath, Handler h) { routes.put(verbAndPath, h); }

    static Fail fail(int status, String message) { return new Fail(status, message); }

    /** The success envelope {message, data, error: ""}; data may be null (then left out). */
    static Map<String, Object> ok(String message, Object data) {
        Map<String, Object> m = Views.m("message", message, "data", data, "error", "");
        if (data == null) m.remove("data");
        return m;
    }

    private void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath().replaceAll("/+", "/");
        try {
            // uploads by name: under the media address (/public) and, for chat files, the API's own
            if (method.equals("GET") && (path.startsWith("/public/") || path.startsWith("/uploads/attachments/"))) {
                servePublic(ex, path.substring(path.lastIndexOf('/') + 1));
                return;
            }
            Handler h = routes.get(method + " " + path);
            if (h == null) {
                boolean other = routes.keySet().stream().anyMatch(k -> k.endsWith(" " + path));
                throw fail(other ? 405 : 404, (other ? "Method not allowed: " : "No such API: ") + method + " " + path);
            }
            Req r = new Req(ex, uploads, store);
            Object body;
            synchronized (store) {
                body = h.handle(r, null);
            }
            send(ex, 200, body);
        } catch (Fail f) {
            if (f.status != 401) System.out.println("[stubserver] " + method + " " + path + " -> " + f.status + " " + f.getMessage());
            send(ex, f.status, Views.m("message", f.getMessage(), "error", f.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, Views.m("message", "Server error", "error", String.valueOf(e)));
        }
    }

    private void servePublic(HttpExchange ex, String name) throws IOException {
        Path file = uploads.resolve(name);
        if (name.contains("..") || !Files.isRegularFile(file)) throw fail(404, "File not found");
        String type = Files.probeContentType(file);
        send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file));
    }

    private static void send(HttpExchange ex, int status, Object json) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(bytes);
        }
    }
}
