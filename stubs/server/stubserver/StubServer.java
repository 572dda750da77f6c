// Stand-in for the app's backend server (/cserver/protocol, /cserver/osstoken, WeChat notify URLs).
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * POST /cserver/protocol takes gzip(UTF-8 JSON of CsRequest) (plain JSON is accepted too) and
 * answers gzip(UTF-8 JSON of CsResponse) with Content-Type application/json; charset=UTF-8 and no
 * Content-Encoding. /cserver/osstoken answers plain text. /cserver/update{WXTradeV2,
 * PintuanWXTrade,WXRechargeOrderV2,WXTipFeeV2,WXExtraOutcome,WXThanksReward} mark the trade named
 * by out_trade_no paid. GET /h5app/* answers a tiny HTML page (for *.png a 1x1 PNG of a colour that
 * follows the path).
 */
public final class StubServer {
    /**
     * JVM-wide registry (the JDK's LogManager is shared by every class loader), so a server started
     * from another class loader, e.g. another Robolectric sandbox, is found and reused.
     */
    private static final Logger REGISTRY = Logger.getLogger("stubserver.StubServer");
    private static StubServer running;

    private final HttpServer http;
    private final StubStore store;
    private final StubDispatcher dispatcher;
    private final Entry entry;
    /** The server this one stands for when it runs under another class loader, else null. */
    private final Object peer;

    private static final class Entry extends Handler {
        final Object server;

        Entry(Object server) {
            this.server = server;
        }

        @Override
        public void publish(LogRecord record) {
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }
    }

    private StubServer(InetSocketAddress address) throws IOException {
        store = new StubStore(StubStore.findSeed());
        dispatcher = new StubDispatcher(store);
        http = HttpServer.create(address, 0);
        http.createContext("/cserver/protocol", this::protocol);
        http.createContext("/cserver/osstoken", this::ossToken);
        for (String p : new String[] {"updateWXTradeV2", "updatePintuanWXTrade", "updateWXRechargeOrderV2",
                "updateWXTipFeeV2", "updateWXExtraOutcome", "updateWXThanksReward"}) {
            http.createContext("/cserver/" + p, this::notify);
        }
        http.createContext("/h5app/", this::page);
        http.start();
        peer = null;
        entry = new Entry(this);
        REGISTRY.addHandler(entry);
    }

    private StubServer(Object peer) {
        http = null;
        store = null;
        dispatcher = null;
        entry = null;
        this.peer = peer;
    }

    /** Starts the server on port (0 picks a free one); a second call returns the running server. */
    public static StubServer start(int port) {
        return start(new InetSocketAddress(port));
    }

    /** Starts the server on the address that host resolves to (e.g. the app's host name in a hosts file). */
    public static StubServer start(String host, int port) {
        return start(new InetSocketAddress(host, port));
    }

    private static StubServer start(InetSocketAddress address) {
        synchronized (REGISTRY) {
            StubServer s = current();
            if (s != null) return s;
            try {
                running = new StubServer(address);
            } catch (IOException e) {
                throw new IllegalStateException("stub server: " + e, e);
            }
            return running;
        }
    }

    private static StubServer current() {
        synchronized (REGISTRY) {
            Handler[] found = REGISTRY.getHandlers();
            Object server = found.length == 0 ? null : ((Object) found[0]).getClass() == Entry.class ? ((Entry) found[0]).server : field(found[0], "server");
            if (server == null) running = null;
            else if (running == null || (running.peer != null && running.peer != server)) running = server instanceof StubServer ? (StubServer) server : new StubServer(server);
            return running;
        }
    }

    public void stop() {
        synchronized (REGISTRY) {
            if (peer != null) {
                call(peer, "stop");
            } else {
                http.stop(0);
                REGISTRY.removeHandler(entry);
            }
            if (running == this) running = null;
        }
    }

    public int getPort() {
        return peer != null ? (Integer) call(peer, "getPort") : http.getAddress().getPort();
    }

    /** The last code sent to phone by RequestVerificationCode, or null. */
    public static String lastVerificationCode(String phone) {
        StubServer s = current();
        if (s == null) return null;
        if (s.peer != null) return (String) call(s.peer, "code", phone);
        return s.code(phone);
    }

    /** The reports of this kind (OrderStatusFeedback, AddFeedback, ...) the stand-in keeps, for the order given (or all when null). */
    public static int submissions(String kind, Long orderId) {
        StubServer s = current();
        if (s == null) return 0;
        if (s.peer != null) return (Integer) call(s.peer, "count", kind, orderId);
        return s.count(kind, orderId);
    }

    private int count(String kind, Long orderId) {
        synchronized (store) {
            int n = 0;
            for (JsonObject r : store.submissions) {
                if (kind.equals(r.get("kind").getAsString()) && (orderId == null || (r.has("orderId") && orderId == r.get("orderId").getAsLong()))) n++;
            }
            return n;
        }
    }

    private String code(String phone) {
        synchronized (store) {
            JsonObject c = store.codes.get(phone);
            return c == null ? null : c.get("code").getAsString();
        }
    }

    /** The number of the last trade opened for WeChat (what WeChat's notify carries back), or null. */
    public static String lastTradeNo() {
        StubServer s = current();
        if (s == null) return null;
        if (s.peer != null) return (String) call(s.peer, "tradeNo");
        return s.tradeNo();
    }

    private String tradeNo() {
        synchronized (store) {
            String last = null;
            for (String no : store.trades.keySet()) last = no;
            return last;
        }
    }

    private static Object field(Object target, String name) {
        try {
            Field f = target.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(target);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private static Object call(Object target, String method, Object... args) {
        try {
            for (Method m : target.getClass().getDeclaredMethods()) {
                if (m.getName().equals(method) && m.getParameterCount() == args.length && !Modifier.isStatic(m.getModifiers())) {
                    m.setAccessible(true);
                    return m.invoke(target, args);
                }
            }
            throw new NoSuchMethodException(method);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server listening on port " + s.getPort());
    }

    // ---- handlers

    private void protocol(HttpExchange ex) throws IOException {
        String reply;
        try {
            byte[] body = readAll(ex.getRequestBody());
            if (body.length > 1 && (body[0] & 0xff) == 0x1f && (body[1] & 0xff) == 0x8b) {
                body = readAll(new GZIPInputStream(new ByteArrayInputStream(body)));
            }
            JsonObject req = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            synchronized (store) {
                reply = dispatcher.handle(req);
            }
        } catch (RuntimeException e) {
            reply = StubDispatcher.envelope("FAILED", "请求格式错误", StubDispatcher.error(400, "请求格式错误"));
        }
        String host = ex.getRequestHeaders().getFirst("Host");
        reply = reply.replace("{host}", host == null ? "127.0.0.1:" + getPort() : host);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(out)) {
            gz.write(reply.getBytes(StandardCharsets.UTF_8));
        }
        send(ex, 200, "application/json; charset=UTF-8", out.toByteArray());
    }

    private void ossToken(HttpExchange ex) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        String id = store.config.get("ossAccessKeyId").getAsString();
        String secret = store.config.get("ossAccessKeySecret").getAsString();
        String token = "OSS " + id + ":" + Base64.getEncoder().encodeToString(hmac("HmacSHA1", secret, body));
        send(ex, 200, "text/plain; charset=UTF-8", token.getBytes(StandardCharsets.UTF_8));
    }

    private void notify(HttpExchange ex) throws IOException {
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        Map<String, String> p = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), p);
        if (body.trim().startsWith("<")) {
            Matcher m = Pattern.compile("<(\\w+)>\\s*(?:<!\\[CDATA\\[(.*?)\\]\\]>|([^<]*))\\s*</\\1>", Pattern.DOTALL).matcher(body);
            while (m.find()) p.put(m.group(1), m.group(2) != null ? m.group(2) : m.group(3).trim());
        } else {
            parseForm(body, p);
        }
        String result = p.get("result_code");
        String state = p.get("trade_state");
        String error = null;
        if ((result == null || result.equals("SUCCESS")) && (state == null || state.equals("0") || state.equals("SUCCESS"))) {
            Long fee = null;
            try {
                if (p.get("total_fee") != null) fee = Long.parseLong(p.get("total_fee").trim());
            } catch (NumberFormatException e) {
                error = "bad total_fee";
            }
            if (error == null) {
                synchronized (store) {
                    error = store.markPaid(p.get("out_trade_no"), fee);
                }
            }
        }
        String xml = "<xml><return_code><![CDATA[" + (error == null ? "SUCCESS" : "FAIL") + "]]></return_code>"
                + "<return_msg><![CDATA[" + (error == null ? "OK" : error) + "]]></return_msg></xml>";
        send(ex, 200, "text/xml; charset=UTF-8", xml.getBytes(StandardCharsets.UTF_8));
    }

    private void page(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.endsWith(".png")) {
            // a 1x1 PNG whose colour follows the path, so that different images tell apart
            BufferedImage image = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
            image.setRGB(0, 0, Color.HSBtoRGB((path.hashCode() & 0xfff) / 4096f, 0.6f, 0.9f));
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            send(ex, 200, "image/png", png.toByteArray());
            return;
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>stub</title></head><body>"
                + ex.getRequestURI().getPath().replace("<", "&lt;") + "</body></html>";
        send(ex, 200, "text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // ---- helpers

    static byte[] hmac(String alg, String key, byte[] data) {
        try {
            Mac mac = Mac.getInstance(alg);
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), alg));
            return mac.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) into.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream i = in) {
            return i.readAllBytes();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
