// Stand-in for the app's backend server: runs each protocol action against the in-memory store.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

/**
 * One method per group of actions; each returns null for an action outside its group. Request and
 * response fields are the Java field names of the app's Cs* classes.
 */
final class StubDispatcher {
    static final Gson GSON = new Gson();
    static final SecureRandom RANDOM = new SecureRandom();
    static final long DAY = 24L * 3600 * 1000;
    static final Set<String> EDITABLE = new LinkedHashSet<>(Arrays.asList("nickName", "photoUrl", "sex",
            "birthday", "address", "community", "latitude", "longitude", "clientId", "loginName"));

    final StubStore s;
    /** mandatoryRequest of the call being handled. */
    JsonObject mand = new JsonObject();

    StubDispatcher(StubStore s) {
        this.s = s;
    }

    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    String handle(JsonObject env) {
        String action = str(env, "action");
        mand = obj(env, "mandatoryRequest") == null ? new JsonObject() : obj(env, "mandatoryRequest");
        JsonElement r = el(env, "request");
        JsonObject q = r == null ? new JsonObject()
                : r.isJsonObject() ? r.getAsJsonObject()
                : r.getAsString().trim().isEmpty() ? new JsonObject()
                : JsonParser.parseString(r.getAsString()).getAsJsonObject();
        try {
            JsonObject out = action == null ? null : route(action, q);
            if (out == null) throw new Fail(400, "不支持的操作: " + action);
            return envelope("SUCCESSFUL", null, out);
        } catch (Fail f) {
            return envelope("FAILED", f.getMessage(), error(f.code, f.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            return envelope("EXCEPTION", "服务器异常: " + e, error(500, "服务器异常"));
        }
    }

    JsonObject route(String a, JsonObject q) {
        JsonObject r;
        if ((r = account(a, q)) != null || (r = places(a, q)) != null || (r = content(a, q)) != null
                || (r = shop(a, q)) != null || (r = deliverActions(a, q)) != null || (r = purchase(a, q)) != null
                || (r = money(a, q)) != null || (r = orderActions(a, q)) != null || (r = social(a, q)) != null) {
            return r;
        }
        return records(a, q);
    }

    static String envelope(String status, String message, JsonObject response) {
        JsonObject m = new JsonObject();
        m.addProperty("status", status);
        if (message != null) m.addProperty("message", message);
        JsonObject e = new JsonObject();
        e.add("mandatoryResponse", m);
        e.addProperty("response", GSON.toJson(response));
        return GSON.toJson(e);
    }

    static JsonObject error(int code, String message) {
        return o("errorCode", code, "errorMessage", message);
    }

    // ---- UserService, RequestVerificationCode, Startup, GetUserProfile

    JsonObject account(String a, JsonObject q) {
        switch (a) {
            case "UserService":
                return userService(q);
            case "RequestVerificationCode": {
                String phone = str(q, "phoneNumber");
                if (phone == null || !phone.matches("1\\d{10}")) throw new Fail(1002, "手机号格式不正确");
                String code = String.format("%06d", RANDOM.nextInt(1000000));
                s.codes.put(phone, o("code", code, "time", System.currentTimeMillis()));
                System.out.println("[stubserver] verification code for " + phone + ": " + code);
                return new JsonObject();
            }
            case "Startup": {
                Long id = uid(q);
                StringBuilder names = new StringBuilder();
                for (JsonElement c : s.seedArray("cities")) names.append(names.length() > 0 ? "," : "").append(str(c.getAsJsonObject(), "name"));
                JsonObject r = o("customerPhoneNumber", cfg("customerPhoneNumber"), "text", cfg("text"),
                        "cityList", names.toString(), "citys", cities(), "tabbarList", s.seedArray("tabbarList"),
                        "daigouSearchHint", cfg("daigouSearchHint"), "suiyigouSearchHint", cfg("suiyigouSearchHint"),
                        "creditShopUrl", cfg("creditShopUrl"), "baskOrderHint", cfg("baskOrderHint"), "isForceUpdate", false,
                        "isNotFindAddressEnable", s.config.get("isNotFindAddressEnable"),
                        "latestAppVersion", str(q, "versionCode") != null ? str(q, "versionCode") : str(mand, "appVersion"));
                // the seed's splash goes out only while its time window is open
                JsonObject splash = s.seed.getAsJsonObject("splash");
                long now = System.currentTimeMillis();
                if (splash != null && now >= lng(splash, "startTime") && now < lng(splash, "endTime")) {
                    for (String k : new String[] {"splashImageUrl", "splashLinkUrl", "splashDuration", "startTime", "endTime"}) r.add(k, splash.get(k));
                }
                if (id != null) {
                    r.add("user", withCounts(s.user(id)));
                    r.addProperty("accessToken", s.tokenOf(id));
                    for (JsonObject ord : myOrders(id)) {
                        if (intOr(ord, "status", 0) == 2 && el(ord, "quality") == null) {
                            r.add("pendingCommentOrder", ord);
                            break;
                        }
                    }
                }
                return r;
            }
            case "GetUserProfile":
                return o("user", withCounts(me(q)), "creditShopUrl", cfg("creditShopUrl"), "topics", s.seedArray("topics"));
            default:
                return null;
        }
    }

    JsonObject userService(JsonObject q) {
        String sub = String.valueOf(str(q, "subAction"));
        JsonObject in = obj(q, "user");
        String device = str(in, "deviceId") != null ? str(in, "deviceId") : str(mand, "deviceId");
        switch (sub) {
            case "Register": {
                JsonObject u = s.user(lng(in, "id"));
                if (u == null) u = s.userBy("deviceId", device);
                if (u == null) {
                    if (device == null) throw new Fail(400, "缺少设备号");
                    u = s.createUser(device, str(in, "clientId") != null ? str(in, "clientId") : str(mand, "app"));
                }
                return userReply(u, s.issueToken(u.get("id").getAsLong()));
            }
            case "VerificationCodeLogin": {
                String phone = str(q, "accountPhone");
                JsonObject c = phone == null ? null : s.codes.get(phone);
                if (c == null || !c.get("code").getAsString().equals(str(q, "verificationCode"))
                        || System.currentTimeMillis() - c.get("time").getAsLong() > 10 * 60 * 1000) {
                    throw new Fail(1003, "验证码错误或已过期");
                }
                s.codes.remove(phone);
                JsonObject u = s.userBy("accountPhoneNumber", phone);
                if (u == null) {
                    u = s.user(uid(q));
                    if (u == null) u = s.userBy("deviceId", device);
                    if (u == null) u = s.createUser(device, str(mand, "app"));
                    u.addProperty("accountPhoneNumber", phone);
                    u.addProperty("phone", phone);
                }
                // a device registers without an account; binding a phone opens it
                if (!u.has("accountId")) u.addProperty("accountId", u.get("id").getAsInt());
                if (device != null) {
                    for (JsonObject other : s.users) if (other != u && device.equals(str(other, "deviceId"))) other.remove("deviceId");
                    u.addProperty("deviceId", device);
                }
                return userReply(u, s.issueToken(u.get("id").getAsLong()));
            }
            case "EditUser": {
                JsonObject u = me(q);
                if (in != null) {
                    for (Map.Entry<String, JsonElement> e : in.entrySet()) {
                        if (!e.getValue().isJsonNull() && EDITABLE.contains(e.getKey())) u.add(e.getKey(), e.getValue());
                    }
                }
                JsonObject addr = obj(q, "userAddress");
                JsonObject saved = addr == null ? defaultAddress(u) : saveAddress(u, addr, false);
                // the user's position follows the address he sets (nearby searches read it)
                if (addr != null && el(saved, "latitude") != null) {
                    u.add("latitude", saved.get("latitude"));
                    u.add("longitude", saved.get("longitude"));
                }
                return o("user", withCounts(u), "userAddress", saved);
            }
            case "Logout": {
                Long id = uid(q);
                if (id == null) throw new Fail(401, "请先登录");
                s.tokens.values().removeIf(id::equals);
                return new JsonObject();
            }
            default:
                throw new Fail(400, "用户端不支持该操作: " + sub);
        }
    }

    JsonObject userReply(JsonObject u, String token) {
        return o("user", withCounts(u), "userAddress", defaultAddress(u), "accessToken", token);
    }

    JsonObject withCounts(JsonObject u) {
        JsonObject c = u.deepCopy();
        c.addProperty("couponNumber", myCoupons(u, true).size());
        return c;
    }

    // ---- GetUserAddress, ManageUserAddress, GetCity, AddressSearch

    JsonObject places(String a, JsonObject q) {
        switch (a) {
            case "GetUserAddress":
                return page(myAddresses(me(q)), q, "addresses");
            case "ManageUserAddress": {
                JsonObject u = me(q);
                JsonObject addr = obj(q, "address");
                String op = String.valueOf(str(q, "operation"));
                switch (op) {
                    case "Add":
                    case "Update":
                        if (addr == null) throw new Fail(400, "缺少地址");
                        return o("userAddress", saveAddress(u, addr, op.equals("Update")));
                    case "Remove": {
                        JsonObject cur = ownAddress(u, lng(addr, "id"));
                        s.addresses.remove(cur);
                        return o("userAddress", cur);
                    }
                    case "Migrate": {
                        JsonObject last = null;
                        for (JsonElement e : arr(q, "addresses")) last = saveAddress(u, e.getAsJsonObject(), false);
                        return o("userAddress", last);
                    }
                    default:
                        throw new Fail(400, "未知操作: " + op);
                }
            }
            case "GetCity": {
                Map<String, List<String>> all = new TreeMap<>();
                for (JsonObject c : cities()) {
                    String alias = str(c, "alias");
                    String key = alias == null || alias.isEmpty() ? "#" : alias.substring(0, 1).toUpperCase();
                    all.computeIfAbsent(key, k -> new ArrayList<>()).add(str(c, "name"));
                }
                return o("hotCities", s.config.get("hotCities"), "allCities", all, "citys", cities());
            }
            case "AddressSearch": {
                String city = str(q, "city");
                String kw = str(q, "keyword");
                double[] here = here(q);
                List<JsonObject> hits = new ArrayList<>();
                for (JsonElement e : s.seedArray("communities")) {
                    JsonObject c = e.getAsJsonObject();
                    if (sameCity(c, city) && text(c, kw, "communityName", "address", "street", "county")) hits.add(c);
                }
                List<JsonObject> shops = new ArrayList<>();
                for (JsonObject m : s.merchants) if (sameCity(m, city) && text(m, kw, "name", "address")) shops.add(m.deepCopy());
                byDistance(hits, here);
                byDistance(shops, here);
                return o("addresses", hits, "merchants", shops);
            }
            default:
                return null;
        }
    }

    List<JsonObject> myAddresses(JsonObject u) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : s.addresses) if (Objects.equals(lng(x, "userId"), lng(u, "id"))) l.add(x);
        return l;
    }

    JsonObject defaultAddress(JsonObject u) {
        List<JsonObject> l = myAddresses(u);
        return l.isEmpty() ? null : l.get(0);
    }

    JsonObject ownAddress(JsonObject u, Long id) {
        JsonObject cur = StubStore.byId(s.addresses, id);
        if (cur == null || !Objects.equals(lng(cur, "userId"), lng(u, "id"))) throw new Fail(404, "地址不存在");
        return cur;
    }

    JsonObject saveAddress(JsonObject u, JsonObject a, boolean mustExist) {
        Long id = lng(a, "id");
        JsonObject cur = mustExist ? ownAddress(u, id) : null;
        if (cur == null && id != null) {
            JsonObject found = StubStore.byId(s.addresses, id);
            if (found != null && Objects.equals(lng(found, "userId"), lng(u, "id"))) cur = found;
        }
        if (cur == null) {
            if (str(a, "street") == null && str(a, "communityName") == null) throw new Fail(400, "请填写地址");
            cur = new JsonObject();
            cur.addProperty("id", s.nextId++);
            cur.addProperty("userId", lng(u, "id"));
            s.addresses.add(cur);
        }
        for (Map.Entry<String, JsonElement> e : a.entrySet()) {
            if (!e.getValue().isJsonNull() && !e.getKey().equals("id") && !e.getKey().equals("userId")) cur.add(e.getKey(), e.getValue());
        }
        return cur;
    }

    List<JsonObject> cities() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : s.seedArray("cities")) {
            JsonObject c = e.getAsJsonObject();
            l.add(o("name", c.get("name"), "alias", c.get("alias"), "countys", c.get("countys")));
        }
        return l;
    }

    // ---- Banner, Topic, notices, hot words, categories, messages, keywords, options, share, short URL, bargains

    JsonObject content(String a, JsonObject q) {
        JsonObject banners = s.seed.getAsJsonObject("banners");
        switch (a) {
            case "Banner": {
                JsonElement b = banners.get(String.valueOf(intv(q, "type")));
                return o("banners", b != null ? b : banners.get("default"));
            }
            case "Topic": {
                Long id = uid(q);
                double[] here = here(q);
                JsonArray hot = new JsonArray();
                for (JsonElement w : s.seed.getAsJsonObject("hotWords").getAsJsonArray("words")) hot.add(o("keyword", w));
                JsonObject r = o("topics", s.seedArray("topics"), "channels", s.seedArray("channels"),
                        "paotuiChannels", s.seedArray("paotuiChannels"), "banners", banners.get("default"),
                        "hotSearchKeywords", hot, "orderArray", orderMessages(here),
                        "nearbyDeliverCount", nearby(s.delivers, here).size());
                if (id == null || !hasNewUserCoupons(s.user(id))) r.add("newUserGiftsUrl", s.config.get("newUserGiftsUrl"));
                if (here != null && nearby(s.merchants, here).isEmpty()) r.add("outOfServiceLink", s.config.get("outOfServiceLink"));
                return r;
            }
            case "GetNoticeList": {
                Integer type = intv(q, "type");
                List<JsonObject> l = new ArrayList<>();
                for (JsonElement e : s.seedArray("notices")) if (type == null || Objects.equals(intv(e.getAsJsonObject(), "type"), type)) l.add(e.getAsJsonObject());
                JsonObject r = page(l, q, "notices");
                r.add("StartIndex", r.remove("startIndex"));
                return r;
            }
            case "GetDiscoverNotice":
                return o("messages", orderMessages(here(q)));
            case "GetHotSearchWord": {
                JsonObject hot = s.seed.getAsJsonObject("hotWords").deepCopy();
                JsonArray words = new JsonArray();
                for (int i = 0; i < hot.getAsJsonArray("words").size(); i++) {
                    words.add(o("keyword", hot.getAsJsonArray("words").get(i), "keywordColor", hot.getAsJsonArray("colors").get(i)));
                }
                JsonArray groups = new JsonArray();
                groups.add(o("tag", hot.remove("tag"), "tagColor", hot.remove("tagColor"), "keywords", words));
                hot.add("keywords", groups);
                return hot;
            }
            case "PaotuiCategory":
                return o("categories", s.seedArray("paotuiCategories"));
            case "GetOrderMessages":
                return o("messages", orderMessages(here(q)));
            case "SuiyigouKeywordsSearch": {
                String kw = str(q, "keyword");
                List<JsonObject> l = new ArrayList<>();
                for (JsonElement e : s.seedArray("suiyigouKeywords")) if (text(e.getAsJsonObject(), kw, "keyword")) l.add(e.getAsJsonObject());
                return o("keywords", l);
            }
            case "GetCommentOptions": {
                JsonArray reasons = new JsonArray();
                for (JsonElement e : s.seedArray("cancelReasons")) reasons.add(e.getAsJsonObject().get("reason"));
                return o("commentOptions", s.seed.get("commentOptions"), "hints", s.seed.get("commentHints"),
                        "commentTip", cfg("commentTip"), "inputHintText", cfg("inputHintText"), "shareImageUrl", cfg("shareImageUrl"),
                        "cancelReasons", s.seedArray("cancelReasons"), "cancelOrderReasons", reasons);
            }
            case "GetShareInfo":
                return shareInfo(q);
            case "UniversalUrlParse": {
                String url = str(q, "shortUrl");
                if (url == null) throw new Fail(400, "缺少链接");
                String key = url.substring(url.lastIndexOf('/') + 1);
                JsonElement origin = s.seed.getAsJsonObject("shortUrls").get(key);
                if (origin == null) throw new Fail(404, "链接不存在");
                return o("originUrl", origin);
            }
            case "BargainList": {
                String tag = str(q, "tag");
                String word = str(q, "searchWord");
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject b : s.bargains) {
                    if ((tag == null || tag.isEmpty() || tag.equals(str(b, "tag"))) && text(b, word, "name", "productName")) l.add(b);
                }
                int sort = intOr(q, "sortType", 0);
                if (sort == 1) l.sort(Comparator.comparingDouble(b -> dbl(b, "realPrice", 0)));
                if (sort == 2) l.sort(Comparator.comparingDouble(b -> -dbl(b, "soldNum", 0)));
                JsonObject r = page(l, q, "bargainActivities");
                List<JsonObject> hot = new ArrayList<>(s.bargains);
                hot.sort(Comparator.comparingDouble(b -> -dbl(b, "soldNum", 0)));
                r.add("hotBargainActivities", GSON.toJsonTree(hot.subList(0, Math.min(3, hot.size()))));
                r.add("searchHotWords", s.seed.getAsJsonObject("hotWords").get("words"));
                return r;
            }
            default:
                return null;
        }
    }

    JsonObject shareInfo(JsonObject q) {
        String type = String.valueOf(str(q, "type"));
        String url = cfg("shareUrl");
        String title;
        String content;
        switch (type) {
            case "Order": {
                JsonObject ord = s.order(lng(q, "orderId"));
                if (ord == null) throw new Fail(404, "订单不存在");
                title = "我在同城跑腿下了一单";
                content = describe(ord);
                url += "?orderId=" + ord.get("id").getAsLong();
                break;
            }
            case "PresentCoupon": {
                JsonObject u = me(q);
                JsonObject c = StubStore.byId(myCoupons(u, true), lng(q, "accountCouponId"));
                if (c == null) throw new Fail(404, "优惠券不存在或已失效");
                title = "送你一张优惠券";
                content = str(c, "description");
                url += "?couponId=" + c.get("id").getAsLong();
                break;
            }
            case "BaskOrder": {
                JsonObject b = StubStore.byId(s.baskOrders, lng(q, "baskOrderId"));
                if (b == null) throw new Fail(404, "晒单不存在");
                title = str(b, "title");
                content = str(b, "message");
                url += "?baskOrderId=" + b.get("id").getAsLong();
                break;
            }
            default:
                title = "同城跑腿，帮你买帮你送";
                content = cfg("text");
        }
        // a page share (not a mini program); its picture is the page's image, of the same query
        JsonObject entity = o("wxTitle", title, "wxContent", content, "wxShareUrl", url, "isWxAppShare", false,
                "wxImageUrl", url.replace(".html", ".png"));
        JsonObject r = entity.deepCopy();
        r.addProperty("activityUrl", url);
        for (String k : new String[] {"wxShareEntity", "qqShareEntity", "wxCircleShareEntity", "weiboShareEntity"}) r.add(k, entity);
        return r;
    }

    List<String> orderMessages(double[] here) {
        List<String> l = new ArrayList<>();
        for (int i = s.orders.size() - 1; i >= 0 && l.size() < 10; i--) {
            JsonObject ord = s.orders.get(i);
            if (s.deletedOrders.contains(lng(ord, "id")) || !within(ord, here)) continue;
            String name = str(ord, "customerName");
            l.add((name == null || name.isEmpty() ? "附近用户" : name.substring(0, 1) + "**") + " 刚刚下单：" + describe(ord));
        }
        return l;
    }

    static String describe(JsonObject ord) {
        StringBuilder b = new StringBuilder();
        for (JsonElement e : arr(ord, "orderItems")) {
            b.append(b.length() > 0 ? "、" : "").append(str(obj(e.getAsJsonObject(), "product"), "name"));
        }
        if (b.length() == 0 && str(ord, "description") != null) b.append(str(ord, "description"));
        return b.length() == 0 ? "跑腿订单" : b.toString();
    }

    // ---- merchants and products

    JsonObject shop(String a, JsonObject q) {
        double[] here = here(q);
        switch (a) {
            case "MerchantSearch": {
                String type = String.valueOf(str(q, "searchType"));
                Map<String, String> url = params(str(q, "url"));
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject m : nearby(s.merchants, here)) {
                    boolean ok;
                    switch (type) {
                        case "ByTag":
                            ok = has(m, "categoryTag", str(q, "tag")) && has(m, "displayTag", str(q, "subTag"));
                            break;
                        case "ByName":
                            ok = text(m, str(q, "name"), "name", "description", "categoryTag", "displayTag") || sells(m, str(q, "name"));
                            break;
                        case "ByUrl":
                            ok = matches(m, url);
                            break;
                        case "ByParentId":
                            ok = Objects.equals(lng(m, "parentId"), lng(q, "parentId"));
                            break;
                        default:
                            ok = true;
                    }
                    if (ok) l.add(m);
                }
                return page(sortMerchants(l, type.equals("ByRecommend") ? "ByCredit" : str(q, "sortType"), here), q, "merchants");
            }
            case "GetRecomendMerchant": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject m : nearby(s.merchants, here)) if (matches(m, params(str(q, "searchParamUrl")))) l.add(m);
                String sort = str(q, "sortType");
                JsonObject r = page(sortMerchants(l, sort, here), q, "recommendMerchants");
                r.addProperty("sortType", "ByCredit".equals(sort) ? 1 : "ByDefault".equals(sort) ? 2 : 0);
                if (intOr(q, "startIndex", 0) == 0) {
                    List<JsonObject> hot = new ArrayList<>();
                    for (JsonObject p : s.products) if (intOr(p, "stock", 0) > 0 && StubStore.byId(l, lng(p, "merchantId")) != null) hot.add(p);
                    hot.sort(Comparator.comparingDouble(p -> -dbl(p, "saleCount", 0)));
                    r.add("recomendProducts", GSON.toJsonTree(hot.subList(0, Math.min(4, hot.size()))));
                    r.addProperty("recommendProductsTitle", "热销商品");
                }
                return r;
            }
            case "GetMerchantProfile": {
                JsonObject m = s.merchant(lng(q, "merchantId"));
                if (m == null) throw new Fail(404, "商家不存在");
                return o("merchant", withDistance(m, here), "isFavorite", marked("merchant", q, lng(m, "id")));
            }
            case "ProductSearch":
                return productSearch(q, here);
            case "GetProductDetail": {
                JsonObject p = s.product(lng(q, "productId"));
                if (p == null) throw new Fail(404, "商品不存在");
                return o("product", p, "isFavorite", marked("product", q, lng(p, "id")));
            }
            case "GetFavoriteProduct":
            case "GetFavoriteMerchant": {
                boolean products = a.equals("GetFavoriteProduct");
                JsonObject u = me(q);
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject x : products ? s.products : s.merchants) {
                    if (s.marks.contains((products ? "product:" : "merchant:") + lng(u, "id") + ":" + lng(x, "id"))) l.add(products ? x : withDistance(x, here));
                }
                return page(l, q, products ? "products" : "merchants");
            }
            case "ManageFavoriteMerchant":
            case "ManageFavoriteProduct": {
                boolean product = a.equals("ManageFavoriteProduct");
                JsonObject u = me(q);
                Long target = lng(q, product ? "productId" : "merchantId");
                if ((product ? s.product(target) : s.merchant(target)) == null) throw new Fail(404, product ? "商品不存在" : "商家不存在");
                mark((product ? "product:" : "merchant:") + lng(u, "id") + ":" + target, str(q, "operation"));
                return new JsonObject();
            }
            case "GetProductComment": {
                Long pid = lng(q, "productId");
                Long mid = lng(q, "merchantId");
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject c : s.productComments) {
                    if ((pid == null || pid.equals(lng(c, "productId"))) && (mid == null || mid.equals(lng(c, "merchantId")))) l.add(0, c);
                }
                JsonObject r = page(l, q, "comments");
                r.addProperty("totalCount", l.size());
                return r;
            }
            case "AddProductComment": {
                JsonObject u = me(q);
                List<JsonObject> add = new ArrayList<>();
                for (JsonElement e : arr(q, "comments")) {
                    JsonObject c = e.getAsJsonObject();
                    JsonObject p = s.product(lng(c, "productId"));
                    if (p == null) throw new Fail(404, "商品不存在");
                    int rating = intOr(c, "rating", 0);
                    if (rating < 1 || rating > 5) throw new Fail(400, "评分应为1到5");
                    if (lng(c, "orderId") != null && intOr(ownOrder(u, lng(c, "orderId")), "status", 0) != 2) throw new Fail(1041, "订单完成后才能评价");
                    add.add(o("productId", lng(p, "id"), "productName", str(p, "name"), "merchantId", lng(p, "merchantId"),
                            "orderId", lng(c, "orderId"), "rating", rating, "description", str(c, "description"),
                            "customerName", str(u, "nickName"), "createTime", System.currentTimeMillis()));
                }
                if (add.isEmpty()) throw new Fail(400, "缺少评价内容");
                s.productComments.addAll(add);
                return new JsonObject();
            }
            default:
                return null;
        }
    }

    JsonObject productSearch(JsonObject q, double[] here) {
        Long mid = lng(q, "merchantId");
        JsonObject m = s.merchant(mid);
        if (mid != null && m == null) throw new Fail(404, "商家不存在");
        String tag = str(q, "tag");
        String name = str(q, "name");
        Map<String, String> url = params(str(q, "paramUrl"));
        if (mid == null && url.containsKey("merchantId")) m = s.merchant(lng(o("id", url.get("merchantId")), "id"));
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject p : s.products) {
            JsonObject pm = s.merchant(lng(p, "merchantId"));
            if (mid != null && !mid.equals(lng(p, "merchantId"))) continue;
            if (tag != null && !tag.isEmpty() && !tag.equals(str(p, "tag")) && !has(pm, "categoryTag", tag)) continue;
            if (!text(p, name, "name", "description", "tag") || !matches(p, url)) continue;
            if (mid == null && m == null && here != null && pm != null && !within(pm, here)) continue;
            l.add(p);
        }
        if (mid == null && here != null) {
            l.sort(Comparator.comparingDouble(p -> km(s.merchant(lng(p, "merchantId")), here)));
        }
        JsonObject r = page(l, q, "products");
        if (m != null) {
            Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
            for (JsonObject p : l) groups.computeIfAbsent(String.valueOf(str(p, "tag")), k -> new ArrayList<>()).add(p);
            r.add("merchant", withDistance(m, here));
            r.add("merchantId", m.get("id"));
            r.add("notice", m.get("notice"));
            if (tag != null && !tag.isEmpty()) {
                // one tag of the merchant: the flat paged list, with all the merchant's tags for the filter
                Set<String> tags = new LinkedHashSet<>();
                for (JsonObject p : s.products) if (Objects.equals(lng(p, "merchantId"), lng(m, "id"))) tags.add(String.valueOf(str(p, "tag")));
                r.add("tags", GSON.toJsonTree(new ArrayList<>(tags)));
                return r;
            }
            r.add("tags", GSON.toJsonTree(new ArrayList<>(groups.keySet())));
            r.add("mProducts", GSON.toJsonTree(groups));
        }
        return r;
    }

    List<JsonObject> sortMerchants(List<JsonObject> l, String sort, double[] here) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : l) out.add(withDistance(m, here));
        if ("ByDistance".equals(sort) && here != null) out.sort(Comparator.comparingDouble(m -> dbl(m, "distance", 0)));
        else if ("ByCredit".equals(sort)) out.sort(Comparator.comparingDouble(m -> -dbl(m, "credit", 0)));
        else out.sort(Comparator.comparingDouble(m -> -dbl(m, "rating", 0)));
        return out;
    }

    JsonObject withDistance(JsonObject m, double[] here) {
        JsonObject c = m.deepCopy();
        if (here != null && el(m, "latitude") != null) c.addProperty("distance", StubStore.round(km(m, here)));
        return c;
    }

    boolean sells(JsonObject m, String word) {
        if (word == null || word.isEmpty()) return false;
        for (JsonObject p : s.products) if (Objects.equals(lng(p, "merchantId"), lng(m, "id")) && text(p, word, "name")) return true;
        return false;
    }

    // ---- delivers

    JsonObject deliverActions(String a, JsonObject q) {
        double[] here = here(q);
        switch (a) {
            case "GetNearbyDelivers": {
                List<JsonObject> l = nearby(s.delivers, here);
                byDistance(l, here);
                return o("delivers", l, "totalCount", l.size(), "centerLatitude", here == null ? null : here[0],
                        "centerLongitude", here == null ? null : here[1], "zoom", 15, "tipMessage", "附近有" + l.size() + "位快递员");
            }
            case "GetMyDeliverProfile": {
                Long id = lng(q, "deliverId");
                if (id == null && lng(q, "orderId") != null) id = lng(ownOrder(me(q), lng(q, "orderId")), "deliverId");
                return o("deliverUser", deliverView(id, q));
            }
            case "ManageFavoriteDeliver": {
                JsonObject u = me(q);
                Long id = lng(q, "deliverId");
                deliverView(id, q);
                String op = String.valueOf(str(q, "operation"));
                String kind = op.contains("BlackList") ? "black:" : "deliver:";
                mark(kind + lng(u, "id") + ":" + id, op.startsWith("Add") ? "Add" : "Remove");
                return new JsonObject();
            }
            case "GetFavoriteDeliver": {
                JsonObject u = me(q);
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject d : s.delivers) if (s.marks.contains("deliver:" + lng(u, "id") + ":" + lng(d, "id"))) l.add(deliverView(lng(d, "id"), q));
                return page(l, q, "deliverUsers");
            }
            case "GetLocation": {
                JsonObject ord = ownOrder(me(q), lng(q, "orderId"));
                Long did = lng(ord, "deliverId") != null ? lng(ord, "deliverId") : lng(q, "deliverId");
                JsonObject d = s.deliver(did);
                List<JsonObject> shops = new ArrayList<>();
                for (JsonElement e : arr(ord, "orderItems")) {
                    JsonObject m = s.merchant(lng(obj(e.getAsJsonObject(), "product"), "merchantId"));
                    if (m != null && StubStore.byId(shops, lng(m, "id")) == null) shops.add(m);
                }
                boolean waiting = intOr(ord, "status", 0) == 0;
                return o("latitude", d == null ? null : d.get("latitude"), "longitude", d == null ? null : d.get("longitude"),
                        "merchants", shops, "tipMessage", d == null ? "等待快递员接单" : str(d, "name") + "正在配送",
                        "remindOrderEnable", waiting && System.currentTimeMillis() - lngOr(ord, "createTime", 0) > 10 * 60 * 1000);
            }
            case "DeliverStatus":
                return o("refreshTime", s.config.get("deliverStatusRefreshTime"));
            case "OrderCommentSearch": {
                Long did = lng(q, "deliverId");
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject ord : s.orders) if (did != null && did.equals(lng(ord, "deliverId")) && el(ord, "quality") != null) l.add(0, ord);
                return page(l, q, "orders");
            }
            default:
                return null;
        }
    }

    JsonObject deliverView(Long id, JsonObject q) {
        JsonObject d = s.deliver(id);
        if (d == null) throw new Fail(404, "快递员不存在");
        JsonObject c = d.deepCopy();
        c.addProperty("isFavorite", marked("deliver", q, id));
        c.addProperty("isBlackList", marked("black", q, id));
        return c;
    }

    // ---- PrePurchase, Purchase, H5Purchase, PintuanPurchase, SeckillPurchase, RepeatOrder

    JsonObject purchase(String a, JsonObject q) {
        switch (a) {
            case "PrePurchase": {
                JsonObject u = me(q);
                JsonArray orders = arr(q, "orders");
                if (orders.size() == 0) throw new Fail(400, "缺少订单");
                JsonObject qt = quote(orders.get(0).getAsJsonObject(), here(q));
                double subtotal = qt.get("subtotal").getAsDouble();
                List<JsonObject> usable = new ArrayList<>();
                for (JsonObject c : myCoupons(u, true)) if (dbl(c, "requiredPrice", 0) <= subtotal) usable.add(c);
                JsonObject m = obj(qt, "merchant");
                // the delivery money holds the insurance fee when it is asked for
                Double insurance = bool(q, "isBuyDeliverInsurance") ? dbl(s.config, "deliverInsuranceFee", 0) : null;
                return o("deliverMoney", StubStore.round(qt.get("deliverMoney").getAsDouble() + (insurance == null ? 0 : insurance)), "distance", qt.get("km"),
                        "deliverDistance", (int) Math.round(qt.get("km").getAsDouble() * 1000),
                        "maxPurchaseDistance", s.config.get("maxPurchaseDistance"), "destLatitude", qt.get("destLatitude"),
                        "destLongitude", qt.get("destLongitude"), "deliverNote", cfg("deliverNote"),
                        "datePeriods", s.config.get("datePeriods"), "timePeriods", s.config.get("timePeriods"),
                        "suiyigouExtraDeliverTime", s.config.get("suiyigouExtraDeliverTime"), "daisongTags", s.config.get("daisongTags"),
                        "payWays", cfg("payWays"), "credit", u.get("credit"), "money", u.get("money"), "coupons", usable,
                        "commentOptions", s.config.get("remarkOptions"), "remarkHintText", cfg("remarkHintText"),
                        "deliverFeeRate", s.config.get("deliverPerKm"), "deliverFeeRateNote", cfg("deliverNote"),
                        "rechargeLinkUrl", cfg("rechargeLinkUrl"), "rechargeBtnText", cfg("purchaseRechargeBtnText"),
                        "rechargeTip", cfg("purchaseRechargeTip"), "merchantId", m == null ? null : m.get("id"), "merchant", m,
                        "daisongProtoclUrl", cfg("daisongProtoclUrl"), "deliverInsuranceProtocol", cfg("deliverInsuranceProtocol"),
                        "suiyigouProtocolUrl", cfg("suiyigouProtocolUrl"),
                        "deliverInsuranceFee", insurance);
            }
            case "Purchase":
                return purchaseOrder(q);
            case "H5Purchase":
            case "PintuanPurchase": {
                JsonObject u = me(q);
                boolean h5 = a.equals("H5Purchase");
                JsonObject d = obj(q, h5 ? "payOrderDetail" : "pintuanOrderDetail");
                if (d == null) throw new Fail(400, "缺少订单信息");
                double amount = h5 ? dbl(d, "totalFee", 0) / 100.0
                        : StubStore.round(dbl(d, "money", 0) + dbl(d, "deliverFee", 0) - dbl(d, "offsetMoney", 0));
                if (amount <= 0) throw new Fail(400, "金额不正确");
                JsonObject out = d.deepCopy();
                String no = h5 ? str(d, "outTradeNumber") : null;
                if (no == null || s.trades.containsKey(no)) no = s.newTradeNo(s.nextPayId++);
                if (h5) out.addProperty("outTradeNumber", no);
                JsonObject r = o(h5 ? "payOrderDetail" : "pintuanOrderDetail", out);
                if (!h5 && intOr(d, "payWay", 2) == 3) {
                    if (dbl(u, "money", 0) < amount) throw new Fail(1006, "余额不足");
                    s.addMoney(u, -amount, null, "拼团支付");
                    return r;
                }
                s.newTrade(no, h5 ? "h5" : "pintuan", null, lng(u, "id"), amount, amount);
                payFields(r, no, h5 ? 2 : intOr(d, "payWay", 2));
                return r;
            }
            case "SeckillPurchase": {
                JsonObject u = me(q);
                JsonObject b = obj(q, "csBuyBargainOrder");
                JsonObject act = StubStore.byId(s.bargains, lng(b, "activityId"));
                if (act == null) throw new Fail(404, "活动不存在");
                int count = intOr(b, "count", 1);
                if (count <= 0 || intOr(act, "stock", 0) < count) throw new Fail(1004, "已抢光");
                double total = StubStore.round(dbl(act, "realPrice", 0) * count);
                int payWay = intOr(q, "destPayWay", 2);
                if (payWay == 3 && dbl(u, "money", 0) < total) throw new Fail(1006, "余额不足");
                JsonObject m = s.merchant(lng(act, "merchantId"));
                JsonObject ord = o("type", 1, "description", str(act, "productName") + " x" + count,
                        "customerName", str(b, "receiverName"), "customerPhone", str(b, "receiverPhone"),
                        "customerAddress", str(b, "address"), "comment", str(b, "comment"), "deliverTime", str(b, "deliverTime"),
                        "merchantName", m == null ? null : str(m, "name"), "merchantPhoneNumber", m == null ? null : str(m, "phoneNumber"),
                        "productPrice", total, "deliverFee", 0.0);
                act.addProperty("stock", intOr(act, "stock", 0) - count);
                act.addProperty("soldNum", intOr(act, "soldNum", 0) + count);
                return settle(u, newOrder(u, ord, total, payWay), payWay);
            }
            case "RepeatOrder": {
                JsonObject ord = ownOrder(me(q), lng(q, "orderId"));
                List<JsonObject> valid = new ArrayList<>();
                List<JsonObject> invalid = new ArrayList<>();
                for (JsonElement e : arr(ord, "orderItems")) {
                    JsonObject item = e.getAsJsonObject();
                    JsonObject p = s.product(lng(obj(item, "product"), "id"));
                    if (p != null && intOr(p, "stock", 0) >= intOr(item, "count", 1) && intOr(p, "availableStatus", 0) == 0) valid.add(p);
                    else invalid.add(p != null ? p : obj(item, "product"));
                }
                return o("validProducts", valid, "invalidProducts", invalid);
            }
            default:
                return null;
        }
    }

    /** Prices an order from the store: subtotal, delivery fee by distance, priced items. */
    JsonObject quote(JsonObject order, double[] here) {
        double subtotal = 0;
        JsonObject merchant = null;
        JsonArray items = new JsonArray();
        for (JsonElement e : arr(order, "orderItems")) {
            JsonObject it = e.getAsJsonObject();
            JsonObject p = s.product(lng(obj(it, "product"), "id"));
            if (p == null) throw new Fail(1003, "商品不存在或已下架");
            int count = intOr(it, "count", 1);
            if (count <= 0) throw new Fail(400, "商品数量不正确");
            if (intOr(p, "stock", 0) < count) throw new Fail(1004, str(p, "name") + " 库存不足");
            if (merchant == null) merchant = s.merchant(lng(p, "merchantId"));
            double price = dbl(p, "price", 0);
            subtotal += price * count;
            items.add(o("product", p.deepCopy(), "count", count, "price", price, "unitPrice", price));
        }
        Double cLat = dbl(order, "latitude");
        Double cLng = dbl(order, "longitude");
        if (cLat == null && here != null) {
            cLat = here[0];
            cLng = here[1];
        }
        Double oLat = null;
        Double oLng = null;
        JsonArray syg = arr(order, "suiyigouOrderItems");
        JsonArray ds = arr(order, "daisongOrderItems");
        if (merchant != null) {
            oLat = dbl(merchant, "latitude");
            oLng = dbl(merchant, "longitude");
        } else if (syg.size() > 0) {
            oLat = dbl(syg.get(0).getAsJsonObject(), "purchaseLatitude");
            oLng = dbl(syg.get(0).getAsJsonObject(), "purchaseLongitude");
        } else if (ds.size() > 0) {
            oLat = cLat;
            oLng = cLng;
            cLat = dbl(ds.get(0).getAsJsonObject(), "destLatitude");
            cLng = dbl(ds.get(0).getAsJsonObject(), "destLongitude");
        }
        if (items.size() == 0 && syg.size() == 0 && ds.size() == 0) throw new Fail(400, "订单没有商品");
        double km = oLat != null && oLng != null && cLat != null && cLng != null ? km(oLat, oLng, cLat, cLng) : 0;
        if (km > dbl(s.config, "maxPurchaseDistance", 10)) throw new Fail(1001, "超出配送范围（" + StubStore.round(km) + "公里）");
        double fee = dbl(s.config, "deliverBaseFee", 5) + Math.max(0, km - dbl(s.config, "deliverBaseKm", 3)) * dbl(s.config, "deliverPerKm", 1.5);
        return o("subtotal", StubStore.round(subtotal), "deliverMoney", StubStore.round(fee), "km", StubStore.round(km),
                "items", items, "merchant", merchant, "destLatitude", cLat, "destLongitude", cLng);
    }

    JsonObject purchaseOrder(JsonObject q) {
        JsonObject u = me(q);
        JsonObject in = obj(q, "order");
        if (in == null) throw new Fail(400, "缺少订单");
        JsonObject qt = quote(in, here(q));
        double subtotal = qt.get("subtotal").getAsDouble();
        // the insurance fee is part of the delivery money, counted once
        double fee = StubStore.round(qt.get("deliverMoney").getAsDouble() + Math.max(0, dbl(in, "deliverInsuranceFee", 0)));
        JsonObject coupon = null;
        double couponMoney = 0;
        if (lng(in, "accountCouponId") != null) {
            coupon = StubStore.byId(myCoupons(u, true), lng(in, "accountCouponId"));
            if (coupon == null || dbl(coupon, "requiredPrice", 0) > subtotal) throw new Fail(1005, "优惠券不可用");
            couponMoney = Math.min(dbl(coupon, "price", 0), subtotal + fee);
        }
        double tip = Math.max(0, dbl(in, "tipFee", 0));
        double total = StubStore.round(subtotal + fee - couponMoney + tip);
        Integer payWay = intv(in, "payWay") != null ? intv(in, "payWay") : intv(in, "destPayway");
        if (payWay == null) throw new Fail(400, "请选择支付方式");
        if (payWay == 3 && dbl(u, "money", 0) < total) throw new Fail(1006, "余额不足");
        JsonObject ord = in.deepCopy();
        // the user's own unpaid order sent again (立即支付 from the order list) is settled under its id; its stock is already taken
        JsonObject prev = s.order(lng(in, "id"));
        boolean again = prev != null && Objects.equals(lng(prev, "customerId"), lng(u, "id")) && intOr(prev, "status", -1) == 3;
        if (again) s.orders.remove(prev);
        else ord.remove("id");
        JsonObject m = obj(qt, "merchant");
        if (m != null) {
            ord.addProperty("merchantName", str(m, "name"));
            ord.addProperty("merchantPhoneNumber", str(m, "phoneNumber"));
            if (el(ord, "type") == null) ord.addProperty("type", 1);
        }
        // orders without a merchant: 2 deliver-on-behalf (代送), 3 buy-anything (随意购)
        if (el(ord, "type") == null) ord.addProperty("type", arr(ord, "daisongOrderItems").size() > 0 ? 2 : 3);
        ord.add("orderItems", qt.get("items"));
        ord.add("latitude", qt.get("destLatitude"));
        ord.add("longitude", qt.get("destLongitude"));
        ord.addProperty("productPrice", subtotal);
        ord.addProperty("deliverFee", fee);
        ord.addProperty("deliverMoney", fee);
        ord.add("deliverDistance", qt.get("km"));
        ord.addProperty("couponMoney", StubStore.round(couponMoney));
        ord.addProperty("tipFee", tip);
        if (!again) {
            for (JsonElement e : arr(ord, "orderItems")) {
                JsonObject p = s.product(lng(obj(e.getAsJsonObject(), "product"), "id"));
                int count = intOr(e.getAsJsonObject(), "count", 1);
                p.addProperty("stock", intOr(p, "stock", 0) - count);
                p.addProperty("saleCount", intOr(p, "saleCount", 0) + count);
            }
        }
        if (coupon != null) {
            coupon.addProperty("status", 1);
            coupon.addProperty("useTime", System.currentTimeMillis());
        }
        newOrder(u, ord, total, payWay);
        for (JsonElement e : arr(ord, "orderItems")) e.getAsJsonObject().add("orderId", ord.get("id"));
        return settle(u, ord, payWay);
    }

    /** Fills the server-side fields of a new order (or one sent again, which keeps its id) and stores it (status 3, unpaid). */
    JsonObject newOrder(JsonObject u, JsonObject ord, double total, int payWay) {
        long id = lng(ord, "id") != null ? lng(ord, "id") : s.nextOrderId++;
        long now = System.currentTimeMillis();
        ord.addProperty("id", id);
        ord.addProperty("orderNumber", new SimpleDateFormat("yyyyMMdd").format(new Date(now)) + id);
        ord.addProperty("displayOrderId", String.valueOf(id));
        ord.add("customerId", u.get("id"));
        ord.add("customerAccountId", u.get("accountId"));
        if (str(ord, "customerName") == null) ord.add("customerName", u.get("nickName"));
        if (str(ord, "customerPhone") == null && el(u, "phone") != null) ord.add("customerPhone", u.get("phone"));
        ord.addProperty("createTime", now);
        ord.addProperty("submitTime", now);
        ord.addProperty("payWay", payWay);
        ord.addProperty("offsetMoney", 0.0);
        ord.addProperty("needPayMoney", total);
        ord.addProperty("hasPaid", false);
        ord.addProperty("enableBaskOrder", false);
        ord.addProperty("isDaojia", false);
        ord.addProperty("userDoneEnable", true);
        ord.add("doneOrderTipText", s.config.get("doneOrderTipText"));
        ord.add("cancelOrderTipText", s.config.get("cancelOrderTipText"));
        ord.addProperty("limitErtraMoney", dbl(s.config, "limitExtraMoney", 50));
        ord.addProperty("status", 3);
        ord.remove("deliverId");
        ord.remove("quality");
        s.orders.add(ord);
        s.logStatus(id, "订单已提交", "订单金额 " + total + " 元");
        return ord;
    }

    /** Settles a new order: offline (0) waits, balance (3) pays now, any other pay way gets a trade. */
    JsonObject settle(JsonObject u, JsonObject ord, int payWay) {
        long id = ord.get("id").getAsLong();
        double total = ord.get("needPayMoney").getAsDouble();
        JsonObject r = o("order", ord);
        if (payWay == 0) {
            ord.addProperty("status", 0);
            s.logStatus(id, "等待接单", "货到付款");
        } else if (payWay == 3) {
            s.addMoney(u, -total, id, "订单支付");
            ord.addProperty("hasPaid", true);
            ord.addProperty("status", 0);
            s.logStatus(id, "支付成功", "余额支付 " + total + " 元");
        } else {
            String no = s.newTradeNo(id);
            s.newTrade(no, "order", id, lng(u, "id"), total, total);
            payFields(r, no, payWay);
        }
        return r;
    }

    void payFields(JsonObject r, String tradeNo, int payWay) {
        String partner = cfg("wxPartnerId");
        String prepay = "wx" + Long.toHexString(RANDOM.nextLong() & Long.MAX_VALUE);
        String nonce = Long.toHexString(RANDOM.nextLong() & Long.MAX_VALUE);
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        String signed = "noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + partner + "&prepayid=" + prepay + "&timestamp=" + ts;
        StringBuilder sign = new StringBuilder();
        for (byte b : StubServer.hmac("HmacSHA256", cfg("wxSignKey"), signed.getBytes(StandardCharsets.UTF_8))) sign.append(String.format("%02X", b));
        r.addProperty("wxOutTradeNumber", tradeNo);
        r.addProperty("wxPartnerid", partner);
        r.addProperty("wxPrepayid", prepay);
        r.addProperty("wxNoncestr", nonce);
        r.addProperty("wxTimestamp", ts);
        r.addProperty("wxPackage", "Sign=WXPay");
        r.addProperty("wxSign", sign.toString());
        if (payWay == 7) {
            r.addProperty("unionPayTradeNumber", tradeNo);
            r.addProperty("unionPayPackage", "union-" + tradeNo);
        } else if (payWay == 5) {
            r.addProperty("cmbPayUrl", "http://{host}/h5app/cmbpay.html?out_trade_no=" + tradeNo);
        }
    }

    // ---- payments, balance, coupons

    JsonObject money(String a, JsonObject q) {
        switch (a) {
            case "CommercePay": {
                JsonObject u = me(q);
                JsonObject ord = lng(q, "orderId") != null ? ownOrder(u, lng(q, "orderId")) : null;
                boolean order = "Order".equals(str(q, "type"));
                // an Order payment for a done or cancelled order is the thanks reward (CancelOrderRewardActivity): it shows ways 1, 2, 7 and 9
                boolean reward = order && ord != null && (intOr(ord, "status", 0) == 2 || intOr(ord, "status", 0) == -1);
                JsonArray types = new JsonArray();
                for (JsonElement e : s.config.getAsJsonArray("payTypes")) {
                    int way = intOr(e.getAsJsonObject(), "payWay", 0);
                    if (reward ? Arrays.asList(1, 2, 7, 9).contains(way) : order || way != 0) types.add(e);
                }
                double balance = dbl(u, "money", 0);
                return o("isUseMoney", balance > 0, "money", balance, "payTypes", types, "useMoneyDesc", "可用余额 " + balance + " 元");
            }
            case "WXPayResultQuery":
            case "UnionPayResultQuery": {
                JsonObject t = s.trades.get(str(q, a.equals("WXPayResultQuery") ? "outTradeNo" : "unionPayTradeNumber"));
                Long id = uid(q);
                if (t == null || (id != null && id != t.get("userId").getAsLong())) throw new Fail(404, "交易不存在");
                if (!t.get("paid").getAsBoolean()) throw new Fail(1010, "未支付");
                return new JsonObject();
            }
            case "AddTipFee":
                return extraPayment(q, "tipFee", "tipFee", "小费");
            case "AddExtraOutcome":
                return extraPayment(q, "extraOutcome", "extraOutcome", "补款");
            case "AddThanksReward":
                return extraPayment(q, "reward", "rewardMoney", "打赏");
            case "GetRechargeItem": {
                JsonArray types = new JsonArray();
                for (JsonElement e : s.config.getAsJsonArray("payTypes")) if (intOr(e.getAsJsonObject(), "payWay", 0) == 2) types.add(e);
                return o("rechargeItems", s.seedArray("rechargeItems"), "payWays", "2", "payTypes", types,
                        "rechargeProtocolUrl", cfg("rechargeProtocolUrl"));
            }
            case "GetRechargeInfo": {
                JsonObject u = me(q);
                return o("money", u.get("money"), "user", withCounts(u), "rechargeCategorys", s.seedArray("rechargeCategorys"),
                        "rechargeLinkUrl", cfg("rechargeLinkUrl"));
            }
            case "RechargeOrder": {
                JsonObject u = me(q);
                List<JsonObject> items = new ArrayList<>();
                for (JsonElement e : s.seedArray("rechargeItems")) items.add(e.getAsJsonObject());
                JsonObject item = StubStore.byId(items, lng(q, "rechargeItemId"));
                if (item == null) throw new Fail(404, "充值档位不存在");
                double pay = dbl(item, "rechargeMoney", 0);
                if (dbl(q, "rechargeMoney") != null && Math.abs(dbl(q, "rechargeMoney") - pay) > 0.001) throw new Fail(1011, "充值金额与档位不符");
                int payWay = intOr(q, "payWay", 2);
                if (payWay == 0 || payWay == 3) throw new Fail(400, "不支持该支付方式");
                long payId = s.nextPayId++;
                String no = s.newTradeNo(payId);
                s.newTrade(no, "recharge", null, lng(u, "id"), pay, dbl(item, "usableMoney", pay));
                JsonObject r = o("id", (int) payId);
                payFields(r, no, payWay);
                return r;
            }
            case "MoneyHistory": {
                JsonObject u = me(q);
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject h : s.histories) {
                    if (lng(u, "accountId") == null || !Objects.equals(lng(h, "accountId"), lng(u, "accountId"))) continue;
                    // type 0 is the incoming detail, 1 the outgoing one (HistoryTabView's tabs)
                    if (intv(q, "type") != null && (intv(q, "type") == 0) != (dbl(h, "money", 0) > 0)) continue;
                    JsonObject c = h.deepCopy();
                    c.remove("accountId");
                    l.add(c);
                }
                return page(l, q, "histories");
            }
            case "MyCoupon": {
                JsonObject u = me(q);
                List<JsonObject> l = new ArrayList<>();
                // category 2 is the member-card tab: coupons with a displayType; the other tabs hold the rest.
                // Type 1 and category 1 (不可用) list the coupons that can't be used: used or expired.
                for (JsonObject c : myCoupons(u, intOr(q, "type", 0) != 1 && intOr(q, "category", 0) != 1)) if ((intOr(q, "category", 0) == 2) == (el(c, "displayType") != null)) l.add(c);
                JsonObject r = page(l, q, "coupons");
                if (lng(q, "accountCouponId") != null) r.add("infoCoupon", StubStore.byId(allCoupons(u), lng(q, "accountCouponId")));
                return r;
            }
            case "ConvertCoupon": {
                JsonObject u = me(q);
                String code = str(q, "convertCode");
                for (JsonElement e : s.seedArray("couponTemplates")) {
                    JsonObject t = e.getAsJsonObject();
                    if (code == null || !code.trim().equalsIgnoreCase(str(t, "convertCode"))) continue;
                    for (JsonObject c : allCoupons(u)) if (Objects.equals(lng(c, "couponId"), lng(t, "couponId"))) throw new Fail(1021, "该兑换码已使用");
                    issueCoupon(u, t);
                    return new JsonObject();
                }
                throw new Fail(1020, "兑换码无效");
            }
            case "GetNewUserCoupons": {
                JsonObject u = s.userByAccount(lng(q, "accountId"));
                if (u == null) u = me(q);
                if (hasNewUserCoupons(u)) throw new Fail(1022, "已领取过新人礼包");
                int n = 0;
                for (JsonElement e : s.seedArray("couponTemplates")) {
                    if (bool(e.getAsJsonObject(), "newUser")) {
                        issueCoupon(u, e.getAsJsonObject());
                        n++;
                    }
                }
                JsonArray buttons = new JsonArray();
                buttons.add(o("text", "查看优惠券", "enable", true));
                return o("tilte", "新人礼包", "tipMessage", "已发放" + n + "张优惠券", "actionButtons", buttons);
            }
            default:
                return null;
        }
    }

    /** Tip, extra outcome or thanks reward: the balance part is taken now, the rest is a trade. */
    JsonObject extraPayment(JsonObject q, String kind, String amountKey, String label) {
        JsonObject u = me(q);
        JsonObject ord = ownOrder(u, lng(q, "orderId"));
        int status = intOr(ord, "status", 0);
        // a reward thanks the deliverer of a done order, or of an accepted order the user cancelled; extra outcome follows delivery
        boolean allowed = kind.equals("reward") ? status == 2 || (status == -1 && el(ord, "deliverId") != null)
                : kind.equals("extraOutcome") ? status != -1 && status != 3 : status != 2 && status != -1;
        if (!allowed) throw new Fail(1012, "当前订单状态不能" + label);
        // AddExtraOutcome carries only the part left after the balance (BuKuanActivity); the offset is added back
        double amount = StubStore.round(dbl(q, amountKey, 0) + (kind.equals("extraOutcome") ? Math.max(0, dbl(q, "offsetMoney", 0)) : 0));
        if (amount <= 0) throw new Fail(400, "金额不正确");
        int payWay = intOr(q, "payway", 2);
        double offset = payWay == 3 ? amount : Math.min(amount, Math.max(0, dbl(q, "offsetMoney", 0)));
        if (offset > dbl(u, "money", 0)) throw new Fail(1006, "余额不足");
        long payId = s.nextPayId++;
        JsonObject r = o("id", (int) payId);
        if (offset > 0) s.addMoney(u, -offset, lng(ord, "id"), label + "（余额）");
        if (offset >= amount) {
            s.apply(kind, ord, amount);
        } else {
            String no = s.newTradeNo(payId);
            s.newTrade(no, kind, lng(ord, "id"), lng(u, "id"), amount - offset, amount);
            payFields(r, no, payWay);
        }
        return r;
    }

    List<JsonObject> allCoupons(JsonObject u) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : s.coupons) if (lng(u, "accountId") != null && Objects.equals(lng(c, "accountId"), lng(u, "accountId"))) l.add(c);
        return l;
    }

    List<JsonObject> myCoupons(JsonObject u, boolean active) {
        List<JsonObject> l = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (JsonObject c : allCoupons(u)) {
            if ((intOr(c, "status", 0) == 0 && lngOr(c, "expireDate", 0) > now) == active) l.add(c);
        }
        return l;
    }

    boolean hasNewUserCoupons(JsonObject u) {
        Set<Long> ids = new LinkedHashSet<>();
        for (JsonElement e : s.seedArray("couponTemplates")) if (bool(e.getAsJsonObject(), "newUser")) ids.add(lng(e.getAsJsonObject(), "couponId"));
        for (JsonObject c : allCoupons(u)) if (ids.contains(lng(c, "couponId"))) return true;
        return false;
    }

    JsonObject issueCoupon(JsonObject u, JsonObject t) {
        long now = System.currentTimeMillis();
        JsonObject c = o("id", s.nextId++, "couponId", t.get("couponId"), "accountId", u.get("accountId"), "type", t.get("type"),
                "status", 0, "price", t.get("price"), "requiredPrice", t.get("requiredPrice"), "description", t.get("description"),
                "createTime", now, "expireDate", now + intOr(t, "validDays", 30) * DAY);
        if (el(t, "displayType") != null) c.add("displayType", t.get("displayType"));
        s.coupons.add(c);
        return c;
    }

    // ---- orders

    JsonObject orderActions(String a, JsonObject q) {
        switch (a) {
            case "OrderSearch": {
                JsonObject u = me(q);
                Set<Integer> statuses = new LinkedHashSet<>();
                for (JsonElement e : arr(q, "orderStatuses")) statuses.add(e.getAsInt());
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject ord : myOrders(lng(u, "id"))) if (statuses.isEmpty() || statuses.contains(intOr(ord, "status", 0))) l.add(ord);
                return page(l, q, "orders");
            }
            case "GetOrderDetail": {
                JsonObject ord = ownOrder(me(q), lng(q, "orderId"));
                return o("order", ord, "orderStatuses", s.statusLog.get(lng(ord, "id")), "merchantTipFees", s.config.get("merchantTipFees"));
            }
            case "GetMyOrderStatus": {
                JsonObject u = me(q);
                for (JsonObject ord : myOrders(lng(u, "id"))) {
                    int st = intOr(ord, "status", 0);
                    if (st == 2 || st == -1) continue;
                    JsonArray buttons = new JsonArray();
                    // iconType indexes the card's icons (5 = detail); the link is one of the app's order routes
                    buttons.add(o("text", st == 3 ? "去支付" : "查看订单", "enable", true, "iconType", 5,
                            "linkUrl", "linqu://customer/" + (st == 3 ? "payOrder" : "order_detail") + "?orderId=" + lng(ord, "id")));
                    List<JsonObject> log = s.statusLog.get(lng(ord, "id"));
                    JsonObject last = log.get(log.size() - 1);
                    return o("order", ord, "title", str(last, "title"), "tipMessage", str(last, "description"), "actionButtons", buttons);
                }
                return new JsonObject();
            }
            case "CommerceOrderUpdate":
                return updateOrder(q);
            case "DeleteOrder": {
                JsonObject ord = ownOrder(me(q), lng(q, "orderId"));
                int st = intOr(ord, "status", 0);
                if (st != 2 && st != -1) throw new Fail(1030, "进行中的订单不能删除");
                s.deletedOrders.add(lng(ord, "id"));
                return new JsonObject();
            }
            case "NearbyOrderSearch": {
                double[] here = here(q);
                Set<Integer> types = new LinkedHashSet<>();
                for (JsonElement e : arr(q, "orderTypes")) types.add(e.getAsInt());
                List<JsonObject> l = new ArrayList<>();
                for (int i = s.orders.size() - 1; i >= 0; i--) {
                    JsonObject ord = s.orders.get(i);
                    int st = intOr(ord, "status", 0);
                    // the wall shows finished orders, by the time they ended (the list rows read endTime)
                    if (st != 2 || s.order(lng(ord, "id")) == null || !within(ord, here)
                            || (!types.isEmpty() && !types.contains(intOr(ord, "type", 0)))) continue;
                    JsonObject pub = ord.deepCopy();
                    for (String k : new String[] {"customerPhone", "customerAddress", "customerId", "customerAccountId", "code"}) pub.remove(k);
                    l.add(pub);
                }
                JsonObject r = page(l, q, "orders");
                r.addProperty("nearbyDeliverCount", nearby(s.delivers, here).size());
                return r;
            }
            case "AddOrderComment": {
                JsonObject ord = ownOrder(me(q), lng(q, "orderId"));
                if (intOr(ord, "status", 0) != 2) throw new Fail(1041, "订单完成后才能评价");
                if (el(ord, "quality") != null) throw new Fail(1040, "已评价过该订单");
                int quality = intOr(q, "quality", 1);
                List<String> parts = new ArrayList<>();
                for (JsonElement e : arr(q, "commentOptions")) parts.add(e.getAsString());
                if (str(q, "comment") != null) parts.add(str(q, "comment"));
                ord.addProperty("quality", quality);
                ord.addProperty("qualityComment", String.join("，", parts));
                ord.addProperty("qualityCommentTime", System.currentTimeMillis());
                s.logStatus(lng(ord, "id"), "已评价", String.join("，", parts));
                return o("thanksRewardEnable", quality > 0, "thanksRewardMoneys", s.config.get("thanksRewardMoneys"),
                        "thanksRewardTip", cfg("thanksRewardTip"));
            }
            case "AddOrderConsult": {
                JsonObject u = me(q);
                JsonObject ord = ownOrder(u, lng(q, "orderId"));
                String comment = str(q, "comment");
                if (comment == null || comment.trim().isEmpty()) throw new Fail(400, "请输入内容");
                List<JsonObject> l = s.consults.computeIfAbsent(lng(ord, "id"), k -> new ArrayList<>());
                l.add(o("comment", comment, "userName", str(u, "nickName"), "photoUrl", str(u, "photoUrl")));
                ord.addProperty("consultNum", l.size());
                return new JsonObject();
            }
            case "GetOrderConsult": {
                JsonObject ord = ownOrder(me(q), lng(q, "orderId"));
                List<JsonObject> l = s.consults.getOrDefault(lng(ord, "id"), new ArrayList<>());
                JsonObject r = page(l, q, "orderConsults");
                r.add("quickReplyMessages", s.config.get("quickReplyMessages"));
                r.addProperty("title", "订单咨询");
                return r;
            }
            default:
                return null;
        }
    }

    JsonObject updateOrder(JsonObject q) {
        String dop = String.valueOf(str(q, "operation"));
        if (dop.equals("Accept") || dop.equals("Pickup") || dop.equals("Done")) return deliverUpdate(q, dop);
        JsonObject u = me(q);
        JsonObject ord = ownOrder(u, lng(q, "orderId"));
        long id = lng(ord, "id");
        int st = intOr(ord, "status", 0);
        String op = String.valueOf(str(q, "operation"));
        if (op.equals("UserCancel")) {
            if (st != 3 && st != 0 && st != 4) throw new Fail(1031, "当前订单状态不能取消");
            if (ord.get("hasPaid").getAsBoolean()) s.addMoney(u, dbl(ord, "needPayMoney", 0), id, "订单取消退款");
            for (JsonElement e : arr(ord, "orderItems")) {
                JsonObject p = s.product(lng(obj(e.getAsJsonObject(), "product"), "id"));
                if (p != null) p.addProperty("stock", intOr(p, "stock", 0) + intOr(e.getAsJsonObject(), "count", 1));
            }
            JsonObject c = StubStore.byId(allCoupons(u), lng(ord, "accountCouponId"));
            if (c != null) c.addProperty("status", 0);
            List<String> reasons = new ArrayList<>();
            for (JsonElement e : arr(q, "cancelReasons")) reasons.add(e.getAsString());
            ord.addProperty("status", -1);
            ord.addProperty("cancelTime", System.currentTimeMillis());
            if (str(q, "cancelCode") != null) ord.addProperty("cancelCode", str(q, "cancelCode"));
            s.logStatus(id, "订单已取消", reasons.isEmpty() ? "用户取消" : "取消原因：" + String.join("，", reasons));
            boolean thank = el(ord, "deliverId") != null;
            return o("order", ord, "thanksRewardEnable", thank, "thanksRewardMoneys", thank ? s.config.get("thanksRewardMoneys") : null,
                    "thanksRewardTip", thank ? cfg("thanksRewardTip") : null);
        }
        if (op.equals("UserDone")) {
            if (st != 0 && st != 1 && st != 4 && st != 5) throw new Fail(1032, "当前订单状态不能确认完成");
            ord.addProperty("status", 2);
            ord.addProperty("endTime", System.currentTimeMillis());
            ord.addProperty("enableBaskOrder", true);
            s.logStatus(id, "订单已完成", "用户确认收货");
            return o("order", ord, "thanksRewardEnable", true);
        }
        throw new Fail(400, "用户端不支持该操作: " + op);
    }

    /** The deliverer's side: Accept (0 → 4) takes the order, Pickup (4 → 1) starts delivery, Done (1 → 2). */
    JsonObject deliverUpdate(JsonObject q, String op) {
        JsonObject ord = s.order(lng(q, "orderId"));
        if (ord == null) throw new Fail(404, "订单不存在");
        JsonObject d = s.deliver(lng(q, "deliverId"));
        if (d == null) throw new Fail(404, "快递员不存在");
        int st = intOr(ord, "status", 0);
        long id = lng(ord, "id");
        if (op.equals("Accept")) {
            if (st != 0) throw new Fail(1033, "订单已被接单或不可接单");
            ord.add("deliverId", d.get("id"));
            ord.add("deliverName", d.get("name"));
            ord.add("deliverPhone", d.get("loginName"));
            ord.add("deliverUser", d.deepCopy());
            ord.addProperty("contactDeliverEnable", true);
            ord.addProperty("acceptTime", System.currentTimeMillis());
            ord.addProperty("status", 4);
            // <link> marks the deliverer's name: the order screen opens the profile from it
            s.logStatus(id, "快递员已接单", "<link>" + str(d, "name") + "</link>已接单，电话<tel>" + str(d, "loginName") + "</tel>");
        } else {
            if (!Objects.equals(lng(ord, "deliverId"), lng(d, "id")) || st != (op.equals("Pickup") ? 4 : 1)) throw new Fail(1034, "当前订单状态不能" + op);
            ord.addProperty("status", op.equals("Pickup") ? 1 : 2);
            if (op.equals("Done")) ord.addProperty("endTime", System.currentTimeMillis());
            s.logStatus(id, op.equals("Pickup") ? "配送中" : "订单已完成", str(d, "name") + (op.equals("Pickup") ? "已取货" : "已送达"));
        }
        return o("order", ord);
    }

    JsonObject ownOrder(JsonObject u, Long id) {
        JsonObject ord = s.order(id);
        if (ord == null) throw new Fail(404, "订单不存在");
        if (!Objects.equals(lng(ord, "customerId"), lng(u, "id"))) throw new Fail(403, "无权查看该订单");
        return ord;
    }

    List<JsonObject> myOrders(long userId) {
        List<JsonObject> l = new ArrayList<>();
        for (int i = s.orders.size() - 1; i >= 0; i--) {
            JsonObject ord = s.orders.get(i);
            if (Objects.equals(lng(ord, "customerId"), userId) && s.order(lng(ord, "id")) != null) l.add(ord);
        }
        return l;
    }

    // ---- bask orders (posts)

    JsonObject social(String a, JsonObject q) {
        switch (a) {
            case "BaskOrder": {
                JsonObject u = me(q);
                JsonObject ord = ownOrder(u, lng(q, "orderId"));
                if (!bool(ord, "enableBaskOrder")) throw new Fail(1050, "该订单不能晒单");
                String msg = str(q, "message");
                if (msg == null || msg.trim().isEmpty()) throw new Fail(400, "请输入晒单内容");
                long id = s.nextId++;
                JsonObject b = o("id", id, "accountId", u.get("accountId"), "userName", str(u, "nickName"),
                        "userPhotoUrl", str(u, "photoUrl"), "title", describe(ord), "message", msg, "comment", msg,
                        "photoList", arr(q, "photoList"), "createTime", System.currentTimeMillis(), "latitude", ord.get("latitude"),
                        "longitude", ord.get("longitude"), "address", str(ord, "customerAddress"), "rateCount", 0,
                        "favoriteCount", 0, "commentCount", 0, "shareCount", 0, "isHot", false);
                s.baskOrders.add(b);
                ord.addProperty("enableBaskOrder", false);
                ord.addProperty("baskOrderId", id);
                JsonObject share = o("wxTitle", describe(ord), "wxContent", msg, "wxShareUrl", cfg("shareUrl") + "?baskOrderId=" + id);
                return o("uploadPhotoTipMessage", "晒单成功", "shareTipMessage", "分享给好友", "shareEntity", share,
                        "qqShareEntity", share, "weiboShareEntity", share);
            }
            case "BaskOrderSearch": {
                double[] here = here(q);
                int tag = intOr(q, "tag", 0);
                Long acc = accountOf(q);
                // mine and favourites of a user without an account are empty (the list then asks him to log in)
                if ((tag == 2 || tag == 3) && acc == null) return page(new ArrayList<>(), q, "baskOrders");
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject b : s.baskOrders) {
                    if (tag == 2 && !Objects.equals(lng(b, "accountId"), acc)) continue;
                    if (tag == 3 && !s.marks.contains("bask:" + acc + ":" + lng(b, "id"))) continue;
                    if (tag < 2 && !within(b, here)) continue;
                    l.add(baskView(b, acc));
                }
                if (tag == 0) l.sort(Comparator.comparingDouble(b -> -dbl(b, "rateCount", 0)));
                else l.sort(Comparator.comparingDouble(b -> -dbl(b, "createTime", 0)));
                return page(l, q, "baskOrders");
            }
            case "FavoriteBaskOrder":
            case "RateBaskOrder": {
                Long acc = accountOf(q);
                if (acc == null) throw new Fail(401, "请先登录");
                JsonObject b = StubStore.byId(s.baskOrders, lng(q, "baskOrderId"));
                if (b == null) throw new Fail(404, "晒单不存在");
                if (a.equals("RateBaskOrder")) {
                    if (!s.marks.add("rate:" + acc + ":" + lng(b, "id"))) throw new Fail(1051, "已经赞过了");
                    b.addProperty("rateCount", intOr(b, "rateCount", 0) + 1);
                } else {
                    String key = "bask:" + acc + ":" + lng(b, "id");
                    boolean was = s.marks.contains(key);
                    mark(key, str(q, "operation"));
                    b.addProperty("favoriteCount", intOr(b, "favoriteCount", 0) + (s.marks.contains(key) ? 1 : 0) - (was ? 1 : 0));
                }
                return o("baskOrder", baskView(b, acc));
            }
            case "DeleteMyBaskOrder": {
                Long acc = accountOf(q);
                JsonObject b = StubStore.byId(s.baskOrders, lng(q, "baskOrderId"));
                if (b == null) throw new Fail(404, "晒单不存在");
                if (acc == null || !acc.equals(lng(b, "accountId"))) throw new Fail(403, "只能删除自己的晒单");
                s.baskOrders.remove(b);
                return new JsonObject();
            }
            case "DiscoverSearch": {
                double[] here = here(q);
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject b : s.baskOrders) {
                    if (within(b, here)) l.add(o("name", b.get("userName"), "portraitUrl", b.get("userPhotoUrl"), "message", b.get("message"),
                            "address", b.get("address"), "latitude", b.get("latitude"), "longitude", b.get("longitude"), "time", b.get("createTime")));
                }
                for (JsonObject ord : s.orders) {
                    if (el(ord, "qualityComment") == null || s.order(lng(ord, "id")) == null || !within(ord, here)) continue;
                    List<JsonElement> products = new ArrayList<>();
                    for (JsonElement e : arr(ord, "orderItems")) products.add(e.getAsJsonObject().get("product"));
                    String name = str(ord, "customerName");
                    l.add(o("name", name == null || name.isEmpty() ? "附近用户" : name.substring(0, 1) + "**", "message", describe(ord),
                            "qualityComment", ord.get("qualityComment"), "products", products, "latitude", ord.get("latitude"),
                            "longitude", ord.get("longitude"), "time", ord.get("endTime")));
                }
                byDistance(l, here);
                return page(l, q, "discovers");
            }
            default:
                return null;
        }
    }

    Long accountOf(JsonObject q) {
        Long acc = lng(q, "accountId");
        if (acc != null && s.userByAccount(acc) != null) return acc;
        JsonObject u = s.user(uid(q));
        return u == null ? null : lng(u, "accountId");
    }

    JsonObject baskView(JsonObject b, Long acc) {
        JsonObject c = b.deepCopy();
        c.addProperty("hasRated", s.marks.contains("rate:" + acc + ":" + lng(b, "id")));
        c.addProperty("hasFavorited", s.marks.contains("bask:" + acc + ":" + lng(b, "id")));
        JsonArray photos = arr(b, "photoList");
        c.add("thumbPhotoList", photos);
        c.add("orderDesc", b.get("title"));
        c.add("shareEntity", o("wxTitle", str(b, "title"), "wxContent", str(b, "message"), "wxImageUrl",
                photos.size() > 0 ? photos.get(0) : null, "wxShareUrl", cfg("shareUrl") + "?baskOrderId=" + lng(b, "id")));
        return c;
    }

    // ---- feedback, merchant applications, suggestions, order status reports

    JsonObject records(String a, JsonObject q) {
        String[] required;
        switch (a) {
            case "AddFeedback":
                required = new String[] {"content"};
                break;
            case "MerchantCooperative":
                required = new String[] {"merchantName", "contactPhone"};
                break;
            case "AddPreferMerchant":
                required = new String[] {"name"};
                break;
            case "AddPreferProduct":
                required = new String[] {"name", "merchantId"};
                break;
            case "OrderStatusFeedback":
                required = new String[] {"orderId", "action"};
                break;
            default:
                return null;
        }
        for (String k : required) {
            if (str(q, k) == null || str(q, k).trim().isEmpty()) throw new Fail(400, "缺少必填项: " + k);
        }
        if (a.equals("AddPreferProduct") && s.merchant(lng(q, "merchantId")) == null) throw new Fail(404, "商家不存在");
        if (a.equals("MerchantCooperative") && !str(q, "contactPhone").matches("[0-9-]{7,20}")) throw new Fail(1002, "联系电话格式不正确");
        if (a.equals("OrderStatusFeedback")) ownOrder(me(q), lng(q, "orderId"));
        JsonObject row = q.deepCopy();
        row.addProperty("kind", a);
        row.addProperty("id", s.nextId++);
        row.addProperty("userId", uid(q));
        row.addProperty("createTime", System.currentTimeMillis());
        s.submissions.add(row);
        return new JsonObject();
    }

    // ---- shared helpers

    Long uid(JsonObject q) {
        String t = str(mand, "accessToken");
        if (t != null && s.tokens.containsKey(t)) return s.tokens.get(t);
        for (Long id : new Long[] {lng(mand, "userId"), lng(q, "userId")}) if (s.user(id) != null) return id;
        JsonObject u = s.userByAccount(lng(q, "accountId"));
        return u == null ? null : lng(u, "id");
    }

    JsonObject me(JsonObject q) {
        Long id = uid(q);
        if (id == null) throw new Fail(401, "请先登录");
        return s.user(id);
    }

    boolean marked(String kind, JsonObject q, Long target) {
        Long id = uid(q);
        return id != null && s.marks.contains(kind + ":" + id + ":" + target);
    }

    void mark(String key, String op) {
        if ("Add".equals(op)) s.marks.add(key);
        else if ("Remove".equals(op)) s.marks.remove(key);
        else throw new Fail(400, "未知操作: " + op);
    }

    String cfg(String k) {
        return str(s.config, k);
    }

    /** The position the request is about: its own latitude/longitude (or latitdue), else the mandatory one. */
    double[] here(JsonObject q) {
        Double lat = dbl(q, "latitude") != null ? dbl(q, "latitude") : dbl(q, "latitdue");
        Double lng = dbl(q, "longitude");
        if (lat == null || lng == null) {
            lat = dbl(mand, "latitude");
            lng = dbl(mand, "longitude");
        }
        return lat == null || lng == null ? null : new double[] {lat, lng};
    }

    List<JsonObject> nearby(List<JsonObject> all, double[] here) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : all) if (within(x, here)) l.add(x);
        return l;
    }

    boolean within(JsonObject x, double[] here) {
        return here == null || el(x, "latitude") == null || km(x, here) <= dbl(s.config, "nearbyKm", 5);
    }

    static void byDistance(List<JsonObject> l, double[] here) {
        if (here != null) l.sort(Comparator.comparingDouble(x -> el(x, "latitude") == null ? Double.MAX_VALUE : km(x, here)));
    }

    static double km(JsonObject x, double[] here) {
        return x == null || el(x, "latitude") == null ? 0 : km(dbl(x, "latitude"), dbl(x, "longitude"), here[0], here[1]);
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    static boolean sameCity(JsonObject x, String city) {
        String c = str(x, "city");
        return city == null || city.isEmpty() || c == null || c.startsWith(city.replace("市", "")) || city.startsWith(c);
    }

    /** True when word is blank or one of the keys holds it (case-insensitive). */
    static boolean text(JsonObject x, String word, String... keys) {
        if (word == null || word.trim().isEmpty()) return true;
        String w = word.trim().toLowerCase();
        for (String k : keys) if (str(x, k) != null && str(x, k).toLowerCase().contains(w)) return true;
        return false;
    }

    /** True when value is blank or the comma list under key holds it. */
    static boolean has(JsonObject x, String key, String value) {
        if (value == null || value.isEmpty()) return true;
        String v = str(x, key);
        return v != null && Arrays.asList(v.split(",")).contains(value);
    }

    /** URL filters: "tag" and "subTag" test a merchant's categoryTag/displayTag, other keys the field itself. */
    static boolean matches(JsonObject x, Map<String, String> filters) {
        for (Map.Entry<String, String> f : filters.entrySet()) {
            String k = f.getKey();
            if (k.equals("tag") && x.has("categoryTag")) k = "categoryTag";
            else if (k.equals("subTag") && x.has("displayTag")) k = "displayTag";
            if (!x.has(k)) continue;
            if (!has(x, k, f.getValue()) && !f.getValue().equals(str(x, k))) return false;
        }
        return true;
    }

    static Map<String, String> params(String url) {
        Map<String, String> m = new HashMap<>();
        if (url == null) return m;
        String query = url.contains("?") ? url.substring(url.indexOf('?') + 1) : url;
        for (String kv : query.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0 && !kv.substring(0, i).equals("title")) m.put(kv.substring(0, i), kv.substring(i + 1));
        }
        return m;
    }

    static JsonObject page(List<JsonObject> all, JsonObject q, String key) {
        int start = Math.max(0, intOr(q, "startIndex", 0));
        int size = intOr(q, "pageSize", 10);
        if (size <= 0) size = 10;
        int end = Math.min(all.size(), start + size);
        List<JsonObject> items = start < end ? all.subList(start, end) : new ArrayList<>();
        return o(key, new ArrayList<>(items), "startIndex", start + items.size(), "hasMore", end < all.size());
    }

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v != null) j.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return j;
    }

    static JsonElement el(JsonObject x, String k) {
        JsonElement e = x == null ? null : x.get(k);
        return e == null || e.isJsonNull() ? null : e;
    }

    static String str(JsonObject x, String k) {
        JsonElement e = el(x, k);
        return e == null ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static Long lng(JsonObject x, String k) {
        JsonElement e = el(x, k);
        return e == null || !e.isJsonPrimitive() ? null : (long) e.getAsDouble();
    }

    static long lngOr(JsonObject x, String k, long def) {
        Long v = lng(x, k);
        return v == null ? def : v;
    }

    static Integer intv(JsonObject x, String k) {
        Long v = lng(x, k);
        return v == null ? null : v.intValue();
    }

    static int intOr(JsonObject x, String k, int def) {
        Integer v = intv(x, k);
        return v == null ? def : v;
    }

    static Double dbl(JsonObject x, String k) {
        JsonElement e = el(x, k);
        return e == null || !e.isJsonPrimitive() ? null : e.getAsDouble();
    }

    static double dbl(JsonObject x, String k, double def) {
        Double v = dbl(x, k);
        return v == null ? def : v;
    }

    static boolean bool(JsonObject x, String k) {
        JsonElement e = el(x, k);
        return e != null && e.isJsonPrimitive() && e.getAsBoolean();
    }

    static JsonObject obj(JsonObject x, String k) {
        JsonElement e = el(x, k);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static JsonArray arr(JsonObject x, String k) {
        JsonElement e = el(x, k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }
}
