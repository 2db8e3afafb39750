// Stand-in for the app's own backend: cart and order endpoints (fees, payment options, time table, checkout, promo codes, orders, payments, address look-up, delivery agents).
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import standin.backend.StandInServer.Req;
import standin.backend.StandInServer.Res;

import static standin.backend.Store.DAY;
import static standin.backend.Store.DMY;
import static standin.backend.Store.ISO;
import static standin.backend.Store.b;
import static standin.backend.Store.d;
import static standin.backend.Store.error;
import static standin.backend.Store.f;
import static standin.backend.Store.fold;
import static standin.backend.Store.itemId;
import static standin.backend.Store.num;
import static standin.backend.Store.qty;
import static standin.backend.Store.s;

final class OrderApi {

    private static final List<String> OPEN = Arrays.asList("scheduled", "in progress", "on hold");
    private final Store st;

    OrderApi(Store store) {
        this.st = store;
    }

    void register(StandInServer sv) {
        sv.route("POST", "/v{n}/serviceFee", this::serviceFee);
        sv.route("POST", "/serviceFee", this::serviceFee);
        sv.route("POST", "/payment/options", this::paymentOptions);
        sv.route("POST", "/orders/schedule/timeTable", this::timeTable);
        sv.route("GET", "/orders/schedule/timeTable", this::timeTable);
        sv.route("POST", "/orders/checkOnDemandOrder", this::onDemand);
        sv.route("POST", "/checkout", this::checkout);
        sv.route("POST", "/promotecode/order", this::promoCode);
        sv.route("POST", "/v2/orders", r -> placeOrder(r, false));
        sv.route("POST", "/v2/orders/schedule", r -> placeOrder(r, false));
        sv.route("POST", "/v3/orders", r -> placeOrder(r, true));
        sv.route("GET", "/users/{uid}/orders", this::orderList);
        sv.route("GET", "/users/{uid}/orders/products/recent", this::recentProducts);
        sv.route("GET", "/order/{oid}", r -> withOrder(r, o -> st.view(o, r)));
        sv.route("PUT", "/orders/{oid}", r -> withOrder(r, o -> rate(o, r)));
        sv.route("PUT", "/orders/{oid}/status", r -> withOrder(r, o -> changeStatus(o, r)));
        sv.route("POST", "/orders/{oid}/reschedule", r -> withOrder(r, o -> reschedule(o, r)));
        sv.route("POST", "/payment/zalopay/createOrder", this::zaloPay);
        sv.route("POST", "/payment/stripe/createCustomerWithoutSource", this::stripeCustomer);
        sv.route("POST", "/payment/stripe/ephemeralKeys", this::ephemeralKey);
        sv.route("GET", "/addresses/lookup", this::lookup);
        sv.route("GET", "/agents/{aid}", r -> st.agents.containsKey(r.p(0)) ? st.view(st.agents.get(r.p(0)), r) : CatalogApi.notFound(r));
    }

    interface OrderHandler {
        Object handle(JsonObject order) throws Exception;
    }

    private Object withOrder(Req r, OrderHandler h) throws Exception {
        JsonObject o = st.order(r.p(0));
        return o == null ? Res.json(404, error(404, st.msg("orderNotFound", r.locale()))) : h.handle(o);
    }

    private static JsonArray cart(JsonObject body) {
        JsonElement c = body == null ? null : body.get("cart");
        return c != null && c.isJsonArray() ? c.getAsJsonArray() : new JsonArray();
    }

    // ---------------------------------------------------------------- fees, payment options, time table

    private Object serviceFee(Req r) {
        JsonObject user = st.user(r.q("userId"));
        String begin = r.q("begin");
        Store.Bill bill = st.bill(user, cart(r.body), b(r.body, "isCreditUsed"), r.q("orderPromoteCode"), r.q("paymentType"), begin);
        return st.view(bill.json, r);
    }

    private Object paymentOptions(Req r) {
        double total = st.bill(null, cart(r.body), false, null, null, null).json.get("total").getAsDouble();
        JsonArray out = new JsonArray();
        for (JsonElement e : st.paymentOptions) {
            JsonObject opt = st.view(e, r).getAsJsonObject();
            boolean allow = (!opt.has("maxTotal") || total <= d(opt, "maxTotal")) && (!opt.has("minTotal") || total >= d(opt, "minTotal"));
            JsonObject o = new JsonObject();
            o.addProperty("type", s(opt, "type"));
            o.addProperty("allow", allow);
            o.addProperty("name", s(opt, "name"));
            o.addProperty("description", s(opt, "description"));
            out.add(o);
        }
        return out;
    }

    /** Days from fromDate (or now) with the slots the cart can still be delivered in. */
    private Object timeTable(Req r) {
        LocalDateTime now = LocalDateTime.now(Store.ZONE);
        LocalDateTime from = r.q("fromDate") == null ? null : Store.parseDmy(r.q("fromDate"));
        if (from == null || from.isBefore(now)) from = now;
        LocalDateTime earliest = st.earliest(cart(r.body), from);
        JsonArray days = new JsonArray();
        int want = st.pricing.get("scheduleDays").getAsInt();
        for (int i = 0; i < 60 && days.size() < want; i++) {
            LocalDate day = earliest.toLocalDate().plusDays(i);
            JsonArray list = new JsonArray();
            for (LocalDateTime[] slot : st.slots(day)) {
                if (slot[0].isBefore(earliest)) continue;
                JsonObject h = Store.window(slot);
                boolean surged = st.surged(slot[0]);
                h.addProperty("available", true);
                h.addProperty("surged", surged);
                h.add("fee", num(surged ? d(st.pricing, "surgeFee") : 0));
                h.addProperty("display", "");
                list.add(h);
            }
            if (list.size() == 0) continue;
            JsonObject d = new JsonObject();
            d.addProperty("name", DAY.format(day));
            d.addProperty("display", "");
            d.addProperty("available", true);
            d.add("list", list);
            days.add(d);
        }
        JsonObject out = new JsonObject();
        out.add("timeTable", days);
        return out;
    }

    /** On demand: one store, open now, nothing that needs preparation time. */
    private Object onDemand(Req r) {
        JsonArray cart = cart(r.body);
        Set<String> stores = new LinkedHashSet<>();
        boolean can = cart.size() > 0;
        LocalDateTime now = LocalDateTime.now(Store.ZONE);
        for (JsonElement e : cart) {
            stores.add(st.itemStore(e.getAsJsonObject()));
            JsonObject p = st.product(itemId(e.getAsJsonObject()));
            can &= p != null && !st.earliestFor(p, now).isAfter(now);
        }
        for (String s : stores) can &= st.openNow(s);
        JsonObject out = new JsonObject();
        out.addProperty("canOrderOnDemand", can && stores.size() == 1);
        out.add("onDemandFee", num(d(st.pricing, "onDemandFee")));
        return out;
    }

    // ---------------------------------------------------------------- checkout, promo codes

    private String productName(JsonObject p, String locale) {
        return "vi".equals(locale) && f(p).has("name_vn") ? s(f(p), "name_vn") : s(f(p), "name");
    }

    /** First reason the cart cannot be ordered (message), or null; outOfStock collects the product ids concerned. */
    private String cartProblem(JsonArray cart, String locale, List<String> outOfStock) {
        if (cart.size() == 0) return st.msg("cartEmpty", locale);
        String first = null;
        double subtotal = 0;
        for (JsonElement e : cart) {
            JsonObject item = e.getAsJsonObject();
            JsonObject p = st.product(itemId(item));
            String problem = null;
            if (p == null || !b(f(p), "published")) {
                problem = st.msg("productUnavailable", locale, p == null ? s(item, "name") : productName(p, locale));
            } else if (f(p).has("availableQuantity") && d(f(p), "availableQuantity") < qty(item)) {
                problem = st.msg("outOfStock", locale, productName(p, locale), Store.money(Math.max(0, d(f(p), "availableQuantity"))));
            } else {
                subtotal += st.unitPrice(item, null) * qty(item);
            }
            if (problem != null) {
                outOfStock.add(itemId(item));
                if (first == null) first = problem;
            }
        }
        if (first != null) return first;
        double minimum = d(st.settings, "minimumOrderAmount");
        return subtotal < minimum ? st.msg("minimumOrder", locale, Store.money(minimum)) : null;
    }

    private Object checkout(Req r) {
        String problem = cartProblem(cart(r.body), r.locale(), new ArrayList<>());
        if (problem == null) {
            for (JsonElement e : cart(r.body)) {
                String store = st.itemStore(e.getAsJsonObject());
                if (!st.openNow(store)) problem = st.msg("storeClosed", r.locale(), st.storeName(store));
            }
        }
        if (problem == null) return Res.empty();
        JsonObject e = new JsonObject();
        e.addProperty("message", problem);
        JsonObject out = new JsonObject();
        out.add("error", e);
        return out;
    }

    private Object promoCode(Req r) {
        JsonObject user = st.user(r.q("userId"));
        if (user == null) return error(404, st.msg("userNotFound", r.locale()));
        Store.Bill bill = st.bill(user, cart(r.body), false, null, null, null);
        JsonObject err = st.promoError(user, r.q("promoteCode"), bill.subtotal, bill.stores, r.locale());
        if (err != null) return err;
        double value = d(st.promoCodes.get(r.q("promoteCode").trim().toUpperCase(java.util.Locale.ROOT)), "credits");
        JsonObject out = new JsonObject();
        out.add("credits", num(d(user, "credits")));
        out.add("codeCredits", num(value));
        out.addProperty("message", st.msg("promoApplied", r.locale(), Store.money(value)));
        return out;
    }

    // ---------------------------------------------------------------- orders

    /** /v2/orders answers an order or an error; /v3/orders wraps the order with the confirmation rows. */
    private Object placeOrder(Req r, boolean v3) {
        JsonObject in = r.body.has("order") && r.body.get("order").isJsonObject() ? r.body.getAsJsonObject("order") : null;
        String locale = in == null ? r.locale() : s(in, "locale").isEmpty() ? r.locale() : s(in, "locale");
        JsonObject user = in == null ? null : st.user(s(in, "userId"));
        if (user == null) return orderError(v3, error(104, st.msg("userNotFound", locale)));
        if ("blocked".equals(s(user, "status"))) return orderError(v3, error(105, st.msg("userBlocked", locale)));
        Object[] last = st.lastOrderBody.get(s(user, "id"));
        if (last != null && last[0].equals(r.rawBody) && System.currentTimeMillis() - (Long) last[1] < 10_000) {
            return orderAnswer(st.order((String) last[2]), v3, r);
        }
        JsonArray cart = cart(in);
        List<String> bad = new ArrayList<>();
        String problem = cartProblem(cart, locale, bad);
        if (!bad.isEmpty()) {
            JsonObject e = error(100, problem);
            e.getAsJsonObject("error").addProperty("msg", problem);
            e.getAsJsonObject("error").add("productList", CatalogApi.jsonStrings(bad));
            return orderError(v3, e);
        }
        for (JsonElement e : cart) {
            JsonObject p = st.product(itemId(e.getAsJsonObject()));
            if (st.isGift(p) && (d(user, "ordersCount") > 0 || b(user, "_giftReceived"))) {
                return orderError(v3, error(103, st.msg("giftReceived", locale)));
            }
        }
        if (problem != null) return orderError(v3, error(102, problem));
        LocalDateTime now = LocalDateTime.now(Store.ZONE);
        JsonElement timeEl = in.get("schedulingTime");
        String start = timeEl != null && timeEl.isJsonObject() ? s(timeEl.getAsJsonObject(), "start") : "";
        Store.Bill bill = st.bill(user, cart, b(in, "isCreditUsed"), s(in, "orderPromoteCode"), s(in, "paymentType"), start.isEmpty() ? null : start);
        if (start.isEmpty()) {
            boolean open = bill.stores.size() == 1;
            for (String s : bill.stores) open &= st.openNow(s);
            if (!open) return err1();
        } else {
            LocalDateTime at = Store.parseDmy(start);
            if (at == null || at.isBefore(now)) return err1();
        }
        JsonElement claimed = in.has("billing") && in.get("billing").isJsonObject() ? in.getAsJsonObject("billing").get("credits") : null;
        if (claimed != null && claimed.isJsonPrimitive() && claimed.getAsDouble() > d(bill.json, "credits") + 1) {
            JsonObject e = error(101, st.msg("creditsChanged", locale));
            e.getAsJsonObject("error").add("credits", num(d(user, "credits")));
            return orderError(v3, e);
        }
        JsonObject order = st.newOrder(user, in, bill, Instant.now());
        st.commit(user, order, bill);
        if (r.body.has("attribution")) {
            JsonObject a = new JsonObject();
            a.addProperty("orderId", s(order, "id"));
            a.add("attribution", r.body.get("attribution"));
            st.attributions.add(a);
        }
        st.lastOrderBody.put(s(user, "id"), new Object[]{r.rawBody, System.currentTimeMillis(), s(order, "id")});
        return orderAnswer(order, v3, r);
    }

    private Object orderAnswer(JsonObject order, boolean v3, Req r) {
        JsonObject view = st.view(order, r).getAsJsonObject();
        if (!v3) return view;
        JsonArray groups = new JsonArray();
        groups.add(row("alias", s(order, "alias")));
        groups.add(row("text", st.msg("thanks", s(order, "locale").isEmpty() ? r.locale() : s(order, "locale"), s(order, "alias"))));
        if ("bank".equals(s(order, "paymentType"))) groups.add(row("bank", ""));
        if (d(order.getAsJsonObject("billing"), "earnedCashback") > 0) groups.add(row("cashback", ""));
        groups.add(row("referral", ""));
        groups.add(row("contact", ""));
        JsonObject out = new JsonObject();
        out.add("order", view);
        out.add("groups", groups);
        return out;
    }

    private static JsonObject row(String type, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("name", name);
        return o;
    }

    /** v2 reads "error"; v3's client model reads "errors" and "message". */
    private static JsonObject orderError(boolean v3, JsonObject e) {
        if (!v3) return e;
        JsonObject out = new JsonObject();
        out.add("errors", e.get("error"));
        out.addProperty("message", s(e.getAsJsonObject("error"), "message"));
        return out;
    }

    /** Not deliverable as asked (closed, several stores, past slot): the client opens the schedule step. */
    private static JsonObject err1() {
        JsonObject o = new JsonObject();
        o.addProperty("err", 1);
        return o;
    }

    private Object orderList(Req r) {
        if (st.user(r.p(0)) == null) return CatalogApi.notFound(r);
        List<JsonObject> list = st.ordersOf(r.p(0));
        int limit = r.qi("limit", 100);
        if (limit > 0 && list.size() > limit) list = list.subList(0, limit);
        return st.view(Store.array(list), r);
    }

    private Object recentProducts(Req r) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject o : st.ordersOf(r.p(0))) for (JsonElement e : o.getAsJsonArray("cart")) ids.add(itemId(e.getAsJsonObject()));
        List<String> kept = new ArrayList<>();
        for (String id : ids) if (st.product(id) != null && !st.isGift(st.product(id))) kept.add(id);
        JsonObject out = new JsonObject();
        out.add("data", st.productViews(Store.page(kept, r.qi("limit", 12), r.qi("page", 1)), r, true));
        return out;
    }

    private Object rate(JsonObject o, Req r) {
        JsonElement rating = r.body.get("rating");
        if (rating != null && rating.isJsonObject()) {
            JsonObject copy = rating.getAsJsonObject().deepCopy();
            copy.addProperty("ratedAt", ISO.format(Instant.now()));
            o.add("rating", copy);
            o.addProperty("updatedAt", ISO.format(Instant.now()));
        }
        return st.view(o, r);
    }

    private Object changeStatus(JsonObject o, Req r) {
        String locale = r.locale();
        if (!"canceled".equals(r.q("status"))) return error(0, st.msg("statusNotAllowed", locale));
        if (!OPEN.contains(s(o, "status"))) return error(0, st.msg("cannotCancel", locale, s(o, "status")));
        st.cancel(o);
        return st.view(o, r);
    }

    private Object reschedule(JsonObject o, Req r) {
        String locale = r.locale();
        if (!OPEN.contains(s(o, "status"))) return error(0, st.msg("cannotReschedule", locale, s(o, "status")));
        JsonObject time = r.body.has("schedulingTime") && r.body.get("schedulingTime").isJsonObject() ? r.body.getAsJsonObject("schedulingTime") : new JsonObject();
        LocalDateTime start = Store.parseDmy(s(time, "start"));
        LocalDateTime end = Store.parseDmy(s(time, "end"));
        if (start == null || end == null || start.isBefore(LocalDateTime.now(Store.ZONE))) return error(0, st.msg("slotInvalid", locale));
        JsonObject t = new JsonObject();
        t.addProperty("start", DMY.format(start));
        t.addProperty("end", DMY.format(end));
        o.add("schedulingTime", t);
        o.addProperty("status", "scheduled");
        o.addProperty("updatedAt", ISO.format(Instant.now()));
        return st.view(o, r);
    }

    // ---------------------------------------------------------------- payments (they stay unpaid here)

    private Object zaloPay(Req r) {
        JsonObject o = st.order(r.q("orderId"));
        JsonObject e = new JsonObject();
        if (o == null) {
            e.addProperty("message", st.msg("orderNotFound", r.locale()));
        } else if (!"zalopay".equals(s(o, "paymentType")) || "success".equals(s(o.getAsJsonObject("billing"), "paymentStatus"))) {
            e.addProperty("message", st.msg("paymentNotNeeded", r.locale()));
        }
        if (e.size() > 0) {
            JsonObject out = new JsonObject();
            out.add("error", e);
            return out;
        }
        JsonObject paid = new JsonObject();
        paid.addProperty("type", "zalopay");
        paid.addProperty("status", "pending");
        paid.addProperty("transToken", st.token(12));
        paid.addProperty("orderUrl", "");
        paid.addProperty("amount", (long) d(o.getAsJsonObject("billing"), "total"));
        paid.addProperty("zpTransId", "");
        paid.addProperty("transId", "zp" + st.nextSeq());
        o.getAsJsonObject("billing").getAsJsonArray("paidDetail").add(paid);
        return paid;
    }

    /**
     * Unlike Stripe, where a customer is created through the Stripe API, this stub stores a random
     * "cus_" id on the user the first time and returns that stored id on later calls, so Stripe
     * has no such customer.
     */
    private Object stripeCustomer(Req r) {
        JsonObject u = st.user(r.q("userId"));
        if (u == null) return Res.json(404, error(404, st.msg("userNotFound", r.locale())));
        if (s(u, "stripeCustomerId").isEmpty()) u.addProperty("stripeCustomerId", "cus_" + st.token(7));
        JsonObject out = new JsonObject();
        out.addProperty("customerId", s(u, "stripeCustomerId"));
        return out;
    }

    /**
     * Unlike Stripe, where ephemeral keys are created by the Stripe API for a real customer, this
     * stub makes the key object itself, with random id and secret, a fixed one-hour expiry and
     * livemode false, and copies customer_id without checking it, so Stripe will not accept the
     * secret.
     */
    private Object ephemeralKey(Req r) {
        long now = Instant.now().getEpochSecond();
        JsonObject assoc = new JsonObject();
        assoc.addProperty("id", s(r.body, "customer_id"));
        assoc.addProperty("type", "customer");
        JsonArray list = new JsonArray();
        list.add(assoc);
        JsonObject key = new JsonObject();
        key.addProperty("id", "ephkey_" + st.token(8));
        key.addProperty("object", "ephemeral_key");
        key.add("associated_objects", list);
        key.addProperty("created", now);
        key.addProperty("expires", now + 3600);
        key.addProperty("livemode", false);
        key.addProperty("secret", "ek_test_" + st.token(12));
        return key;
    }

    // ---------------------------------------------------------------- address look-up over the seeded cities

    /** "number, street": streets of the seeded wards named in the input, else wards, districts or cities named in it. */
    private Object lookup(Req r) {
        String input = r.q("input") == null ? "" : r.q("input").trim();
        String folded = fold(input);
        String number = input.matches("^\\d+[A-Za-z/]*\\s*,.*") ? input.substring(0, input.indexOf(',')).trim() : "";
        JsonArray streets = new JsonArray();
        JsonArray places = new JsonArray();
        for (JsonElement c : st.cities) {
            JsonObject cf = f(c.getAsJsonObject());
            if (!folded.isEmpty() && folded.contains(fold(s(cf, "name")))) places.add(candidate(s(cf, "name"), s(cf, "name"), cf, s(c.getAsJsonObject(), "id"), "locality"));
            for (JsonElement dEl : cf.getAsJsonArray("districts")) {
                JsonObject df = f(dEl.getAsJsonObject());
                String dName = s(df, "name") + ", " + s(cf, "name");
                if (!folded.isEmpty() && folded.contains(fold(s(df, "name")))) places.add(candidate(s(df, "name"), dName, df, s(dEl.getAsJsonObject(), "id"), "sublocality"));
                for (JsonElement wEl : df.getAsJsonArray("wards")) {
                    JsonObject wf = f(wEl.getAsJsonObject());
                    String wName = s(wf, "name") + ", " + dName;
                    if (!folded.isEmpty() && folded.contains(fold(s(wf, "name")))) places.add(candidate(s(wf, "name"), wName, wf, s(wEl.getAsJsonObject(), "id"), "neighborhood"));
                    for (String street : Store.strings(wf.getAsJsonArray("streets"))) {
                        if (folded.isEmpty() || !folded.contains(fold(street))) continue;
                        String name = (number.isEmpty() ? "" : number + " ") + street;
                        streets.add(candidate(name, name + ", " + wName, wf, s(wEl.getAsJsonObject(), "id") + ":" + fold(street).replace(' ', '-'), "street_address"));
                    }
                }
            }
        }
        JsonArray found = streets.size() > 0 ? streets : places;
        JsonObject out = new JsonObject();
        out.add("candidates", found);
        out.addProperty("status", found.size() > 0 ? "OK" : "ZERO_RESULTS");
        return out;
    }

    private static JsonObject candidate(String name, String address, JsonObject fields, String placeId, String type) {
        JsonObject loc = new JsonObject();
        loc.add("lat", fields.get("latitude"));
        loc.add("lng", fields.get("longitude"));
        JsonObject geometry = new JsonObject();
        geometry.add("location", loc);
        JsonObject c = new JsonObject();
        c.addProperty("formatted_address", address);
        c.add("geometry", geometry);
        c.addProperty("name", name);
        c.addProperty("place_id", placeId);
        JsonArray types = new JsonArray();
        types.add(type);
        c.add("types", types);
        return c;
    }
}
