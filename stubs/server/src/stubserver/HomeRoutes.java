/*
 * Part of the backend stand-in (stubs/server): home: banners, events, attendance, gacha, wishlist, video titles.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

final class HomeRoutes {

    /** The date format that the app's mappers parse. */
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");

    /** The four kinds of the catalogue, in the order the home lists name them: titles, books, novel, enovel. */
    static final String[] KINDS = {"webcomic", "ecomic", "webnovel", "enovel"};

    private HomeRoutes() {
    }

    static void register(StubServer s) {
        s.get("v2/home/topbanner", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject t : page(popular(req.store.titles(), "likeCount"), 0, 5)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("thumbnailImageUrl", url(req, str(t, "banner")));
                item.put("target", kind(t).toUpperCase());
                item.put("titleId", id(t));
                item.put("packageId", 0);
                item.put("targetUrl", "");
                item.put("targetLink", "");
                list.add(item);
            }
            return Map.of("list", list);
        });
        s.get("v2/home/recommendGroups", HomeRoutes::recommendGroups);
        s.get("v2/home/newTitles", req -> perKind(req, newest(req.store.titles()), req.intParam("count", 8)));
        s.get("v2/home/ranking", req -> perKind(req, popular(req.store.titles(), "viewCount"), req.intParam("count", 6)));
        s.get("v2/home/read", req -> {
            Store.User user = req.needUser();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<Integer, String> read : lastReads(user).entrySet()) {
                JsonObject t = find(req.store, read.getKey());
                if (t == null) continue;
                Map<String, Object> item = title(req, t, user);
                item.put("readAt", read.getValue());
                item.put("thumbnailUrl", url(req, str(t, "thumbnail")));
                item.put("favorite", favorites(user).contains(id(t)));
                list.add(item);
            }
            return Map.of("list", page(list, req.intParam("start", 1) - 1, req.intParam("count", 10)));
        });
        s.get("v2/banner/line", req -> banners(req, "line"));
        s.get("v2/banner", req -> banners(req, "popup"));
        s.get("v2/foryou/titles", HomeRoutes::forYou);
        s.post("v2/foryou/title", req -> {
            Set<Integer> hidden = req.needUser().state("forYouExcluded", HashSet::new);
            JsonObject body = req.json();
            if (body.has("forYouTitleIds")) {
                for (JsonElement id : body.getAsJsonArray("forYouTitleIds")) hidden.add(id.getAsInt());
            }
            return null;
        });
        s.get("v2/gacha", req -> {
            JsonObject gacha = req.store.object("events").getAsJsonObject("gacha");
            ZonedDateTime now = ZonedDateTime.now();
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("eventNo", str(gacha, "eventNo"));
            user.put("eventName", str(gacha, "eventName"));
            user.put("gachaTicket", req.user() == null ? 0 : tickets(req, req.user())[0]);
            user.put("starttime", str(gacha, "starttime"));
            user.put("endtime", str(gacha, "endtime"));
            user.put("startdate", str(gacha, "startdate"));
            user.put("enddate", str(gacha, "enddate"));
            user.put("now", DATE.format(now));
            user.put("gachaPlayType", str(gacha, "gachaPlayType"));
            user.put("adsTypes", gacha.get("adsTypes"));
            boolean active = !now.isBefore(ZonedDateTime.parse(str(gacha, "startdate"), DATE))
                    && !now.isAfter(ZonedDateTime.parse(str(gacha, "enddate"), DATE));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("isActive", active);
            data.put("gachaUser", user);
            return data;
        });
        // An ad watched on the gacha screen: the reward's coins are free coins the user holds until they expire (as the
        // premium gacha gives them); the answer is the DayGift read back.
        s.post("v2/gacha/reward", req -> {
            Store.User user = req.needUser();
            JsonObject gacha = req.store.object("events").getAsJsonObject("gacha");
            int amount = gacha.get("rewardAmount").getAsInt();
            ZonedDateTime expires = ZonedDateTime.now().plusDays(gacha.get("expireDays").getAsInt());
            GiftRoutes.giveFreeCoin(user, amount, "FREE_COIN", str(gacha, "eventName"), expires.toInstant().toEpochMilli());
            Map<String, Object> gift = new LinkedHashMap<>();
            gift.put("itemno", gacha.get("eventNo").getAsInt());
            gift.put("day", 1);
            gift.put("amount", amount);
            gift.put("expiredate", DATE.format(expires));
            gift.put("gachaTicket", tickets(req, user)[0]);
            gift.put("giftItems", List.of());
            return gift;
        });
        s.get("v2/wishlist", req -> {
            Store.User user = req.needUser();
            Map<Integer, String> reads = lastReads(user);
            List<Map<String, Object>> list = new ArrayList<>();
            for (int titleId : favorites(user)) {
                JsonObject t = find(req.store, titleId);
                if (t == null) continue;
                Map<String, Object> item = title(req, t, user);
                item.put("readAt", reads.getOrDefault(titleId, str(t, "updatedAt")));
                item.put("category", "CATEGORY" + (kindIndex(t) + 1));
                item.put("discount", false);
                item.put("giftPass", false);
                list.add(item);
            }
            return list;
        });
        s.get("v2/attendance/{type}", req -> {
            // The older calendar screens ask for "week" or "month": that calendar, as a check-in answers it.
            if (req.path("type").matches("week|month")) return LegacyRoutes.calendar(req, req.path("type"));
            Store.User user = req.user();
            String today = LocalDate.now().toString();
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement element : req.store.object("events").getAsJsonArray("attendance")) {
                JsonObject a = element.getAsJsonObject();
                if (!"all".equalsIgnoreCase(req.path("type")) && !str(a, "type").equalsIgnoreCase(req.path("type"))) continue;
                Set<String> days = user == null ? Set.of() : LegacyRoutes.attended(user, a);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", str(a, "id"));
                item.put("passPriceFlag", a.get("passPriceFlag").getAsBoolean());
                item.put("thumbnailImage", url(req, str(a, "thumbnailImage")));
                item.put("type", str(a, "type"));
                item.put("currentDay", String.valueOf(days.size() + (days.contains(today) ? 0 : 1)));
                item.put("currentLevel", str(a, "currentLevel"));
                item.put("currentDt", DATE.format(ZonedDateTime.now()));
                item.put("isAttended", days.contains(today));
                item.put("gachaPlayType", str(a, "gachaPlayType"));
                item.put("adsTypes", a.get("adsTypes"));
                list.add(item);
            }
            return list;
        });
        // The ad bonus of an attendance event, paid once a day in free coins; the answer is the amount.
        s.post("v2/attendance/bonus/ads-bonus", req -> {
            Store.User user = req.needUser();
            String attId = req.param("attId", "");
            for (JsonElement element : req.store.object("events").getAsJsonArray("attendance")) {
                JsonObject a = element.getAsJsonObject();
                if (!str(a, "id").equals(attId)) continue;
                Set<String> paid = user.state("attendanceBonus", HashSet::new);
                if (!paid.add(attId + "@" + LocalDate.now())) return 0;
                int bonus = a.get("adsBonus").getAsInt();
                user.freeCoin += bonus;
                return bonus;
            }
            throw new StubServer.Fail(-1, "no attendance event " + attId);
        });
        s.get("v2/tag/categories", req -> Map.of("list", SearchRoutes.hashtags(req, req.store.array("hashtags"))));
        s.get("v2/events/all", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement element : req.store.object("events").getAsJsonArray("events")) {
                JsonObject e = element.getAsJsonObject();
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("thumbnailImageUrl", url(req, str(e, "thumbnail")));
                item.put("target", str(e, "target"));
                item.put("id", str(e, "id"));
                item.put("targetLink", str(e, "targetLink"));
                item.put("type", str(e, "type"));
                item.put("targetUrl", str(e, "targetUrl"));
                item.put("nextUrl", str(e, "nextUrl"));
                item.put("titleId", str(e, "titleId"));
                list.add(item);
            }
            return Map.of("list", page(list, req.intParam("start", 0), req.intParam("count", 1000)));
        });
        s.get("v2/eventpages", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement element : req.store.object("events").getAsJsonArray("pages")) {
                JsonObject p = element.getAsJsonObject();
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("eventName", str(p, "eventName"));
                item.put("navThumbnail", url(req, str(p, "navThumbnail")));
                item.put("thumbnail", url(req, str(p, "thumbnail")));
                item.put("eventType", str(p, "eventType"));
                item.put("eventNo", p.get("eventNo").getAsInt());
                list.add(item);
            }
            return Map.of("list", page(list, req.intParam("start", 0), req.intParam("count", 1000)));
        });
        s.get("v2/eventpage/{eventType}/{eventId}", HomeRoutes::eventPage);
        s.get("v2/video-titles/new", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject t : newest(req.store.titles())) {
                List<JsonObject> videos = TitleRoutes.videos(req.store, id(t));
                if (videos.isEmpty()) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("videoTitleThumbnailUrl", url(req, str(t, "thumbnail")));
                item.put("titleId", id(t));
                item.put("titleType", kind(t).endsWith("novel") ? "NOVEL" : "COMIC");
                item.put("level", level(t));
                long views = 0;
                for (JsonObject v : videos) views += v.get("numberOfViews").getAsLong();
                item.put("viewCount", views);
                item.put("titleViewCount", t.get("viewCount").getAsLong());
                list.add(item);
            }
            return Map.of("list", list);
        });
    }

    private static Object recommendGroups(Req req) {
        Store.User user = req.user();
        List<JsonObject> all = req.store.titles();
        Map<String, Object> data = new LinkedHashMap<>();
        List<JsonObject> free = all.stream().filter(HomeRoutes::hasFreeChapter).collect(Collectors.toList());
        data.put("rewardCoinGroups", section(req, "reward", "Read for free", "S", popular(free, "viewCount")));
        data.put("hotHitGroups", section(req, "hothit", "Hot hits", "R", popular(all, "viewCount")));
        List<Map<String, Object>> related = new ArrayList<>();
        for (Integer readId : lastReads(user).keySet()) {
            JsonObject read = find(req.store, readId);
            if (read == null) continue;
            List<Map<String, Object>> titles = new ArrayList<>();
            for (JsonObject t : similar(all, read, null)) titles.add(title(req, t, user));
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("titleName", str(read, "name"));
            group.put("titleList", titles);
            related.add(group);
            break;
        }
        data.put("relatedTitleGroups", related);
        Map<String, Object> groups = new LinkedHashMap<>();
        for (int r = 0; r < 3; r++) {
            List<Object> sections = new ArrayList<>();
            if (r == 0) {
                for (String kind : KINDS) {
                    List<JsonObject> ofKind = popular(req.store.titles(kind), "likeCount");
                    if (!ofKind.isEmpty()) sections.add(section(req, "R1-" + kind, "Popular " + kind, "S", ofKind));
                }
            } else if (r == 1) {
                sections.add(section(req, "R2-new", "New titles", "R", newest(all)));
            } else {
                List<JsonObject> completed = all.stream().filter(t -> t.get("completed").getAsBoolean()).collect(Collectors.toList());
                if (!completed.isEmpty()) sections.add(section(req, "R3-completed", "Completed", "R", completed));
            }
            groups.put("R" + (r + 1), Map.of("list", sections));
        }
        data.put("groups", groups);
        return data;
    }

    private static Map<String, Object> section(Req req, String id, String name, String thumbnailType, List<JsonObject> titles) {
        List<Map<String, Object>> components = new ArrayList<>();
        for (JsonObject t : titles) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("titleno", id(t));
            item.put("articleno", firstChapterId(t));
            item.put("contentListId", 0);
            item.put("target", kind(t).toUpperCase());
            item.put("thumbnail", url(req, str(t, "thumbnail")));
            item.put("thumbnailVertical", url(req, str(t, "thumbnail")));
            item.put("subject", str(t, "name"));
            item.put("description", str(t, "description"));
            item.put("targetUrl", "");
            item.put("packageno", 0);
            item.put("extrauseinfo2", "View Count");
            item.put("newdescription", String.valueOf(t.get("viewCount").getAsLong()));
            item.put("viewcount", t.get("viewCount").getAsInt());
            item.put("genrenames", genreNames(req.store, t));
            components.add(item);
        }
        Map<String, Object> link = new LinkedHashMap<>();
        link.put("thumbnailType", thumbnailType);
        link.put("optLink", "");
        link.put("appLink", "");
        Map<String, Object> section = new LinkedHashMap<>();
        section.put("components", components);
        section.put("componentsName", name);
        section.put("linkUrl", "");
        section.put("optionalLink", link);
        section.put("componentsId", id);
        return section;
    }

    private static Object forYou(Req req) {
        Store.User user = req.user();
        JsonObject source = find(req.store, req.intParam("titleId", 0));
        String kind = switch (req.param("type", "")) {
            case "C" -> "webcomic";
            case "E" -> "ecomic";
            case "N" -> "webnovel";
            case "EN" -> "enovel";
            default -> null;
        };
        Set<Integer> hidden = user == null ? Set.of() : user.state("forYouExcluded", HashSet::new);
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject t : similar(req.store.titles(), source, kind)) {
            if (hidden.contains(id(t))) continue;
            Map<String, Object> item = title(req, t, user);
            item.put("alreadyPurchaseAll", false);
            item.put("packageId", 0);
            item.put("rentalCycle", 0);
            item.put("teamMember", "");
            list.add(item);
        }
        return Map.of("recommendTitles", list);
    }

    private static Object eventPage(Req req) {
        int eventId = req.pathInt("eventId");
        for (JsonElement element : req.store.object("events").getAsJsonArray("pages")) {
            JsonObject p = element.getAsJsonObject();
            if (p.get("eventNo").getAsInt() != eventId || !str(p, "eventType").equalsIgnoreCase(req.path("eventType"))) continue;
            List<Map<String, Object>> categories = new ArrayList<>();
            JsonArray source = p.has("categories") ? p.getAsJsonArray("categories") : new JsonArray();
            for (JsonElement c : source) {
                JsonObject category = c.getAsJsonObject();
                List<Map<String, Object>> titles = new ArrayList<>();
                for (JsonElement titleId : category.getAsJsonArray("titleIds")) {
                    JsonObject t = find(req.store, titleId.getAsInt());
                    if (t == null) continue;
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("name", str(t, "name"));
                    item.put("id", id(t));
                    item.put("author", str(t, "author"));
                    item.put("thumbnailUrl", thumbnail(req, t));
                    item.put("synopsis", str(t, "description"));
                    item.put("likeCount", t.get("likeCount").getAsInt());
                    item.put("favoriteCount", favoriteCount(req.store, t));
                    item.put("lastChapterId", lastChapterId(t));
                    item.put("firstChapterId", firstChapterId(t));
                    // The catalogue's titles are all open: completed or ongoing (STAT02/STAT03 would be not yet open).
                    item.put("titleStatus", t.get("completed").getAsBoolean() ? "STAT04" : "STAT01");
                    titles.add(item);
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("categoryNo", category.get("categoryNo").getAsInt());
                item.put("categoryName", str(category, "categoryName"));
                item.put("eventTitleList", titles);
                categories.add(item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("eventName", str(p, "eventName"));
            data.put("thumbnailWidth", 720);
            data.put("thumbnailHeight", 360);
            data.put("thumbnail", url(req, str(p, "thumbnail")));
            data.put("commentStatus", str(p, "commentStatus"));
            data.put("eventType", str(p, "eventType"));
            data.put("hasCategoryTab", p.has("hasCategoryTab") && p.get("hasCategoryTab").getAsBoolean());
            data.put("eventCategoryList", categories);
            data.put("contentThumbnail", p.has("contentThumbnail") ? url(req, str(p, "contentThumbnail")) : "");
            data.put("contentThumbnailWidth", 720);
            data.put("contentThumbnailHeight", 1280);
            data.put("appLinkUrl", str(p, "appLinkUrl"));
            return data;
        }
        throw new StubServer.Fail(-1, "no event page " + req.path("eventType") + "/" + eventId);
    }

    /** v2/banner/line and v2/banner: one superset of the banner classes that read them. */
    private static Object banners(Req req, String key) {
        JsonObject all = req.store.object("banners");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("_type", key);
        data.put("title", "");
        data.put("list", bannerList(req, all.getAsJsonArray(key)));
        data.put("listBannerPromotion", bannerList(req, all.getAsJsonArray("promotion")));
        data.put("listBannerSet", "popup".equals(key) ? bannerList(req, all.getAsJsonArray("sets")) : List.of());
        return data;
    }

    private static List<JsonObject> bannerList(Req req, JsonArray source) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : source) {
            JsonObject banner = element.getAsJsonObject().deepCopy();
            banner.addProperty("imageUrl", url(req, str(banner, "imageUrl")));
            if (banner.has("component")) {
                for (JsonElement component : banner.getAsJsonArray("component")) {
                    JsonObject c = component.getAsJsonObject();
                    c.addProperty("imageUrl", url(req, str(c, "imageUrl")));
                }
            }
            list.add(banner);
        }
        return list;
    }

    /** One home list per kind (titles, books, novel, enovel), each cut to count. */
    private static Object perKind(Req req, List<JsonObject> ordered, int count) {
        String[] keys = {"titles", "books", "novel", "enovel"};
        Map<String, Object> data = new LinkedHashMap<>();
        for (int k = 0; k < KINDS.length; k++) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject t : ordered) {
                if (list.size() < count && KINDS[k].equals(kind(t))) list.add(title(req, t, req.user()));
            }
            data.put(keys[k], list);
        }
        return data;
    }

    /**
     * A title as the app's title classes read it: a superset of the fields of the home, search, genre,
     * for-you and legacy TitleVO classes.
     */
    static Map<String, Object> title(Req req, JsonObject t, Store.User user) {
        int id = id(t);
        boolean free = !t.getAsJsonArray("chapters").isEmpty();
        for (JsonElement chapter : t.getAsJsonArray("chapters")) free &= chapter.getAsJsonObject().get("price").getAsInt() == 0;
        Map<String, Object> status = new LinkedHashMap<>();
        status.put("isNew", t.get("isNew").getAsBoolean());
        status.put("isFinished", t.get("completed").getAsBoolean());
        status.put("isUpdated", false);
        status.put("isRested", false);
        status.put("isShortStory", false);
        status.put("isOutOfContract", false);
        status.put("isAdultMContent", t.get("adult").getAsBoolean());
        List<Map<String, Object>> genres = new ArrayList<>();
        for (JsonElement genreId : t.getAsJsonArray("genres")) {
            JsonObject genre = genre(req.store, genreId.getAsInt());
            if (genre != null) genres.add(Map.of("_type", "genre", "id", genreId.getAsInt(), "name", str(genre, "name")));
        }
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", id);
        item.put("name", str(t, "name"));
        item.put("author", str(t, "author"));
        item.put("_type", kind(t).endsWith("novel") ? "_novel" : "_title");
        item.put("level", level(t));
        item.put("contentType", new String[] {"webComic", "eComic", "webNovel", "eNovel"}[kindIndex(t)]);
        item.put("copy", str(t, "description"));
        item.put("description", str(t, "description"));
        item.put("synopsis", str(t, "description"));
        item.put("editor_description", "");
        item.put("flag_code", "TH");
        item.put("thumbnailUrl", thumbnail(req, t));
        item.put("bannerImageUrl", url(req, str(t, "banner")));
        item.put("status", status);
        item.put("genreList", genres);
        item.put("genrenames", genreNames(req.store, t));
        item.put("publishDays", t.get("weekday").isJsonNull() ? List.of() : List.of(str(t, "weekday")));
        item.put("chapterCount", t.getAsJsonArray("chapters").size());
        item.put("firstChapterId", firstChapterId(t));
        item.put("likeCount", t.get("likeCount").getAsInt());
        item.put("favoriteCount", favoriteCount(req.store, t));
        item.put("viewCount", t.get("viewCount").getAsLong());
        item.put("chargeType", free ? "FREE" : "CHARGE");
        item.put("isFullCharge", false);
        item.put("isInPackage", false);
        item.put("packageIdList", List.of());
        item.put("eventcoin", "");
        item.put("rankingTrend", 0);
        item.put("popular", t.get("viewCount").getAsDouble());
        item.put("relavancy", 1.0);
        item.put("dateUpdate", str(t, "updatedAt"));
        item.put("lastUpdatedAt", str(t, "updatedAt"));
        item.put("updatedAt", str(t, "updatedAt"));
        item.put("openTitleDt", str(t, "updatedAt"));
        item.put("dispStartDt", str(t, "updatedAt"));
        item.put("disCount", Map.of("upto", "", "percentDiscount", 0, "expireDiscount", ""));
        item.put("isFavorite", user != null && favorites(user).contains(id));
        return item;
    }

    static Map<String, Object> thumbnail(Req req, JsonObject t) {
        String thumb = url(req, str(t, "thumbnail"));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("url", thumb);
        out.put("titleLargeUrl", thumb);
        out.put("titleMediumUrl", thumb);
        out.put("titleSquareUrl", thumb);
        out.put("titleVerticalUrl", thumb);
        out.put("titleHorizontalUrl", url(req, str(t, "banner")));
        return out;
    }

    /** A catalogue path (images/…) as an address on this server; an empty path stays empty. */
    static String url(Req req, String path) {
        return path.isEmpty() || path.startsWith("http") ? path : req.store.baseUrl(req) + path;
    }

    static String str(JsonObject o, String key) {
        JsonElement value = o.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static int id(JsonObject t) {
        return t.get("id").getAsInt();
    }

    static String kind(JsonObject t) {
        return t.get("kind").getAsString();
    }

    static int kindIndex(JsonObject t) {
        return List.of(KINDS).indexOf(kind(t));
    }

    static String level(JsonObject t) {
        return kind(t).startsWith("e") ? "TLEV04" : "TLEV01";
    }

    static JsonObject find(Store store, int titleId) {
        for (JsonObject t : store.titles()) if (id(t) == titleId) return t;
        return null;
    }

    static JsonObject genre(Store store, int genreId) {
        for (JsonElement genre : store.array("genres")) {
            if (genre.getAsJsonObject().get("id").getAsInt() == genreId) return genre.getAsJsonObject();
        }
        return null;
    }

    static String genreNames(Store store, JsonObject t) {
        List<String> names = new ArrayList<>();
        for (JsonElement genreId : t.getAsJsonArray("genres")) {
            JsonObject genre = genre(store, genreId.getAsInt());
            if (genre != null) names.add(str(genre, "name"));
        }
        return String.join(", ", names);
    }

    static Set<Integer> favorites(Store.User user) {
        return user.state("favorites", HashSet::new);
    }

    /** How many accounts keep the title among their favorites. */
    static int favoriteCount(Store store, JsonObject t) {
        int count = 0;
        for (int i = 1; store.userById(i) != null; i++) if (favorites(store.userById(i)).contains(id(t))) count++;
        return count;
    }

    /** Each title the user read, newest first, with the time of its last read. */
    static Map<Integer, String> lastReads(Store.User user) {
        Map<Integer, String> reads = new LinkedHashMap<>();
        if (user == null) return reads;
        List<Map<String, Object>> history = new ArrayList<>(user.state("history", ArrayList::new));
        Map<Map<String, Object>, Long> at = new HashMap<>();
        for (Map<String, Object> entry : history) at.put(entry, millis(entry.get("readAt")));
        history.sort(Comparator.comparing((Map<String, Object> entry) -> at.get(entry)).reversed());
        for (Map<String, Object> entry : history) {
            int titleId = ((Number) entry.get("titleId")).intValue();
            reads.putIfAbsent(titleId, DATE.format(Instant.ofEpochMilli(at.get(entry)).atZone(ZoneId.systemDefault())));
        }
        return reads;
    }

    private static long millis(Object readAt) {
        if (readAt instanceof Number) return ((Number) readAt).longValue();
        if (readAt instanceof String) return ZonedDateTime.parse((String) readAt, DATE).toInstant().toEpochMilli();
        return 0;
    }

    /** Titles of the kind (any kind when null) other than the source, those sharing its genres first. */
    private static List<JsonObject> similar(List<JsonObject> titles, JsonObject source, String kind) {
        Set<Integer> genres = new HashSet<>();
        if (source != null) for (JsonElement g : source.getAsJsonArray("genres")) genres.add(g.getAsInt());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : popular(titles, "likeCount")) {
            if ((kind == null || kind.equals(kind(t))) && (source == null || id(t) != id(source))) out.add(t);
        }
        out.sort(Comparator.comparingInt((JsonObject t) -> {
            int shared = 0;
            for (JsonElement g : t.getAsJsonArray("genres")) if (genres.contains(g.getAsInt())) shared++;
            return -shared;
        }));
        return out;
    }

    static List<JsonObject> popular(List<JsonObject> titles, String count) {
        List<JsonObject> out = new ArrayList<>(titles);
        out.sort(Comparator.comparingLong((JsonObject t) -> t.get(count).getAsLong()).reversed());
        return out;
    }

    static List<JsonObject> newest(List<JsonObject> titles) {
        List<JsonObject> out = new ArrayList<>(titles);
        out.sort(Comparator.comparing((JsonObject t) -> t.get("isNew").getAsBoolean())
                .thenComparing(t -> ZonedDateTime.parse(str(t, "updatedAt"), DATE))
                .thenComparingInt(HomeRoutes::id).reversed());
        return out;
    }

    private static boolean hasFreeChapter(JsonObject t) {
        for (JsonElement chapter : t.getAsJsonArray("chapters")) if (chapter.getAsJsonObject().get("price").getAsInt() == 0) return true;
        return false;
    }

    private static int firstChapterId(JsonObject t) {
        JsonArray chapters = t.getAsJsonArray("chapters");
        return chapters.isEmpty() ? 0 : chapters.get(0).getAsJsonObject().get("id").getAsInt();
    }

    private static int lastChapterId(JsonObject t) {
        JsonArray chapters = t.getAsJsonArray("chapters");
        return chapters.isEmpty() ? 0 : chapters.get(chapters.size() - 1).getAsJsonObject().get("id").getAsInt();
    }

    /** The user's gacha tickets, one counter that starts at the event's allowance. */
    private static int[] tickets(Req req, Store.User user) {
        JsonObject gacha = req.store.object("events").getAsJsonObject("gacha");
        return user.state("gachaTickets", () -> new int[] {gacha.get("tickets").getAsInt()});
    }

    static <T> List<T> page(List<T> list, int start, int count) {
        int from = Math.max(0, Math.min(start, list.size()));
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + Math.max(0, count))));
    }
}
