// Stand-in for the app's backend server: the in-memory data store, seeded from stubs/seed.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Records are Gson JsonObjects whose keys are the Java field names of the app's Cs* classes, so
 * they go on the wire as they are. Callers synchronize on the store.
 */
final class StubStore {
    final JsonObject seed;
    final JsonObject config;
    final List<JsonObject> merchants = new ArrayList<>();
    final List<JsonObject> products = new ArrayList<>();
    final List<JsonObject> delivers = new ArrayList<>();
    final List<JsonObject> baskOrders = new ArrayList<>();
    final List<JsonObject> bargains = new ArrayList<>();
    final List<JsonObject> users = new ArrayList<>();
    final List<JsonObject> addresses = new ArrayList<>();
    final List<JsonObject> orders = new ArrayList<>();
    final List<JsonObject> coupons = new ArrayList<>();
    final List<JsonObject> histories = new ArrayList<>();
    final List<JsonObject> productComments = new ArrayList<>();
    /** Feedback, merchant applications, suggestions and status reports: each row has a "kind". */
    final List<JsonObject> submissions = new ArrayList<>();
    final Map<Long, List<JsonObject>> consults = new HashMap<>();
    final Map<Long, List<JsonObject>> statusLog = new HashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    /** outTradeNo -> {outTradeNo, kind, orderId, userId, amount, apply, paid}. */
    final Map<String, JsonObject> trades = new LinkedHashMap<>();
    /** phone -> {code, time}. */
    final Map<String, JsonObject> codes = new HashMap<>();
    /** "kind:ownerId:targetId" rows: merchant, product, deliver, black, bask, rate. */
    final Set<String> marks = new HashSet<>();
    final Set<Long> deletedOrders = new HashSet<>();
    long nextUserId = 10001;
    long nextOrderId = 100001;
    long nextId = 1;
    long nextPayId = 500001;

    StubStore(File seedFile) throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        config = seed.getAsJsonObject("config");
        addAll(merchants, "merchants");
        addAll(products, "products");
        addAll(delivers, "delivers");
        addAll(baskOrders, "baskOrders");
        addAll(bargains, "bargainActivities");
        addAll(productComments, "productComments");
        for (JsonObject p : products) {
            if (!p.has("unitPrice")) p.add("unitPrice", p.get("price"));
            if (!p.has("packageFee")) p.addProperty("packageFee", 0.0);
            JsonObject m = merchant(p.get("merchantId").getAsLong());
            if (m == null) continue;
            p.addProperty("merchantName", StubDispatcher.str(m, "name"));
            p.addProperty("merchantAddress", StubDispatcher.str(m, "address"));
            p.addProperty("merchantPhone", StubDispatcher.str(m, "phoneNumber"));
            p.add("merchantLatitude", m.get("latitude"));
            p.add("merchantLongitude", m.get("longitude"));
            p.add("merchantPlayPrice", m.get("playPrice"));
        }
    }

    private void addAll(List<JsonObject> list, String key) {
        JsonArray a = seed.getAsJsonArray(key);
        if (a != null) for (JsonElement e : a) list.add(e.getAsJsonObject());
    }

    static File findSeed() {
        String prop = System.getProperty("stubserver.seed");
        if (prop != null) return new File(prop);
        for (File dir = new File("").getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            File f = new File(dir, "stubs/seed.json");
            if (f.isFile()) return f;
        }
        return new File("stubs/seed.json");
    }

    JsonArray seedArray(String key) {
        JsonArray a = seed.getAsJsonArray(key);
        return a == null ? new JsonArray() : a.deepCopy();
    }

    // ---- look-ups

    JsonObject user(Long id) {
        if (id == null) return null;
        for (JsonObject u : users) if (u.get("id").getAsLong() == id) return u;
        return null;
    }

    JsonObject userByAccount(Number accountId) {
        if (accountId == null) return null;
        for (JsonObject u : users) if (u.has("accountId") && u.get("accountId").getAsLong() == accountId.longValue()) return u;
        return null;
    }

    JsonObject userBy(String key, String value) {
        if (value == null) return null;
        for (JsonObject u : users) if (value.equals(StubDispatcher.str(u, key))) return u;
        return null;
    }

    JsonObject merchant(Long id) {
        return byId(merchants, id);
    }

    JsonObject product(Long id) {
        return byId(products, id);
    }

    JsonObject deliver(Long id) {
        return byId(delivers, id);
    }

    JsonObject order(Long id) {
        return id == null || deletedOrders.contains(id) ? null : byId(orders, id);
    }

    static JsonObject byId(List<JsonObject> list, Long id) {
        if (id == null) return null;
        for (JsonObject o : list) if (o.has("id") && o.get("id").getAsLong() == id) return o;
        return null;
    }

    // ---- users and tokens

    JsonObject createUser(String deviceId, String clientId) {
        long id = nextUserId++;
        JsonObject u = new JsonObject();
        u.addProperty("id", id);
        u.addProperty("loginName", "u" + id);
        u.addProperty("nickName", "用户" + id);
        u.addProperty("hxUserId", "c" + id);
        u.addProperty("hxPassword", UUID.randomUUID().toString().replace("-", ""));
        u.addProperty("deviceId", deviceId);
        u.addProperty("clientId", clientId);
        u.addProperty("money", 0.0);
        u.addProperty("credit", 0);
        u.addProperty("score", 0);
        u.addProperty("couponNumber", 0);
        u.addProperty("vipLevel", 0);
        u.addProperty("createDate", System.currentTimeMillis());
        users.add(u);
        return u;
    }

    String issueToken(long userId) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, userId);
        return t;
    }

    String tokenOf(long userId) {
        for (Map.Entry<String, Long> e : tokens.entrySet()) if (e.getValue() == userId) return e.getKey();
        return issueToken(userId);
    }

    // ---- money

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    void addMoney(JsonObject user, double delta, Long orderId, String description) {
        user.addProperty("money", round(user.get("money").getAsDouble() + delta));
        JsonObject h = new JsonObject();
        h.addProperty("id", nextId++);
        h.add("accountId", user.get("accountId"));
        h.addProperty("orderId", orderId);
        h.addProperty("money", round(delta));
        h.addProperty("description", description);
        h.addProperty("createTime", System.currentTimeMillis());
        histories.add(0, h);
    }

    // ---- orders

    void logStatus(long orderId, String title, String description) {
        JsonObject s = new JsonObject();
        s.addProperty("title", title);
        s.addProperty("description", description);
        s.addProperty("time", System.currentTimeMillis());
        statusLog.computeIfAbsent(orderId, k -> new ArrayList<>()).add(s);
    }

    // ---- trades (billing): only markPaid, reached from the notify URLs, turns a trade paid

    String newTradeNo(long id) {
        return new SimpleDateFormat("yyyyMMdd").format(new Date()) + "_" + id;
    }

    JsonObject newTrade(String tradeNo, String kind, Long orderId, long userId, double amount, double apply) {
        JsonObject t = new JsonObject();
        t.addProperty("outTradeNo", tradeNo);
        t.addProperty("kind", kind);
        t.addProperty("orderId", orderId);
        t.addProperty("userId", userId);
        t.addProperty("amount", round(amount));
        t.addProperty("apply", round(apply));
        t.addProperty("paid", false);
        trades.put(tradeNo, t);
        return t;
    }

    /**
     * Marks a trade paid and applies it. Returns null when done (or already paid), else the
     * reason it was refused. totalFeeFen may be null; when given it must match the amount.
     */
    String markPaid(String tradeNo, Long totalFeeFen) {
        JsonObject t = tradeNo == null ? null : trades.get(tradeNo);
        if (t == null) return "unknown out_trade_no";
        if (t.get("paid").getAsBoolean()) return null;
        double amount = t.get("amount").getAsDouble();
        if (totalFeeFen != null && totalFeeFen != Math.round(amount * 100)) return "total_fee mismatch";
        t.addProperty("paid", true);
        t.addProperty("paidTime", System.currentTimeMillis());
        String kind = t.get("kind").getAsString();
        double apply = t.get("apply").getAsDouble();
        JsonObject user = user(t.get("userId").getAsLong());
        JsonObject order = t.get("orderId").isJsonNull() ? null : byId(orders, t.get("orderId").getAsLong());
        if (kind.equals("recharge") && user != null) {
            addMoney(user, apply, null, "充值");
        } else if (order != null && order.get("status").getAsInt() == -1 && user != null && !kind.equals("reward")) {
            addMoney(user, amount, order.get("id").getAsLong(), "订单已取消，退回余额");
        } else if (order != null) {
            apply(kind, order, apply);
        }
        return null;
    }

    /** Applies a paid amount to an order: order payment, tip, extra outcome or thanks reward. */
    void apply(String kind, JsonObject order, double apply) {
        long oid = order.get("id").getAsLong();
        switch (kind) {
            case "order":
                order.addProperty("hasPaid", true);
                if (order.get("status").getAsInt() == 3) order.addProperty("status", 0);
                logStatus(oid, "支付成功", "订单已支付，等待快递员接单");
                break;
            case "tipFee":
                order.addProperty("tipFee", round(StubDispatcher.dbl(order, "tipFee", 0) + apply));
                logStatus(oid, "已加小费", "小费 " + apply + " 元");
                break;
            case "extraOutcome":
                order.addProperty("extraDeliverMoney", round(StubDispatcher.dbl(order, "extraDeliverMoney", 0) + apply));
                order.addProperty("hasPaidExtraMoney", true);
                logStatus(oid, "已补款", "补款 " + apply + " 元");
                break;
            case "reward":
                order.addProperty("reward", round(StubDispatcher.dbl(order, "reward", 0) + apply));
                logStatus(oid, "已打赏", "打赏 " + apply + " 元");
                break;
            default:
                break;
        }
    }
}
