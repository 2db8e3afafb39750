// Stand-in for the app's own backend: account endpoints (sign-up, sign-in, profile, reset tokens, OTP codes, favourites, rewards, redeems, share links).
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import standin.backend.StandInServer.Req;
import standin.backend.StandInServer.Res;

import static standin.backend.Store.ISO;
import static standin.backend.Store.add;
import static standin.backend.Store.b;
import static standin.backend.Store.d;
import static standin.backend.Store.error;
import static standin.backend.Store.f;
import static standin.backend.Store.num;
import static standin.backend.Store.s;
import static standin.backend.Store.strings;
import static standin.backend.Store.userView;

final class AccountApi {

    private final Store st;

    AccountApi(Store store) {
        this.st = store;
    }

    void register(StandInServer sv) {
        sv.route("POST", "/signin", this::signIn);
        sv.route("POST", "/v1.2.0/register", this::registerOrUpdate);
        sv.route("POST", "/v1.2.0/user/get", r -> byFacebook(r.q("facebookId")));
        sv.route("GET", "/user/get", r -> byFacebook(r.q("facebookId")));
        sv.route("GET", "/users/verify", r -> verifyOtp(r, true)); // before /users/{uid}
        sv.route("GET", "/users/{uid}", r -> withUser(r, u -> userView(u)));
        sv.route("PUT", "/users/{uid}", r -> withUser(r, u -> updateProfile(u, r)));
        sv.route("POST", "/token", this::forgotPassword);
        sv.route("POST", "/token/verify", this::resetPassword);
        sv.route("POST", "/validate/phone", this::validatePhone);
        sv.route("POST", "/users/verify/OTP/send", r -> sendOtp(r, false));
        sv.route("GET", "/pin", r -> sendOtp(r, true));
        sv.route("POST", "/users/verify/OTP", r -> verifyOtp(r, false));
        sv.route("POST", "/firebase/addFcmToken", r -> withUser(r, u -> {
            u.addProperty("deviceToken", r.q("token"));
            return new JsonObject();
        }));
        sv.route("POST", "/registerTwilioNotification", r -> r.body);
        sv.route("POST", "/user/request", this::requestProduct);
        sv.route("GET", "/users/{uid}/favorite", r -> withUser(r, u -> st.productViews(st.favoritesOf(s(u, "id")), r, true)));
        sv.route("POST", "/users/{uid}/favorite", this::toggleFavorite);
        sv.route("POST", "/rewards", this::achieveReward);
        sv.route("PUT", "/rewards", this::collectReward);
        sv.route("GET", "/users/{uid}/rewards", r -> withUser(r, u -> {
            List<JsonObject> list = st.userRewards.getOrDefault(s(u, "id"), new ArrayList<>());
            int limit = r.qi("limit", 0);
            return Store.array(limit > 0 ? list.subList(0, Math.min(limit, list.size())) : list);
        }));
        sv.route("POST", "/redeems", this::redeem);
        sv.route("GET", "/gifts", this::gifts);
        sv.route("POST", "/generateBranchLink", this::shareLink);
        sv.route("GET", "/l/{code}", r -> CatalogApi.found(st.shareLinks.get(r.p(0))));
        sv.route("POST", "/attribution", this::attribution);
    }

    interface UserHandler {
        Object handle(JsonObject user) throws Exception;
    }

    /** Runs h with the user named by the path, userId or owner; 404 when there is none. */
    private Object withUser(Req r, UserHandler h) throws Exception {
        String id = !r.params.isEmpty() ? r.p(0) : r.q("userId") != null ? r.q("userId") : r.q("owner");
        JsonObject u = st.user(id);
        return u == null ? Res.json(404, error(404, st.msg("userNotFound", r.locale()))) : h.handle(u);
    }

    // ---------------------------------------------------------------- sign-in and sign-up

    private Object signIn(Req r) {
        JsonObject u = st.userByEmail(r.q("email"));
        if (u == null || !u.has("_hash")) return loginError(112, st.msg("emailNotFound", r.locale()), true);
        if (!st.checkPassword(u, r.q("password"))) return loginError(113, st.msg("wrongPassword", r.locale()), false);
        return userView(u);
    }

    private static JsonObject loginError(int code, String message, boolean emailField) {
        JsonObject e = error(code, message);
        e.getAsJsonObject("error").addProperty("email", emailField);
        return e;
    }

    /** One path, two bodies: {user:{...}} is an e-mail sign-up, a flat body is a profile upsert. */
    private Object registerOrUpdate(Req r) {
        if (r.body.has("user") && r.body.get("user").isJsonObject()) return signUp(r, r.body.getAsJsonObject("user"));
        return upsertProfile(r, r.body);
    }

    private Object signUp(Req r, JsonObject in) {
        String locale = s(in, "locale").isEmpty() ? r.locale() : s(in, "locale");
        String email = s(in, "email").trim().toLowerCase(Locale.ROOT);
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return loginError(114, st.msg("emailInvalid", locale), true);
        if (s(in, "password").length() < 6) return loginError(117, st.msg("passwordShort", locale), false);
        if (st.userByEmail(email) != null) return loginError(115, st.msg("emailExists", locale), true);
        String phone = "";
        if (!s(in, "phone").trim().isEmpty()) {
            phone = Store.normalPhone(s(in, "phone"));
            if (phone == null) return loginError(116, st.msg("phoneInvalid", locale), false);
            if (st.userByPhone(phone) != null) return loginError(118, st.msg("phoneExists", locale), false);
        }
        JsonObject referrer = null;
        if (!s(in, "invitationCode").trim().isEmpty()) {
            referrer = st.userByReferral(s(in, "invitationCode").trim());
            if (referrer == null) return inviteError(119, st.msg("inviteInvalid", locale));
        }
        JsonObject u = st.newUser();
        copy(in, u, "firstName", "lastName", "fullName", "language", "locale", "platform", "deviceToken");
        u.addProperty("email", email);
        u.addProperty("phone", phone);
        fillNames(u);
        st.setPassword(u, s(in, "password"));
        u.addProperty("referralCode", st.referralCode(u));
        if (referrer != null) refer(u, referrer);
        if (in.has("referral") && in.get("referral").isJsonObject()) u.add("_referral", in.get("referral"));
        if (r.body.has("attribution")) st.attributions.add(attributionRecord(s(u, "id"), r.body.get("attribution")));
        st.users.put(s(u, "id"), u);
        if (!phone.isEmpty()) sendCode(u, locale);
        return userView(u);
    }

    /** Facebook sign-up, profile edit and device-token refresh: update the user named by userId, facebookId or e-mail, or create one. */
    private Object upsertProfile(Req r, JsonObject in) {
        String locale = r.locale();
        JsonObject u = st.user(s(in, "userId"));
        if (u == null) u = st.userByFacebook(s(in, "facebookId"));
        if (u == null && s(in, "facebookId").isEmpty() && !s(in, "email").isEmpty()) u = st.userByEmail(s(in, "email"));
        String phone = null;
        if (!s(in, "phone").trim().isEmpty()) {
            phone = Store.normalPhone(s(in, "phone"));
            if (phone == null) return phoneError(116, st.msg("phoneInvalid", locale));
            JsonObject other = st.userByPhone(phone);
            if (other != null && other != u) return phoneError(118, st.msg("phoneExists", locale));
        }
        JsonObject referrer = null;
        String invite = s(in, "invitationCode").trim();
        if (!invite.isEmpty()) {
            if (u != null && !s(u, "referrerCode").isEmpty()) return inviteError(130, st.msg("inviteUsed", locale));
            referrer = st.userByReferral(invite);
            if (referrer == null || referrer == u) return inviteError(119, st.msg("inviteInvalid", locale));
        }
        if (u == null) {
            u = st.newUser();
            if (in.has("commonTokenCount")) u.add("commonTokenCount", num(d(in, "commonTokenCount")));
            st.users.put(s(u, "id"), u);
        }
        copy(in, u, "firstName", "lastName", "fullName", "email", "avatar", "language", "locale", "platform", "deviceToken", "facebookId");
        changePhone(u, phone, locale);
        fillNames(u);
        if (s(u, "referralCode").isEmpty()) u.addProperty("referralCode", st.referralCode(u));
        if (referrer != null) refer(u, referrer);
        if (in.has("referral") && in.get("referral").isJsonObject()) u.add("_referral", in.get("referral"));
        if (in.has("attribution")) st.attributions.add(attributionRecord(s(u, "id"), in.get("attribution")));
        u.addProperty("updatedAt", ISO.format(Instant.now()));
        return userView(u);
    }

    /** A new phone (null: none given) waits for verification, and its code is sent at once. */
    private void changePhone(JsonObject u, String phone, String locale) {
        if (phone == null || phone.equals(s(u, "phone"))) return;
        u.addProperty("phone", phone);
        u.getAsJsonObject("verification").add("phone", Store.status("pending"));
        sendCode(u, locale);
    }

    private void refer(JsonObject u, JsonObject referrer) {
        u.addProperty("referrerCode", s(referrer, "referralCode"));
        u.addProperty("referrerName", s(referrer, "fullName"));
        u.addProperty("referrerEmail", s(referrer, "email"));
        add(u, "credits", d(st.settings.getAsJsonObject("referralProgram"), "bonusCredits"));
    }

    private static JsonObject phoneError(int code, String message) {
        JsonObject e = error(code, message);
        e.getAsJsonObject("error").addProperty("phone", true);
        return e;
    }

    private static JsonObject inviteError(int code, String message) {
        JsonObject e = error(code, message);
        e.getAsJsonObject("error").addProperty("inviteCode", true);
        return e;
    }

    private Object byFacebook(String facebookId) {
        JsonObject u = st.userByFacebook(facebookId);
        return u == null ? new JsonObject() : userView(u);
    }

    private Object updateProfile(JsonObject u, Req r) {
        copy(r.body, u, "firstName", "lastName", "fullName", "email", "avatar", "language", "locale", "birthday", "gender");
        if (r.body.has("firstName") || r.body.has("lastName")) {
            if (!r.body.has("fullName")) u.addProperty("fullName", (s(u, "firstName") + " " + s(u, "lastName")).trim());
        }
        String phone = Store.normalPhone(s(r.body, "phone"));
        changePhone(u, phone, r.locale());
        if (r.body.has("preferences")) {
            JsonElement p = r.body.get("preferences");
            try {
                u.add("preferences", p.isJsonPrimitive() ? JsonParser.parseString(p.getAsString()) : p);
            } catch (RuntimeException notJson) {
                u.add("preferences", p);
            }
        }
        u.addProperty("updatedAt", ISO.format(Instant.now()));
        return userView(u);
    }

    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) {
            if (!s(from, k).isEmpty()) to.addProperty(k, s(from, k));
        }
    }

    private static void fillNames(JsonObject u) {
        if (s(u, "fullName").isEmpty()) u.addProperty("fullName", (s(u, "firstName") + " " + s(u, "lastName")).trim());
    }

    // ---------------------------------------------------------------- reset tokens, phone and OTP codes

    private Object forgotPassword(Req r) {
        JsonObject u = st.userByEmail(r.q("email"));
        if (u == null) return error(112, st.msg("emailNotFound", r.locale()));
        String token = st.token(16);
        JsonObject t = new JsonObject();
        t.addProperty("userId", s(u, "id"));
        t.addProperty("expires", Instant.now().plusSeconds(st.pricing.get("resetTokenValidSeconds").getAsLong()).toEpochMilli());
        st.resetTokens.put(token, t);
        // The reset link is only printed to standard error and no mail is sent, yet the reply
        // still reports sent as true.
        System.err.println("standin: mail to " + s(u, "email") + ": " + r.base + "/confirm-password?token=" + token);
        JsonObject out = new JsonObject();
        out.addProperty("email", s(u, "email"));
        out.addProperty("sent", true);
        out.addProperty("message", st.msg("resetSent", r.locale(), s(u, "email")));
        return out;
    }

    private Object resetPassword(Req r) {
        JsonObject t = st.resetTokens.get(s(r.body, "token"));
        if (t == null || t.get("expires").getAsLong() < System.currentTimeMillis() || st.user(s(t, "userId")) == null) {
            return error(125, st.msg("tokenInvalid", r.locale()));
        }
        if (s(r.body, "password").length() < 6) return error(117, st.msg("passwordShort", r.locale()));
        JsonObject u = st.user(s(t, "userId"));
        st.setPassword(u, s(r.body, "password"));
        st.resetTokens.remove(s(r.body, "token"));
        return userView(u);
    }

    private Object validatePhone(Req r) {
        String phone = Store.normalPhone(r.q("number"));
        if (phone == null) {
            JsonObject e = error(116, st.msg("phoneInvalid", r.locale()));
            e.getAsJsonObject("error").addProperty("number", true);
            return e;
        }
        JsonObject out = new JsonObject();
        out.addProperty("number", phone);
        return out;
    }

    private Object sendOtp(Req r, boolean oldShape) throws Exception {
        return withUser(r, u -> {
            JsonObject refused = sendCode(u, r.locale());
            if (refused != null) return refused;
            JsonObject out = new JsonObject();
            if (!oldShape) out.addProperty("body", st.settings.getAsJsonObject("featureFlags").getAsJsonObject("otpSetting").get("timeout").getAsInt());
            return out;
        });
    }

    /**
     * A new 4-digit code "sent by SMS" (logged, and readable through Store.otpCode); at most otpSetting.limit an hour.
     * Null when sent, else the error. GET /pin, and a sign-up or profile update that gives the user a new phone.
     */
    private JsonObject sendCode(JsonObject u, String locale) {
        JsonObject otpSetting = st.settings.getAsJsonObject("featureFlags").getAsJsonObject("otpSetting");
        if (s(u, "phone").isEmpty()) return error(116, st.msg("noPhone", locale));
        JsonObject otp = st.otps.computeIfAbsent(s(u, "id"), k -> new JsonObject());
        JsonArray recent = new JsonArray();
        long now = System.currentTimeMillis();
        if (otp.has("sends")) for (JsonElement t : otp.getAsJsonArray("sends")) if (now - t.getAsLong() < 3600_000L) recent.add(t);
        if (recent.size() >= otpSetting.get("limit").getAsInt()) return error(145, st.msg("otpLimit", locale));
        String code = String.format("%04d", st.randomInt(10000));
        recent.add(now);
        otp.add("sends", recent);
        otp.addProperty("code", code);
        otp.addProperty("expires", now + st.pricing.get("otpValidSeconds").getAsLong() * 1000);
        String text = s(otpSetting.getAsJsonObject("message"), locale.equals("vi") ? "vi" : "en");
        System.err.println("standin: SMS to " + s(u, "phone") + ": " + String.format(text, code));
        return null;
    }

    private Object verifyOtp(Req r, boolean oldShape) throws Exception {
        return withUser(r, u -> {
            JsonObject otp = st.otps.get(s(u, "id"));
            JsonObject result;
            if (otp == null || !otp.has("code") || otp.get("expires").getAsLong() < System.currentTimeMillis()) {
                result = error(146, st.msg("otpExpired", r.locale()));
            } else if (!s(otp, "code").equals(r.q("pin") == null ? "" : r.q("pin").trim())) {
                result = error(147, st.msg("otpWrong", r.locale()));
            } else {
                otp.remove("code");
                u.getAsJsonObject("verification").add("phone", Store.status("verified"));
                u.addProperty("verified", true);
                result = new JsonObject();
                result.addProperty(oldShape ? "ok" : "body", 1);
                return result;
            }
            if (oldShape) result.addProperty("ok", 0);
            return result;
        });
    }

    // ---------------------------------------------------------------- requests, favourites

    private Object requestProduct(Req r) {
        JsonObject req = new JsonObject();
        req.addProperty("id", "req" + st.nextSeq());
        req.addProperty("owner", s(r.body, "owner"));
        req.addProperty("requestProduct", s(r.body, "requestProduct"));
        req.addProperty("createdAt", ISO.format(Instant.now()));
        st.productRequests.add(req);
        return req;
    }

    private Object toggleFavorite(Req r) throws Exception {
        return withUser(r, u -> {
            String pid = s(r.body, "productId");
            if (st.product(pid) == null) return CatalogApi.notFound(r);
            Set<String> fav = st.favoritesOf(s(u, "id"));
            boolean now = !fav.remove(pid);
            if (now) fav.add(pid);
            JsonObject out = new JsonObject();
            out.addProperty("productId", pid);
            out.addProperty("isFavorite", now);
            return out;
        });
    }

    // ---------------------------------------------------------------- rewards and redeems

    /** One action towards a reward; completing it (actionFrequency actions) adds its tokens and credits to the user. */
    private Object achieveReward(Req r) throws Exception {
        return withUser(r, u -> {
            JsonObject def = st.rewards.get(r.q("airtableId"));
            if (def == null) return CatalogApi.notFound(r);
            JsonObject df = f(def);
            List<JsonObject> list = st.userRewards.computeIfAbsent(s(u, "id"), k -> new ArrayList<>());
            JsonObject rec = null;
            for (JsonObject x : list) if (s(x, "airtableId").equals(s(def, "id"))) rec = x;
            String today = LocalDate.now(Store.ZONE).toString();
            if (rec != null && b(rec, "completed")) {
                if ("once".equals(s(df, "actionInterval"))) return error(200, st.msg("rewardDone", r.locale()));
                if (s(rec, "_completedOn").equals(today)) return error(201, st.msg("rewardDoneToday", r.locale()));
                rec = null;
            }
            String now = ISO.format(Instant.now());
            if (rec == null) {
                rec = new JsonObject();
                rec.addProperty("id", "urw" + st.nextSeq());
                rec.addProperty("airtableId", s(def, "id"));
                for (String k : new String[]{"actionType", "actionInterval"}) rec.addProperty(k, s(df, k));
                for (String k : new String[]{"actionFrequency", "actionIntervalPeriod", "token"}) rec.add(k, num(d(df, k)));
                rec.add("credit", num(d(df, "credits")));
                rec.addProperty("collected", 0);
                rec.addProperty("completed", false);
                rec.addProperty("viewed", false);
                rec.addProperty("owner", s(u, "id"));
                rec.addProperty("createdAt", now);
                list.add(rec);
            }
            add(rec, "collected", 1);
            rec.addProperty("updatedAt", now);
            if (d(rec, "collected") >= Math.max(1, d(df, "actionFrequency"))) {
                rec.addProperty("completed", true);
                rec.addProperty("_completedOn", today);
                add(u, "commonTokenCount", d(df, "token"));
                add(u, "credits", d(df, "credits"));
            }
            return userView(rec);
        });
    }

    private Object collectReward(Req r) {
        for (List<JsonObject> list : st.userRewards.values()) {
            for (JsonObject rec : list) {
                if (!s(rec, "id").equals(r.q("rewardId"))) continue;
                rec.addProperty("collected", r.qi("collected", 0));
                rec.addProperty("viewed", true);
                JsonObject out = userView(rec);
                out.add("owner", userView(st.user(s(rec, "owner"))));
                return out;
            }
        }
        return CatalogApi.notFound(r);
    }

    /** type=random: a random-pool gift for randomRedeemCost tokens; otherwise the gift giftId for its token price. */
    private Object redeem(Req r) throws Exception {
        return withUser(r, u -> {
            boolean randomPick = r.q("giftId") == null || r.q("giftId").isEmpty();
            List<JsonObject> pool = new ArrayList<>();
            for (JsonObject g : st.gifts.values()) {
                JsonObject gf = f(g);
                boolean left = !gf.has("availableQuantity") || d(gf, "availableQuantity") > 0;
                if (b(gf, "published") && left && (randomPick ? b(gf, "random") : s(g, "id").equals(r.q("giftId")))) pool.add(g);
            }
            if (pool.isEmpty()) return Res.json(400, error(150, st.msg("giftUnavailable", r.locale())));
            JsonObject gift = pool.get(st.randomInt(pool.size()));
            double cost = randomPick ? st.settings.getAsJsonObject("featureFlags").getAsJsonObject("rewards").get("randomRedeemCost").getAsDouble()
                    : d(f(gift), "token");
            if (d(u, "commonTokenCount") < cost) return Res.json(400, error(151, st.msg("notEnoughTokens", r.locale(), Store.money(cost))));
            add(u, "commonTokenCount", -cost);
            if (f(gift).has("availableQuantity")) add(f(gift), "availableQuantity", -1);
            JsonObject record = new JsonObject();
            record.addProperty("id", "rdm" + st.nextSeq());
            record.addProperty("owner", s(u, "id"));
            record.addProperty("giftId", s(gift, "id"));
            record.addProperty("type", randomPick ? "random" : "list");
            record.addProperty("createdAt", ISO.format(Instant.now()));
            st.redeems.add(record);
            JsonObject out = giftView(gift, r);
            out.addProperty("id", s(record, "id"));
            return out;
        });
    }

    private JsonObject giftView(JsonObject gift, Req r) {
        JsonObject v = st.view(gift, r).getAsJsonObject();
        v.getAsJsonObject("fields").add("product", st.productViews(strings(f(gift).getAsJsonArray("product")), r, false));
        return v;
    }

    private Object gifts(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : st.gifts.values()) if (b(f(g), "published")) list.add(g);
        int limit = r.qi("limit", 20);
        int page = r.qi("page", 1);
        JsonArray data = new JsonArray();
        for (JsonObject g : Store.page(list, limit, page)) data.add(giftView(g, r));
        JsonObject out = new JsonObject();
        out.add("data", data);
        out.addProperty("limit", String.valueOf(limit));
        out.addProperty("page", String.valueOf(page));
        return out;
    }

    // ---------------------------------------------------------------- share links, attribution

    private Object shareLink(Req r) {
        // The link points at this server's /l/{code} route, which returns the stored body with its
        // code and type::id deeplink. No outside link service is called.
        String code = st.token(5);
        JsonObject link = r.body.deepCopy();
        link.addProperty("code", code);
        String type = s(r.body, "type");
        String id = s(r.body, "id");
        link.addProperty("deeplink", type.isEmpty() ? "" : type + "::" + id);
        st.shareLinks.put(code, link);
        JsonObject out = new JsonObject();
        out.addProperty("url", r.base + "/l/" + code);
        return out;
    }

    private JsonObject attributionRecord(String userId, JsonElement attribution) {
        JsonObject a = new JsonObject();
        a.addProperty("userId", userId);
        a.add("attribution", attribution);
        a.addProperty("receivedAt", ISO.format(Instant.now()));
        return a;
    }

    /** Branch or utm parameters read into campaign, source, medium and term. */
    private Object attribution(Req r) {
        JsonElement body = r.body.has("attribution") ? r.body.get("attribution") : JsonParser.parseString(r.rawBody.isEmpty() ? "{}" : r.rawBody);
        st.attributions.add(attributionRecord("", body));
        JsonObject a = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        JsonObject p = a.has("payload") && a.get("payload").isJsonObject() ? a.getAsJsonObject("payload") : new JsonObject();
        JsonObject out = new JsonObject();
        out.addProperty("campaign", first(p, "~campaign", "utm_campaign"));
        out.addProperty("source", first(p, "~channel", "utm_source"));
        out.addProperty("medium", first(p, "~feature", "utm_medium"));
        out.addProperty("term", first(p, "~keywords", "utm_term"));
        out.addProperty("lastClicked", s(a, "lastClicked"));
        JsonObject meta = new JsonObject();
        meta.addProperty("referralUrl", first(p, "~referring_link", "url"));
        meta.addProperty("transactionId", "att" + st.nextSeq());
        out.add("meta", meta);
        return out;
    }

    private static String first(JsonObject o, String a, String b) {
        return !s(o, a).isEmpty() ? s(o, a) : s(o, b);
    }
}
