/*
 * Part of the backend stand-in (stubs/server): gifts. Each new user finds the gift box of data/gifts.json:
 * rental passes for titles, turned into that title's tickets when received. The gift-coin popup reads back the free coins
 * that coupons, the premium gacha and the refill event gave.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GiftRoutes {

    /** One gift of a user's gift box; the rest of it is its entry in data/gifts.json. */
    static final class Gift {
        final int id;
        final long expiresAt;
        boolean received;
        int adsBonus;

        Gift(int id, long expiresAt, int adsBonus) {
            this.id = id;
            this.expiresAt = expiresAt;
            this.adsBonus = adsBonus;
        }
    }

    /** Free coins a user was given, as the gift-coin popup shows them once. */
    static final class GiftCoin {
        int balance;
        String expireDate;
        String receiveDate;
        String eventCoinType;
        String title;
        transient boolean shown;
    }

    private GiftRoutes() {
    }

    static void register(StubServer s) {
        s.get("v2/ticket/gift/new", req -> {
            int unreceived = 0;
            for (Gift gift : gifts(req, req.needUser())) if (!gift.received && open(gift)) unreceived++;
            return Map.of("hasNewGift", unreceived > 0, "unreceivedGifts", unreceived);
        });
        s.get("v2/ticket/giftbox", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Gift gift : gifts(req, req.needUser())) if (open(gift)) list.add(giftResponse(req, gift));
            return list;
        });
        s.post("v2/ticket/receive", req -> {
            Store.User user = req.needUser();
            return receive(req, user, gift(req, user, req.intParam("userPresentId", 0)));
        });
        s.post("v2/ticket/ads-bonus/receive", req -> {
            Store.User user = req.needUser();
            Gift gift = gift(req, user, req.intParam("userPresentId", 0));
            int bonus = gift.received ? gift.adsBonus : 0;
            for (int titleId : titleIds(req, gift)) tickets(user).merge(titleId, bonus, Integer::sum);
            gift.adsBonus -= bonus;
            return bonus;
        });
        for (String novel : new String[] {"", "novel/"}) {
            s.post("v2/" + novel + "ticket/receiveall", req -> {
                Store.User user = req.needUser();
                String titleId = req.param("titleId");
                int passes = 0;
                for (Gift gift : gifts(req, user)) {
                    if (titleId == null || titleIds(req, gift).contains(Integer.parseInt(titleId))) passes += receive(req, user, gift);
                }
                return titleId == null ? (Object) passes : String.valueOf(passes);
            });
        }
        s.get("v2/gift-coin", req -> {
            List<GiftCoin> unseen = new ArrayList<>();
            boolean expiresToday = false;
            String today = PurchaseRoutes.iso(System.currentTimeMillis()).substring(0, 10);
            for (GiftCoin coin : giftCoins(req.needUser())) {
                if (!coin.shown) unseen.add(coin);
                coin.shown = true;
                expiresToday |= coin.expireDate.startsWith(today);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("giftCoinInfoList", unseen);
            data.put("hasExpireFreeCoinOnToday", expiresToday);
            return data;
        });
    }

    /** The user's gift box, handed out from data/gifts.json on first use. */
    static List<Gift> gifts(Req req, Store.User user) {
        return user.state("gifts", () -> {
            List<Gift> gifts = new ArrayList<>();
            long now = System.currentTimeMillis();
            for (JsonElement element : req.store.object("gifts").getAsJsonArray("giftbox")) {
                JsonObject template = element.getAsJsonObject();
                gifts.add(new Gift(template.get("id").getAsInt(), now + template.get("days").getAsLong() * 24 * 3600 * 1000,
                        template.get("adsBonus").getAsInt()));
            }
            return gifts;
        });
    }

    /** Title id to the number of rental passes the user holds for it. */
    static Map<Integer, Integer> tickets(Store.User user) {
        return user.state("tickets", HashMap::new);
    }

    /** Uses one pass of the title for each of count chapters. */
    static void useTickets(Store.User user, int titleId, int count) {
        int left = tickets(user).getOrDefault(titleId, 0);
        if (left < count) throw new StubServer.Fail(PurchaseRoutes.NOT_ENOUGH_TICKET, "Not enough ticket");
        tickets(user).put(titleId, left - count);
    }

    /** Gives free coins, logs them in the coin history and keeps them for the gift-coin popup. */
    public static void giveFreeCoin(Store.User user, int amount, String type, String title, long expiresAt) {
        GiftCoin coin = new GiftCoin();
        coin.balance = amount;
        coin.eventCoinType = type;
        coin.title = title;
        coin.receiveDate = PurchaseRoutes.iso(System.currentTimeMillis());
        coin.expireDate = PurchaseRoutes.iso(expiresAt);
        synchronized (user) {
            user.freeCoin += amount;
            giftCoins(user).add(coin);
            LegacyRoutes.coinLog(user, 0, amount, type, title);
        }
    }

    static List<GiftCoin> giftCoins(Store.User user) {
        return user.state("giftCoins", ArrayList::new);
    }

    /** The event (reward) coins the user holds: what is left of the EVENT_COIN gifts not expired, within the free coins. */
    static int eventCoins(Store.User user) {
        int held = 0;
        for (GiftCoin coin : eventGifts(user)) held += coin.balance;
        return Math.min(held, user.freeCoin);
    }

    /** Takes amount from the event coins, those expiring first first, and the rest as spend does; too few and nothing is taken. */
    static void spendEventCoins(Store.User user, int amount) {
        synchronized (user) {
            if (user.coin + user.freeCoin < amount) throw new StubServer.Fail(PurchaseRoutes.NOT_ENOUGH_COIN, "Not enough coins");
            int event = Math.min(eventCoins(user), amount);
            int left = event;
            for (GiftCoin coin : eventGifts(user)) {
                int take = Math.min(coin.balance, left);
                coin.balance -= take;
                left -= take;
            }
            user.freeCoin -= event;
            LegacyRoutes.coinLog(user, 0, -event, "USE", "Event coins used");
            if (amount > event) PurchaseRoutes.spend(user, amount - event);
        }
    }

    /** The user's EVENT_COIN gifts not expired, the one expiring first first. */
    private static List<GiftCoin> eventGifts(Store.User user) {
        String now = PurchaseRoutes.iso(System.currentTimeMillis());
        List<GiftCoin> gifts = new ArrayList<>();
        for (GiftCoin coin : giftCoins(user)) if ("EVENT_COIN".equals(coin.eventCoinType) && coin.expireDate.compareTo(now) > 0) gifts.add(coin);
        gifts.sort((a, b) -> a.expireDate.compareTo(b.expireDate));
        return gifts;
    }

    private static boolean open(Gift gift) {
        return gift.expiresAt > System.currentTimeMillis();
    }

    private static Gift gift(Req req, Store.User user, int id) {
        for (Gift gift : gifts(req, user)) if (gift.id == id) return gift;
        throw new StubServer.Fail(-1, "No gift " + id);
    }

    private static JsonObject template(Req req, Gift gift) {
        for (JsonElement element : req.store.object("gifts").getAsJsonArray("giftbox")) {
            if (element.getAsJsonObject().get("id").getAsInt() == gift.id) return element.getAsJsonObject();
        }
        throw new StubServer.Fail(-1, "No gift " + gift.id);
    }

    private static List<Integer> titleIds(Req req, Gift gift) {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement id : template(req, gift).getAsJsonArray("titles")) ids.add(id.getAsInt());
        return ids;
    }

    /** Receives an open gift: its passes go to each of its titles. Answers the passes, 0 when already received. */
    private static int receive(Req req, Store.User user, Gift gift) {
        if (gift.received || !open(gift)) return 0;
        gift.received = true;
        int quantity = template(req, gift).get("quantity").getAsInt();
        for (int titleId : titleIds(req, gift)) tickets(user).merge(titleId, quantity, Integer::sum);
        return quantity;
    }

    private static Map<String, Object> giftResponse(Req req, Gift gift) {
        JsonObject template = template(req, gift);
        List<Map<String, Object>> comics = new ArrayList<>();
        List<Map<String, Object>> novels = new ArrayList<>();
        for (int titleId : titleIds(req, gift)) {
            JsonObject title = req.store.title(titleId);
            String kind = HomeRoutes.kind(title);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("titleno", titleId);
            item.put("name", HomeRoutes.str(title, "name"));
            item.put("titleAuthor", HomeRoutes.str(title, "author"));
            item.put("level", kind.endsWith("novel") ? "TLEV05" : HomeRoutes.level(title));
            item.put("thumbnailUrl", HomeRoutes.thumbnail(req, title));
            (kind.endsWith("novel") ? novels : comics).add(item);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", gift.id);
        out.put("name", HomeRoutes.str(template, "name"));
        out.put("shortDescription", HomeRoutes.str(template, "shortDescription"));
        out.put("imageUrl", HomeRoutes.url(req, HomeRoutes.str(template, "imageUrl")));
        out.put("expireddt", PurchaseRoutes.iso(gift.expiresAt));
        out.put("quantity", template.get("quantity").getAsInt());
        out.put("status", gift.received ? "Y" : "N");
        out.put("adsBonus", gift.adsBonus);
        out.put("comicTitles", comics);
        out.put("novelTitles", novels);
        return out;
    }

    /** A title's pass state for the purchase popup and the chapter list (v2/ticket/rental). */
    static Object ticketInfo(Req req) {
        Store.User user = req.needUser();
        int titleId = req.store.title(req.intParam("titleId", 0)).get("id").getAsInt();
        int unreceived = 0;
        int adsBonus = 0;
        int presentId = 0;
        Gift soonest = null;
        for (Gift gift : gifts(req, user)) {
            if (!open(gift) || !titleIds(req, gift).contains(titleId)) continue;
            if (!gift.received) {
                unreceived += template(req, gift).get("quantity").getAsInt();
                if (presentId == 0) presentId = gift.id;
            } else {
                adsBonus += gift.adsBonus;
                if (gift.adsBonus > 0) presentId = gift.id;
                if (soonest == null || gift.expiresAt < soonest.expiresAt) soonest = gift;
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("remainingTime", 0);
        data.put("total", tickets(user).getOrDefault(titleId, 0));
        data.put("cycle", 0);
        data.put("unreceivedGift", unreceived);
        data.put("adsBonus", adsBonus);
        data.put("push", false);
        data.put("type", "RENTAL_TICKET");
        data.put("expiredGift", soonest == null ? null
                : Map.of("quantity", template(req, soonest).get("quantity").getAsInt(), "expireddt", PurchaseRoutes.iso(soonest.expiresAt)));
        data.put("userPresentId", presentId);
        return data;
    }
}
