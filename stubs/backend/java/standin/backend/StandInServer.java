// Stand-in for the app's own backend: a small HTTP server on 127.0.0.1 that answers the client as shared/maps/API.md describes, from state seeded by stubs/backend/seed.json.
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * A plain socket server rather than com.sun.net.httpserver: the client's Volley requests put raw,
 * un-encoded JSON into query strings ({@code where={"id":"p1"}}), which the JDK server rejects
 * with 400 before any handler runs.
 */
public final class StandInServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** One request: method, decoded path, query parameters, body (JSON or form) and the base URL. */
    public static final class Req {
        public final String method;
        public final String path;
        public final Map<String, List<String>> query;
        public final String rawBody;
        public final JsonObject body;
        public final String base;
        final List<String> params = new ArrayList<>();

        Req(String method, String path, Map<String, List<String>> query, String rawBody, JsonObject body, String base) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.rawBody = rawBody;
            this.body = body;
            this.base = base;
        }

        /** Path parameter number i ({name} in the route, in order). */
        public String p(int i) {
            return params.get(i);
        }

        /** First query value, then a body value of that name, else null. */
        public String q(String name) {
            List<String> v = query.get(name);
            if (v != null && !v.isEmpty()) return v.get(0);
            JsonElement e = body.get(name);
            return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
        }

        public int qi(String name, int dflt) {
            try {
                return Integer.parseInt(q(name).trim());
            } catch (Exception e) {
                return dflt;
            }
        }

        public List<String> qs(String name) {
            List<String> v = query.get(name);
            return v != null ? v : new ArrayList<>();
        }

        public String locale() {
            String l = q("locale");
            if (l == null) l = q("language");
            return l == null ? "en" : l;
        }
    }

    /** An answer: status, content type and bytes. */
    public static final class Res {
        final int status;
        final String type;
        final byte[] bytes;

        Res(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }

        static Res json(int status, JsonElement e) {
            return new Res(status, "application/json; charset=utf-8", GSON.toJson(e).getBytes(StandardCharsets.UTF_8));
        }

        static Res empty() {
            return new Res(200, "application/json; charset=utf-8", new byte[0]);
        }
    }

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile("^" + path.replaceAll("\\{[^/]+?\\}", "([^/]+)") + "$");
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private final Store store;
    private final ServerSocket socket;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "standin-backend");
        t.setDaemon(true);
        return t;
    });

    private StandInServer(int port, String seedPath) throws IOException {
        store = new Store(seedPath);
        new CatalogApi(store).register(this);
        new AccountApi(store).register(this);
        new OrderApi(store).register(this);
        route("GET", "/images/{name}", r -> new Res(200, "image/png", image(r.p(0))));
        socket = new ServerSocket();
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port));
        Thread acceptor = new Thread(this::acceptLoop, "standin-backend-accept");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port) with fresh state from the seed. */
    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port, System.getProperty("standin.seed", "stubs/backend/seed.json"));
    }

    /** Starts on the port of system property standin.port (default 8765) and blocks. */
    public static void main(String[] args) throws Exception {
        StandInServer server = start(Integer.getInteger("standin.port", 8765));
        System.err.println("standin: backend listening on http://127.0.0.1:" + server.port());
        Thread.currentThread().join();
    }

    public void stop() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
        pool.shutdownNow();
    }

    public int port() {
        return socket.getLocalPort();
    }

    /** The live state, for tests that play the user reading an SMS or e-mail, or the shop. */
    public Store state() {
        return store;
    }

    void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    private void acceptLoop() {
        while (!socket.isClosed()) {
            try {
                Socket s = socket.accept();
                pool.execute(() -> serve(s));
            } catch (IOException e) {
                if (!socket.isClosed()) e.printStackTrace();
            } catch (RuntimeException rejectedAfterStop) {
                return;
            }
        }
    }

    private void serve(Socket s) {
        try (Socket sock = s) {
            InputStream in = new BufferedInputStream(sock.getInputStream());
            OutputStream out = sock.getOutputStream();
            String head = readHead(in);
            if (head == null) return;
            String[] lines = head.split("\r\n");
            String[] first = lines[0].split(" ");
            if (first.length < 2) return;
            Map<String, String> headers = new LinkedHashMap<>();
            for (int i = 1; i < lines.length; i++) {
                int c = lines[i].indexOf(':');
                if (c > 0) headers.put(lines[i].substring(0, c).trim().toLowerCase(Locale.ROOT), lines[i].substring(c + 1).trim());
            }
            if ("100-continue".equalsIgnoreCase(headers.get("expect"))) {
                out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                out.flush();
            }
            String body = new String(readBody(in, headers), StandardCharsets.UTF_8);
            String target = first[1];
            int qm = target.indexOf('?');
            String path = decode(qm < 0 ? target : target.substring(0, qm), false);
            Map<String, List<String>> query = parseForm(qm < 0 ? "" : target.substring(qm + 1));
            String type = headers.getOrDefault("content-type", "");
            JsonObject json = new JsonObject();
            if (type.contains("x-www-form-urlencoded")) {
                parseForm(body).forEach((k, v) -> json.addProperty(k, v.get(0)));
            } else if (!body.trim().isEmpty()) {
                try {
                    JsonElement e = JsonParser.parseString(body);
                    if (e.isJsonObject()) e.getAsJsonObject().entrySet().forEach(en -> json.add(en.getKey(), en.getValue()));
                } catch (RuntimeException notJson) {
                    // kept only as rawBody
                }
            }
            String host = headers.getOrDefault("host", "127.0.0.1:" + port());
            Req req = new Req(first[0].toUpperCase(Locale.ROOT), path, query, body, json, "http://" + host);
            Res res = dispatch(req);
            System.err.println("standin: " + req.method + " " + path + " -> " + res.status);
            String status = "HTTP/1.1 " + res.status + " " + (res.status < 300 ? "OK" : res.status == 404 ? "Not Found" : "Error") + "\r\n";
            String h = status + "Content-Type: " + res.type + "\r\nContent-Length: " + res.bytes.length
                    + "\r\nCache-Control: no-store\r\nConnection: close\r\n\r\n";
            out.write(h.getBytes(StandardCharsets.US_ASCII));
            out.write(res.bytes);
            out.flush();
        } catch (IOException e) {
            System.err.println("standin: connection error " + e);
        }
    }

    private Res dispatch(Req req) {
        for (Route route : routes) {
            if (!route.method.equals(req.method)) continue;
            Matcher m = route.pattern.matcher(req.path);
            if (!m.matches()) continue;
            for (int i = 1; i <= m.groupCount(); i++) req.params.add(m.group(i));
            try {
                Object out;
                synchronized (store) {
                    out = route.handler.handle(req);
                }
                if (out instanceof Res) return (Res) out;
                if (out instanceof JsonElement) return Res.json(200, (JsonElement) out);
                return Res.empty();
            } catch (Exception e) {
                e.printStackTrace();
                return Res.json(500, Store.error(0, String.valueOf(e)));
            }
        }
        return Res.json(404, Store.error(404, "no route for " + req.method + " " + req.path));
    }

    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        int state = 0;
        int b;
        while ((b = in.read()) != -1) {
            buf.write(b);
            state = (b == '\r' && (state == 0 || state == 2)) ? state + 1 : (b == '\n' && (state == 1 || state == 3)) ? state + 1 : 0;
            if (state == 4) return buf.toString(StandardCharsets.UTF_8).trim();
        }
        return null;
    }

    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            while (true) {
                StringBuilder line = new StringBuilder();
                int b;
                while ((b = in.read()) != -1 && b != '\n') if (b != '\r') line.append((char) b);
                int size = Integer.parseInt(line.toString().split(";")[0].trim(), 16);
                if (size == 0) {
                    readHead(in);
                    return buf.toByteArray();
                }
                buf.write(in.readNBytes(size));
                in.read();
                in.read();
            }
        }
        String len = headers.get("content-length");
        return len == null ? new byte[0] : in.readNBytes(Integer.parseInt(len.trim()));
    }

    static Map<String, List<String>> parseForm(String s) {
        Map<String, List<String>> map = new LinkedHashMap<>();
        for (String part : s.split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            String k = decode(eq < 0 ? part : part.substring(0, eq), true);
            String v = eq < 0 ? "" : decode(part.substring(eq + 1), true);
            map.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return map;
    }

    static String decode(String s, boolean plusIsSpace) {
        try {
            return URLDecoder.decode(plusIsSpace ? s : s.replace("+", "%2B"), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException rawPercent) {
            return s;
        }
    }

    /** A small solid-colour PNG whose colour comes from the name, so items look different. */
    private byte[] image(String file) {
        String name = file.replaceAll("\\.png$", "");
        return images.computeIfAbsent(name, n -> {
            System.setProperty("java.awt.headless", "true");
            float hue = (n.hashCode() & 0xffff) / 65536f;
            int rgb = Color.HSBtoRGB(hue, 0.45f, 0.85f);
            BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 96; y++) for (int x = 0; x < 96; x++) img.setRGB(x, y, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return out.toByteArray();
        });
    }
}
