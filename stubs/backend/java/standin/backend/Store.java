// Stand-in for the app's own backend: the state of the stand-in server (seeded catalogue, users, codes, orders) and the computations its handlers share.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.Normalizer;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import standin.backend.StandInServer.Req;

/** All state of the stand-in. Handlers run one at a time (the server locks this object). */
public final class Store {

    static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    static final String[] PHOTO_KEYS = {"photo@2x", "photo@3x", "thumbnail@2x", "thumbnail@3x"};
    static final ZoneId ZONE = ZoneId.systemDefault();

    final JsonObject settings, pricing, messages;
    final Map<String, JsonObject> segments, companies, stores, categories, products, groups, collections, recipes,
            features, rewards, gifts, inApp, users, promoCodes, agents;
    final Map<String, JsonObject> orders = new LinkedHashMap<>();
    final List<String> storeTypes, trendingProducts, trendingSearch;
    final String giftProductId;
    final JsonArray cities, paymentOptions;
    final Map<String, Set<String>> favorites = new HashMap<>();
    final Map<String, List<JsonObject>> userRewards = new HashMap<>();
    final Map<String, JsonObject> otps = new HashMap<>();
    final Map<String, JsonObject> resetTokens = new LinkedHashMap<>();
    final Map<String, JsonObject> shareLinks = new HashMap<>();
    final List<JsonObject> productRequests = new ArrayList<>();
    final List<JsonObject> attributions = new ArrayList<>();
    final List<JsonObject> redeems = new ArrayList<>();
    final Map<String, Object[]> lastOrderBody = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int seq = 2000;
    private int orderNo = 1000;

    Store(String seedPath) {
        JsonObject seed;
        try {
            seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("standin: cannot read seed " + Paths.get(seedPath).toAbsolutePath(), e);
        }
        settings = seed.getAsJsonObject("settings");
        pricing = seed.getAsJsonObject("pricing");
        messages = seed.getAsJsonObject("messages");
        segments = byId(seed, "segments");
        companies = byId(seed, "companies");
        stores = byId(seed, "stores");
        categories = byId(seed, "categories");
        products = byId(seed, "products");
        groups = byId(seed, "groups");
        collections = byId(seed, "collections");
        recipes = byId(seed, "recipes");
        features = byId(seed, "features");
        rewards = byId(seed, "rewards");
        gifts = byId(seed, "gifts");
        inApp = byId(seed, "inApp");
        agents = byId(seed, "agents");
        storeTypes = strings(seed.getAsJsonArray("storeTypes"));
        trendingProducts = strings(seed.getAsJsonArray("trendingProducts"));
        trendingSearch = strings(seed.getAsJsonArray("trendingSearch"));
        giftProductId = seed.get("giftProductId").getAsString();
        cities = seed.getAsJsonArray("cities");
        paymentOptions = seed.getAsJsonArray("paymentOptions");
        JsonObject defaults = seed.getAsJsonObject("productDefaults");
        for (JsonObject p : products.values()) {
            JsonObject f = defaults.deepCopy();
            p.getAsJsonObject("fields").entrySet().forEach(e -> f.add(e.getKey(), e.getValue()));
            p.add("fields", f);
        }
        promoCodes = new LinkedHashMap<>();
        for (JsonElement e : seed.getAsJsonArray("promoCodes")) {
            promoCodes.put(e.getAsJsonObject().get("code").getAsString().toUpperCase(Locale.ROOT), e.getAsJsonObject());
        }
        users = new LinkedHashMap<>();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = newUser();
            e.getAsJsonObject().entrySet().forEach(en -> u.add(en.getKey(), en.getValue()));
            if (u.has("password")) setPassword(u, u.remove("password").getAsString());
            favorites.put(s(u, "id"), new LinkedHashSet<>(strings(u.remove("favorites").getAsJsonArray())));
            users.put(s(u, "id"), u);
        }
        for (JsonElement e : seed.getAsJsonArray("orders")) seedOrder(e.getAsJsonObject());
    }

    // ---------------------------------------------------------------- what tests may look at

    public synchronized JsonObject user(String id) {
        return users.get(id);
    }

    public synchronized JsonObject userByEmail(String email) {
        for (JsonObject u : users.values()) if (s(u, "email").equalsIgnoreCase(email == null ? "" : email.trim())) return u;
        return null;
    }

    /** The user's orders, newest first. */
    public synchronized List<JsonObject> ordersOf(String userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : orders.values()) if (s(o, "userId").equals(userId)) list.add(0, o);
        return list;
    }

    public synchronized JsonObject order(String id) {
        return orders.get(id);
    }

    /** The OTP code last "sent by SMS" to the user, or null. */
    public synchronized String otpCode(String userId) {
        JsonObject otp = otps.get(userId);
        return otp == null || !otp.has("code") ? null : s(otp, "code");
    }

    /** The newest unused password-reset token "mailed" to this e-mail, or null. */
    public synchronized String resetToken(String email) {
        JsonObject u = userByEmail(email);
        String found = null;
        for (Map.Entry<String, JsonObject> e : resetTokens.entrySet()) {
            if (u != null && s(e.getValue(), "userId").equals(s(u, "id"))) found = e.getKey();
        }
        return found;
    }

    public synchronized Set<String> favoritesOf(String userId) {
        return favorites.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    public synchronized JsonObject product(String id) {
        return products.get(id);
    }

    public synchronized JsonObject collection(String id) {
        return collections.get(id);
    }

    public synchronized JsonObject settings() {
        return settings;
    }

    public synchronized List<JsonObject> productRequests() {
        return productRequests;
    }

    /** The attribution records the app posted (from links and with orders). */
    public synchronized List<JsonObject> attributions() {
        return attributions;
    }

    /** Moves an order on as the shop would (shopping, delivering, completed, ...). */
    public synchronized void setOrderStatus(String orderId, String status) {
        JsonObject o = orders.get(orderId);
        if ("canceled".equals(status)) {
            cancel(o);
            return;
        }
        o.addProperty("status", status);
        o.addProperty("updatedAt", ISO.format(Instant.now()));
        if ("completed".equals(status) && !o.get("completed").getAsBoolean()) {
            complete(o, Instant.now());
            JsonObject u = users.get(s(o, "userId"));
            if (u != null) add(u, "credits", d(o.getAsJsonObject("billing"), "earnedCashback"));
        }
    }

    /** Completed: everything was delivered as ordered (the lines' actual quantity and price, set at placement). */
    private static void complete(JsonObject o, Instant at) {
        o.addProperty("completed", true);
        o.addProperty("completedAt", ISO.format(at));
    }

    // ---------------------------------------------------------------- users

    JsonObject newUser() {
        JsonObject u = new JsonObject();
        u.addProperty("id", "usr" + (++seq));
        for (String k : new String[]{"firstName", "lastName", "fullName", "email", "phone", "facebookId", "avatar", "birthday",
                "gender", "deviceToken", "referralCode", "referrerCode", "referrerName", "referrerEmail", "stripeCustomerId"}) {
            u.addProperty(k, "");
        }
        u.addProperty("language", "vi");
        u.addProperty("locale", "vi");
        u.addProperty("platform", "android");
        for (String k : new String[]{"credits", "points", "ordersCount", "commonTokenCount"}) u.addProperty(k, 0);
        u.addProperty("isVIP", false);
        u.addProperty("verified", false);
        u.addProperty("status", "active");
        JsonObject v = new JsonObject();
        v.add("phone", status("pending"));
        v.add("email", status("pending"));
        u.add("verification", v);
        String now = ISO.format(Instant.now());
        u.addProperty("createdAt", now);
        u.addProperty("updatedAt", now);
        return u;
    }

    /** A new, unique referral code from the first name and a number. */
    String referralCode(JsonObject u) {
        String base = fold(s(u, "firstName").isEmpty() ? s(u, "fullName") : s(u, "firstName")).replaceAll("[^a-z]", "").toUpperCase(Locale.ROOT);
        base = base.isEmpty() ? "FRIEND" : base.substring(0, Math.min(6, base.length()));
        String code;
        do {
            code = base + (++seq);
        } while (userByReferral(code) != null);
        return code;
    }

    JsonObject userByReferral(String code) {
        for (JsonObject u : users.values()) if (s(u, "referralCode").equalsIgnoreCase(code)) return u;
        return null;
    }

    JsonObject userByFacebook(String fbId) {
        if (fbId == null || fbId.isEmpty()) return null;
        for (JsonObject u : users.values()) if (s(u, "facebookId").equals(fbId)) return u;
        return null;
    }

    JsonObject userByPhone(String phone) {
        String n = normalPhone(phone);
        if (n == null) return null;
        for (JsonObject u : users.values()) if (n.equals(normalPhone(s(u, "phone")))) return u;
        return null;
    }

    /** The user as the client sees it (internal keys start with '_'). */
    static JsonObject userView(JsonObject u) {
        JsonObject v = new JsonObject();
        u.entrySet().forEach(e -> {
            if (!e.getKey().startsWith("_")) v.add(e.getKey(), e.getValue().deepCopy());
        });
        return v;
    }

    void setPassword(JsonObject u, String password) {
        byte[] salt = new byte[16];
        random.nextBytes(salt);
        u.addProperty("_salt", Base64.getEncoder().encodeToString(salt));
        u.addProperty("_hash", hash(password, salt));
    }

    boolean checkPassword(JsonObject u, String password) {
        if (!u.has("_hash") || password == null) return false;
        String h = hash(password, Base64.getDecoder().decode(s(u, "_salt")));
        return MessageDigest.isEqual(h.getBytes(StandardCharsets.UTF_8), s(u, "_hash").getBytes(StandardCharsets.UTF_8));
    }

    private static String hash(String password, byte[] salt) {
        try {
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 10000, 256);
            return Base64.getEncoder().encodeToString(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Vietnamese phone numbers: 0 or (+)84 followed by 9 digits, spaces and dashes ignored. "0xxxxxxxxx" or null. */
    static String normalPhone(String phone) {
        if (phone == null) return null;
        String p = phone.replaceAll("[\\s.()-]", "");
        if (p.matches("\\+?84\\d{9}")) return "0" + p.substring(p.length() - 9);
        return p.matches("0\\d{9}") ? p : null;
    }

    String token(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    int randomInt(int bound) {
        return random.nextInt(bound);
    }

    int nextSeq() {
        return ++seq;
    }

    // ---------------------------------------------------------------- rendering

    /** A deep copy for the client: "image" names become photo lists on this server, *_vn strings replace their key in "vi". */
    JsonElement view(JsonElement e, Req r) {
        if (e == null || e.isJsonNull()) return JsonNull.INSTANCE;
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(view(x, r));
            return a;
        }
        if (!e.isJsonObject()) return e.deepCopy();
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
            String k = en.getKey();
            JsonElement v = en.getValue();
            if (k.startsWith("_")) continue;
            if (k.equals("image") && v.isJsonPrimitive()) {
                for (String key : PHOTO_KEYS) o.add(key, photos(r, v.getAsString()));
            } else if (k.equals("images") && v.isJsonArray()) {
                JsonArray a = new JsonArray();
                for (JsonElement x : v.getAsJsonArray()) a.add(x.isJsonPrimitive() ? photos(r, x.getAsString()).get(0) : view(x, r));
                o.add(k, a);
            } else if (v.isJsonPrimitive() && v.getAsString().startsWith("/images/")) {
                o.addProperty(k, r.base + v.getAsString());
            } else {
                o.add(k, view(v, r));
            }
        }
        if ("vi".equals(r.locale())) {
            for (Map.Entry<String, JsonElement> en : new ArrayList<>(o.entrySet())) {
                if (en.getKey().endsWith("_vn") && en.getValue().isJsonPrimitive()) {
                    o.add(en.getKey().substring(0, en.getKey().length() - 3), en.getValue());
                }
            }
        }
        return o;
    }

    static JsonArray photos(Req r, String name) {
        JsonObject p = new JsonObject();
        p.addProperty("id", "att-" + name);
        p.addProperty("url", r.base + "/images/" + name + ".png");
        p.addProperty("type", "image/png");
        JsonArray a = new JsonArray();
        a.add(p);
        return a;
    }

    JsonObject productView(String id, Req r) {
        JsonObject p = products.get(id);
        return p == null ? null : view(p, r).getAsJsonObject();
    }

    JsonArray productViews(Collection<String> ids, Req r, boolean publishedOnly) {
        JsonArray a = new JsonArray();
        for (String id : ids) {
            JsonObject p = products.get(id);
            if (p != null && (!publishedOnly || b(f(p), "published"))) a.add(view(p, r));
        }
        return a;
    }

    /** Recipe with each ingredient's product as a flat object (id + fields). */
    JsonObject recipeView(String id, Req r) {
        JsonObject rec = recipes.get(id);
        if (rec == null) return null;
        JsonObject v = view(rec, r).getAsJsonObject();
        for (JsonElement ing : v.getAsJsonArray("ingredients")) {
            JsonObject i = ing.getAsJsonObject();
            JsonObject p = i.has("product") ? products.get(i.get("product").getAsString()) : null;
            i.remove("product");
            if (p != null) {
                JsonObject flat = view(f(p), r).getAsJsonObject();
                flat.addProperty("id", s(p, "id"));
                i.add("product", flat);
            }
        }
        return v;
    }

    /** Collection with its products and recipes; limit > 0 pages them. */
    JsonObject collectionView(String id, int limit, int page, Req r) {
        JsonObject c = collections.get(id);
        if (c == null) return null;
        JsonObject v = view(c, r).getAsJsonObject();
        JsonObject fields = v.getAsJsonObject("fields");
        fields.add("products", productViews(page(strings(f(c).getAsJsonArray("products")), limit, page), r, true));
        JsonArray recs = new JsonArray();
        for (String rid : page(strings(f(c).getAsJsonArray("recipes")), limit, page)) recs.add(recipeView(rid, r));
        fields.add("recipes", recs);
        return v;
    }

    static <T> List<T> page(List<T> list, int limit, int page) {
        if (limit <= 0) return list;
        int from = Math.max(0, (Math.max(page, 1) - 1) * limit);
        return from >= list.size() ? new ArrayList<>() : list.subList(from, Math.min(list.size(), from + limit));
    }

    // ---------------------------------------------------------------- catalogue helpers

    /** Store ids meant by a "stores" filter: a store id, or a company id meaning all its stores. */
    Set<String> storeIds(String storeOrCompany) {
        Set<String> set = new LinkedHashSet<>();
        if (companies.containsKey(storeOrCompany)) set.addAll(strings(f(companies.get(storeOrCompany)).getAsJsonArray("stores")));
        else set.add(storeOrCompany);
        return set;
    }

    JsonObject companyOfStore(String storeId) {
        for (JsonObject c : companies.values()) if (strings(f(c).getAsJsonArray("stores")).contains(storeId)) return c;
        return null;
    }

    String storeName(String storeId) {
        JsonObject st = stores.get(storeId);
        if (st != null) return s(f(st), "name");
        JsonObject c = companyOfStore(storeId);
        return c == null ? storeId : s(f(c), "name");
    }

    boolean isGift(JsonObject product) {
        return "gift".equals(s(f(product), "productType"));
    }

    static String fold(String s) {
        if (s == null) return "";
        String n = Normalizer.normalize(s.replace('đ', 'd').replace('Đ', 'D'), Normalizer.Form.NFD);
        return n.replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT).trim();
    }

    // ---------------------------------------------------------------- time: operating hours, slots

    /** Opening and closing time of a day, from the company's hours or the settings' (index 0 = Sunday); null if off. */
    LocalTime[] hours(LocalDate day, JsonObject company) {
        JsonArray oh = company != null && f(company).has("operatingHours") ? f(company).getAsJsonArray("operatingHours")
                : settings.getAsJsonArray("operatingHours");
        if (oh == null || oh.size() < 7) return new LocalTime[]{LocalTime.MIN, LocalTime.MAX};
        JsonObject h = oh.get(day.getDayOfWeek().getValue() % 7).getAsJsonObject();
        String opens = s(h, "opens"), closes = s(h, "closes");
        if (opens.isEmpty() || closes.isEmpty() || ("00:00:00".equals(opens) && "00:00:00".equals(closes))) return null;
        return new LocalTime[]{LocalTime.parse(opens), LocalTime.parse(closes)};
    }

    boolean openNow(String storeId) {
        LocalDateTime now = LocalDateTime.now(ZONE);
        LocalTime[] h = hours(now.toLocalDate(), companyOfStore(storeId));
        return h != null && !now.toLocalTime().isBefore(h[0]) && !now.toLocalTime().isAfter(h[1]);
    }

    /** Delivery slots of a day: slotMinutes windows inside both the operating hours and the delivery hours. */
    List<LocalDateTime[]> slots(LocalDate day) {
        List<LocalDateTime[]> list = new ArrayList<>();
        LocalTime[] h = hours(day, null);
        if (h == null) return list;
        int minutes = pricing.get("slotMinutes").getAsInt();
        LocalTime from = LocalTime.parse(pricing.getAsJsonArray("deliveryHours").get(0).getAsString());
        LocalTime to = LocalTime.parse(pricing.getAsJsonArray("deliveryHours").get(1).getAsString());
        LocalDateTime close = day.atTime(h[1].isBefore(to) ? h[1] : to);
        LocalDateTime start = day.atTime(h[0].isAfter(from) ? h[0] : from).withSecond(0).withNano(0);
        if (start.getMinute() != 0) start = start.withMinute(0).plusHours(1);
        while (start.isBefore(close)) {
            LocalDateTime end = start.plusMinutes(minutes).isAfter(close) ? close : start.plusMinutes(minutes);
            if (Duration.between(start, end).toMinutes() >= 30) list.add(new LocalDateTime[]{start, end});
            start = start.plusMinutes(minutes);
        }
        return list;
    }

    /** Preparation time of a product: canOrderAfter "weeks,days,hours" and canOrderAt. */
    LocalDateTime earliestFor(JsonObject product, LocalDateTime from) {
        LocalDateTime t = from;
        String after = s(f(product), "canOrderAfter");
        if (!after.isEmpty()) {
            String[] p = after.split(",");
            t = t.plusWeeks(Long.parseLong(p[0].trim())).plusDays(Long.parseLong(p[1].trim())).plusHours(Long.parseLong(p[2].trim()));
        }
        String at = s(f(product), "canOrderAt");
        if (!at.isEmpty()) {
            LocalDateTime a = LocalDateTime.parse(at.length() > 19 ? at.substring(0, 19) : at);
            if (a.isAfter(t)) t = a;
        }
        return t;
    }

    /** Earliest delivery start for a cart: now + the settings' lead time + the slowest product. */
    LocalDateTime earliest(JsonArray cart, LocalDateTime from) {
        LocalDateTime base = from.plusSeconds(settings.get("minAdditionOrderTime").getAsLong());
        LocalDateTime t = base;
        if (cart != null) for (JsonElement e : cart) {
            JsonObject p = products.get(itemId(e.getAsJsonObject()));
            if (p != null) {
                LocalDateTime x = earliestFor(p, base);
                if (x.isAfter(t)) t = x;
            }
        }
        return t;
    }

    /** The first slot starting at or after t. */
    LocalDateTime[] firstSlot(LocalDateTime t) {
        for (int d = 0; d < 60; d++) {
            for (LocalDateTime[] s : slots(t.toLocalDate().plusDays(d))) if (!s[0].isBefore(t)) return s;
        }
        return new LocalDateTime[]{t, t.plusHours(1)};
    }

    boolean surged(LocalDateTime start) {
        for (JsonElement h : pricing.getAsJsonArray("surgeHours")) if (h.getAsInt() == start.getHour()) return true;
        return false;
    }

    static JsonObject window(LocalDateTime[] s) {
        JsonObject w = new JsonObject();
        w.addProperty("begin", DMY.format(s[0]));
        w.addProperty("end", DMY.format(s[1]));
        return w;
    }

    static LocalDateTime parseDmy(String s) {
        try {
            return LocalDateTime.parse(s.trim(), DMY);
        } catch (Exception e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- billing

    /** A computed bill and what placing the order would take from the user. */
    static final class Bill {
        JsonObject json;
        double subtotal, fromBalance, promoValue;
        String promoCode;
        Set<String> stores = new LinkedHashSet<>();
    }

    static String itemId(JsonObject item) {
        return item.has("productId") ? s(item, "productId") : s(item, "id");
    }

    static double qty(JsonObject item) {
        return item.has("quantity") ? d(item, "quantity") : 1;
    }

    String itemStore(JsonObject item) {
        if (!s(item, "storeId").isEmpty()) return s(item, "storeId");
        JsonObject p = products.get(itemId(item));
        JsonArray st = p == null ? null : f(p).getAsJsonArray("stores");
        return st == null || st.size() == 0 ? "" : st.get(0).getAsString();
    }

    double unitPrice(JsonObject item, JsonObject user) {
        JsonObject p = products.get(itemId(item));
        if (p == null) return d(item, "price");
        if (isGift(p) || "gift".equals(s(item, "type"))) return 0;
        double vip = d(f(p), "priceVIP");
        return user != null && b(user, "isVIP") && vip > 0 ? vip : d(f(p), "price");
    }

    Bill bill(JsonObject user, JsonArray cart, boolean useCredits, String promoCode, String paymentType, String begin) {
        Bill bill = new Bill();
        double cashback = 0;
        JsonArray items = cart == null ? new JsonArray() : cart;
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            double line = unitPrice(item, user) * qty(item);
            bill.subtotal += line;
            bill.stores.add(itemStore(item));
            JsonObject p = products.get(itemId(item));
            double cb = p == null ? 0 : d(f(p), "cashback");
            if (cb > 0) cashback += cb < 1 ? cb * line : cb;
        }
        JsonArray serviceDetail = new JsonArray();
        double serviceFee = 0;
        int i = 0;
        for (String st : bill.stores) {
            double amount = i++ == 0 ? d(settings, "serviceFee") : d(settings, "feeExtraStore");
            serviceFee += amount;
            serviceDetail.add(detail(st, amount));
        }
        JsonArray shippingDetail = new JsonArray();
        double shipping = items.size() == 0 || bill.subtotal >= d(pricing, "freeShippingFrom") ? 0 : d(pricing, "shippingFee");
        if (shipping > 0) shippingDetail.add(fee("feeShipping", shipping));
        LocalDateTime slot = begin == null ? null : parseDmy(begin);
        if (slot != null && surged(slot)) {
            shipping += d(pricing, "surgeFee");
            shippingDetail.add(fee("feeSurge", d(pricing, "surgeFee")));
        }
        double fee = serviceFee + shipping;
        JsonObject code = promoCode == null ? null : promoCodes.get(promoCode.trim().toUpperCase(Locale.ROOT));
        if (code != null && user != null && promoError(user, promoCode, bill.subtotal, bill.stores, "en") == null) {
            bill.promoCode = s(code, "code");
            bill.promoValue = d(code, "credits");
        }
        double balance = user != null && useCredits ? Math.max(0, d(user, "credits")) : 0;
        double credits = Math.min(bill.promoValue + balance, bill.subtotal + fee);
        bill.fromBalance = Math.max(0, credits - bill.promoValue);
        JsonArray bonus = new JsonArray();
        if (bill.promoValue > 0) bonus.add(detail(bill.promoCode, Math.min(bill.promoValue, credits)));
        if (bill.fromBalance > 0) bonus.add(fee("feeCredits", bill.fromBalance));
        double cardFee = "stripe".equals(paymentType) ? Math.round((bill.subtotal + fee - credits) * d(pricing, "creditCardFeeRate")) : 0;
        JsonArray cardDetail = new JsonArray();
        if (cardFee > 0) cardDetail.add(fee("feeCard", cardFee));
        JsonObject j = new JsonObject();
        j.add("subtotal", num(bill.subtotal));
        j.add("serviceFee", num(serviceFee));
        j.add("shippingFee", num(shipping));
        j.add("fee", num(fee));
        j.add("credits", num(credits));
        j.add("currentCredits", num(user == null ? 0 : d(user, "credits")));
        j.add("creditCardFee", num(cardFee));
        j.add("earnedCashback", num(Math.round(cashback)));
        j.add("total", num(Math.max(0, bill.subtotal + fee + cardFee - credits)));
        j.add("serviceFeeDetail", serviceDetail);
        j.add("shippingFeeDetail", shippingDetail);
        j.add("bonusCredits", bonus);
        j.add("creditCardFeeDetail", cardDetail);
        j.addProperty("paymentType", paymentType == null || paymentType.isEmpty() ? "cod" : paymentType);
        j.addProperty("paymentStatus", "pending");
        j.add("paidDetail", new JsonArray());
        bill.json = j;
        return bill;
    }

    /** Null when the code may be used on this cart, else the error body. */
    JsonObject promoError(JsonObject user, String codeText, double subtotal, Set<String> cartStores, String locale) {
        JsonObject code = codeText == null ? null : promoCodes.get(codeText.trim().toUpperCase(Locale.ROOT));
        boolean expired = code != null && code.has("expiresAt") && Instant.parse(s(code, "expiresAt")).isBefore(Instant.now());
        if (code == null || expired) {
            JsonObject e = error(119, msg("promoInvalid", locale));
            e.getAsJsonObject("error").addProperty("inviteCode", false);
            return e;
        }
        if (user.has("_usedPromos") && strings(user.getAsJsonArray("_usedPromos")).contains(s(code, "code"))) {
            return error(130, msg("promoUsed", locale));
        }
        if (subtotal < d(code, "minimumOrder")) {
            JsonObject e = error(131, msg("promoMinimum", locale, money(d(code, "minimumOrder"))));
            e.getAsJsonObject("error").add("minimumRequired", num(d(code, "minimumOrder")));
            return e;
        }
        if (code.has("stores")) {
            List<String> allowed = strings(code.getAsJsonArray("stores"));
            boolean any = false;
            for (String st : cartStores) any |= allowed.contains(st);
            if (!any) {
                JsonObject e = error(132, msg("promoStores", locale));
                e.getAsJsonObject("error").add("storesRequired", code.getAsJsonArray("stores").deepCopy());
                return e;
            }
        }
        return null;
    }

    static JsonObject detail(String type, double amount) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.add("amount", num(amount));
        return o;
    }

    /** A fee line whose type is its label in both languages (type_vn: view() gives the request's). */
    JsonObject fee(String message, double amount) {
        JsonObject o = detail(msg(message, "en"), amount);
        o.addProperty("type_vn", msg(message, "vi"));
        return o;
    }

    // ---------------------------------------------------------------- orders

    /** Stores a new order built from the client's order, priced by the bill. */
    JsonObject newOrder(JsonObject user, JsonObject in, Bill bill, Instant created) {
        JsonObject o = in.deepCopy();
        o.addProperty("id", "ord" + (++seq));
        o.addProperty("alias", "#" + (++orderNo));
        o.addProperty("userId", s(user, "id"));
        JsonElement st = o.get("schedulingTime");
        boolean scheduled = st != null && st.isJsonObject() && !s(st.getAsJsonObject(), "start").isEmpty();
        if (!scheduled) o.remove("schedulingTime");
        o.addProperty("status", scheduled ? "scheduled" : "in progress");
        o.addProperty("completed", false);
        o.addProperty("createdAt", ISO.format(created));
        o.addProperty("updatedAt", ISO.format(created));
        JsonElement notes = o.get("notes");
        if (notes == null || notes.isJsonNull() || notes.isJsonObject()) o.addProperty("notes", "");
        if (s(o, "paymentType").isEmpty()) o.addProperty("paymentType", "cod");
        if (s(o, "platform").isEmpty()) o.addProperty("platform", "android");
        JsonArray cart = new JsonArray();
        for (JsonElement e : in.getAsJsonArray("cart")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            JsonObject p = products.get(itemId(item));
            item.addProperty("productId", itemId(item));
            item.add("price", num(unitPrice(item, user)));
            item.add("quantity", num(qty(item)));
            // Until the order is shopped, each line's actual quantity and price are the ordered ones.
            item.add("actualQuantity", item.get("quantity"));
            item.add("actualPrice", item.get("price"));
            item.addProperty("storeId", itemStore(item));
            if (p != null) {
                JsonObject pf = f(p);
                for (String k : new String[]{"name", "name_vn", "unit", "brand", "packaging", "cashback"}) {
                    if (pf.has(k) && !item.has(k)) item.add(k, pf.get(k));
                }
                if (!item.has("type")) item.addProperty("type", isGift(p) ? "gift" : "product");
                if (!item.has("thumbnail") && pf.has("image")) item.addProperty("thumbnail", "/images/" + s(pf, "image") + ".png");
            }
            cart.add(item);
        }
        o.add("cart", cart);
        o.add("billing", bill.json.deepCopy());
        orders.put(s(o, "id"), o);
        return o;
    }

    /** Takes stock, credits, promo code and gift from the user for a placed order. */
    void commit(JsonObject user, JsonObject order, Bill bill) {
        for (JsonElement e : order.getAsJsonArray("cart")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject p = products.get(itemId(item));
            if (p != null && f(p).has("availableQuantity")) add(f(p), "availableQuantity", -qty(item));
            if (p != null && isGift(p) && s(p, "id").equals(giftProductId)) user.addProperty("_giftReceived", true);
        }
        add(user, "credits", -bill.fromBalance);
        if (bill.promoCode != null) {
            if (!user.has("_usedPromos")) user.add("_usedPromos", new JsonArray());
            user.getAsJsonArray("_usedPromos").add(bill.promoCode);
        }
        order.add("_fromBalance", num(bill.fromBalance));
        order.getAsJsonObject("billing").add("currentCredits", num(d(user, "credits")));
        if (d(user, "ordersCount") == 0 && !s(user, "referrerCode").isEmpty()) {
            JsonObject referrer = userByReferral(s(user, "referrerCode"));
            if (referrer != null) add(referrer, "credits", d(settings.getAsJsonObject("referralProgram"), "bonusCredits"));
        }
        add(user, "ordersCount", 1);
    }

    /** Cancels: stock and the credits taken from the balance go back. */
    void cancel(JsonObject o) {
        for (JsonElement e : o.getAsJsonArray("cart")) {
            JsonObject p = products.get(itemId(e.getAsJsonObject()));
            if (p != null && f(p).has("availableQuantity")) add(f(p), "availableQuantity", qty(e.getAsJsonObject()));
        }
        JsonObject u = users.get(s(o, "userId"));
        if (u != null && o.has("_fromBalance")) add(u, "credits", d(o, "_fromBalance"));
        o.addProperty("status", "canceled");
        o.addProperty("updatedAt", ISO.format(Instant.now()));
    }

    private void seedOrder(JsonObject spec) {
        JsonObject user = users.get(s(spec, "userId"));
        LocalDateTime now = LocalDateTime.now(ZONE);
        JsonObject in = spec.deepCopy();
        for (String k : new String[]{"daysAgo", "slotInDays", "slotHour", "status"}) in.remove(k);
        if (spec.has("slotInDays")) {
            LocalDateTime start = now.toLocalDate().plusDays(spec.get("slotInDays").getAsInt()).atTime(spec.get("slotHour").getAsInt(), 0);
            JsonObject st = new JsonObject();
            st.addProperty("start", DMY.format(start));
            st.addProperty("end", DMY.format(start.plusMinutes(pricing.get("slotMinutes").getAsInt())));
            in.add("schedulingTime", st);
        }
        Bill bill = bill(user, in.getAsJsonArray("cart"), false, null, s(in, "paymentType"), null);
        Instant created = now.minusDays(spec.get("daysAgo").getAsInt()).atZone(ZONE).toInstant();
        JsonObject o = newOrder(user, in, bill, created);
        add(user, "ordersCount", 1);
        o.addProperty("status", s(spec, "status"));
        if ("completed".equals(s(spec, "status"))) complete(o, created.plusSeconds(7200));
    }

    // ---------------------------------------------------------------- small JSON helpers

    String msg(String key, String locale, Object... args) {
        JsonObject m = messages.getAsJsonObject(key);
        String text = m == null ? key : m.has(locale) ? s(m, locale) : s(m, "en");
        return args.length == 0 ? text : String.format(text, args);
    }

    static JsonObject error(int code, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("code", code);
        e.addProperty("message", message);
        JsonObject o = new JsonObject();
        o.add("error", e);
        return o;
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%,.0f", v);
    }

    static JsonPrimitive num(double v) {
        return v == Math.rint(v) && Math.abs(v) < 1e15 ? new JsonPrimitive((long) v) : new JsonPrimitive(v);
    }

    static void add(JsonObject o, String key, double delta) {
        o.add(key, num(d(o, key) + delta));
    }

    static JsonObject status(String s) {
        JsonObject o = new JsonObject();
        o.addProperty("status", s);
        return o;
    }

    static JsonObject f(JsonObject record) {
        return record.getAsJsonObject("fields");
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    static double d(JsonObject o, String key) {
        try {
            return o.get(key).getAsDouble();
        } catch (Exception e) {
            return 0;
        }
    }

    static boolean b(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonPrimitive() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : "true".equals(e.getAsString()));
    }

    static List<String> strings(JsonArray a) {
        List<String> list = new ArrayList<>();
        if (a != null) for (JsonElement e : a) if (e.isJsonPrimitive()) list.add(e.getAsString());
        return list;
    }

    static JsonArray array(Collection<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    private static Map<String, JsonObject> byId(JsonObject seed, String key) {
        Map<String, JsonObject> map = new LinkedHashMap<>();
        for (JsonElement e : seed.getAsJsonArray(key)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("fields") && !o.has("createdTime")) o.addProperty("createdTime", "2024-01-01T00:00:00.000Z");
            map.put(o.get("id").getAsString(), o);
        }
        return map;
    }
}
