// Stand-in for the app's own backend: catalogue endpoints (start-up bundle, companies, categories, products, groups, collections, recipes, delivery dates, in-app messages).
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import standin.backend.StandInServer.Req;

import static standin.backend.Store.array;
import static standin.backend.Store.b;
import static standin.backend.Store.f;
import static standin.backend.Store.fold;
import static standin.backend.Store.page;
import static standin.backend.Store.s;
import static standin.backend.Store.strings;

final class CatalogApi {

    private final Store st;
    /**
     * The segment the app takes as current: the one it last asked for, at first the first segment. A normal start
     * sends none (the app then uses its saved choice, or the first segment).
     */
    private String segment;
    /** The where filter and segment of the last product listing grouped by category (a store page, a search). */
    private JsonObject shownByCategory = new JsonObject();
    private String shownSegment;

    CatalogApi(Store store) {
        this.st = store;
        this.segment = store.segments.keySet().iterator().next();
    }

    void register(StandInServer sv) {
        sv.route("GET", "/v{n}/initialize", this::initialize);
        sv.route("GET", "/settings", r -> settingsView(r));
        // The app's directory of companies, looked up by id and alias whatever the segment (store page, cart, links).
        sv.route("GET", "/companies", r -> result(companies(r, null)));
        sv.route("GET", "/companies/{uid}", r -> result(companies(r, null)));
        sv.route("GET", "/categories", r -> result(categories(r, null)));
        sv.route("GET", "/categories/{uid}", r -> result(categories(r, null)));
        sv.route("GET", "/stores", r -> st.view(array(st.stores.values()), r));
        sv.route("GET", "/featured", r -> features(r, null));
        sv.route("GET", "/in-app", r -> inApp(r, null));
        sv.route("POST", "/v2/in-app", this::inAppV2);
        sv.route("GET", "/products/deliveryDates", this::deliveryDates);
        sv.route("GET", "/products/deliveryDate/{pid}", this::deliveryDate);
        sv.route("GET", "/products/{pid}/related", this::related);
        sv.route("GET", "/products", this::products);
        sv.route("GET", "/products/{uid}", this::products);
        sv.route("POST", "/products", this::checkProducts);
        sv.route("GET", "/group/products", this::productGroups);
        sv.route("GET", "/group/products/{uid}", this::productGroups);
        sv.route("GET", "/trending/products", r -> st.productViews(page(st.trendingProducts, r.qi("limit", 12), r.qi("page", 1)), r, true));
        sv.route("GET", "/suggest", this::suggest);
        sv.route("GET", "/groups", this::groups);
        sv.route("GET", "/groups/{gid}", this::group);
        sv.route("GET", "/collections/{cid}", r -> found(st.collectionView(r.p(0), r.qi("limit", 0), r.qi("page", 1), r)));
        sv.route("GET", "/recipes/{rid}", r -> found(st.recipeView(r.p(0), r)));
    }

    // ---------------------------------------------------------------- start-up

    private Object initialize(Req r) {
        if (r.q("segment") != null && !r.q("segment").isEmpty()) this.segment = r.q("segment");
        String segment = this.segment;
        Set<String> want = new LinkedHashSet<>(Arrays.asList((r.q("content") == null ? "" : r.q("content")).split(",")));
        boolean all = r.q("content") == null || r.q("content").isEmpty();
        JsonObject out = new JsonObject();
        if (all || want.contains("settings")) out.add("settings", settingsView(r));
        if (all || want.contains("companies")) out.add("companies", result(companies(r, segment)));
        if (all || want.contains("categories")) out.add("categories", result(categories(r, segment)));
        if (all || want.contains("features")) out.add("features", features(r, segment));
        if (all || want.contains("trendingProducts")) out.add("trendingProducts", st.productViews(inSegment(st.trendingProducts, segment), r, true));
        if (all || want.contains("giftProductId")) out.addProperty("giftProductId", st.giftProductId);
        if (all || want.contains("storeTypes")) out.add("storeTypes", jsonStrings(st.storeTypes));
        if (all || want.contains("trendingSearch")) out.add("trendingSearch", jsonStrings(st.trendingSearch));
        if (all || want.contains("rewardsList")) out.add("rewardsList", published(st.rewards.values(), r));
        if (all || want.contains("redeemList")) out.add("redeemList", published(st.gifts.values(), r));
        if (all || want.contains("in-app")) out.add("in-app", inApp(r, null));
        if (all || want.contains("segmentsList")) {
            JsonObject seg = new JsonObject();
            seg.add("records", st.view(array(st.segments.values()), r));
            out.add("segmentsList", seg);
        }
        if (all || want.contains("cities")) out.add("cities", st.view(st.cities, r));
        if ((all || want.contains("tutorial")) && st.settings.has("tutorial")) out.add("tutorial", st.settings.get("tutorial"));
        return out;
    }

    /** The settings, with the category icons (assets) made from the categories. */
    private JsonObject settingsView(Req r) {
        JsonObject s = st.view(st.settings, r).getAsJsonObject();
        if (!s.has("assets")) {
            JsonObject icons = new JsonObject();
            for (JsonObject c : st.categories.values()) {
                String alias = s(f(c), "alias");
                String url = r.base + "/images/" + s(f(c), "image") + ".png";
                JsonObject icon = new JsonObject();
                icon.addProperty("alias", alias);
                for (String k : new String[]{"photo", "photo@1.5x", "photo@2x", "photo@3x"}) icon.addProperty(k, url);
                icons.add(alias, icon);
            }
            JsonObject assets = new JsonObject();
            assets.add("categoriesIcon", icons);
            s.add("assets", assets);
        }
        return s;
    }

    private JsonArray companies(Req r, String segment) {
        JsonArray a = new JsonArray();
        for (JsonObject c : st.companies.values()) {
            if (!b(f(c), "published") || (segment != null && !strings(f(c).getAsJsonArray("segments")).contains(segment))) continue;
            JsonObject v = st.view(c, r).getAsJsonObject();
            Set<String> stores = new LinkedHashSet<>(strings(f(c).getAsJsonArray("stores")));
            int count = 0;
            for (JsonObject p : st.products.values()) if (listed(p) && inStores(p, stores)) count++;
            v.getAsJsonObject("fields").addProperty("productsCount", count);
            a.add(v);
        }
        return a;
    }

    private JsonArray categories(Req r, String segment) {
        JsonArray a = new JsonArray();
        for (JsonObject c : st.categories.values()) {
            if (!b(f(c), "published")) continue;
            boolean used = false;
            for (JsonObject p : st.products.values()) {
                used |= listed(p) && strings(f(p).getAsJsonArray("category")).contains(s(c, "id"))
                        && (segment == null || strings(f(p).getAsJsonArray("segments")).contains(segment));
            }
            if (used) a.add(st.view(c, r));
        }
        return a;
    }

    private JsonArray features(Req r, String segment) {
        JsonArray a = new JsonArray();
        for (JsonObject ft : st.features.values()) {
            if (!b(f(ft), "published")) continue;
            boolean match = segment == null;
            for (String cid : strings(f(ft).getAsJsonArray("companies"))) {
                JsonObject c = st.companies.get(cid);
                match |= c != null && strings(f(c).getAsJsonArray("segments")).contains(segment);
            }
            if (match) a.add(st.view(ft, r));
        }
        return a;
    }

    /** Published in-app messages within their dates; seen = ids the client showed, with the time (ms). */
    private JsonArray inApp(Req r, Map<String, Long> seen) {
        JsonArray a = new JsonArray();
        String today = LocalDateTime.now(Store.ZONE).toLocalDate().toString();
        for (JsonObject m : st.inApp.values()) {
            JsonObject mf = f(m);
            if (!b(mf, "published") || today.compareTo(s(mf, "startDate")) < 0 || today.compareTo(s(mf, "endDate")) > 0) continue;
            Long shown = seen == null ? null : seen.get(s(m, "id"));
            int interval = mf.get("interval").getAsInt();
            if (shown != null && (interval < 0 || System.currentTimeMillis() - shown < interval * 3600_000L)) continue;
            a.add(st.view(m, r));
        }
        return a;
    }

    private Object inAppV2(Req r) {
        Map<String, Long> seen = new LinkedHashMap<>();
        JsonArray timeline = r.body.getAsJsonArray("timeline");
        if (timeline != null) for (JsonElement e : timeline) {
            seen.put(s(e.getAsJsonObject(), "id"), e.getAsJsonObject().get("timestamp").getAsLong());
        }
        JsonObject out = new JsonObject();
        out.add("data", inApp(r, seen));
        return out;
    }

    // ---------------------------------------------------------------- products

    /** Shown in listings: published and not a gift. */
    private boolean listed(JsonObject p) {
        return b(f(p), "published") && !st.isGift(p);
    }

    private static boolean inStores(JsonObject p, Set<String> stores) {
        for (String s : strings(f(p).getAsJsonArray("stores"))) if (stores.contains(s)) return true;
        return false;
    }

    /** The products a where filter selects: id, category, stores (store or company id), or [{name},{name_vn}] keywords. */
    private List<JsonObject> select(JsonObject where, String segment) {
        List<JsonObject> list = new ArrayList<>();
        String id = s(where, "id");
        String category = s(where, "category");
        Set<String> stores = s(where, "stores").isEmpty() ? null : st.storeIds(s(where, "stores"));
        List<String> words = new ArrayList<>();
        if (where.has("or") && where.get("or").isJsonArray()) {
            for (JsonElement e : where.getAsJsonArray("or")) {
                for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) words.add(fold(en.getValue().getAsString()));
            }
        }
        for (JsonObject p : st.products.values()) {
            JsonObject pf = f(p);
            if (!id.isEmpty()) {
                if (s(p, "id").equals(id)) list.add(p);
                continue;
            }
            if (!listed(p)) continue;
            if (!category.isEmpty() && !strings(pf.getAsJsonArray("category")).contains(category)) continue;
            if (stores != null && !inStores(p, stores)) continue;
            if (segment != null && !strings(pf.getAsJsonArray("segments")).contains(segment)) continue;
            if (!words.isEmpty()) {
                String hay = fold(s(pf, "name")) + " | " + fold(s(pf, "name_vn")) + " | " + fold(String.join(" ", strings(pf.getAsJsonArray("tags"))));
                boolean hit = false;
                for (String w : words) hit |= !w.isEmpty() && hay.contains(w);
                if (!hit) continue;
            }
            list.add(p);
        }
        list.sort(Comparator.comparing((JsonObject p) -> !b(f(p), "priority"))
                .thenComparing(p -> !b(f(p), "featured"))
                .thenComparing(p -> s(f(p), "name")));
        return list;
    }

    static JsonObject where(Req r) {
        String w = r.q("where");
        try {
            JsonElement e = JsonParser.parseString(w == null || w.isEmpty() ? "{}" : w);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private Object products(Req r) {
        List<JsonObject> all = select(where(r), null);
        int limit = r.qi("limit", 0);
        if (limit <= 0) limit = st.settings.get("productsLimit").getAsInt();
        int page = Math.max(1, r.qi("page", 1));
        List<JsonObject> slice = page(all, limit, page);
        JsonObject out = new JsonObject();
        out.add("result", st.view(array(slice), r));
        out.addProperty("count", all.size());
        out.addProperty("limit", limit);
        if (page * limit < all.size()) out.addProperty("nextPage", page + 1);
        return out;
    }

    /** Cart refresh: the products as they are now, and whether the welcome gift is refused for this user. */
    private Object checkProducts(Req r) {
        JsonObject out = new JsonObject();
        List<String> ids = strings(r.body.getAsJsonArray("productIds"));
        out.add("products", st.productViews(ids, r, false));
        JsonObject user = st.user(r.q("userId"));
        boolean ignore = !s(r.body, "giftId").isEmpty() && user != null
                && (Store.d(user, "ordersCount") > 0 || b(user, "_giftReceived"));
        out.addProperty("ignoreGift", ignore);
        return out;
    }

    /** Products grouped by category (tag = category) or by store (tag = store id, name of the store). */
    private Object productGroups(Req r) {
        String segment = r.q("segment") == null || r.q("segment").isEmpty() ? null : r.q("segment");
        List<JsonObject> selected = select(where(r), segment);
        boolean byStore = "store".equals(r.q("groupBy"));
        if (!byStore) {
            shownByCategory = where(r);
            shownSegment = segment;
        }
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        if (byStore) {
            for (String sid : st.stores.keySet()) {
                for (JsonObject p : selected) if (strings(f(p).getAsJsonArray("stores")).contains(sid)) groups.computeIfAbsent(sid, k -> new ArrayList<>()).add(p);
            }
        } else {
            for (String cid : st.categories.keySet()) {
                for (JsonObject p : selected) if (strings(f(p).getAsJsonArray("category")).contains(cid)) groups.computeIfAbsent(cid, k -> new ArrayList<>()).add(p);
            }
        }
        List<String> keys = page(new ArrayList<>(groups.keySet()), 10, r.qi("page", 1));
        JsonArray out = new JsonArray();
        for (String key : keys) {
            JsonObject tag = new JsonObject();
            tag.addProperty("id", key);
            tag.addProperty("name", byStore ? st.storeName(key) : s(st.view(st.categories.get(key), r).getAsJsonObject().getAsJsonObject("fields"), "name"));
            JsonObject g = new JsonObject();
            g.add("tag", tag);
            // Each group brings at most numItemOfGroup products; a full group tells the app that more may follow.
            g.add("products", st.view(array(page(groups.get(key), st.settings.get("numItemOfGroup").getAsInt(), 1)), r));
            out.add(g);
        }
        return out;
    }

    private Object related(Req r) {
        JsonObject p = st.product(r.p(0));
        if (p == null) return notFound(r);
        List<String> cats = strings(f(p).getAsJsonArray("category"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : st.products.values()) {
            if (listed(o) && !s(o, "id").equals(s(p, "id")) && !cats.isEmpty() && strings(f(o).getAsJsonArray("category")).contains(cats.get(0))) list.add(o);
        }
        return st.view(array(page(list, r.qi("limit", 10), r.qi("page", 1))), r);
    }

    private Object suggest(Req r) {
        String q = fold(r.q("query"));
        Set<String> out = new LinkedHashSet<>();
        for (String t : st.trendingSearch) if (!q.isEmpty() && fold(t).contains(q)) out.add(t);
        for (JsonObject p : st.products.values()) {
            if (!listed(p) || q.isEmpty()) continue;
            if (fold(s(f(p), "name_vn")).contains(q)) out.add(s(f(p), "name_vn"));
            else if (fold(s(f(p), "name")).contains(q)) out.add(s(f(p), "name"));
        }
        JsonObject o = new JsonObject();
        o.add("result", jsonStrings(new ArrayList<>(out).subList(0, Math.min(10, out.size()))));
        return o;
    }

    // ---------------------------------------------------------------- delivery dates

    private Object deliveryDate(Req r) {
        JsonObject p = st.product(r.p(0));
        if (p == null) return notFound(r);
        LocalDateTime now = LocalDateTime.now(Store.ZONE);
        LocalDateTime[] slot = st.firstSlot(st.earliestFor(p, now.plusSeconds(st.settings.get("minAdditionOrderTime").getAsLong())));
        JsonObject payload = new JsonObject();
        payload.add(r.p(0), Store.window(slot));
        payload.add("deliveryDate", Store.window(slot));
        JsonObject out = new JsonObject();
        out.add("payload", payload);
        return out;
    }

    /** One window per product (or per store of those products) and the overall one, the latest. */
    private Object deliveryDates(Req r) {
        List<String> ids = new ArrayList<>(r.qs("productIds[]"));
        ids.addAll(r.qs("productIds"));
        boolean byStore = "store".equals(r.q("groupedBy"));
        LocalDateTime base = LocalDateTime.now(Store.ZONE).plusSeconds(st.settings.get("minAdditionOrderTime").getAsLong());
        JsonObject payload = new JsonObject();
        Map<String, LocalDateTime[]> perStore = new LinkedHashMap<>();
        LocalDateTime[] latest = null;
        for (String id : ids) {
            JsonObject p = st.product(id);
            if (p == null) continue;
            LocalDateTime[] slot = st.firstSlot(st.earliestFor(p, base));
            if (latest == null || slot[0].isAfter(latest[0])) latest = slot;
            if (!byStore) payload.add(id, Store.window(slot));
            List<String> stores = strings(f(p).getAsJsonArray("stores"));
            if (!stores.isEmpty()) perStore.merge(stores.get(0), slot, (a, b) -> b[0].isAfter(a[0]) ? b : a);
        }
        if (byStore) perStore.forEach((k, v) -> payload.add(k, Store.window(v)));
        payload.add("deliveryDate", Store.window(latest != null ? latest : st.firstSlot(base)));
        JsonObject out = new JsonObject();
        out.add("payload", payload);
        return out;
    }

    // ---------------------------------------------------------------- explore groups

    /**
     * Item ids of a group; the trending group follows the trending list. A category id is a group of a listing
     * grouped by category (GET /group/products, whose tags are categories): the app pages its rows in through
     * /groups/{categoryId} without saying the store, so the last such listing's filter gives them.
     */
    private List<String> groupProducts(String gid, JsonObject g) {
        if (gid.equals(s(st.settings, "trendingProductGroupId"))) return st.trendingProducts;
        if (g != null) return strings(f(g).getAsJsonArray("products"));
        JsonObject where = shownByCategory.deepCopy();
        where.addProperty("category", gid);
        List<String> ids = new ArrayList<>();
        for (JsonObject p : select(where, shownSegment)) ids.add(s(p, "id"));
        return ids;
    }

    /** A group with page `page` (size limit) of its items; a category id is a category group of the listing shown. */
    private JsonObject groupView(String gid, int limit, int page, Req r) {
        JsonObject g = st.groups.get(gid);
        JsonObject fields;
        if (g != null) {
            fields = st.view(f(g), r).getAsJsonObject();
        } else {
            JsonObject cat = st.categories.get(gid);
            if (cat == null) return null;
            fields = new JsonObject();
            fields.addProperty("name", s(st.view(f(cat), r).getAsJsonObject(), "name"));
            fields.addProperty("type", "product");
            fields.addProperty("tagline", "");
        }
        fields.remove("segments");
        fields.remove("companies");
        fields.add("products", st.productViews(page(groupProducts(gid, g), limit, page), r, true));
        JsonArray cols = new JsonArray();
        JsonArray recs = new JsonArray();
        if (g != null) {
            for (String cid : page(strings(f(g).getAsJsonArray("collections")), limit, page)) cols.add(st.collectionView(cid, 12, 1, r));
            for (String rid : page(strings(f(g).getAsJsonArray("recipes")), limit, page)) recs.add(st.recipeView(rid, r));
            if (fields.has("slides")) fields.add("slides", array(page(listOf(fields.getAsJsonArray("slides")), limit, page)));
        }
        fields.add("collections", cols);
        fields.add("recipes", recs);
        if (!fields.has("slides")) fields.add("slides", new JsonArray());
        JsonObject out = new JsonObject();
        out.addProperty("id", gid);
        out.add("fields", fields);
        return out;
    }

    private Object groups(Req r) {
        String segment = r.q("segment") == null || r.q("segment").isEmpty() ? null : r.q("segment");
        String companyId = r.q("companyId");
        List<String> ids = new ArrayList<>();
        for (JsonObject g : st.groups.values()) {
            List<String> comps = strings(f(g).getAsJsonArray("companies"));
            List<String> segs = strings(f(g).getAsJsonArray("segments"));
            if (companyId != null ? comps.contains(companyId) : comps.isEmpty() && (segment == null || segs.isEmpty() || segs.contains(segment))) {
                ids.add(s(g, "id"));
            }
        }
        JsonArray out = new JsonArray();
        for (String gid : page(ids, r.qi("limit", 12), r.qi("page", 1))) out.add(groupView(gid, r.qi("groupLimit", 12), 1, r));
        return out;
    }

    private Object group(Req r) {
        return found(groupView(r.p(0), r.qi("limit", 12), r.qi("page", 1), r));
    }

    // ---------------------------------------------------------------- helpers

    private JsonArray published(java.util.Collection<JsonObject> records, Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject o : records) if (b(f(o), "published")) a.add(st.view(o, r));
        return a;
    }

    private List<String> inSegment(List<String> ids, String segment) {
        List<String> out = new ArrayList<>();
        for (String id : ids) {
            JsonObject p = st.product(id);
            if (p != null && (segment == null || strings(f(p).getAsJsonArray("segments")).contains(segment))) out.add(id);
        }
        return out;
    }

    private static List<JsonElement> listOf(JsonArray a) {
        List<JsonElement> list = new ArrayList<>();
        a.forEach(list::add);
        return list;
    }

    static JsonObject result(JsonArray a) {
        JsonObject o = new JsonObject();
        o.add("result", a);
        return o;
    }

    static JsonArray jsonStrings(List<String> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    static Object found(JsonObject o) {
        return o != null ? o : StandInServer.Res.json(404, Store.error(404, "not found"));
    }

    static Object notFound(Req r) {
        return StandInServer.Res.json(404, Store.error(404, "not found: " + r.path));
    }
}
