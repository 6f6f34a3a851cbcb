// Stand-in for the app's REST backend (network/ApiInterface.kt): one parsed request (form,
// multipart or JSON body, and the access_token header).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Req {
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\""), FILE = Pattern.compile("filename=\"([^\"]*)\"");

    private final Map<String, List<String>> fields = new HashMap<>();
    private final Map<String, String> files = new HashMap<>();
    private final String token;
    private final Store store;

    Req(HttpExchange ex, Path uploads, Store store) throws IOException {
        this.store = store;
        this.token = ex.getRequestHeaders().getFirst("access_token");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = ex.getRequestBody().read(buffer)) > 0; ) bytes.write(buffer, 0, n);
        byte[] body = bytes.toByteArray();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.toLowerCase().startsWith("multipart/")) multipart(body, type, uploads);
        else if (type.toLowerCase().contains("json")) {
            JsonElement e = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) e.getAsJsonObject().entrySet().forEach(f -> {
                if (f.getValue().isJsonPrimitive()) add(f.getKey(), f.getValue().getAsString());
            });
        } else form(new String(body, StandardCharsets.UTF_8));
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) form(query);
    }

    private void add(String name, String value) { fields.computeIfAbsent(name, k -> new ArrayList<>()).add(value); }

    private void form(String text) throws IOException {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            add(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private void multipart(byte[] body, String type, Path uploads) throws IOException {
        int b = type.toLowerCase().indexOf("boundary=");
        if (b < 0) return;
        String boundary = type.substring(b + 9).split(";")[0].replace("\"", "").trim();
        byte[] delim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), 0);
        if (start < 0) return;
        int pos = start + delim.length - 2;
        // each part: CRLF, headers, blank line, data, CRLF--boundary; "--" after it ends the body
        while (pos + 2 <= body.length && !(body[pos] == '-' && body[pos + 1] == '-')) {
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), pos);
            int end = indexOf(body, delim, headEnd + 4);
            if (headEnd < 0 || end < 0) break;
            String head = new String(body, pos, headEnd - pos, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, end);
            Matcher name = NAME.matcher(head), file = FILE.matcher(head);
            if (name.find()) {
                if (file.find()) {
                    String ext = file.group(1).replaceAll(".*(\\.[A-Za-z0-9]{1,8})$|.*", "$1");
                    String stored = Store.newId() + ext;
                    Files.write(uploads.resolve(stored), data);
                    files.put(name.group(1), stored);
                } else {
                    String v = new String(data, StandardCharsets.UTF_8);
                    // a value converted by Gson (e.g. a Double @Part) arrives as JSON
                    if (head.toLowerCase().contains("application/json") && v.startsWith("\""))
                        v = new JsonParser().parse(v).getAsString();
                    add(name.group(1), v);
                }
            }
            pos = end + delim.length;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** A form field, JSON member or multipart text part; null when absent. */
    String str(String name) {
        List<String> v = fields.get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    /** A field that must be present and not blank (returned as sent); 400 with the message otherwise. */
    String need(String name, String message) {
        String v = str(name);
        if (v == null || v.trim().isEmpty()) throw StubServer.fail(400, message);
        return v;
    }

    List<String> list(String name) { return fields.getOrDefault(name, new ArrayList<>()); }

    /** An integer field; def when absent, 400 when not a number. */
    long num(String name, long def) {
        String v = str(name);
        if (v == null || v.trim().isEmpty()) return def;
        try {
            return (long) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw StubServer.fail(400, name + " must be a number");
        }
    }

    boolean has(String name) { return fields.containsKey(name); }

    /** The stored name of an uploaded file part, or null. */
    String file(String name) { return files.get(name); }

    /** The caller, from the access_token header; 401 when missing or unknown. */
    Store.User me() {
        Store.User u = store.byToken(token);
        if (u == null) throw StubServer.fail(401, "Your session has expired, please log in again");
        return u;
    }
}
