/*
 * Part of the backend stand-in (stubs/server): the calls that only the older screens make through
 * com.pridalio.comico.th.utils.Utils: comments written, liked, hidden and reported; the coin
 * history; the gacha's spin; checking in on the attendance calendar; novel bookmarks; the weekly
 * lists; hot hits, free titles and content lists; title packages, bought or rented whole; the league
 * (challenge), pass, quest, point, coupon banner and animation calls, which the catalogue holds none for; PAYSBUY, which
 * takes no payment here; and the logs the app sends (downloads, installs, promotions). None of
 * these paths is another area's, but v2/titles/weekly would read as a title id: Routes.registerAll
 * adds them before TitleRoutes.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoField;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class LegacyRoutes {

    /** A comment that is not there, or not the user's to remove. */
    static final int NO_COMMENT = -4002;
    /** A comment liked twice (Constant.ERROR_COMMENT_GOOD_ALREADY_DONE). */
    static final int COMMENT_LIKED = -4001;
    /** A check-in on a day already checked in, or before that day has come. */
    static final int ATTENDANCE_DONE = -5001;
    /** A gacha spin without a ticket (GachaActivity.ERROR_NO_GACHA_TICKET). */
    static final int NO_GACHA_TICKET = -10031;
    /** The first id of the comments users write, above the catalogue's. */
    private static final int WRITTEN_IDS = 100000;

    private LegacyRoutes() {
    }

    static void register(StubServer s) {
        for (String prefix : new String[] {"v2/", "v2/novel/", "v2/league/"}) {
            String comments = prefix + "titles/{titleId}/chapters/{chapterId}/comments";
            s.post(comments, req -> write(req, scope(req)));
            s.delete(comments + "/{commentId}", req -> remove(req));
            s.post(comments + "/{commentId}/like", req -> like(req, true));
            s.delete(comments + "/{commentId}/like", req -> like(req, false));
            s.post(comments + "/{commentId}/block", LegacyRoutes::block);
            s.post(comments + "/{commentId}/report", LegacyRoutes::report);
            s.post(prefix + "titles/{titleId}/chapters/{chapterId}/download", req -> log(req, "downloads"));
        }
        s.get("v2/events/{eventId}/comments", req -> page(req, commentList(req, "event:" + req.path("eventId"))));
        s.post("v2/events/{eventId}/comments", req -> write(req, "event:" + req.path("eventId")));
        s.delete("v2/events/{eventId}/comments/{commentId}", req -> remove(req));
        s.post("v2/events/{eventId}/comments/{commentId}/like", req -> like(req, true));
        s.delete("v2/events/{eventId}/comments/{commentId}/like", req -> like(req, false));
        s.post("v2/events/{eventId}/comments/{commentId}/block", LegacyRoutes::block);
        s.post("v2/events/{eventId}/comments/{commentId}/report", LegacyRoutes::report);

        s.get("v2/coin/history/charge", req -> coinHistory(req, true));
        s.get("v2/coin/history/use", req -> coinHistory(req, false));
        s.get("v2/coin/history/event", LegacyRoutes::eventCoins);
        s.post("v2/gacha/spin", LegacyRoutes::spin);
        s.post("v2/attendance/{attendanceId}/attend", req -> attend(req, LocalDate.now()));
        s.post("v2/attendance/{attendanceId}/buy", req -> {
            JsonObject a = attendance(req);
            int day = req.intParam("day", 0);
            // A day of this week (1 Monday) on a weekly calendar, else of this month.
            LocalDate date = "WEEK".equalsIgnoreCase(calendar(a)) ? LocalDate.now().with(ChronoField.DAY_OF_WEEK, Math.max(1, Math.min(day, 7)))
                    : LocalDate.now().withDayOfMonth(Math.max(1, Math.min(day, LocalDate.now().getDayOfMonth())));
            PurchaseRoutes.spend(req.needUser(), TitleRoutes.num(a, "buyPrice"));
            return attend(req, date);
        });

        for (String prefix : new String[] {"v2/", "v2/novel/"}) {
            String bookmark = prefix + "titles/{titleId}/chapters/{chapterId}/bookmark";
            s.get(bookmark, req -> bookmarks(req).getOrDefault(req.path("chapterId"), -1));
            s.post(bookmark, req -> {
                bookmarks(req).put(req.path("chapterId"), req.intParam("position", 0));
                return req.intParam("position", 0);
            });
            s.delete(bookmark, req -> bookmarks(req).remove(req.path("chapterId")) != null);
        }
        s.get("v2/titles/weekly", req -> weekly(req, "webcomic"));
        s.get("v2/novel/titles/weekly", req -> weekly(req, "webnovel"));
        // The catalogue holds no league (challenge) titles: their lists are empty, none can be read
        // or be a favorite.
        s.get("v2/league/titles/genre", req -> Map.of("list", List.of()));
        s.get("v2/recommends/leagues", req -> Map.of("list", List.of()));
        s.get("v2/league/titles/{titleId}", LegacyRoutes::noLeagueTitle);
        s.get("v2/league/titles/{titleId}/chapters/{chapterId}", LegacyRoutes::noLeagueTitle);
        s.delete("v2/league/favorites", req -> {
            req.needUser();
            throw new StubServer.Fail(TitleRoutes.FAVORITE_UNCHANGED, "Not a favorite.");
        });
        s.put("v2/league/favorites/alarm", req -> {
            req.needUser();
            return 0;
        });
        // The catalogue's packages (data/packages.json): titles sold together, bought or rented whole.
        s.get("v2/packages", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement p : req.store.array("packages")) {
                if (HomeRoutes.str(p.getAsJsonObject(), "type").equals(req.param("type", "comic"))) list.add(packageInfo(req, p.getAsJsonObject()));
            }
            return Map.of("list", list);
        });
        s.get("v2/packages/{packageId}", req -> packageInfo(req, pack(req)));
        s.get("v2/packages/{packageId}/titles", LegacyRoutes::packageTitles);
        s.post("v2/packages/{packageId}/purchase", req -> buyPackage(req, false));
        s.post("v2/packages/{packageId}/rent", req -> buyPackage(req, true));
        // It holds no passes either: none to list.
        s.get("v2/passes", req -> {
            req.needUser();
            return Map.of("list", List.of());
        });
        s.delete("v2/passes", req -> {
            req.needUser();
            return true;
        });
        // Nor quests, badges, points or referral rewards: nothing is to be done or earned there, and
        // the offerwall (an ad service) rewards nothing.
        s.get("v2/quests", req -> Map.of("list", List.of()));
        s.get("v2/quests/status", req -> {
            req.needUser();
            return Map.of("questStatusList", List.of(), "badgeIdList", List.of(), "currentBadgeId", "");
        });
        s.put("v2/users/badge", req -> {
            req.needUser();
            throw new StubServer.Fail(-1, "No badge " + req.param("badgeId", ""));
        });
        s.get("v2/point/history", req -> {
            req.needUser();
            return Map.of("list", List.of());
        });
        s.get("v2/point/reward", req -> {
            req.needUser();
            return Map.of("point", 0, "coin", 0);
        });
        s.post("v2/referral/reward", req -> {
            req.needUser();
            return 0;
        });
        // The coupon screen's banners: none in the catalogue; their images would be under td.
        s.get("v2/coupons/banner", req -> Map.of("list", List.of(), "td", req.store.baseUrl(req)));
        // No chapter of the catalogue is animated.
        s.get("v2/titles/{titleId}/chapters/{chapterId}/animation", req -> {
            throw new StubServer.Fail(-1, "No animation for chapter " + req.path("chapterId"));
        });
        // The catalogue's numbered lists of recommended titles (data/contentlists.json).
        s.get("v2/home/recommendGroups/{groupId}", req -> {
            for (JsonElement e : req.store.array("contentlists")) {
                if (e.getAsJsonObject().get("id").getAsInt() != req.pathInt("groupId")) continue;
                List<Map<String, Object>> titles = new ArrayList<>();
                for (JsonElement id : e.getAsJsonObject().getAsJsonArray("titleIds")) {
                    Map<String, Object> title = HomeRoutes.title(req, req.store.title(id.getAsInt()), req.user());
                    title.remove("contentType"); // the older TitleVO keeps an int contentType, derived from level
                    titles.add(title);
                }
                return Map.of("title", HomeRoutes.str(e.getAsJsonObject(), "title"), "list", titles);
            }
            throw new StubServer.Fail(-1, "No content list " + req.path("groupId"));
        });
        // PAYSBUY is a payment service: this stand-in takes no payments.
        s.get("v2/bill/paysbuy", req -> {
            req.needUser();
            throw new StubServer.Fail(-1, "PAYSBUY is not available");
        });
        s.get("v2/home/hothit", req -> hotHits(req, req.store.titles()));
        s.get("v2/home/rewardcoin", req -> {
            List<JsonObject> free = new ArrayList<>();
            for (JsonObject t : req.store.titles()) {
                for (JsonElement c : t.getAsJsonArray("chapters")) {
                    if (c.getAsJsonObject().get("price").getAsInt() == 0) {
                        free.add(t);
                        break;
                    }
                }
            }
            return hotHits(req, free);
        });
        s.post("v2/install/referrer", req -> log(req, "installs"));
        s.post("v2/statistics/promotion", req -> log(req, "promotions"));
    }

    // ---- comments ----

    /** A comment that a user wrote: kept with its writer. */
    static final class Written {
        int id;
        String scope;
        String text;
        String registeredAt;
    }

    private static String scope(Req req) {
        int titleId = req.store.title(req.pathInt("titleId")).get("id").getAsInt();
        int chapterId = req.store.chapter(titleId, req.pathInt("chapterId")).get("id").getAsInt();
        return "chapter:" + titleId + ":" + chapterId;
    }

    private static List<Written> written(Store.User user) {
        return user.state("comments", ArrayList::new);
    }

    private static Set<Integer> likes(Store.User user) {
        return user.state("commentLikes", HashSet::new);
    }

    private static Set<Integer> blocks(Store.User user) {
        return user.state("commentBlocks", HashSet::new);
    }

    private static List<Store.User> users(Store store) {
        List<Store.User> users = new ArrayList<>();
        for (int id = 1; store.userById(id) != null; id++) users.add(store.userById(id));
        return users;
    }

    /**
     * The comments of a chapter ("chapter:title:chapter") or event ("event:id"): the catalogue's
     * and those users wrote, newest first, with the likes of every user, less those the asking
     * user hid; each tells whether it is the user's own and whether the user liked it.
     */
    static List<Map<String, Object>> commentList(Req req, String scope) {
        Store.User me = req.user();
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : req.store.array("comments")) {
            JsonObject c = e.getAsJsonObject();
            if (!scope.equals("chapter:" + TitleRoutes.num(c, "titleId") + ":" + TitleRoutes.num(c, "chapterId"))) continue;
            list.add(comment(req, TitleRoutes.num(c, "id"), HomeRoutes.str(c, "nickName"), HomeRoutes.str(c, "text"),
                    TitleRoutes.num(c, "likeCount"), HomeRoutes.str(c, "registeredAt"), false));
        }
        for (Store.User user : users(req.store)) {
            for (Written w : written(user)) {
                if (w.scope.equals(scope)) list.add(comment(req, w.id, user.nickname, w.text, 0, w.registeredAt, user == me));
            }
        }
        if (me != null) list.removeIf(c -> blocks(me).contains((Integer) c.get("id")));
        list.sort(Comparator.comparing((Map<String, Object> c) -> (String) c.get("registeredAt")).reversed());
        return list;
    }

    private static Map<String, Object> comment(Req req, int id, String nickname, String text, int likeCount,
                                               String registeredAt, boolean mine) {
        Store.User me = req.user();
        int likes = likeCount;
        for (Store.User user : users(req.store)) if (likes(user).contains(id)) likes++;
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", id);
        item.put("nickName", nickname);
        item.put("nickname", nickname);
        item.put("text", text);
        item.put("likeCount", likes);
        item.put("registeredAt", registeredAt);
        item.put("isMyComment", mine);
        item.put("isLiked", me != null && likes(me).contains(id));
        item.put("isNotify", false);
        return item;
    }

    /** One page of comments as the readers page them (start from 1, count), sorted by order. */
    static Map<String, Object> page(Req req, List<Map<String, Object>> all) {
        if ("likeCount".equals(req.param("order"))) {
            all.sort(Comparator.comparing((Map<String, Object> c) -> (Integer) c.get("likeCount")).reversed());
        }
        int start = Math.max(req.intParam("start", 1) - 1, 0);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("_type", "_comment");
        m.put("startIndex", start);
        m.put("totalItemCount", all.size());
        m.put("list", HomeRoutes.page(all, start, req.intParam("count", 15)));
        return m;
    }

    private static Object write(Req req, String scope) {
        Store.User user = req.needUser();
        // The readers send the text URL-encoded (UTF-8).
        String text = req.json().has("text") ? URLDecoder.decode(req.json().get("text").getAsString(), StandardCharsets.UTF_8).trim() : "";
        if (text.isEmpty()) throw new StubServer.Fail(-1, "Empty comment");
        Written w = new Written();
        synchronized (req.store) {
            int max = WRITTEN_IDS;
            for (Store.User u : users(req.store)) for (Written other : written(u)) max = Math.max(max, other.id);
            w.id = max + 1;
            w.scope = scope;
            w.text = text;
            w.registeredAt = TitleRoutes.DATE.format(ZonedDateTime.now());
            written(user).add(w);
        }
        return w.id;
    }

    private static Object remove(Req req) {
        int id = req.pathInt("commentId");
        if (!written(req.needUser()).removeIf(w -> w.id == id)) throw new StubServer.Fail(NO_COMMENT, "Not your comment");
        return id;
    }

    /** Likes or unlikes a comment; the answer is its like count. */
    private static Object like(Req req, boolean like) {
        Store.User user = req.needUser();
        int id = req.pathInt("commentId");
        if (like ? !likes(user).add(id) : !likes(user).remove(id)) {
            throw new StubServer.Fail(like ? COMMENT_LIKED : NO_COMMENT, like ? "Already liked" : "Not liked");
        }
        for (Map<String, Object> c : allComments(req)) if (id == (Integer) c.get("id")) return c.get("likeCount");
        throw new StubServer.Fail(NO_COMMENT, "No comment " + id);
    }

    private static List<Map<String, Object>> allComments(Req req) {
        Set<String> scopes = new HashSet<>();
        for (JsonElement e : req.store.array("comments")) {
            JsonObject c = e.getAsJsonObject();
            scopes.add("chapter:" + TitleRoutes.num(c, "titleId") + ":" + TitleRoutes.num(c, "chapterId"));
        }
        for (Store.User u : users(req.store)) for (Written w : written(u)) scopes.add(w.scope);
        List<Map<String, Object>> all = new ArrayList<>();
        for (String scope : scopes) all.addAll(commentList(req, scope));
        return all;
    }

    private static Object block(Req req) {
        blocks(req.needUser()).add(req.pathInt("commentId"));
        return "OK";
    }

    /**
     * A report hides the comment from the reporter, as a block does, and is kept with the reason;
     * the answer is the message that the reader shows.
     */
    private static Object report(Req req) {
        Store.User user = req.needUser();
        blocks(user).add(req.pathInt("commentId"));
        List<Map<String, Object>> reports = user.state("commentReports", ArrayList::new);
        reports.add(Map.of("id", req.pathInt("commentId"), "reportId", req.param("reportId", ""), "reason", req.param("reason", "")));
        return "Thank you. The comment was reported.";
    }

    // ---- coins ----

    /** What changed a user's coins, newest last: written when coins come in (purchases, rewards) or go out. */
    static void coinLog(Store.User user, int coin, int eventCoin, String code, String text) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("registeredAt", TitleRoutes.DATE.format(ZonedDateTime.now()));
        item.put("coin", coin);
        item.put("eventcoin", eventCoin);
        item.put("messageCode", code);
        item.put("messageText", text);
        user.state("coinHistory", ArrayList::new).add(item);
    }

    /** CoinHistoryResponse: the coins that came in (charge) or went out (use), newest first. */
    private static Object coinHistory(Req req, boolean charge) {
        List<Map<String, Object>> history = req.needUser().state("coinHistory", ArrayList::new);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = history.size() - 1; i >= 0; i--) {
            Map<String, Object> item = history.get(i);
            boolean in = (Integer) item.get("coin") + (Integer) item.get("eventcoin") > 0;
            if (in == charge) list.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("coinIntegrationStatus", "N");
        data.put("list", HomeRoutes.page(list, req.intParam("start", 0), req.intParam("count", 1000)));
        return data;
    }

    /** HistoryEventCoinRespone: the free coins the user holds, and each gift of them. */
    private static Object eventCoins(Req req) {
        Store.User user = req.needUser();
        List<Map<String, Object>> detail = new ArrayList<>();
        String soonest = "";
        for (GiftRoutes.GiftCoin coin : GiftRoutes.giftCoins(user)) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("balance", String.valueOf(coin.balance));
            item.put("expiredate", coin.expireDate);
            item.put("eventCoinType", coin.eventCoinType);
            item.put("title", coin.title);
            item.put("receiveDate", coin.receiveDate);
            detail.add(item);
            if (soonest.isEmpty() || coin.expireDate.compareTo(soonest) < 0) soonest = coin.expireDate;
        }
        Map<String, Object> consume = new LinkedHashMap<>();
        consume.put("userNo", String.valueOf(user.id));
        consume.put("balance", String.valueOf(user.freeCoin));
        consume.put("expiredate", soonest);
        consume.put("nearbalance", "0");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("eventCoinConsume", consume);
        data.put("eventCoinDetail", detail);
        return data;
    }

    // ---- gacha and attendance ----

    /** A spin of the daily gacha: one ticket for the event's prize, rental passes of a title; the answer is the DayGift won. */
    private static Object spin(Req req) {
        Store.User user = req.needUser();
        JsonObject gacha = req.store.object("events").getAsJsonObject("gacha");
        int[] tickets = user.state("gachaTickets", () -> new int[] {gacha.get("tickets").getAsInt()});
        synchronized (user) {
            if (tickets[0] <= 0) throw new StubServer.Fail(NO_GACHA_TICKET, "No gacha ticket");
            tickets[0]--;
        }
        JsonObject title = req.store.title(gacha.get("prizeTitleId").getAsInt());
        int quantity = gacha.get("prizeQuantity").getAsInt();
        GiftRoutes.tickets(user).merge(HomeRoutes.id(title), quantity, Integer::sum);
        Map<String, Object> pass = new LinkedHashMap<>();
        pass.put("title", HomeRoutes.str(title, "name"));
        pass.put("thumbnail", HomeRoutes.url(req, HomeRoutes.str(title, "thumbnail")));
        pass.put("quantity", quantity);
        pass.put("titleId", HomeRoutes.id(title));
        pass.put("target", HomeRoutes.kind(title).toUpperCase());
        Map<String, Object> gift = new LinkedHashMap<>();
        gift.put("itemno", gacha.get("eventNo").getAsInt());
        gift.put("day", 1);
        gift.put("thumbnailUrl", pass.get("thumbnail"));
        gift.put("giftItems", List.of(pass));
        gift.put("gachaTicket", tickets[0]);
        return gift;
    }

    private static List<JsonObject> attendances(Req req) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : req.store.object("events").getAsJsonArray("attendance")) list.add(e.getAsJsonObject());
        return list;
    }

    private static JsonObject attendance(Req req) {
        for (JsonObject a : attendances(req)) if (HomeRoutes.str(a, "id").equals(req.path("attendanceId"))) return a;
        throw new StubServer.Fail(-1, "No attendance " + req.path("attendanceId"));
    }

    /** WEEK or MONTH: the kind of calendar the older screens show the event in. */
    private static String calendar(JsonObject a) {
        return HomeRoutes.str(a, "calendar");
    }

    /** The days checked in on an event: the same state that v2/attendance/{type} reads. */
    static Set<String> attended(Store.User user, JsonObject a) {
        return user.state("attendance:" + HomeRoutes.str(a, "id"), HashSet::new);
    }

    /**
     * MonthGift: a week (7 days from Monday, the days of this week checked in received and listed)
     * or this month's days, each with the event's daily coins; the days checked in are received,
     * and the next day is the current one.
     */
    private static Map<String, Object> calendar(Req req, JsonObject a, Store.User user) {
        Set<String> days = attended(user, a);
        String today = LocalDate.now().toString();
        boolean week = "WEEK".equalsIgnoreCase(calendar(a));
        int length = week ? 7 : LocalDate.now().lengthOfMonth();
        List<Integer> weekDays = new ArrayList<>();
        for (int day = 1; week && day <= 7; day++) {
            if (days.contains(LocalDate.now().with(ChronoField.DAY_OF_WEEK, day).toString())) weekDays.add(day);
        }
        int received = days.size();
        Map<String, Object> items = new LinkedHashMap<>();
        for (int day = 1; day <= length; day++) {
            Map<String, Object> gift = new LinkedHashMap<>();
            gift.put("itemno", day);
            gift.put("day", day);
            gift.put("amount", TitleRoutes.num(a, "dailyAmount"));
            gift.put("adsBonus", TitleRoutes.num(a, "adsBonus"));
            gift.put("receivedAmount", (week ? weekDays.contains(day) : day <= received) ? TitleRoutes.num(a, "dailyAmount") : 0);
            gift.put("expiredate", TitleRoutes.DATE.format(ZonedDateTime.now().plusDays(7)));
            gift.put("thumbnailUrl", req.store.baseUrl(req) + HomeRoutes.str(a, "thumbnailImage"));
            items.put(String.valueOf(day), gift);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", Integer.parseInt(HomeRoutes.str(a, "id")));
        m.put("isAttended", days.contains(today));
        m.put("passPriceFlag", a.get("passPriceFlag").getAsBoolean());
        m.put("type", calendar(a).toUpperCase());
        m.put("currentDay", week ? LocalDate.now().getDayOfWeek().getValue() : Math.min(length, received + (days.contains(today) ? 0 : 1)));
        m.put("currentLevel", Integer.parseInt(HomeRoutes.str(a, "currentLevel")));
        m.put("currentDt", TitleRoutes.DATE.format(ZonedDateTime.now()));
        m.put("items", items);
        if (week) m.put("listWeekAttended", weekDays);
        return m;
    }

    /** The calendar of the first event shown in kind (week or month). */
    static Object calendar(Req req, String kind) {
        for (JsonObject a : attendances(req)) if (calendar(a).equalsIgnoreCase(kind)) return calendar(req, a, req.needUser());
        throw new StubServer.Fail(-1, "No " + kind + " attendance");
    }

    /** Checks the user in on a day (today, or a missed day bought) and pays the day's coins. */
    private static Object attend(Req req, LocalDate date) {
        Store.User user = req.needUser();
        JsonObject a = attendance(req);
        if (date.isAfter(LocalDate.now()) || !attended(user, a).add(date.toString())) {
            throw new StubServer.Fail(ATTENDANCE_DONE, "Already checked in");
        }
        int amount = TitleRoutes.num(a, "dailyAmount") + ("true".equals(req.param("adsBonus")) ? TitleRoutes.num(a, "adsBonus") : 0);
        long expires = ZonedDateTime.now().plusDays(7).toInstant().toEpochMilli();
        GiftRoutes.giveFreeCoin(user, amount, "ATTENDANCE", "Attendance", expires);
        return calendar(req, a, user);
    }

    // ---- titles ----

    private static Map<String, Integer> bookmarks(Req req) {
        return req.needUser().state("bookmarks", HashMap::new);
    }

    /** TitleResponse: every title of a kind by id, and the ids of each weekday's titles. */
    private static Object weekly(Req req, String kind) {
        Map<String, Object> titleMap = new LinkedHashMap<>();
        Map<String, List<Integer>> week = new LinkedHashMap<>();
        for (int day = 1; day <= 7; day++) week.put(TitleRoutes.weekday(day).toLowerCase(), new ArrayList<>());
        for (JsonObject t : req.store.titles(kind)) {
            titleMap.put(String.valueOf(TitleRoutes.id(t)), TitleRoutes.summary(req, t));
            String day = TitleRoutes.str(t, "weekday");
            if (!TitleRoutes.bool(t, "completed") && day != null && week.containsKey(day.toLowerCase())) {
                week.get(day.toLowerCase()).add(TitleRoutes.id(t));
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("titleMap", titleMap);
        data.put("week", week);
        data.put("isFilterFree", false);
        data.put("filterFreeName", "");
        return data;
    }

    /** HotHitResponse's list: the titles, most viewed first, each opening on its first chapter. */
    private static List<Map<String, Object>> hotHits(Req req, List<JsonObject> titles) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject t : HomeRoutes.popular(titles, "viewCount")) {
            JsonArray chapters = t.getAsJsonArray("chapters");
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("titleno", TitleRoutes.id(t));
            item.put("articleno", chapters.isEmpty() ? 0 : TitleRoutes.id(chapters.get(0).getAsJsonObject()));
            item.put("target", HomeRoutes.kind(t).toUpperCase());
            item.put("thumbnail", HomeRoutes.url(req, HomeRoutes.str(t, "thumbnail")));
            item.put("thumbnailVertical", HomeRoutes.url(req, HomeRoutes.str(t, "thumbnail")));
            item.put("subject", HomeRoutes.str(t, "name"));
            item.put("description", HomeRoutes.str(t, "description"));
            item.put("level", TitleRoutes.bool(t, "adult") ? "ADULT" : "ALL");
            item.put("genrenames", HomeRoutes.genreNames(req.store, t));
            item.put("copy", HomeRoutes.str(t, "author"));
            item.put("likeCount", TitleRoutes.num(t, "likeCount"));
            list.add(item);
        }
        return list;
    }

    // ---- packages ----

    private static JsonObject pack(Req req) {
        for (JsonElement e : req.store.array("packages")) {
            if (TitleRoutes.id(e.getAsJsonObject()) == req.pathInt("packageId")) return e.getAsJsonObject();
        }
        throw new StubServer.Fail(-1, "No package " + req.path("packageId"));
    }

    /** The paid chapters of a title: what a package of it sells. */
    private static List<JsonObject> paidChapters(JsonObject title) {
        List<JsonObject> chapters = new ArrayList<>();
        for (JsonElement c : title.getAsJsonArray("chapters")) {
            if (TitleRoutes.num(c.getAsJsonObject(), "price") > 0) chapters.add(c.getAsJsonObject());
        }
        return chapters;
    }

    private static List<JsonObject> packageChapters(Req req, JsonObject p) {
        List<JsonObject> chapters = new ArrayList<>();
        for (JsonElement id : p.getAsJsonArray("titleIds")) chapters.addAll(paidChapters(req.store.title(id.getAsInt())));
        return chapters;
    }

    /** The part of the price taken off, as a fraction (SalePolicy shows it as a percent). */
    private static double off(int price, int original) {
        return original == 0 ? 0 : Math.round((original - price) * 100.0 / original) / 100.0;
    }

    /**
     * The user's PurchaseInfo of a package: purchased when the user owns every chapter of it, rented
     * when each is owned or rented now (until the soonest rental ends).
     */
    private static Map<String, Object> packageState(Req req, JsonObject p) {
        Store.User user = req.user();
        boolean purchased = true, rented = true;
        long rentEnd = Long.MAX_VALUE;
        for (JsonObject c : packageChapters(req, p)) {
            int id = TitleRoutes.id(c);
            boolean owned = TitleRoutes.purchased(user).contains(id), renting = !owned && TitleRoutes.rentedNow(user, id);
            purchased &= owned;
            rented &= owned || renting;
            if (renting) rentEnd = Math.min(rentEnd, TitleRoutes.rented(user).get(id));
        }
        Map<String, Object> state = new LinkedHashMap<>();
        state.put("isPurchased", purchased);
        state.put("alreadyPurchased", purchased);
        state.put("isRented", !purchased && rented);
        state.put("rentEndAt", !purchased && rented ? PurchaseRoutes.iso(rentEnd) : null);
        return state;
    }

    /** PackageVO: the package with its sale policy and the user's state. */
    private static Map<String, Object> packageInfo(Req req, JsonObject p) {
        List<String> names = new ArrayList<>();
        for (JsonElement id : p.getAsJsonArray("titleIds")) names.add(HomeRoutes.str(req.store.title(id.getAsInt()), "name"));
        int coin = TitleRoutes.num(p, "coin"), coinRent = TitleRoutes.num(p, "coinRent");
        Map<String, Object> sale = new LinkedHashMap<>();
        sale.put("coin", coin);
        sale.put("originalCoin", TitleRoutes.num(p, "originalCoin"));
        sale.put("coinRent", coinRent);
        sale.put("originalCoinRent", TitleRoutes.num(p, "originalCoinRent"));
        sale.put("coinUsed", "Y");
        sale.put("coinRentUsed", coinRent > 0 ? "Y" : "N");
        sale.put("coinHour", TitleRoutes.num(p, "rentHours"));
        sale.put("discountRate", off(coin, TitleRoutes.num(p, "originalCoin")));
        sale.put("rentDiscountRate", off(coinRent, TitleRoutes.num(p, "originalCoinRent")));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("_type", "PACKAGE_" + HomeRoutes.str(p, "type").toUpperCase());
        m.put("id", TitleRoutes.id(p));
        m.put("name", HomeRoutes.str(p, "name"));
        m.put("description", HomeRoutes.str(p, "description"));
        m.put("packageTitleCount", names.size());
        m.put("packageTitles", String.join(", ", names));
        m.put("thumbnailImageUrl", HomeRoutes.url(req, HomeRoutes.str(p, "thumbnail")));
        m.put("thumbnailImageVerticalUrl", HomeRoutes.url(req, HomeRoutes.str(p, "thumbnail")));
        m.put("startDate", HomeRoutes.str(p, "startDate"));
        m.put("endDate", HomeRoutes.str(p, "endDate"));
        m.put("salePolicy", sale);
        m.put("purchaseInfo", packageState(req, p));
        return m;
    }

    /** The package's titles, each with the chapters of it that the package sells (chapterIdList). */
    private static Object packageTitles(Req req) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement id : pack(req).getAsJsonArray("titleIds")) {
            JsonObject t = req.store.title(id.getAsInt());
            List<Map<String, Object>> chapters = new ArrayList<>();
            for (JsonObject c : paidChapters(t)) chapters.add(Map.of("id", TitleRoutes.id(c), "name", HomeRoutes.str(c, "name")));
            Map<String, Object> title = TitleRoutes.summary(req, t);
            title.put("chapterIdList", chapters);
            list.add(title);
        }
        return Map.of("list", list);
    }

    /**
     * Buys the package (its chapters become the user's) or rents it (those not owned are rented for
     * its hours) at the package's price in coins; answers the coins left, and a rental its end.
     */
    private static Object buyPackage(Req req, boolean rent) {
        Store.User user = req.needUser();
        JsonObject p = pack(req);
        Map<String, Object> state = packageState(req, p);
        if ((Boolean) state.get("isPurchased") || rent && (Boolean) state.get("isRented")) {
            throw new StubServer.Fail(-1, rent ? "Package already rented" : "Package already purchased");
        }
        if (rent && TitleRoutes.num(p, "coinRent") == 0) throw new StubServer.Fail(-1, "Package " + TitleRoutes.id(p) + " cannot be rented");
        PurchaseRoutes.spend(user, TitleRoutes.num(p, rent ? "coinRent" : "coin"));
        long end = System.currentTimeMillis() + TitleRoutes.num(p, "rentHours") * 3600_000L;
        for (JsonObject c : packageChapters(req, p)) {
            if (!rent) PurchaseRoutes.purchased(user).add(TitleRoutes.id(c));
            else if (!PurchaseRoutes.purchased(user).contains(TitleRoutes.id(c))) PurchaseRoutes.rented(user).merge(TitleRoutes.id(c), end, Math::max);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("coin", user.coin + user.freeCoin);
        if (rent) m.put("expireDate", PurchaseRoutes.iso(end));
        return m;
    }

    private static Object noLeagueTitle(Req req) {
        throw new StubServer.Fail(-1, "No league title " + req.path("titleId"));
    }

    // ---- logs ----

    /** Keeps what the app tells (a download, an install, a promotion shown) with the user, or the server. */
    private static Object log(Req req, String key) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("path", req.method);
        for (String name : new String[] {"titleId", "chapterId", "referrer", "productId", "place"}) {
            if (req.param(name) != null) entry.put(name, req.param(name));
        }
        if (req.user() != null) req.user().state(key, ArrayList::new).add(entry);
        return true;
    }
}
