/*
 * Part of the backend stand-in (stubs/server): title detail, chapters, reader content, comments, likes, video chapters,
 * the placeholder images, and the title and chapter shapes that the list and bookshelf answers share.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.ZoneOffset;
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

/**
 * Serves the app's title detail, chapter list, reader pages and text, comments, likes and
 * video-chapter requests from the catalogue JSON in Store and from per-user state kept through
 * User.state. register binds each route, most of them under both the "v2/" and "v2/novel/"
 * prefixes. Each handler looks up the title by its path id and builds ordered map answers through
 * the shared summary, chapter and video shapes, throwing StubServer.Fail with a code when a
 * request cannot be served. Likes, favorites, purchases, rentals, reading history and video views
 * are stored per user under state keys. Counts across users walk userById from 1 until it gives
 * null. Reading pages or text goes through readable, which checks the price against purchases and
 * live rentals, then records the history entry that chapterHistory and readChapter later read.
 */
final class TitleRoutes {

    /** The date format that the app's mappers parse. */
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ").withZone(ZoneOffset.UTC);

    /** Hours a rented chapter stays readable, as the sale policy tells the app. */
    static final int RENT_HOURS = 72;

    /** Hours a downloaded chapter stays readable offline, as the chapter answer tells the app. */
    static final int DOWNLOAD_HOURS = 168;

    /** The reader's answer for a chapter that is neither free, bought nor rented (DetailActivity opens the purchase page). */
    static final int CHAPTER_LOCKED = -6004;

    /** The answer when a favorite is added twice or removed when absent (DetailPresenter turns its state back). */
    static final int FAVORITE_UNCHANGED = -4015;

    /** The answer when a chapter is liked twice or unliked when not liked (DetailPresenter turns its state back). */
    static final int LIKE_UNCHANGED = -4030;

    private TitleRoutes() {
    }

    static void register(StubServer s) {
        s.get("images/{name}", TitleRoutes::image);
        // The image server's resizing (DimsUtil: {name}/dims/thumbnail/240x, /dims/quality/75x) answers the image as it is.
        s.get("images/{name}/dims/{operation}/{size}", TitleRoutes::image);
        for (String prefix : new String[] {"v2/", "v2/novel/"}) {
            s.get(prefix + "titles/{titleId}", TitleRoutes::detail);
            s.get(prefix + "titles/{titleId}/chapters", TitleRoutes::chapters);
            s.get(prefix + "titles/{titleId}/chapters/{chapterId}", req ->
                    chapter(req, title(req), req.store.chapter(req.pathInt("titleId"), req.pathInt("chapterId")), req.user()));
            s.get(prefix + "titles/{titleId}/chapters/{chapterId}/comments", TitleRoutes::comments);
            s.post(prefix + "titles/{titleId}/chapters/{chapterId}/like", req -> like(req, true));
            s.delete(prefix + "titles/{titleId}/chapters/{chapterId}/like", req -> like(req, false));
            s.get(prefix + "titles/{titleId}/video-chapters", TitleRoutes::videoChapters);
            s.get(prefix + "video-chapters/{id}", TitleRoutes::videoChapter);
            s.post(prefix + "video-chapters/{id}/view-history", req -> {
                video(req.store, req.pathInt("id"));
                req.needUser().state("videoViews", ArrayList<Integer>::new).add(req.pathInt("id"));
                return true;
            });
        }
        s.get("v2/titles/{titleId}/chapters/{chapterId}/images", TitleRoutes::images);
        s.get("v2/enovel/titles/{titleId}/chapters/{chapterId}/images", TitleRoutes::images);
        s.get("v2/novel/titles/{titleId}/chapters/{chapterId}/content", req -> {
            return Map.of("content", readable(req, "text").get("text").getAsString());
        });
        s.get("v2/recommends/endchapter/titles", TitleRoutes::endChapter);
        s.get("v2/banner/bottomChapter/{titleId}", TitleRoutes::bottomBanner);
        s.get("v2/tag/title/{titleId}", req -> {
            List<Map<String, Object>> tags = new ArrayList<>();
            for (JsonElement id : title(req).getAsJsonArray("hashtags")) {
                // the name without its "#", which the title page's tag adds
                tags.add(Map.of("id", id.getAsInt(), "name", named(req.store, "hashtags", id.getAsInt()).replace("#", "")));
            }
            return tags;
        });
    }

    // ---- routes ----

    private static Object image(Req req) throws Exception {
        Path dir = req.store.dataDir.resolve("images").normalize();
        Path file = dir.resolve(req.path("name")).normalize();
        if (!file.startsWith(dir) || !Files.isRegularFile(file)) throw new StubServer.Fail(-1, "no image " + req.path("name"));
        String name = file.getFileName().toString().toLowerCase();
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".gif") ? "image/gif"
                : name.endsWith(".webp") ? "image/webp" : "image/jpeg";
        return new StubServer.Plain(Files.readAllBytes(file), type);
    }

    private static Object detail(Req req) {
        JsonObject t = title(req);
        Map<String, Object> m = summary(req, t);
        List<JsonObject> videos = videos(req.store, id(t));
        m.put("videoChapterCount", videos.size());
        m.put("firstVideoChapterId", videos.isEmpty() ? 0 : id(videos.get(0)));
        // the notice of a title in preparation, from the catalogue; null for any other (the app takes any value, "" too, as one)
        m.put("prepareDescription", str(t, "prepareDescription"));
        return m;
    }

    /** The chapter list, start (from 1), count and order asc/desc by chapter number, with the buy-all summary. */
    private static Object chapters(Req req) {
        JsonObject t = title(req);
        Store.User user = req.user();
        List<JsonObject> all = chapterList(t);
        if ("desc".equalsIgnoreCase(req.param("order"))) all.sort(Comparator.comparingInt((JsonObject c) -> num(c, "no")).reversed());
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject c : page(all, req.intParam("start", 1) - 1, req.intParam("count", all.size()))) list.add(chapter(req, t, c, user));
        int paid = 0, remain = 0, rentable = 0;
        for (JsonObject c : chapterList(t)) {
            if (num(c, "price") == 0) continue;
            paid++;
            if (!purchased(user).contains(id(c))) remain++;
            if (bool(c, "rentable") && !purchased(user).contains(id(c)) && !rentedNow(user, id(c))) rentable++;
        }
        Map<String, Object> buyAll = new LinkedHashMap<>();
        buyAll.put("enable", remain > 0);
        buyAll.put("chapterCount", paid);
        buyAll.put("remainChapter", remain);
        buyAll.put("purchaseAll", remain > 0);
        buyAll.put("rentAll", rentable > 0);
        buyAll.put("paybackPercent", 0);
        buyAll.put("alreadyPurchaseAll", paid > 0 && remain == 0);
        buyAll.put("minRentHour", RENT_HOURS);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id(t));
        m.put("list", list);
        m.put("purchaseAllInfo", buyAll);
        return m;
    }

    /** The pages of a readable chapter; reading records it in the user's history. */
    private static Object images(Req req) throws Exception {
        JsonObject c = readable(req, "images");
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement image : c.getAsJsonArray("images")) {
            byte[] png = Files.readAllBytes(req.store.dataDir.resolve(image.getAsString()));
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("imageId", list.size() + 1);
            item.put("titleId", req.pathInt("titleId"));
            item.put("chapterId", req.pathInt("chapterId"));
            item.put("fileSize", png.length);
            item.put("url", req.store.baseUrl(req) + image.getAsString());
            item.put("width", ByteBuffer.wrap(png, 16, 4).getInt());
            item.put("height", ByteBuffer.wrap(png, 20, 4).getInt());
            list.add(item);
        }
        return Map.of("list", list);
    }

    /** The chapter of the path when it has that content and the user may read it (free, bought or rented), recorded in the user's history. */
    private static JsonObject readable(Req req, String content) {
        JsonObject t = title(req);
        JsonObject c = req.store.chapter(id(t), req.pathInt("chapterId"));
        if (!c.has(content)) throw new StubServer.Fail(-1, "chapter " + id(c) + " has no " + content);
        Store.User user = req.user();
        if (num(c, "price") > 0 && !purchased(user).contains(id(c)) && !rentedNow(user, id(c))) {
            throw new StubServer.Fail(CHAPTER_LOCKED, "This chapter must be bought or rented first.");
        }
        if (user != null) {
            List<Map<String, Object>> history = user.state("history", ArrayList::new);
            history.removeIf(entry -> ((Number) entry.get("chapterId")).intValue() == id(c));
            Map<String, Object> entry = new HashMap<>();
            entry.put("titleId", id(t));
            entry.put("chapterId", id(c));
            entry.put("readAt", DATE.format(Instant.now()));
            history.add(entry);
        }
        return c;
    }

    /** The chapter's comments, the catalogue's and those users wrote, ordered by likeCount or newest first, start (from 1) and count. */
    private static Object comments(Req req) {
        int titleId = id(title(req));
        int chapterId = id(req.store.chapter(titleId, req.pathInt("chapterId")));
        return LegacyRoutes.page(req, LegacyRoutes.commentList(req, "chapter:" + titleId + ":" + chapterId));
    }

    /** Likes are kept per user; the answer is the chapter's new like count. */
    private static Object like(Req req, boolean like) {
        Store.User user = req.needUser();
        int chapterId = id(req.store.chapter(id(title(req)), req.pathInt("chapterId")));
        Set<Integer> likes = user.state("likes", HashSet::new);
        if (like ? !likes.add(chapterId) : !likes.remove(chapterId)) {
            throw new StubServer.Fail(LIKE_UNCHANGED, like ? "Already liked." : "Not liked.");
        }
        return chapterLikes(req.store, chapterId);
    }

    /** Titles of the same kind (related) and the most viewed of the others (recommended). */
    private static Object endChapter(Req req) {
        int titleId = req.intParam("titleId", 0);
        String kind = kindOfType(req.param("type", "C"));
        List<Map<String, Object>> related = new ArrayList<>(), recommended = new ArrayList<>();
        for (JsonObject t : byViews(req.store.titles())) {
            if (id(t) == titleId) continue;
            if (kind.equals(str(t, "kind"))) related.add(summary(req, t));
            else if (recommended.size() < 6) recommended.add(summary(req, t));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("relatedTitles", related);
        m.put("recommendTitles", recommended);
        return m;
    }

    /** A banner under the chapter for the most viewed other title of the same kind. */
    private static Object bottomBanner(Req req) {
        JsonObject source = title(req);
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject t : byViews(req.store.titles(str(source, "kind")))) {
            if (id(t) == id(source)) continue;
            Map<String, Object> banner = new LinkedHashMap<>();
            banner.put("platform", "A");
            banner.put("id", id(t));
            banner.put("name", str(t, "name"));
            banner.put("description", str(t, "description"));
            banner.put("imageUrl", req.store.baseUrl(req) + str(t, "banner"));
            banner.put("hideButton", 1);
            banner.put("color", "#FFFFFF");
            banner.put("textButton", "");
            banner.put("appearOption", "ALWAYS");
            banner.put("type", "TITLE");
            banner.put("targetObjectType", "TITLE");
            banner.put("urlParameter1", String.valueOf(id(t)));
            banner.put("urlParameter2", "");
            banner.put("linePosition", List.of());
            banner.put("memo", req.param("displayCode", ""));
            list.add(banner);
            break;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("_type", "_banner");
        m.put("title", "");
        m.put("list", list);
        return m;
    }

    private static Object videoChapters(Req req) {
        JsonObject t = title(req);
        Store.User user = req.user();
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject v : videos(req.store, id(t))) list.add(video(req, t, v));
        List<JsonObject> chapters = chapterList(t);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("titleName", str(t, "name"));
        info.put("firstChapterId", chapters.isEmpty() ? 0 : id(chapters.get(0)));
        info.put("lastChapterId", chapters.isEmpty() ? 0 : id(chapters.get(chapters.size() - 1)));
        info.put("isFavoriteTitle", favorites(user).contains(id(t)));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("additionalInfo", info);
        m.put("list", list);
        return m;
    }

    private static Object videoChapter(Req req) {
        JsonObject v = video(req.store, req.pathInt("id"));
        JsonObject t = req.store.title(num(v, "titleId"));
        List<JsonObject> videos = videos(req.store, id(t));
        int at = videos.indexOf(v);
        Map<String, Object> m = video(req, t, v);
        m.put("author", str(t, "author"));
        m.put("isFavoriteTitle", favorites(req.user()).contains(id(t)));
        m.put("previousVideoChapterId", at > 0 ? id(videos.get(at - 1)) : null);
        m.put("nextVideoChapterId", at + 1 < videos.size() ? id(videos.get(at + 1)) : null);
        return m;
    }

    // ---- shapes shared with the list and bookshelf answers ----

    /**
     * One title as the list, detail, ranking, bookshelf and recommendation classes read it: a superset of their fields
     * (TitleResponse, TitleMap, NovelTitleResponse, top50 Title, TitleVO, BaseTitleResponse, TitleDetail, RelatedTitle).
     */
    static Map<String, Object> summary(Req req, JsonObject t) {
        Store store = req.store;
        Store.User user = req.user();
        String base = store.baseUrl(req);
        List<JsonObject> chapters = chapterList(t);
        boolean paid = false, allBought = false;
        int likes = num(t, "likeCount"), lastLikes = 0;
        for (JsonObject c : chapters) {
            lastLikes = chapterLikes(store, id(c));
            likes += lastLikes;
            if (num(c, "price") > 0) {
                allBought = paid ? allBought && purchased(user).contains(id(c)) : purchased(user).contains(id(c));
                paid = true;
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("_type", novel(t) ? "_novel" : "_title");
        m.put("id", id(t));
        m.put("name", str(t, "name"));
        m.put("author", str(t, "author"));
        m.put("copy", str(t, "description"));
        m.put("synopsis", str(t, "description"));
        m.put("editor_description", str(t, "description"));
        m.put("flag_code", "TH");
        m.put("level", level(t));
        m.put("status", status(t));
        Map<String, Object> thumbnails = new LinkedHashMap<>();
        for (String key : new String[] {"url", "titleLargeUrl", "titleMediumUrl", "titleSquareUrl", "titleVerticalUrl", "titleHorizontalUrl"}) {
            thumbnails.put(key, base + str(t, "thumbnail"));
        }
        m.put("thumbnailUrl", thumbnails);
        m.put("webCoverImageUrl", base + str(t, "banner"));
        m.put("webCoverColor", "#2E5E8C");
        m.put("chargeType", paid ? "CHARGE" : "FREE");
        m.put("isFullCharge", false);
        m.put("eventcoin", chapters.stream().anyMatch(c -> bool(c, "eventcoin")) ? "Y" : "N");
        m.put("dateUpdate", str(t, "updatedAt"));
        m.put("lastUpdatedAt", str(t, "updatedAt"));
        m.put("updatedAt", str(t, "updatedAt"));
        m.put("openTitleDt", chapters.isEmpty() ? str(t, "updatedAt") : str(chapters.get(0), "publishedAt"));
        String weekday = str(t, "weekday");
        m.put("publishDays", weekday == null ? List.of() : List.of(weekday));
        m.put("publishDayString", weekday == null ? "" : weekday);
        m.put("chapterCount", chapters.size());
        m.put("firstChapterId", chapters.isEmpty() ? 0 : id(chapters.get(0)));
        m.put("likeCount", likes);
        m.put("recentChapterLikeCount", lastLikes);
        m.put("viewCount", num(t, "viewCount"));
        m.put("readtotalcnt", num(t, "viewCount"));
        int favoriteCount = 0;
        for (int i = 1; store.userById(i) != null; i++) if (favorites(store.userById(i)).contains(id(t))) favoriteCount++;
        m.put("favoriteCount", favoriteCount);
        List<Map<String, Object>> genres = new ArrayList<>();
        for (JsonElement g : t.getAsJsonArray("genres")) {
            genres.add(Map.of("_type", "_genre", "id", g.getAsInt(), "name", named(store, "genres", g.getAsInt()), "isDisplay", "Y"));
        }
        m.put("genreList", genres);
        m.put("disCount", discount(store, id(t)));
        m.put("isFavorite", favorites(user).contains(id(t)));
        Map<String, Object> history = chapterHistory(req, t, user);
        m.put("isRead", history != null);
        m.put("chapterHistory", history);
        m.put("alreadyPurchaseAll", paid && allBought);
        m.put("isInPackage", false);
        m.put("packageId", 0);
        m.put("packageIdList", List.of());
        m.put("commentList", List.of());
        m.put("rankingTrend", 0);
        m.put("teamMember", "");
        m.put("rentalCycle", 0);
        m.put("isAdultMContent", bool(t, "adult"));
        return m;
    }

    /** One chapter as ChapterDetail reads it, with the user's purchase state. */
    static Map<String, Object> chapter(Req req, JsonObject t, JsonObject c, Store.User user) {
        int price = num(c, "price");
        int rent = bool(c, "rentable") ? num(c, "rentPrice") : 0;
        int percent = (Integer) discount(req.store, id(t)).get("percentDiscount");
        Map<String, Object> policy = new LinkedHashMap<>();
        policy.put("coin", price);
        policy.put("point", 0);
        policy.put("coinRent", rent);
        policy.put("coinUsed", price > 0 ? "Y" : "N");
        policy.put("coinRentUsed", rent > 0 ? "Y" : "N");
        policy.put("coinHour", rent > 0 ? RENT_HOURS : 0);
        policy.put("eventcoin", bool(c, "eventcoin") ? "Y" : "N");
        policy.put("isExchange", "N");
        policy.put("priceTHB", 0);
        policy.put("rentTHB", 0);
        policy.put("discountBuy", discounted(price, percent));
        policy.put("discountRent", discounted(rent, percent));
        policy.put("discountPercent", percent);
        policy.put("expireDiscount", discount(req.store, id(t)).get("expireDiscount"));
        policy.put("freeBeginAt", "");
        policy.put("freeEndAt", "");
        policy.put("isUnlimitedFree", false);
        policy.put("isFree", price == 0);
        policy.put("rentalticket", rent > 0 ? "Y" : "N");
        policy.put("rentalticketperiod", rent > 0 ? RENT_HOURS : 0);
        policy.put("previewused", "N");
        policy.put("previewbuycoin", 0);
        policy.put("previewrentcoin", 0);
        policy.put("previewrentperiod", 0);
        boolean bought = purchased(user).contains(id(c));
        Long rentEnd = user == null ? null : rented(user).get(id(c));
        Map<String, Object> purchase = new LinkedHashMap<>();
        purchase.put("isPurchased", bought);
        purchase.put("isRented", rentEnd != null && rentEnd > System.currentTimeMillis());
        purchase.put("isExpired", rentEnd != null && rentEnd <= System.currentTimeMillis());
        purchase.put("rentEndAt", rentEnd == null ? "" : DATE.format(Instant.ofEpochMilli(rentEnd)));
        purchase.put("purchasedAt", bought);
        String thumbnail = req.store.baseUrl(req) + str(c, "thumbnail");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id(c));
        m.put("name", str(c, "name"));
        m.put("titleId", id(t));
        m.put("titleName", str(t, "name"));
        m.put("author", str(t, "author"));
        // the pass that unlocks it: the title's rental tickets (GiftRoutes)
        m.put("passType", rent > 0 ? "RENTAL_TICKET" : "");
        m.put("thumbnailImageUrl", thumbnail);
        m.put("thumbnailImageVerticalUrl", thumbnail);
        m.put("displayOrder", num(c, "no"));
        m.put("likeCount", chapterLikes(req.store, id(c)));
        m.put("isLike", user != null && user.state("likes", HashSet<Integer>::new).contains(id(c)));
        m.put("viewType", "S");
        m.put("authorComment", "");
        m.put("authorThumbnailImageUrl", req.store.baseUrl(req) + str(t, "thumbnail"));
        m.put("buttonChapter", Map.of("isEnable", false, "label", "", "target", ""));
        m.put("salePolicy", policy);
        m.put("purchaseInfo", purchase);
        m.put("purchaseType", "");
        m.put("openedAt", str(c, "publishedAt"));
        m.put("isUpdated", recent(str(c, "publishedAt")));
        m.put("isAdultContent", bool(t, "adult"));
        m.put("isAdultMContent", bool(t, "adult"));
        m.put("isRead", readChapter(user, id(c)));
        m.put("downloadDuration", DOWNLOAD_HOURS);
        return m;
    }

    /** A coin price less the sale's percent, rounded, and at least 1 when the price is not 0. */
    static int discounted(int price, int percent) {
        return price == 0 ? 0 : Math.max(1, (price * (100 - percent) + 50) / 100);
    }

    /** The last chapter of the title that the user read, or null. */
    static Map<String, Object> chapterHistory(Req req, JsonObject t, Store.User user) {
        Map<String, Object> last = null;
        if (user != null) {
            for (Map<String, Object> entry : user.<List<Map<String, Object>>>state("history", ArrayList::new)) {
                if (((Number) entry.get("titleId")).intValue() != id(t)) continue;
                if (last == null || millis(entry.get("readAt")) >= millis(last.get("readAt"))) last = entry;
            }
        }
        if (last == null) return null;
        JsonObject c = req.store.chapter(id(t), ((Number) last.get("chapterId")).intValue());
        String base = req.store.baseUrl(req);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("_type", "_article");
        m.put("titleId", id(t));
        m.put("id", id(c));
        m.put("name", str(c, "name"));
        m.put("level", level(t));
        m.put("titleName", str(t, "name"));
        m.put("author", str(t, "author"));
        m.put("readAt", DATE.format(Instant.ofEpochMilli(millis(last.get("readAt")))));
        m.put("viewType", "S");
        m.put("thumbnailImageUrl", base + str(c, "thumbnail"));
        m.put("thumbnailImageVerticalUrl", base + str(c, "thumbnail"));
        m.put("titleThumbnail", base + str(t, "thumbnail"));
        return m;
    }

    static Map<String, Object> status(JsonObject t) {
        boolean updated = false;
        for (JsonObject c : chapterList(t)) updated |= recent(str(c, "publishedAt"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("isNew", bool(t, "isNew"));
        m.put("isRested", false);
        m.put("isFinished", bool(t, "completed"));
        m.put("isUpdated", updated);
        m.put("isOutOfContract", false);
        m.put("isShortStory", false);
        return m;
    }

    /** The title's sale from data/sales.json, or no discount. */
    static Map<String, Object> discount(Store store, int titleId) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("percentDiscount", 0);
        m.put("expireDiscount", "");
        m.put("upto", "");
        for (JsonElement e : store.object("sales").getAsJsonArray("discounts")) {
            JsonObject d = e.getAsJsonObject();
            if (num(d, "titleId") != titleId || millis(str(d, "expireDiscount")) < System.currentTimeMillis()) continue;
            m.put("percentDiscount", num(d, "percentDiscount"));
            m.put("expireDiscount", str(d, "expireDiscount"));
            m.put("upto", str(d, "expireDiscount"));
        }
        return m;
    }

    // ---- catalogue and user helpers ----

    static JsonObject title(Req req) {
        return req.store.title(req.pathInt("titleId"));
    }

    static int id(JsonObject o) {
        return o.get("id").getAsInt();
    }

    static int num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    static boolean bool(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsBoolean();
    }

    static boolean novel(JsonObject t) {
        return str(t, "kind").endsWith("novel");
    }

    static String level(JsonObject t) {
        return str(t, "kind").startsWith("e") ? "TLEV04" : "TLEV01";
    }

    /** The kind that a type code of the app names: C, E, N or EN. */
    static String kindOfType(String type) {
        switch (type) {
            case "E": return "ecomic";
            case "N": return "webnovel";
            case "EN": return "enovel";
            default: return "webcomic";
        }
    }

    /** The weekday name of the app's day number, 1 = Monday ... 7 = Sunday, or null. */
    static String weekday(int day) {
        return day >= 1 && day <= 7 ? DayOfWeek.of(day).name() : null;
    }

    /** The name of an id in data/genres.json or data/hashtags.json. */
    static String named(Store store, String file, int id) {
        for (JsonElement e : store.array(file)) if (id(e.getAsJsonObject()) == id) return str(e.getAsJsonObject(), "name");
        return file + " " + id;
    }

    static List<JsonObject> chapterList(JsonObject t) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement c : t.getAsJsonArray("chapters")) out.add(c.getAsJsonObject());
        out.sort(Comparator.comparingInt(c -> num(c, "no")));
        return out;
    }

    static List<JsonObject> byViews(List<JsonObject> titles) {
        List<JsonObject> out = new ArrayList<>(titles);
        out.sort(Comparator.comparingInt((JsonObject t) -> num(t, "viewCount")).reversed());
        return out;
    }

    /** count items from the 0-based start. */
    static <T> List<T> page(List<T> all, int start, int count) {
        int from = Math.min(Math.max(start, 0), all.size());
        return all.subList(from, Math.min(all.size(), from + Math.max(count, 0)));
    }

    static Set<Integer> favorites(Store.User user) {
        return user == null ? Set.of() : user.state("favorites", HashSet::new);
    }

    static Set<Integer> purchased(Store.User user) {
        return user == null ? Set.of() : user.state("purchased", HashSet::new);
    }

    static Map<Integer, Long> rented(Store.User user) {
        return user.state("rented", HashMap::new);
    }

    static boolean rentedNow(Store.User user, int chapterId) {
        Long end = user == null ? null : rented(user).get(chapterId);
        return end != null && end > System.currentTimeMillis();
    }

    static boolean readChapter(Store.User user, int chapterId) {
        if (user == null) return false;
        for (Map<String, Object> entry : user.<List<Map<String, Object>>>state("history", ArrayList::new)) {
            if (((Number) entry.get("chapterId")).intValue() == chapterId) return true;
        }
        return false;
    }

    static int chapterLikes(Store store, int chapterId) {
        int count = 0;
        for (int i = 1; store.userById(i) != null; i++) {
            if (store.userById(i).state("likes", HashSet<Integer>::new).contains(chapterId)) count++;
        }
        return count;
    }

    static long millis(Object date) {
        if (date instanceof Number) return ((Number) date).longValue();
        return date == null || date.toString().isEmpty() ? 0 : ZonedDateTime.parse(date.toString(), DATE).toInstant().toEpochMilli();
    }

    /** Published within the last week. */
    private static boolean recent(String date) {
        long at = millis(date);
        return at <= System.currentTimeMillis() && at > System.currentTimeMillis() - 7L * 24 * 3600 * 1000;
    }

    static List<JsonObject> videos(Store store, int titleId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.array("videos")) if (num(e.getAsJsonObject(), "titleId") == titleId) out.add(e.getAsJsonObject());
        return out;
    }

    static JsonObject video(Store store, int id) {
        for (JsonElement e : store.array("videos")) if (id(e.getAsJsonObject()) == id) return e.getAsJsonObject();
        throw new StubServer.Fail(-1, "no video chapter " + id);
    }

    /** One video chapter as VideoChapterResponse.Video and VideoChapterViewResponse read it. */
    private static Map<String, Object> video(Req req, JsonObject t, JsonObject v) {
        int views = num(v, "numberOfViews");
        for (int i = 1; req.store.userById(i) != null; i++) {
            for (int seen : req.store.userById(i).state("videoViews", ArrayList<Integer>::new)) if (seen == id(v)) views++;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id(v));
        m.put("name", str(v, "name"));
        m.put("durationInSec", num(v, "durationInSec"));
        m.put("numberOfViews", views);
        m.put("thumbnail", req.store.baseUrl(req) + str(v, "thumbnail"));
        m.put("uploadDt", str(v, "uploadDt"));
        m.put("videoId", str(v, "videoId"));
        m.put("videoType", str(v, "videoType"));
        m.put("titleType", novel(t) ? "NOVEL" : "COMIC");
        m.put("level", level(t));
        m.put("titleId", id(t));
        return m;
    }
}
