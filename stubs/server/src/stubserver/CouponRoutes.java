/*
 * Part of the backend stand-in (stubs/server): coupons and premium gacha. data/coupons.json holds the coupon
 * boxes, the codes that register them and the gachas. A user's coupons are those the codes registered plus the boxes
 * handed out to everyone (first come, first served ones are grabbed before use). Coin coupons give free coins when used,
 * a discount coupon is used by the top-up it pays for, a gacha coupon by its first draw.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

final class CouponRoutes {

    /** The codes CouponExceptionInterceptor maps: code already registered, invalid, expired, used up; draws over the limit. */
    static final int CODE_ALREADY_REDEEMED = -7001;
    static final int CODE_INVALID = -7002;
    static final int CODE_EXPIRED = -7003;
    static final int CODE_REACH_LIMIT = -7004;
    static final int OVER_LIMIT = -7008;
    /** Coupon expired, already used, not found. */
    static final int ITEM_EXPIRED = -13001;
    static final int ITEM_ALREADY_RECEIVED = -13002;
    static final int ITEM_NOT_FOUND = -13004;
    /** The platform sets a coupon may be limited to; the one at index i answers -13003 - i ("" stands for -13004). */
    private static final String[] ONLY_ON = {"AOS,IOS", "", "IOS,WEB", "IOS", "AOS", "WEB", "AOS,WEB", "HUAWEI", "AOS,HUAWEI",
        "HUAWEI,IOS", "HUAWEI,WEB", "AOS,HUAWEI,IOS", "HUAWEI,IOS,WEB", "AOS,HUAWEI,WEB"};

    /** A coupon of a user's, in the order it came: got is for a first come, first served box; draws are the gacha draws left. */
    static final class Coupon {
        final String id;
        final int order;
        boolean received;
        boolean got;
        boolean seen;
        int draws;
        int drawn;

        Coupon(String id, int order) {
            this.id = id;
            this.order = order;
        }
    }

    private CouponRoutes() {
    }

    static void register(StubServer s) {
        s.get("v2/coupons/box", req -> {
            List<Coupon> list = new ArrayList<>();
            for (Coupon coupon : coupons(req, req.needUser()).values()) if (available(req, coupon)) list.add(coupon);
            list.sort("true".equals(req.param("priority"))
                    ? Comparator.comparingInt(c -> box(req, c.id).get("priority").getAsInt())
                    : Comparator.comparingInt((Coupon c) -> c.order).reversed());
            list.forEach(c -> c.seen = true);
            return responses(req, list);
        });
        s.get("v2/coupons/box/history", req -> {
            List<Coupon> list = new ArrayList<>();
            for (Coupon coupon : coupons(req, req.needUser()).values()) if (!available(req, coupon)) list.add(0, coupon);
            return responses(req, list);
        });
        s.get("v2/coupons/box/discount/info", req -> {
            Map<String, Coupon> coupons = coupons(req, req.needUser());
            List<Coupon> list = new ArrayList<>();
            for (String id : req.params("couponBoxIds")) if (coupons.containsKey(id)) list.add(coupons.get(id));
            return responses(req, list);
        });
        s.post("v2/coupons/box/discount/{couponBoxId}/reach", req -> {
            Coupon coupon = usable(req, req.needUser(), req.path("couponBoxId"));
            JsonObject box = box(req, coupon.id);
            synchronized (PurchaseRoutes.ledger(req.server)) {
                if (!coupon.got && limited(box) && remain(req, box) <= 0) throw new StubServer.Fail(CODE_REACH_LIMIT, "No coupons left");
                if (!coupon.got && limited(box)) PurchaseRoutes.ledger(req.server).counts.merge("grab:" + coupon.id, 1, Integer::sum);
                coupon.got = true;
            }
            return response(req, coupon);
        });
        s.get("v2/coupons/box/discount/{couponBoxId}/platforms/{platformStr}", req -> {
            JsonObject box = box(req, usable(req, req.needUser(), req.path("couponBoxId")).id);
            String platform = req.path("platformStr").toUpperCase().replaceAll("^(ANDROID|AOSPLUS)$", "AOS");
            Set<String> only = new TreeSet<>();
            for (JsonElement each : box.getAsJsonArray("platforms")) only.add(each.getAsString());
            if (only.contains(platform)) return true;
            int index = List.of(ONLY_ON).indexOf(String.join(",", only));
            if (index >= 0) throw new StubServer.Fail(-13003 - index, "This coupon is for " + only + " only");
            return false;
        });
        s.post("v2/coupons/box/receive", req -> {
            Store.User user = req.needUser();
            Coupon coupon = usable(req, user, req.json().has("couponBoxId") ? req.json().get("couponBoxId").getAsString() : "");
            JsonObject box = box(req, coupon.id);
            int coins = amount(box, "coinAmount") + amount(box, "freeCoinAmount") + amount(box, "rewardCoinAmount");
            if (coins > 0) {
                coupon.received = true;
                GiftRoutes.giveFreeCoin(user, coins, amount(box, "rewardCoinAmount") > 0 ? "EVENT_COIN" : "FREE_COIN",
                        HomeRoutes.str(box, "subject"), PurchaseRoutes.millis(HomeRoutes.str(box, "isoExpiryDateTime")));
            }
            return response(req, coupon);
        });
        s.post("v2/coupons/register", CouponRoutes::registerCode);
        s.get("v2/coupons/box/check", req -> {
            List<Coupon> unseen = new ArrayList<>();
            Coupon soonest = null;
            int available = 0;
            long week = System.currentTimeMillis() + 7L * 24 * 3600 * 1000;
            for (Coupon coupon : coupons(req, req.needUser()).values()) {
                if (!available(req, coupon)) continue;
                available++;
                if (!coupon.seen) unseen.add(coupon);
                if (expiry(req, coupon) < week && (soonest == null || expiry(req, coupon) < expiry(req, soonest))) soonest = coupon;
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("isHasCoupon", available > 0);
            data.put("isHasUnSeenCoupon", !unseen.isEmpty());
            data.put("availableCouponCount", available);
            data.put("newCoupon", responses(req, unseen));
            data.put("expireSoonCoupon", soonest == null ? null : response(req, soonest));
            return data;
        });
        s.get("v2/premiumGacha/{couponBoxId}", req -> {
            Coupon coupon = owned(req, req.needUser(), req.path("couponBoxId"));
            JsonObject gacha = gacha(req, amount(box(req, coupon.id), "gachaNo"));
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement item : gacha.getAsJsonArray("items")) items.add(item(req, item.getAsJsonObject()));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("couponBoxId", Long.parseLong(coupon.id));
            data.put("ticket", coupon.received ? coupon.draws : gacha.get("ticket").getAsInt());
            data.put("gachaNo", gacha.get("gachaNo").getAsLong());
            for (String key : new String[] {"awardDescription", "awardAmount", "awardUnit"}) data.put(key, HomeRoutes.str(gacha, key));
            data.put("listItems", items);
            return data;
        });
        s.post("v2/premiumGacha/reward", CouponRoutes::draw);
    }

    /** The user's coupons by couponBoxId; the boxes handed out to everyone come first. */
    static Map<String, Coupon> coupons(Req req, Store.User user) {
        return user.state("coupons", () -> {
            Map<String, Coupon> coupons = new LinkedHashMap<>();
            for (JsonElement box : req.store.object("coupons").getAsJsonArray("boxes")) {
                String id = box.getAsJsonObject().get("couponBoxId").getAsString();
                if (box.getAsJsonObject().has("handedOut")) coupons.put(id, new Coupon(id, coupons.size()));
            }
            return coupons;
        });
    }

    /** Percent off that an unused discount coupon of the user's gives a top-up; answers the app's coupon codes otherwise. */
    static int discount(Req req, Store.User user, String couponBoxId) {
        Coupon coupon = usable(req, user, couponBoxId);
        JsonObject box = box(req, coupon.id);
        if (amount(box, "discountPercent") <= 0 || (limited(box) && !coupon.got)) throw new StubServer.Fail(ITEM_NOT_FOUND, "No discount coupon " + couponBoxId);
        return amount(box, "discountPercent");
    }

    /** Marks a coupon used, once the top-up it paid for is complete. */
    static void markUsed(Store.User user, String couponBoxId) {
        Coupon coupon = user.<Map<String, Coupon>>state("coupons", LinkedHashMap::new).get(couponBoxId);
        if (coupon != null) coupon.received = true;
    }

    private static JsonObject box(Req req, String id) {
        for (JsonElement box : req.store.object("coupons").getAsJsonArray("boxes")) {
            if (box.getAsJsonObject().get("couponBoxId").getAsString().equals(id)) return box.getAsJsonObject();
        }
        throw new StubServer.Fail(ITEM_NOT_FOUND, "No coupon " + id);
    }

    private static JsonObject gacha(Req req, int gachaNo) {
        for (JsonElement gacha : req.store.object("coupons").getAsJsonArray("premiumGachas")) {
            if (gacha.getAsJsonObject().get("gachaNo").getAsInt() == gachaNo) return gacha.getAsJsonObject();
        }
        throw new StubServer.Fail(ITEM_NOT_FOUND, "No premium gacha " + gachaNo);
    }

    private static int amount(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsInt() : 0;
    }

    private static boolean limited(JsonObject box) {
        return "Y".equals(HomeRoutes.str(box, "totalQuantityLimit"));
    }

    private static int remain(Req req, JsonObject box) {
        return amount(box, "quantityLimitCount") - PurchaseRoutes.ledger(req.server).counts.getOrDefault("grab:" + HomeRoutes.str(box, "couponBoxId"), 0);
    }

    private static long expiry(Req req, Coupon coupon) {
        return PurchaseRoutes.millis(HomeRoutes.str(box(req, coupon.id), "isoExpiryDateTime"));
    }

    private static boolean available(Req req, Coupon coupon) {
        return !coupon.received && expiry(req, coupon) > System.currentTimeMillis();
    }

    private static Coupon owned(Req req, Store.User user, String id) {
        Coupon coupon = coupons(req, user).get(id);
        if (coupon == null) throw new StubServer.Fail(ITEM_NOT_FOUND, "No coupon " + id);
        return coupon;
    }

    /** An owned coupon that is neither used nor expired. */
    private static Coupon usable(Req req, Store.User user, String id) {
        Coupon coupon = owned(req, user, id);
        if (coupon.received) throw new StubServer.Fail(ITEM_ALREADY_RECEIVED, "Coupon already used");
        if (!available(req, coupon)) throw new StubServer.Fail(ITEM_EXPIRED, "Coupon expired");
        return coupon;
    }

    private static List<Map<String, Object>> responses(Req req, List<Coupon> coupons) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Coupon coupon : coupons) list.add(response(req, coupon));
        return list;
    }

    private static Map<String, Object> response(Req req, Coupon coupon) {
        JsonObject box = box(req, coupon.id);
        String expiry = HomeRoutes.str(box, "isoExpiryDateTime");
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("couponBoxId", coupon.id);
        out.put("subject", HomeRoutes.str(box, "subject"));
        out.put("isoExpiryDateTime", expiry);
        out.put("isoRewardItemExpiryDateTime", expiry);
        out.put("expiryDateTime", expiry);
        for (String key : new String[] {"type", "discountPercent", "rewardCoinAmount", "freeCoinAmount", "coinAmount", "priority", "gachaNo"}) {
            out.put(key, amount(box, key));
        }
        out.put("isReceived", coupon.received);
        out.put("isGot", coupon.got);
        out.put("totalQuantityLimit", limited(box) ? "Y" : "N");
        out.put("quantityLimitCount", limited(box) ? amount(box, "quantityLimitCount") : null);
        out.put("remainCount", limited(box) ? remain(req, box) : null);
        out.put("remainQuantityDisplay", limited(box) ? HomeRoutes.str(box, "remainQuantityDisplay") : "N");
        return out;
    }

    /** Registers a coupon code: its boxes join the user's coupons. */
    private static Object registerCode(Req req) {
        Store.User user = req.needUser();
        String code = req.param("couponCode", "").trim();
        JsonObject entry = null;
        for (JsonElement each : req.store.object("coupons").getAsJsonArray("codes")) {
            if (each.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code)) entry = each.getAsJsonObject();
        }
        if (entry == null) throw new StubServer.Fail(CODE_INVALID, "Invalid coupon code");
        code = entry.get("code").getAsString();
        if (PurchaseRoutes.millis(HomeRoutes.str(entry, "isoExpiryDateTime")) <= System.currentTimeMillis()) {
            throw new StubServer.Fail(CODE_EXPIRED, "This coupon code has expired");
        }
        Set<String> codes = user.state("couponCodes", HashSet::new);
        if (codes.contains(code)) throw new StubServer.Fail(CODE_ALREADY_REDEEMED, "This coupon code is already registered");
        synchronized (PurchaseRoutes.ledger(req.server)) {
            Map<String, Integer> counts = PurchaseRoutes.ledger(req.server).counts;
            if (counts.getOrDefault("code:" + code, 0) >= amount(entry, "limit")) throw new StubServer.Fail(CODE_REACH_LIMIT, "This coupon code is used up");
            counts.merge("code:" + code, 1, Integer::sum);
        }
        codes.add(code);
        Map<String, Coupon> coupons = coupons(req, user);
        List<Coupon> added = new ArrayList<>();
        for (JsonElement id : entry.getAsJsonArray("couponBoxIds")) {
            box(req, id.getAsString());
            Coupon coupon = coupons.computeIfAbsent(id.getAsString(), k -> new Coupon(k, coupons.size()));
            added.add(coupon);
        }
        return responses(req, added);
    }

    /** One premium gacha draw: the first one (with couponBoxId) uses the coupon and grants the gacha's draws. */
    private static Object draw(Req req) {
        Store.User user = req.needUser();
        JsonObject body = req.json();
        long gachaNo = body.get("gachaNo").getAsLong();
        Coupon coupon = null;
        if (body.has("couponBoxId") && !body.get("couponBoxId").isJsonNull()) {
            coupon = usable(req, user, body.get("couponBoxId").getAsString());
            coupon.received = true;
            coupon.draws = gacha(req, amount(box(req, coupon.id), "gachaNo")).get("ticket").getAsInt();
        } else {
            for (Coupon each : coupons(req, user).values()) if (each.draws > 0 && amount(box(req, each.id), "gachaNo") == gachaNo) coupon = each;
        }
        if (coupon == null || coupon.draws <= 0) throw new StubServer.Fail(OVER_LIMIT, "No draws left");
        List<JsonElement> items = gacha(req, amount(box(req, coupon.id), "gachaNo")).getAsJsonArray("items").asList();
        coupon.draws--;
        JsonObject item = item(req, items.get(coupon.drawn++ % items.size()).getAsJsonObject());
        long expires = System.currentTimeMillis() + 30L * 24 * 3600 * 1000;
        if (amount(item, "eventCoinAmount") > 0) GiftRoutes.giveFreeCoin(user, amount(item, "eventCoinAmount"), "EVENT_COIN", "Premium gacha", expires);
        if (amount(item, "freeCoinAmount") > 0) GiftRoutes.giveFreeCoin(user, amount(item, "freeCoinAmount"), "FREE_COIN", "Premium gacha", expires);
        item.addProperty("eventCoinExpireDate", PurchaseRoutes.iso(expires));
        item.addProperty("freeCoinExpireDate", PurchaseRoutes.iso(expires));
        return item;
    }

    private static JsonObject item(Req req, JsonObject item) {
        JsonObject copy = item.deepCopy();
        copy.addProperty("thumbnailUrl", HomeRoutes.url(req, HomeRoutes.str(item, "thumbnailUrl")));
        return copy;
    }
}
