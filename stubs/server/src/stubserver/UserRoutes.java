/*
 * Part of the backend stand-in (stubs/server): login, user, account, devices, settings and push registration.
 * Sign-in is a plain stand-in: an external token or guest uid names an account, and no provider is asked.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

final class UserRoutes {

    /** Result codes the app checks (OnBoardingActivity, UserNickNameExceptionInterceptor, the link interceptors). */
    static final int DEVICE_LIMIT = -4013;
    static final int NICKNAME_LENGTH = -2005;
    static final int NICKNAME_CHARACTERS = -2006;
    static final int NICKNAME_DUPLICATED = -2007;
    static final int ALREADY_LINKED = -3005;
    static final int LAST_LOGIN_METHOD = -3009;
    /** The older LinkSNSActivity's "already linked" code. */
    static final int ALREADY_LINKED_LEGACY = 120;

    private UserRoutes() {
    }

    static void register(StubServer s) {
        s.post("neo-id/authenticate/{type}", UserRoutes::authenticate);
        s.post("v2/login", UserRoutes::login);
        // Any non-empty code is accepted: no provider checks it, the three tokens are the code
        // itself with or without a fixed prefix, and expires_in is the fixed text 3600, so the
        // same code always gives the same tokens.
        s.post("neo-id/external-idp/APPLE_ID/access-token", req -> {
            String code = string(req.json(), "code");
            if (code.isEmpty()) throw new StubServer.Fail(-1, "no code");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("access_token", "apple-" + code);
            data.put("refresh_token", "apple-refresh-" + code);
            data.put("id_token", code);
            data.put("token_type", "Bearer");
            data.put("expires_in", "3600");
            return data;
        });
        s.post("comico-th", req -> {
            Store.User user = req.needUser();
            JsonObject body = req.json();
            String nickname = string(body, "nickname");
            if (!nickname.isEmpty()) checkNickname(req, user, nickname);
            String birthday = body.has("birthday") ? isoDate(string(body, "birthday")) : user.birthday;
            if (!nickname.isEmpty()) user.nickname = nickname;
            if (body.has("gender")) user.gender = gender(string(body, "gender"));
            user.birthday = birthday;
            if (body.has("email")) user.email = string(body, "email");
            return true;
        });
        s.get("comico-th/check-nickname", req -> {
            checkNickname(req, req.user(), req.param("nickname", ""));
            return true;
        });
        s.get("comico-th/avatars", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement avatar : req.store.array("avatars")) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", avatar.getAsJsonObject().get("id").getAsInt());
                item.put("imageUrl", req.store.baseUrl(req) + avatar.getAsJsonObject().get("image").getAsString());
                list.add(item);
            }
            return list;
        });
        s.post("comico-th/avatars", req -> {
            Store.User user = req.needUser();
            int id = req.json().has("avatarId") ? req.json().get("avatarId").getAsInt() : 0;
            if (avatarUrl(req, id) == null) throw new StubServer.Fail(-1, "no avatar " + id);
            user.avatarId = id;
            return true;
        });
        // The userIds header is encrypted for the real backend; the user is the one of the token header.
        s.post("comico-th/tokenchange", req -> req.store.addToken(req.needUser()));
        s.get("comico-th/links", req -> {
            Store.User user = req.needUser();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<String, String> link : links(user).entrySet()) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("uid", String.valueOf(user.id));
                item.put("externalIdpCode", link.getKey());
                item.put("externalIdpUid", link.getValue());
                item.put("externalIdpNickname", user.nickname);
                list.add(item);
            }
            return list;
        });
        s.post("comico-th/links/{type}", req -> {
            JsonObject body = req.json();
            String external = body.has("appleIdAccessToken") ? string(body, "appleIdAccessToken") : string(body, "externalIdpAccessToken");
            link(req, req.needUser(), idpType(req.path("type")), external, ALREADY_LINKED);
            return true;
        });
        s.delete("comico-th/links/{type}", req -> {
            Store.User user = req.needUser();
            Map<String, String> links = links(user);
            String type = idpType(req.path("type"));
            if (!links.containsKey(type)) return false;
            if (links.size() == 1 && guestUid(user)[0] == null) throw new StubServer.Fail(LAST_LOGIN_METHOD, "Last login method");
            links.remove(type);
            return true;
        });
        s.delete("comico-th/account/remove", req -> {
            Store.User user = req.needUser();
            links(user).clear();
            guestUid(user)[0] = null;
            devices(user).clear();
            user.nickname = "";
            req.store.dropTokens(user);
            return "OK";
        });
        s.get("v2/users", req -> userInfo(req, req.needUser()));
        // Read by the older MainActivity from the header: resultCode is the user's group (0 guest, 1 member).
        s.get("v2/users/group", req -> {
            Store.User user = req.needUser();
            Map<String, Object> header = new LinkedHashMap<>();
            header.put("isSuccessful", true);
            header.put("isSuccess", true);
            header.put("success", true);
            header.put("resultCode", links(user).isEmpty() ? 0 : 1);
            header.put("resultMessage", "OK");
            return new StubServer.Plain(Map.of("header", header));
        });
        s.post("v2/users/age-verification", req -> {
            Store.User user = req.needUser();
            String birthday = isoDate(string(req.json(), "birthday"));
            if (birthday.isEmpty()) throw new StubServer.Fail(-1, "no birthday");
            user.birthday = birthday;
            boolean adult = Period.between(LocalDate.parse(user.birthday), LocalDate.now()).getYears() >= 18;
            account(user).put("ageVerificationStatus", adult ? "PASSED" : "DENIED");
            return Map.of("ageVerificationStatus", account(user).get("ageVerificationStatus"));
        });
        s.post("v2/neoid/linkaccount", req -> {
            Store.User user = req.store.userByToken(req.param("token", req.header("token")));
            if (user == null) throw new StubServer.Fail(StubServer.TOKEN_INVALID, "token expired");
            link(req, user, idpType(req.param("snsCd", "")), req.param("snsToken", ""), ALREADY_LINKED_LEGACY);
            return snsList(user);
        });
        s.post("v2/neoid/linkedlist", req -> {
            Store.User user = req.store.userByToken(req.param("token", req.header("token")));
            if (user == null) throw new StubServer.Fail(StubServer.TOKEN_INVALID, "token expired");
            return snsList(user);
        });
        s.get("v2/devices/registered", req -> findDevice(devices(req.needUser()), deviceId(req)) != null);
        s.get("v2/devices", req -> {
            Store.User user = req.needUser();
            String current = deviceId(req);
            String pushToken = req.param("pushToken", "");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> device : devices(user)) {
                Map<String, Object> item = new LinkedHashMap<>(device);
                item.put("isCurrentDevice", current.equals(device.get("deviceIdentifier"))
                        || !pushToken.isEmpty() && pushToken.equals(device.get("pushToken")));
                list.add(item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("_type", "deviceList");
            data.put("title", "devices");
            data.put("list", list);
            return data;
        });
        s.delete("v2/devices", req -> {
            String identifier = req.param("deviceIdentifier", "");
            String type = req.param("deviceType", "");
            boolean removed = devices(req.needUser()).removeIf(d -> identifier.equals(d.get("deviceIdentifier"))
                    && (type.isEmpty() || type.equals(d.get("deviceType"))));
            if (!removed) throw new StubServer.Fail(-1, "no such device");
            return "OK";
        });
        s.post("v2/addUserPushToken", req -> {
            String pushToken = req.param("pushToken", "");
            Map<String, Object> device = findDevice(devices(req.needUser()), deviceId(req));
            if (device != null) device.put("pushToken", pushToken);
            return pushToken;
        });
        s.get("v2/users/pushnotificationstatus", req -> notificationStatus(req.needUser()));
        for (String key : new String[] {"rcReminderStatus", "benefitPromotionStatus", "chapterUpdateStatus"}) {
            s.post("v2/users/" + key.toLowerCase(Locale.ROOT), req -> {
                Map<String, Integer> push = push(req.needUser());
                push.put(key, req.intParam(key, push.get(key)) == 1 ? 1 : 0);
                return notificationStatus(req.needUser());
            });
        }
        s.post("comico-th/receive-push", req -> {
            JsonObject body = req.json();
            push(req.needUser()).put("receivePush", body.has("receivePush") && body.get("receivePush").getAsBoolean() ? 1 : 0);
            return true;
        });
    }

    /** NeoID sign-in: a guest uid or an external token names an account, made on first use. */
    private static Object authenticate(Req req) {
        String type = idpType(req.path("type"));
        JsonObject body = req.json();
        Store.User user;
        if (type.equals("GUEST")) {
            String uid = string(body, "guestUid");
            if (uid.isEmpty()) throw new StubServer.Fail(-1, "no guestUid");
            user = find(req.store, u -> uid.equals(guestUid(u)[0]));
            if (user == null) {
                user = req.store.newUser("guest");
                guestUid(user)[0] = uid;
            }
        } else {
            String external = string(body, "externalIdpAccessToken");
            if (external.isEmpty()) throw new StubServer.Fail(-1, "no externalIdpAccessToken");
            user = find(req.store, u -> external.equals(links(u).get(type)));
            if (user == null) {
                user = req.store.newUser(type.toLowerCase(Locale.ROOT));
                links(user).put(type, external);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("neoidAccessToken", req.store.addToken(user));
        return data;
    }

    /** The app's login with the NeoID token: registers this device, up to the device limit. */
    private static Object login(Req req) {
        Store.User user = req.needUser();
        List<Map<String, Object>> devices = devices(user);
        Map<String, Object> device = findDevice(devices, deviceId(req));
        if (device == null) {
            if (devices.size() >= req.store.object("app").get("deviceLimit").getAsInt()) {
                throw new StubServer.Fail(DEVICE_LIMIT, "Too many devices");
            }
            device = new LinkedHashMap<>();
            device.put("deviceIdentifier", deviceId(req));
            device.put("deviceType", comico(req, "OS", "A"));
            device.put("pushToken", "");
            devices.add(device);
        }
        device.put("deviceName", req.param("deviceName", ""));
        Map<String, Object> data = profile(req, user);
        data.put("productPromotion", List.of());
        data.put("lineBannerTopPurchase", List.of());
        // the coins as v2/users reports them, each as JSON text, which is how the login answer carries them
        Map<String, Object> coins = userInfo(req, user);
        data.put("eventCoinConsume", StubServer.GSON.toJson(coins.get("eventCoinConsume")));
        data.put("freeCoinStatus", StubServer.GSON.toJson(coins.get("freeCoinStatus")));
        return data;
    }

    /** UserInfoResponse of v2/users. */
    private static Map<String, Object> userInfo(Req req, Store.User user) {
        Map<String, Object> data = profile(req, user);
        data.put("_type", "user");
        data.put("isRestrictionUser", false);
        data.put("productPromotion", List.of());
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("userNo", user.id);
        event.put("balance", GiftRoutes.eventCoins(user));
        event.put("expiredate", "");
        event.put("nearbalance", 0);
        data.put("eventCoinConsume", event);
        // the free coins that expire first (GiftRoutes keeps each gift of them with its expiry), and how many they are
        String now = PurchaseRoutes.iso(System.currentTimeMillis());
        String soonest = "";
        int expiring = 0;
        for (GiftRoutes.GiftCoin coin : GiftRoutes.giftCoins(user)) {
            if (coin.expireDate.compareTo(now) <= 0 || "EVENT_COIN".equals(coin.eventCoinType)) continue;
            if (soonest.isEmpty() || coin.expireDate.compareTo(soonest) < 0) {
                soonest = coin.expireDate;
                expiring = 0;
            }
            if (coin.expireDate.equals(soonest)) expiring += coin.balance;
        }
        Map<String, Object> free = new LinkedHashMap<>();
        free.put("balance", user.freeCoin - GiftRoutes.eventCoins(user));
        free.put("nearlyExpireBalance", expiring);
        free.put("nearlyExpireDate", soonest);
        data.put("freeCoinStatus", free);
        data.put("ageVerificationStatus", account(user).getOrDefault("ageVerificationStatus", "NOT_VERIFIED"));
        data.put("coinIntegrationStatus", "N");
        data.put("noad", PurchaseRoutes.noAd(req.store, user));
        data.put("productNoadShow", false);
        return data;
    }

    /** The fields that v2/login and v2/users share. */
    private static Map<String, Object> profile(Req req, Store.User user) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", user.id);
        data.put("nickName", user.nickname);
        data.put("gender", user.gender);
        data.put("birthday", user.birthday);
        data.put("guestStatus", links(user).isEmpty() ? "G" : "M");
        data.put("isPushOn", push(user).get("receivePush") == 1);
        String avatar = avatarUrl(req, user.avatarId);
        Map<String, Object> emoticon = new LinkedHashMap<>();
        emoticon.put("_type", "emoticon");
        emoticon.put("id", user.avatarId);
        emoticon.put("filepath108", avatar == null ? "" : avatar);
        emoticon.put("filepath204", avatar == null ? "" : avatar);
        emoticon.put("description", "");
        data.put("emoticon", emoticon);
        // Badges are earned by quests, which the stand-in has none of (LegacyRoutes): no badge worn, none held.
        data.put("badge", Map.of("badgeName", "", "badgeImageUrl", ""));
        data.put("badgeList", Map.of("_type", "badgeList", "title", "badge", "list", List.of()));
        data.put("email", user.email);
        data.put("oldNickName", "");
        Map<String, Object> balance = new LinkedHashMap<>();
        balance.put("_type", "balance");
        balance.put("coin", user.coin);
        balance.put("point", 0);
        balance.put("platform", "ANDROID");
        Map<String, Object> balanceList = new LinkedHashMap<>();
        balanceList.put("_type", "balanceList");
        balanceList.put("title", "balance");
        balanceList.put("list", List.of(balance));
        data.put("balanceList", balanceList);
        return data;
    }

    private static Map<String, Object> notificationStatus(Store.User user) {
        Map<String, Object> data = new LinkedHashMap<>();
        for (String key : new String[] {"chapterUpdateStatus", "rcReminderStatus", "benefitPromotionStatus"}) {
            data.put(key, push(user).get(key));
        }
        return data;
    }

    /** A nickname the user may take, else the code that UserNickNameExceptionInterceptor maps. */
    private static void checkNickname(Req req, Store.User self, String nickname) {
        if (nickname.length() < 2 || nickname.length() > 15) throw new StubServer.Fail(NICKNAME_LENGTH, "Nickname length");
        if (!nickname.matches("[a-zA-Z0-9_.,-]\\w+")) throw new StubServer.Fail(NICKNAME_CHARACTERS, "Nickname characters");
        if (find(req.store, u -> u != self && nickname.equalsIgnoreCase(u.nickname)) != null) {
            throw new StubServer.Fail(NICKNAME_DUPLICATED, "Nickname taken");
        }
    }

    /**
     * The external token is stored as sent and never checked with its provider, so any non-empty
     * text links; only a type this user already holds, or the same text under that type on any
     * user, fails with the caller's code.
     */
    private static void link(Req req, Store.User user, String type, String external, int alreadyLinked) {
        if (external.isEmpty()) throw new StubServer.Fail(-1, "no access token");
        if (links(user).containsKey(type) || find(req.store, u -> external.equals(links(u).get(type))) != null) {
            throw new StubServer.Fail(alreadyLinked, "Already linked");
        }
        links(user).put(type, external);
    }

    /** The older LinkAccountResult data: {sns_list:[{sns_cd}]}, a guest account listed as "guest". */
    private static Map<String, Object> snsList(Store.User user) {
        List<Map<String, Object>> list = new ArrayList<>();
        if (guestUid(user)[0] != null) list.add(Map.of("sns_cd", "guest"));
        for (String type : links(user).keySet()) list.add(Map.of("sns_cd", type.toLowerCase(Locale.ROOT)));
        return Map.of("sns_list", list);
    }

    /** An IDP type as NeoID names it; the older code sends "line_v2", "facebook"… */
    private static String idpType(String type) {
        String upper = type.toUpperCase(Locale.ROOT);
        return upper.startsWith("LINE") ? "LINE" : upper;
    }

    private static String avatarUrl(Req req, int id) {
        for (JsonElement avatar : req.store.array("avatars")) {
            JsonObject a = avatar.getAsJsonObject();
            if (a.get("id").getAsInt() == id) return req.store.baseUrl(req) + a.get("image").getAsString();
        }
        return null;
    }

    /** dd/MM/yyyy (as the app's pickers send it) or yyyy-MM-dd, as yyyy-MM-dd (as the app's mappers parse it). */
    private static String isoDate(String date) {
        try {
            if (date.isEmpty()) return "";
            return date.contains("/") ? LocalDate.parse(date, DateTimeFormatter.ofPattern("d/M/yyyy")).toString()
                    : LocalDate.parse(date).toString();
        } catch (DateTimeParseException e) {
            throw new StubServer.Fail(-1, "invalid birthday " + date);
        }
    }

    /** MALE/FEMALE as the app sends it, M/F as it reads it back. */
    private static String gender(String gender) {
        return gender.isEmpty() ? "" : gender.substring(0, 1).toUpperCase(Locale.ROOT);
    }

    /** The device of the request: the UUID of the app's comico header. */
    static String deviceId(Req req) {
        return comico(req, "UUID", "");
    }

    private static String comico(Req req, String key, String fallback) {
        String header = req.header("comico");
        if (header == null) return fallback;
        for (String part : header.split(";")) {
            String[] pair = part.trim().split("=", 2);
            if (pair.length == 2 && pair[0].equals(key)) return pair[1];
        }
        return fallback;
    }

    private static Map<String, Object> findDevice(List<Map<String, Object>> devices, String identifier) {
        for (Map<String, Object> device : devices) if (identifier.equals(device.get("deviceIdentifier"))) return device;
        return null;
    }

    private static Store.User find(Store store, Predicate<Store.User> test) {
        for (int id = 1; store.userById(id) != null; id++) if (test.test(store.userById(id))) return store.userById(id);
        return null;
    }

    private static String string(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : "";
    }

    /** Registered devices: deviceIdentifier, deviceType, deviceName, pushToken. */
    static List<Map<String, Object>> devices(Store.User user) {
        return user.state("devices", ArrayList::new);
    }

    /** Linked sign-ins: IDP type to the external account. */
    private static Map<String, String> links(Store.User user) {
        return user.state("links", LinkedHashMap::new);
    }

    private static String[] guestUid(Store.User user) {
        return user.state("guestUid", () -> new String[1]);
    }

    private static Map<String, String> account(Store.User user) {
        return user.state("account", LinkedHashMap::new);
    }

    /** Push settings, all on until the user turns one off. */
    static Map<String, Integer> push(Store.User user) {
        return user.state("push", () -> {
            Map<String, Integer> push = new LinkedHashMap<>();
            for (String key : new String[] {"chapterUpdateStatus", "rcReminderStatus", "benefitPromotionStatus", "receivePush"}) {
                push.put(key, 1);
            }
            return push;
        });
    }
}
