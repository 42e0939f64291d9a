/*
 * Part of the backend stand-in (stubs/server): coins, chapter purchase and rental, products, orders and payments, top-up.
 * Billing stays in force: creating an order never credits coins. A Google Play or Huawei bill is credited once, by the
 * completion call that the app makes after the store on the device says paid. A gateway bill (LINE Pay, Solvilix card or
 * bank, QR, MOL) is credited once when the gateway reports it paid, which here only a test's own call to markPaid does;
 * until then the gateway checks answer unpaid. A cash card (TrueMoney, One-2-call, Razer Gold Pin) is ordered without a
 * product and credited with the coins of the card's value, which the gateway reports.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.Predicate;

public final class PurchaseRoutes {

    /** A purchase or rental that costs more coins than the user has (the app shows the message). */
    static final int NOT_ENOUGH_COIN = -6001;
    /** A rental by ticket with no ticket left for the title. */
    static final int NOT_ENOUGH_TICKET = -6002;
    /** A store completion of a bill that is already complete: the code HwUnconsumeCheckerAdapter keys on. */
    static final int ALREADY_COMPLETED = -15001;
    /** LINE Pay: already purchased, and no answer (not paid) from LINE Pay: the codes the app's LINE Pay dialogs key on. */
    static final int LINE_ALREADY_PURCHASED = -10014;
    static final int LINE_NOT_PAID = -10017;
    /** How long a rented chapter stays readable. */
    static final long RENT_MILLIS = 72L * 3600 * 1000;
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ").withZone(ZoneOffset.UTC);

    private static final Set<String> STORE_CHANNELS = Set.of("AOS", "huawei", "AOS_Subscription");
    private static final Set<String> CARD_CHANNELS = Set.of("truemoney", "12call", "molpoint");
    /** What a cash-card bill holds until the gateway reports the card's value: no product, no coins. */
    private static final JsonObject CASH_CARD = JsonParser.parseString("{\"id\": 0, \"price\": 0, \"coin\": 0}").getAsJsonObject();

    /** One order of a product by a user: RESERVED until paid, then COMPLETE, or CANCELED. */
    static final class Bill {
        final long id;
        final Store.User user;
        JsonObject product;
        final String couponBoxId;
        final double price;
        String state = "RESERVED";
        String phoneNumber;

        Bill(long id, Store.User user, JsonObject product, String couponBoxId, int discountPercent) {
            this.id = id;
            this.user = user;
            this.product = product;
            this.couponBoxId = couponBoxId;
            this.price = product.get("price").getAsDouble() * (100 - discountPercent) / 100;
        }

        boolean viaStore() {
            return STORE_CHANNELS.contains(HomeRoutes.str(product, "chanelCode"));
        }
    }

    /** What one server keeps across users: bills, the ids that gateways reported paid, and shared counters. */
    static final class Ledger {
        long nextBillId = 1001;
        final Map<Long, Bill> bills = new HashMap<>();
        final Set<String> paid = new HashSet<>();
        final Map<String, Integer> counts = new HashMap<>();
    }

    private static final Map<StubServer, Ledger> LEDGERS = new WeakHashMap<>();

    private PurchaseRoutes() {
    }

    static synchronized Ledger ledger(StubServer s) {
        return LEDGERS.computeIfAbsent(s, k -> new Ledger());
    }

    /**
     * For tests only: the payment gateway reports id paid, a bill id (a LINE Pay transaction id is its bill id) or a
     * Solvilix card token. An open gateway bill with that id is credited now; a store bill still waits for its completion call,
     * a cash-card bill for its card's value.
     */
    public static void markPaid(StubServer s, String id) {
        Ledger ledger = ledger(s);
        synchronized (ledger) {
            ledger.paid.add(id);
            Bill bill = id.matches("\\d+") ? ledger.bills.get(Long.parseLong(id)) : null;
            if (bill != null && !bill.viaStore() && bill.product != CASH_CARD) settle(bill);
        }
    }

    /** For tests only: the cash-card gateway reports bill id paid by a card of that price, whose product's coins it is credited with. */
    public static void markPaid(StubServer s, String id, int cardPrice) {
        Ledger ledger = ledger(s);
        synchronized (ledger) {
            Bill bill = ledger.bills.get(Long.parseLong(id));
            if (bill == null || bill.product != CASH_CARD) return;
            for (JsonElement card : s.store.object("products").getAsJsonArray("products")) {
                JsonObject product = card.getAsJsonObject();
                if (CARD_CHANNELS.contains(channel(product)) && product.get("price").getAsInt() == cardPrice) bill.product = product;
            }
            if (bill.product != CASH_CARD) settle(bill);
        }
    }

    static void register(StubServer s) {
        for (String novel : new String[] {"", "novel/"}) {
            s.post("v2/" + novel + "coin/purchase", PurchaseRoutes::buy);
            s.post("v2/" + novel + "coin/purchases", PurchaseRoutes::buy);
            s.post("v2/" + novel + "coin/rent", req -> rent(req, "ad"));
            s.post("v2/" + novel + "coin/rentbycoin", req -> rent(req, "coin"));
            s.post("v2/" + novel + "coin/rents", req -> rent(req, "coin"));
            s.get("v2/" + novel + "ticket/rental", GiftRoutes::ticketInfo);
            s.post("v2/" + novel + "ticket/rental", req -> rent(req, "ticket"));
        }
        s.get("v2/products/aos", req -> {
            boolean plus = "true".equals(req.param("aosPlus"));
            return products(req, p -> "AOS".equals(channel(p)) || (plus && !STORE_CHANNELS.contains(channel(p))));
        });
        s.get("v2/products/aos/subscriptions", req -> products(req, p -> "AOS_Subscription".equals(channel(p))));
        s.get("v2/products/huawei/aos", req -> products(req, p -> "huawei".equals(channel(p))));
        s.get("v2/products/aos/coupons/box/{couponBoxItemId}", PurchaseRoutes::couponProducts);
        s.post("v2/bill/order", req -> {
            Bill bill = order(req);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("billId", bill.id);
            data.put("reserveOrderNo", bill.id);
            data.put("orderSheetUrl", req.store.baseUrl(req) + "payment/order?billId=" + bill.id);
            return data;
        });
        s.post("v2/bill/iap/complete", PurchaseRoutes::completeByStore);
        s.post("v2/bill/huawei/complete", PurchaseRoutes::completeByStore);
        s.post("v2/bill/iap/huawei/complete", PurchaseRoutes::huaweiSuccess);
        s.get("v2/bill/solvilix/bank/reserve", req -> authorizeUrl(req, order(req)));
        s.post("v2/bill/solvilix/complete", req -> {
            String token = req.param("solvilixToken", "");
            if (token.isEmpty()) throw new StubServer.Fail(-1, "no card token");
            Bill bill = order(req);
            synchronized (ledger(req.server)) {
                return ledger(req.server).paid.contains(token) && settle(bill) ? "SUCCESS" : authorizeUrl(req, bill);
            }
        });
        s.get("v2/bill/solvilix/detail", req -> {
            Bill bill = bill(req, req.param("billId", ""));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("priceUnit", HomeRoutes.str(bill.product, "priceUnit"));
            data.put("price", bill.price);
            data.put("coin", bill.product.get("coin").getAsInt());
            data.put("success", "COMPLETE".equals(bill.state));
            data.put("failureCode", "CANCELED".equals(bill.state) ? "canceled" : null);
            data.put("state", "COMPLETE".equals(bill.state) ? "SOLVILIX_COMPLETE"
                    : "CANCELED".equals(bill.state) ? "SOLVILIX_ERROR" : "SOLVILIX_PENDING");
            return data;
        });
        s.get("v2/bill/billId/{billId}", req -> {
            Bill bill = bill(req, req.path("billId"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("price", bill.price);
            data.put("state", "RESERVED".equals(bill.state) ? "PENDING" : bill.state);
            data.put("productId", bill.product.get("id").getAsLong());
            data.put("productName", HomeRoutes.str(bill.product, "subject"));
            data.put("billId", bill.id);
            data.put("orderId", String.valueOf(bill.id));
            return data;
        });
        // The website's SCB QR30 page that QrWebActivity opens: it reserves a bill and shows its QR, with the bill id for the app.
        s.get("payment/qrpay/scb-qr30/reserve", req -> new StubServer.Plain("<html><body><p>Scan to pay</p><input type=\"hidden\" id=\"billId\" value=\""
                + order(req).id + "\"></body></html>", "text/html; charset=utf-8"));
        s.post("v2/linepay/reserve", req -> {
            Bill bill = order(req);
            String url = req.store.baseUrl(req) + "payment/linepay?transactionId=" + bill.id;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("transactionId", String.valueOf(bill.id));
            data.put("paymentUrl", Map.of("web", url, "app", url));
            data.put("paymentAccessToken", "LP" + bill.id);
            return data;
        });
        s.post("v2/linepay/confirm/{transactionId}", req -> {
            Bill bill = bill(req, req.path("transactionId"));
            if (!"COMPLETE".equals(bill.state)) throw new StubServer.Fail(LINE_NOT_PAID, "No payment from LINE Pay");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("orderId", String.valueOf(bill.id));
            data.put("transactionId", String.valueOf(bill.id));
            data.put("payInfo", List.of(Map.of("method", "BALANCE", "amount", bill.price)));
            return data;
        });
        s.post("v2/linepay/cancel/{transactionId}", req -> {
            Bill bill = bill(req, req.path("transactionId"));
            synchronized (ledger(req.server)) {
                if ("COMPLETE".equals(bill.state)) throw new StubServer.Fail(LINE_ALREADY_PURCHASED, "Already purchased");
                bill.state = "CANCELED";
            }
            return String.valueOf(bill.id);
        });
        s.post("v2/specificcoin/phonenumber", req -> {
            bill(req, req.param("billId", "")).phoneNumber = req.param("phoneNumber", "");
            return null;
        });
        s.get("v2/banner/topup", req -> {
            JsonObject banner = req.store.object("products").getAsJsonObject("topupBanner").deepCopy();
            banner.addProperty("imageUrl", HomeRoutes.url(req, HomeRoutes.str(banner, "imageUrl")));
            return banner;
        });
        s.get("v2/recharge-events", PurchaseRoutes::recharge);
    }

    static String iso(long millis) {
        return ISO.format(Instant.ofEpochMilli(millis));
    }

    static long millis(String iso) {
        return ZonedDateTime.parse(iso, ISO).toInstant().toEpochMilli();
    }

    static Set<Integer> purchased(Store.User user) {
        return user.state("purchased", HashSet::new);
    }

    static Map<Integer, Long> rented(Store.User user) {
        return user.state("rented", HashMap::new);
    }

    /** The plans the user bought (the products with noadDays): product id, and when the plan ends. */
    static Map<Integer, Long> plans(Store.User user) {
        return user.state("plans", HashMap::new);
    }

    /** Whether a plan with noadStatus that the user bought lasts now. */
    static boolean noAd(Store store, Store.User user) {
        long now = System.currentTimeMillis();
        for (Map.Entry<Integer, Long> plan : plans(user).entrySet()) {
            JsonObject product = product(store, plan.getKey());
            if (plan.getValue() > now && product.has("noadStatus") && product.get("noadStatus").getAsBoolean()) return true;
        }
        return false;
    }

    /** Takes coins, free coins first; too few and nothing is taken. */
    static void spend(Store.User user, int amount) {
        synchronized (user) {
            if (user.coin + user.freeCoin < amount) throw new StubServer.Fail(NOT_ENOUGH_COIN, "Not enough coins");
            int free = Math.min(user.freeCoin, amount);
            user.freeCoin -= free;
            user.coin -= amount - free;
            LegacyRoutes.coinLog(user, free - amount, -free, "USE", "Coins used");
        }
    }

    /** The chapters named by chapterIds ("1,2,3") or chapterId, in the title of titleId. */
    private static List<JsonObject> chapters(Req req) {
        List<String> ids = req.params("chapterIds");
        if (ids.isEmpty()) ids = req.params("chapterId");
        if (ids.isEmpty()) throw new StubServer.Fail(-1, "no chapter");
        List<JsonObject> chapters = new ArrayList<>();
        for (String id : ids) chapters.add(req.store.chapter(req.intParam("titleId", 0), Integer.parseInt(id)));
        return chapters;
    }

    /** The percent off that the title's sale gives, as the chapter answers show it. */
    private static int sale(Req req) {
        return (Integer) TitleRoutes.discount(req.store, req.intParam("titleId", 0)).get("percentDiscount");
    }

    /** Buys the chapters not bought yet at their price; answers the coins left. */
    private static Object buy(Req req) {
        Store.User user = req.needUser();
        Set<Integer> purchased = purchased(user);
        List<Integer> ids = new ArrayList<>();
        int cost = 0;
        for (JsonObject chapter : chapters(req)) {
            int id = chapter.get("id").getAsInt();
            if (purchased.contains(id) || ids.contains(id)) continue;
            ids.add(id);
            cost += TitleRoutes.discounted(chapter.get("price").getAsInt(), sale(req));
        }
        spend(user, cost);
        purchased.addAll(ids);
        return user.coin + user.freeCoin;
    }

    /** Rents the rentable chapters not bought or rented now: by coins, by a title ticket each, or by event coins after a rewarded ad. */
    private static Object rent(Req req, String by) {
        Store.User user = req.needUser();
        Map<Integer, Long> rented = rented(user);
        long now = System.currentTimeMillis();
        List<Integer> ids = new ArrayList<>();
        int cost = 0;
        for (JsonObject chapter : chapters(req)) {
            int id = chapter.get("id").getAsInt();
            if (!chapter.get("rentable").getAsBoolean()) throw new StubServer.Fail(-1, "Chapter " + id + " cannot be rented");
            if (purchased(user).contains(id) || rented.getOrDefault(id, 0L) > now || ids.contains(id)) continue;
            ids.add(id);
            cost += TitleRoutes.discounted(chapter.get("rentPrice").getAsInt(), sale(req));
        }
        if ("coin".equals(by)) spend(user, cost);
        if ("ad".equals(by)) GiftRoutes.spendEventCoins(user, cost);
        if ("ticket".equals(by)) GiftRoutes.useTickets(user, req.intParam("titleId", 0), ids.size());
        for (int id : ids) rented.put(id, now + RENT_MILLIS);
        return user.coin + user.freeCoin;
    }

    private static String channel(JsonObject product) {
        return HomeRoutes.str(product, "chanelCode");
    }

    static JsonObject product(Store store, int id) {
        for (JsonElement product : store.object("products").getAsJsonArray("products")) {
            if (product.getAsJsonObject().get("id").getAsInt() == id) return product.getAsJsonObject();
        }
        throw new StubServer.Fail(-1, "no product " + id);
    }

    /** The products shown, with the special deals (those of a top-up event) apart. */
    private static Map<String, Object> products(Req req, Predicate<JsonObject> shown) {
        List<JsonObject> list = new ArrayList<>();
        List<JsonObject> specials = new ArrayList<>();
        for (JsonElement element : req.store.object("products").getAsJsonArray("products")) {
            JsonObject product = element.getAsJsonObject();
            if (shown.test(product)) (product.has("topupEventId") ? specials : list).add(product);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("_type", "products");
        data.put("title", "Coins");
        data.put("list", list);
        data.put("listspecialdeal", specials);
        return data;
    }

    /** The regular products at the price a discount coupon of the user's gives. */
    private static Object couponProducts(Req req) {
        String couponBoxId = req.path("couponBoxItemId");
        int percent = CouponRoutes.discount(req, req.needUser(), couponBoxId);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : req.store.object("products").getAsJsonArray("products")) {
            JsonObject product = element.getAsJsonObject().deepCopy();
            if (product.has("topupEventId") || "AOS_Subscription".equals(channel(product))) continue;
            double price = product.get("price").getAsDouble();
            product.addProperty("originalPrice", (int) price);
            product.addProperty("price", price * (100 - percent) / 100);
            product.addProperty("couponBoxId", Integer.parseInt(couponBoxId));
            list.add(product);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("_type", "products");
        data.put("title", "Coupon");
        data.put("listDiscountCouponProduct", list);
        data.put("listspecialdeal", List.of());
        return data;
    }

    /** A new unpaid bill for productId (a cash card when none), at the discount of couponBoxId when given. */
    private static Bill order(Req req) {
        Store.User user = req.needUser();
        int productId = req.intParam("productId", 0);
        JsonObject product = productId == 0 ? CASH_CARD : product(req.store, productId);
        String couponBoxId = req.param("couponBoxId", "");
        int percent = couponBoxId.isEmpty() ? 0 : CouponRoutes.discount(req, user, couponBoxId);
        Ledger ledger = ledger(req.server);
        synchronized (ledger) {
            Bill bill = new Bill(ledger.nextBillId++, user, product, couponBoxId, percent);
            ledger.bills.put(bill.id, bill);
            return bill;
        }
    }

    /** The request user's bill of that id. */
    private static Bill bill(Req req, String id) {
        Store.User user = req.needUser();
        Bill bill;
        synchronized (ledger(req.server)) {
            bill = id.matches("\\d+") ? ledger(req.server).bills.get(Long.parseLong(id)) : null;
        }
        if (bill == null || bill.user != user) throw new StubServer.Fail(-1, "No bill " + id);
        return bill;
    }

    /** Credits a paid bill once: its coins, its bonus points as free coins, and uses its coupon. False if it was not open. */
    private static boolean settle(Bill bill) {
        synchronized (bill.user) {
            if (!"RESERVED".equals(bill.state)) return false;
            bill.state = "COMPLETE";
            bill.user.coin += bill.product.get("coin").getAsInt();
            bill.user.freeCoin += bill.product.has("point") ? bill.product.get("point").getAsInt() : 0;
            LegacyRoutes.coinLog(bill.user, bill.product.get("coin").getAsInt(),
                    bill.product.has("point") ? bill.product.get("point").getAsInt() : 0, "CHARGE", HomeRoutes.str(bill.product, "subject"));
            if (!bill.couponBoxId.isEmpty()) CouponRoutes.markUsed(bill.user, bill.couponBoxId);
            if (bill.product.has("noadDays")) plans(bill.user).put(bill.product.get("id").getAsInt(),
                    System.currentTimeMillis() + bill.product.get("noadDays").getAsLong() * 24 * 3600 * 1000);
            return true;
        }
    }

    /** The 3-D Secure / bank page where the gateway takes the payment of a bill; it comes back with the bill id. */
    private static String authorizeUrl(Req req, Bill bill) {
        return req.store.baseUrl(req) + "payment/solvilix/authorize?billId=" + bill.id;
    }

    /** Google Play or Huawei completion after the store on the device said paid: credits the bill once. */
    private static Object completeByStore(Req req) {
        Bill bill = bill(req, req.param("billId", ""));
        if (req.param("purchaseToken", "").isEmpty()) throw new StubServer.Fail(-1, "no purchase token");
        if (!bill.viaStore()) throw new StubServer.Fail(-1, "Bill " + bill.id + " is not paid through a store");
        synchronized (ledger(req.server)) {
            if (!settle(bill)) throw new StubServer.Fail(ALREADY_COMPLETED, "Bill " + bill.id + " is already completed");
        }
        return String.valueOf(bill.id);
    }

    /** Huawei's purchase report: the bill named, or else the user's latest of that product; credited if still open. */
    private static Object huaweiSuccess(Req req) {
        Store.User user = req.needUser();
        if (req.param("purchaseToken", "").isEmpty()) throw new StubServer.Fail(-1, "no purchase token");
        Bill bill = null;
        if (!req.param("billId", "").isEmpty()) {
            bill = bill(req, req.param("billId"));
        } else {
            synchronized (ledger(req.server)) {
                for (Bill each : ledger(req.server).bills.values()) {
                    if (each.user == user && HomeRoutes.str(each.product, "marketProductId").equals(req.param("marketProductId"))
                            && (bill == null || each.id > bill.id)) bill = each;
                }
            }
        }
        if (bill == null || !bill.viaStore()) throw new StubServer.Fail(-1, "No bill for " + req.param("marketProductId"));
        synchronized (ledger(req.server)) {
            settle(bill);
        }
        return String.valueOf(bill.id);
    }

    /**
     * The refill event: while the user's free coins are under the trigger, a refill runs for rechargeDuration minutes and
     * then gives rechargeAmount free coins, read back once as justReceivedRewardCoinAmount. One account a device.
     */
    private static Object recharge(Req req) {
        Store.User user = req.needUser();
        JsonObject event = req.store.object("products").getAsJsonObject("rechargeEvent");
        long now = System.currentTimeMillis();
        long[] period = user.state("recharge", () -> new long[2]);
        String device = "recharge:" + req.param("deviceIdentifier", "");
        int received = 0;
        boolean another;
        Ledger ledger = ledger(req.server);
        synchronized (ledger) {
            Integer owner = ledger.counts.get(device);
            another = owner != null && owner != user.id;
            boolean open = millis(HomeRoutes.str(event, "isoStartDateTime")) <= now && now < millis(HomeRoutes.str(event, "isoEndDateTime"));
            if (!another && open && period[1] != 0 && now >= period[1]) {
                received = event.get("rechargeAmount").getAsInt();
                GiftRoutes.giveFreeCoin(user, received, "EVENT_COIN", HomeRoutes.str(event, "subject"), now + 7L * 24 * 3600 * 1000);
                ledger.counts.put(device, user.id);
                period[0] = period[1] = 0;
            } else if (!another && open && period[1] == 0 && user.freeCoin < event.get("triggerRechargeRewardCoinBalance").getAsInt()) {
                period[0] = now;
                period[1] = now + event.get("rechargeDuration").getAsLong() * 60 * 1000;
            }
        }
        String start = period[1] == 0 ? null : iso(period[0]);
        String end = period[1] == 0 ? null : iso(period[1]);
        Map<String, Object> data = new LinkedHashMap<>();
        for (String key : new String[] {"subject", "rechargeDuration", "triggerRechargeRewardCoinBalance", "rechargeAmount", "boost"}) {
            data.put(key, event.get(key));
        }
        data.put("chargeStartDateTime", start);
        data.put("chargeEndDateTime", end);
        data.put("isoChargeStartDateTime", start);
        data.put("isoChargeEndDateTime", end);
        data.put("justReceivedRewardCoinAmount", received);
        data.put("anotherUserReceiveThisDevice", another);
        data.put("isoReceivedCoinExpiryDateTime", received > 0 ? iso(now + 7L * 24 * 3600 * 1000) : null);
        return data;
    }
}
