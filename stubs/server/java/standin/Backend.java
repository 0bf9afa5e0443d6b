package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import standin.StandInServer.Call;
import standin.StandInServer.Reply;

/**
 * State and endpoints of the backend stand-in (stubs/server): accounts with their one-time codes and
 * access tokens, each driver's shipper record, orders, wallet and notifications, kept in memory and
 * loaded from the seed. Writes change that state; reads serve it in the envelopes the app's models read
 * ({"data": ...}, LoginResponse's {"accessToken", "data"}). The app's /v5.1 calls need a token the
 * stand-in handed out at login. Texts it would send by SMS are kept in an outbox the tests read.
 */
public final class Backend {

    private final SecureRandom random = new SecureRandom();
    private JsonObject config;
    private final List<JsonObject> drivers = new ArrayList<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final List<String> outbox = Collections.synchronizedList(new ArrayList<>());
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    private final List<byte[]> uploads = new ArrayList<>();
    private final List<String> uploadedNames = new ArrayList<>();
    /** The lines each edited order had before its first edit, by order id. */
    private final Map<String, JsonArray> originalLines = new HashMap<>();

    Backend(JsonObject seed) {
        load(seed);
    }

    synchronized void load(JsonObject seed) {
        JsonObject copy = seed.deepCopy();
        config = copy.getAsJsonObject("config");
        drivers.clear();
        for (JsonElement driver : copy.getAsJsonArray("drivers")) {
            drivers.add(driver.getAsJsonObject());
        }
        codes.clear();
        tokens.clear();
        outbox.clear();
        calls.clear();
        uploads.clear();
        uploadedNames.clear();
        originalLines.clear();
    }

    /** The texts sent by SMS so far, oldest first. */
    public List<String> outbox() {
        return new ArrayList<>(outbox);
    }

    /** "METHOD /path" of every request served so far. */
    public List<String> calls() {
        return new ArrayList<>(calls);
    }

    /** The shipper record of the driver with this phone number, as the server holds it now. */
    public synchronized JsonObject shipper(String phoneNumber) {
        JsonObject driver = driverByPhone(phoneNumber);
        return driver == null ? null : driver.getAsJsonObject("shipper");
    }

    /** The wallet of the driver with this phone number, as the server holds it now. */
    public synchronized JsonObject wallet(String phoneNumber) {
        JsonObject driver = driverByPhone(phoneNumber);
        return driver == null ? null : driver.getAsJsonObject("wallet");
    }

    /** The notifications of the driver with this phone number, as the server holds them now. */
    public synchronized JsonArray notifications(String phoneNumber) {
        JsonObject driver = driverByPhone(phoneNumber);
        return driver == null ? null : array(driver, "notifications");
    }

    /** One of the lists the server holds for the driver with this phone number (bankAccounts, zaloPayPayments, ...). */
    public synchronized JsonArray records(String phoneNumber, String key) {
        JsonObject driver = driverByPhone(phoneNumber);
        return driver == null ? null : array(driver, key);
    }

    /** The covid record of the driver with this phone number, as the server holds it now. */
    public synchronized JsonObject covidVaccine(String phoneNumber) {
        JsonObject driver = driverByPhone(phoneNumber);
        return driver == null ? null : driver.getAsJsonObject("covidVaccine");
    }

    /** The user profile of the driver with this phone number, as the server holds it now. */
    public synchronized JsonObject profile(String phoneNumber) {
        JsonObject driver = driverByPhone(phoneNumber);
        return driver == null ? null : driver.getAsJsonObject("profile");
    }

    /** The loan of the driver with this phone number, as the server holds it now (null: none). */
    public synchronized JsonObject loan(String phoneNumber) {
        JsonObject driver = driverByPhone(phoneNumber);
        return driver == null ? null : driver.getAsJsonObject("loan");
    }

    /** The driver's Igloo ("policies") or VBI ("vbiPolicies") policies, as the server holds them now. */
    public synchronized JsonArray policies(String phoneNumber, String kind) {
        JsonObject driver = driverByPhone(phoneNumber);
        return driver == null ? null : array(driver, kind);
    }

    /** A community rating post as the server holds it now. */
    public synchronized JsonObject communityRatingPost(int id) {
        return communityRating(String.valueOf(id));
    }

    /** An order as the server holds it now. */
    public synchronized JsonObject order(String code) {
        for (JsonObject driver : drivers) {
            for (JsonElement order : array(driver, "orders")) {
                if (code.equals(order.getAsJsonObject().get("code").getAsString())) {
                    return order.getAsJsonObject();
                }
            }
        }
        return null;
    }

    void register(StandInServer server) {
        server.route("GET", "/v4/configs", call -> Reply.data(config));
        server.route("GET", "/v5.1/configs", call -> Reply.data(config));

        server.route("POST", "/v1.2/auth/login/phone", this::loginWithPhone);
        server.route("POST", "/v1.2/auth/register/phone/otp", this::sendCode);
        server.route("POST", "/v1.2/auth/reset-password/otp", this::sendCode);
        server.route("POST", "/v1.2/users/me/verify-phone-number", this::sendCode);
        server.route("POST", "/v1.2/auth/register/phone", this::loginWithCode);
        server.route("POST", "/v1.2/auth/register/account/activate", authed(this::activate));
        server.route("POST", "/v1.2/auth/login/facebook", authed((call, driver) -> {
            String facebookToken = call.string("accessToken");
            if (facebookToken == null || facebookToken.isEmpty()) {
                return Reply.error(400, "a Facebook access token is required");
            }
            driver.addProperty("facebookToken", facebookToken);
            return Reply.data(new JsonObject());
        }));

        server.route("GET", "/v5.1/shippers/me", authed((call, driver) -> isShipper(driver) ? shipperReply(call, driver) : Reply.error(404, "not a shipper")));
        server.route("PUT", "/v5.1/shippers/me", authed((call, driver) -> {
            JsonElement name = call.json().get("name");
            if (name != null && (name.isJsonNull() || name.getAsString().trim().isEmpty())) {
                return Reply.error(400, "name is required");
            }
            // the driver edits the profile fields only, not the account's state
            // the card's photo addresses kept as {name, url} images, as the app reads them back
            for (String key : List.of("name", "secondaryPhone", "birthday", "fullAddress", "citizenNumber", "cityId",
                    "districtId", "district", "citizenCard")) {
                if (call.json().has(key)) {
                    driver.getAsJsonObject("shipper").add(key, photoImages(call.json().get(key), false));
                }
            }
            return shipperReply(call, driver);
        }));
        server.route("PUT", "/v5.1/shippers/me/status", shipperOnly((call, driver) -> {
            JsonElement online = call.json().get("isOnline");
            if (online == null || !online.isJsonPrimitive() || !online.getAsJsonPrimitive().isBoolean()) {
                return Reply.error(400, "isOnline must be true or false");
            }
            JsonObject shipper = driver.getAsJsonObject("shipper");
            if (online.getAsBoolean() && !flag(shipper, "active")) {
                return Reply.error(403, "an inactive shipper cannot go online");
            }
            shipper.add("isOnline", online);
            return shipperReply(call, driver);
        }));
        server.route("PUT", "/v5.1/shippers/me/auto-accept-order", authed((call, driver) -> {
            JsonObject shipper = driver.getAsJsonObject("shipper");
            JsonElement enabled = call.json().get("isAutoAcceptOrderEnabled");
            if (enabled == null || !enabled.isJsonPrimitive() || !enabled.getAsJsonPrimitive().isBoolean()) {
                return Reply.error(400, "isAutoAcceptOrderEnabled must be true or false");
            }
            JsonElement until = shipper.get("unlockAutoAcceptOrderAt");
            if (enabled.getAsBoolean() && until != null && !until.isJsonNull()
                    && java.time.Instant.parse(until.getAsString()).isAfter(java.time.Instant.now())) {
                return Reply.error(403, "auto-accept is locked until " + until.getAsString());
            }
            shipper.add("isAutoAcceptOrderEnabled", enabled);
            return shipperReply(call, driver);
        }));
        server.route("GET", "/v5.1/shippers/me/orders/assigning", shipperOnly((call, driver) -> Reply.data(orders(driver, "assigning", null))));
        server.route("GET", "/v5.1/shippers/me/orders/standby", shipperOnly((call, driver) -> {
            // the orders waiting on the driver: offered (assigning), waiting at the merchant, or not yet bought once their stand-by ended
            JsonArray waiting = new JsonArray();
            for (JsonElement order : array(driver, "orders")) {
                String status = order.getAsJsonObject().get("status").getAsString();
                if (status.equals("assigning") || flag(order.getAsJsonObject(), "isStandbying")
                        || status.equals("purchasing") && order.getAsJsonObject().has("standbyUntil")) {
                    waiting.add(order);
                }
            }
            return Reply.data(waiting);
        }));
        server.route("GET", "/v5.1/shippers/me/orders", shipperOnly((call, driver) -> Reply.data(orders(driver, call.query.get("status"), null))));
        server.route("GET", "/v5.1/shippers/me/orders/need-report", shipperOnly((call, driver) -> Reply.data(needingReport(driver))));
        server.route("GET", "/v5.1/shippers/me/orders/fraud-summaries", shipperOnly((call, driver) -> {
            JsonObject summary = new JsonObject();
            summary.addProperty("notReportedOrders", needingReport(driver).size());
            return Reply.data(summary);
        }));
        server.route("GET", "/v5.1/orders/code:{code}", shipperOnly((call, driver) -> orderReply(driver, call.params.get("code"), null)));
        server.route("PUT", "/v5.1/orders/code:{code}/status", shipperOnly((call, driver) -> {
            JsonObject order = orderByCode(driver, call.params.get("code"));
            JsonObject change = call.json();
            change.remove("trackingData");
            String to = change.has("status") ? change.get("status").getAsString() : "";
            if (order != null && !NEXT.getOrDefault(order.get("status").getAsString(), List.of()).contains(to)) {
                return Reply.error(400, "an order in " + order.get("status").getAsString() + " cannot go to " + to);
            }
            for (String name : List.of("photo", "deliveryingPhoto")) {
                JsonElement photo = change.get(name);
                if (photo != null && !photo.isJsonNull() && !uploadedNames.contains(photo.getAsString())) {
                    return Reply.error(400, "the " + name + " was not uploaded: " + photo.getAsString());
                }
            }
            String at = Map.of("done", "doneAt", "cancel", "cancelAt", "return", "returnedAt").get(to);
            if (at != null) {
                change.addProperty(at, now());
            }
            return orderReply(driver, call.params.get("code"), change);
        }));
        server.route("PUT", "/v5.1/orders/code:{code}/standby", shipperOnly((call, driver) -> {
            JsonObject order = orderByCode(driver, call.params.get("code"));
            if (order != null && !List.of("assigning", "purchasing").contains(order.get("status").getAsString())) {
                return Reply.error(400, "only an order not yet bought can stand by");
            }
            JsonElement standby = call.json().get("isStandbying");
            if (standby == null || !standby.isJsonPrimitive() || !standby.getAsJsonPrimitive().isBoolean()) {
                return Reply.error(400, "isStandbying must be true or false");
            }
            JsonObject change = new JsonObject();
            change.add("isStandbying", standby);
            return orderReply(driver, call.params.get("code"), change);
        }));

        server.route("POST", "/v5.1/orders/{id}/lines", shipperOnly((call, driver) -> editLines(call, driver, "add")));
        server.route("PUT", "/v5.1/orders/{id}/lines/{lineId}/quantity", shipperOnly((call, driver) -> editLines(call, driver, "quantity")));
        server.route("PUT", "/v5.1/orders/{id}/lines/{lineId}/replace", shipperOnly((call, driver) -> editLines(call, driver, "replace")));
        server.route("PUT", "/v5.1/orders/{id}/lines/{lineId}/remove", shipperOnly((call, driver) -> editLines(call, driver, "remove")));
        server.route("PUT", "/v5.1/orders/{id}/lines/all/reset", shipperOnly((call, driver) -> editLines(call, driver, "reset")));

        server.route("GET", "/v5.1/shippers/me/wallet", authed((call, driver) -> Reply.data(driver.get("wallet"))));
        server.route("GET", "/v5.1/shippers/me/wallet/daily", authed((call, driver) -> Reply.data(driver.get("walletDaily"))));
        server.route("GET", "/v5.1/shippers/me/transactions", authed((call, driver) -> Reply.data(array(driver, "transactions"))));
        server.route("GET", "/v5.1/shippers/me/statistics", authed(this::statistics));
        server.route("GET", "/v5.1/shippers/me/withdraw", authed((call, driver) -> driver.has("withdraw")
                ? Reply.data(driver.get("withdraw")) : Reply.error(404, "no withdraw request")));
        server.route("GET", "/v5.1/payment/withdraw-methods", authed((call, driver) -> Reply.data(config.get("withdrawMethods"))));
        server.route("GET", "/v5.1/payment/withdraw-methods/{method}/fee", authed((call, driver) -> {
            JsonObject fee = withdrawFee(driver, call.params.get("method"));
            return fee == null ? Reply.error(404, "no withdraw method " + call.params.get("method")) : Reply.data(fee);
        }));
        server.route("POST", "/v5.1/shippers/me/withdraw", authed(this::withdraw));
        server.route("GET", "/v5.1/shippers/me/bank-accounts", authed((call, driver) -> Reply.data(array(driver, "bankAccounts"))));
        server.route("POST", "/v5.1/shippers/me/bank-accounts", authed(this::addBankAccount));
        server.route("GET", "/v5.1/shippers/me/bank-accounts/banks", authed((call, driver) -> Reply.data(config.get("banks"))));
        server.route("POST", "/v5.1/shippers/me/advance-requests", authed(this::advance));
        server.route("GET", "/v5.1/payment/listmethod/fine", authed((call, driver) -> {
            JsonArray methods = config.getAsJsonArray("finePaymentMethods").deepCopy();
            for (JsonElement method : methods) {
                method.getAsJsonObject().addProperty("balance", balance(driver.getAsJsonObject("wallet")));
            }
            return Reply.data(methods);
        }));
        server.route("POST", "/v5.1/shippers/me/fine/paid-by-shipper-wallet", authed(this::payFineFromWallet));
        server.route("POST", "/v5.1/shippers/me/fine/paid-by-momo-app", authed(this::payFineByMomo));
        server.route("POST", "/v5.1/shippers/me/fine/paid-by-zalo-app", authed(this::startFinePayment));
        server.route("POST", "/v5.1/shippers/me/fine/paid-by-zalo", authed(this::startFinePayment));
        server.route("POST", "/v5.1/shippers/me/fine/paid-by-epay", authed(this::startFinePayment));
        server.route("POST", "/v5.1/shippers/me/fine/deposit-requests", authed(this::requestCashFine));
        server.route("POST", "/v5.1/shippers/trial", authed(this::registerTrial));
        server.route("GET", "/v5.1/shippers/me/covid-vaccine", authed((call, driver) -> driver.has("covidVaccine")
                ? Reply.data(driver.get("covidVaccine")) : Reply.error(404, "no covid record")));
        server.route("PUT", "/v5.1/shippers/me/covid-vaccine", authed(this::saveCovidVaccine));
        server.route("GET", "/v5.1/payment/listmethod", authed((call, driver) -> Reply.data(config.get("depositPaymentMethods"))));
        server.route("POST", "/v5.1/deposit-requests", authed(this::requestCashDeposit));
        server.route("POST", "/v5.1/shippers/me/paid-by-zalo-app", authed(this::requestZaloPayDeposit));
        server.route("POST", "/v5.1/shippers/me/paid-by-zalo", authed(this::startDepositPayment));
        server.route("POST", "/v5.1/shippers/me/paid-by-epay", authed(this::startDepositPayment));
        server.route("POST", "/v5.1/shippers/me/paid-by-momo-app", authed(this::depositByMomo));
        server.route("GET", "/v5.1/deposit-requests", authed((call, driver) -> {
            JsonObject open = openDeposit(driver);
            return open == null ? Reply.error(404, "no open deposit request") : Reply.data(open);
        }));
        server.route("PUT", "/v5.1/deposit-requests/{id}/cancel", authed((call, driver) -> {
            JsonObject open = openDeposit(driver);
            if (open == null || !open.get("id").getAsString().equals(call.params.get("id"))) {
                return Reply.error(404, "no open deposit request " + call.params.get("id"));
            }
            open.addProperty("status", "cancel");
            return Reply.data(open);
        }));
        server.route("PUT", "/v5.1/notifications/seen-all", authed((call, driver) -> {
            JsonElement ids = call.json().get("ids");
            for (JsonElement notification : array(driver, "notifications")) {
                JsonObject each = notification.getAsJsonObject();
                if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0 || ids.getAsJsonArray().contains(each.get("id"))) {
                    each.addProperty("seen", true);
                }
            }
            return Reply.data(new JsonObject());
        }));
        server.route("PUT", "/v5.1/notifications/seen", authed((call, driver) -> {
            // the notifications of one kind: about new orders or about past ones
            JsonElement type = call.json().get("type");
            if (type == null || !type.isJsonPrimitive() || !List.of("new", "history").contains(type.getAsString())) {
                return Reply.error(400, "type must be new or history");
            }
            for (JsonElement notification : array(driver, "notifications")) {
                if (type.equals(notification.getAsJsonObject().get("type"))) {
                    notification.getAsJsonObject().addProperty("seen", true);
                }
            }
            return Reply.data(new JsonObject());
        }));
        server.route("GET", "/v5.1/notifications", authed((call, driver) -> Reply.data(array(driver, "notifications"))));
        server.route("GET", "/v5.1/notifications/count-unseen", authed((call, driver) -> {
            JsonObject count = new JsonObject();
            count.addProperty("unseen", unseen(driver));
            return Reply.data(count);
        }));
        server.route("GET", "/v5.1/notifications/count", authed((call, driver) -> Reply.data(new com.google.gson.JsonPrimitive(unseen(driver)))));
        server.route("POST", "/v5.1/shippers/me/devices", authed((call, driver) -> {
            driver.add("device", call.json());
            return Reply.data(new JsonObject());
        }));
        server.route("POST", "/v5.1/shippers/me/locations", authed((call, driver) -> {
            JsonObject fix = call.json();
            if (!number(fix, "latitude") || !number(fix, "longitude")) {
                return Reply.error(400, "latitude and longitude are required");
            }
            fix.addProperty("updatedAt", now());
            driver.getAsJsonObject("shipper").add("lastLocation", fix);
            return Reply.data(new JsonObject());
        }));
        server.route("GET", "/v5.1/shippers/me/location", authed((call, driver) -> {
            JsonElement last = driver.getAsJsonObject("shipper").get("lastLocation");
            if (last == null) {
                return Reply.error(404, "no location yet");
            }
            JsonObject location = new JsonObject();
            for (String key : List.of("latitude", "longitude", "updatedAt")) {
                location.add(key, last.getAsJsonObject().get(key));
            }
            return Reply.data(location);
        }));
        server.route("POST", "/v5.1/orders/code:{code}/report", shipperOnly(this::report));
        server.route("GET", "/v5.1/shippers/me/policy/packages", authed((call, driver) -> Reply.data(config.get("policyPackages"))));
        server.route("GET", "/v5.1/shippers/me/policies", authed((call, driver) -> Reply.data(array(driver, "policies"))));
        server.route("GET", "/v5.1/shippers/me/policy/status", authed((call, driver) -> {
            JsonArray policies = array(driver, "policies");
            return Reply.data(policies.size() == 0 ? null : policies.get(policies.size() - 1));
        }));
        server.route("GET", "/v5.1/shippers/me/request-return-orders/remain", authed((call, driver) -> {
            JsonObject remain = new JsonObject();
            remain.addProperty("count", returnsLeftToday(driver));
            remain.add("maximumRequest", config.get("maxOrderReturnTimesPerDay"));
            return Reply.data(remain);
        }));
        server.route("POST", "/v5.1/orders/{id}/report-with-policy", shipperOnly(this::requestReturn));
        server.route("GET", "/v5.1/shippers/me/policy/extend-date", authed((call, driver) -> {
            JsonObject period = new JsonObject();
            period.addProperty("startAt", LocalDate.now().plusDays(1) + "T00:00:00.000Z");
            period.addProperty("endAt", LocalDate.now().plusDays(1).plusYears(1) + "T00:00:00.000Z");
            return Reply.data(period);
        }));
        server.route("GET", "/v5.1/payment/listmethod/policy", authed((call, driver) -> Reply.data(config.get("policyPaymentMethods"))));
        server.route("POST", "/v5.1/shippers/me/policy/paid-by-shipper-wallet", authed(this::buyPolicyFromWallet));
        server.route("POST", "/v5.1/shippers/me/policy/paid-by-momo-app", authed(this::buyPolicyByMomo));
        server.route("POST", "/v5.1/shippers/me/policy/paid-by-zalo-app", authed(this::startPolicyPayment));
        server.route("POST", "/v5.1/shippers/me/policy/paid-by-epay", authed(this::startPolicyPayment));
        server.route("GET", "/v5.1/shippers/me/policy-center/status", authed((call, driver) -> {
            // the driver's latest policy of each kind
            JsonArray latest = new JsonArray();
            for (String kind : List.of("policies", "vbiPolicies")) {
                JsonArray policies = array(driver, kind);
                if (policies.size() > 0) {
                    latest.add(policies.get(policies.size() - 1));
                }
            }
            return Reply.data(latest);
        }));
        server.route("GET", "/v5.1/shippers/me/policy/contract/{id}", authed((call, driver) -> contract(driver, "policies", "igloo", call.params.get("id"))));
        server.route("GET", "/{kind}/contracts/{id}.pdf", this::contractFile);
        server.route("GET", "/{kind}/contracts/{id}.html", this::contractFile);
        server.route("POST", "/v1.2/upload/images", this::upload);
        server.route("GET", "/images/{name}", this::image);
        server.route("GET", "/v5.1/shippers/ranking", authed(this::ranking));
        server.route("GET", "/v5.1/shippers/community/best-rating", authed((call, driver) -> {
            JsonArray list = new JsonArray();
            for (JsonElement rating : config.getAsJsonArray("communityRatings")) {
                list.add(ratingReply(rating.getAsJsonObject(), driver, false));
            }
            return Reply.data(list);
        }));
        server.route("GET", "/v5.1/community-ratings/{id}", authed((call, driver) -> {
            JsonObject rating = communityRating(call.params.get("id"));
            return rating == null ? Reply.error(404, "no rating " + call.params.get("id")) : Reply.data(ratingReply(rating, driver, true));
        }));
        server.route("POST", "/v5.1/community-ratings/{id}/like", authed((call, driver) -> like(call, driver, true)));
        server.route("POST", "/v5.1/community-ratings/{id}/unlike", authed((call, driver) -> like(call, driver, false)));
        server.route("GET", "/v4/users/me/referral/config", authed((call, driver) -> Reply.data(config.get("referral"))));
        server.route("POST", "/v4/users/me/referral", authed((call, driver) -> {
            if (!config.getAsJsonObject("referral").get("referralEnable").getAsBoolean()) {
                return Reply.error(400, "referral is off");
            }
            if (!driver.has("referral")) {
                JsonObject code = new JsonObject();
                code.addProperty("id", driver.getAsJsonObject("profile").get("id").getAsInt());
                code.addProperty("code", String.format("LS%04d", random.nextInt(10_000)) + driver.getAsJsonObject("profile").get("id").getAsInt());
                code.addProperty("createdAt", now());
                driver.add("referral", code);
            }
            return Reply.data(driver.get("referral"));
        }));
        server.route("GET", "/v5.1/shippers/me/ratings", authed((call, driver) -> Reply.data(array(driver, "ratings"))));
        server.route("GET", "/v5.1/shippers/me/ratings/summary", authed((call, driver) -> {
            JsonObject summary = new JsonObject();
            for (String by : List.of("customer", "merchant")) {
                JsonObject counts = new JsonObject();
                for (String rate : List.of("good", "neutral", "bad")) {
                    int n = 0;
                    for (JsonElement rating : array(driver, "ratings")) {
                        n += by.equals(rating.getAsJsonObject().get("by").getAsString()) && rate.equals(rating.getAsJsonObject().get("rating").getAsString()) ? 1 : 0;
                    }
                    counts.addProperty(rate, n);
                }
                summary.add(by + "Rating", counts);
            }
            return Reply.data(summary);
        }));
        server.route("POST", "/v5.1/shippers/me/loans", authed(this::requestLoan));
        server.route("GET", "/v5.1/shippers/me/loan/status", authed((call, driver) -> driver.has("loan")
                ? Reply.data(driver.get("loan")) : Reply.error(404, "no loan")));
        server.route("GET", "/v5.1/shippers/me/loan/profile", authed((call, driver) -> {
            if (!driver.has("loan")) {
                return Reply.error(404, "no loan profile");
            }
            // as the application was sent, with each photo name as a {name, url} image and the card's date as a day
            JsonObject profile = (JsonObject) photoImages(driver.getAsJsonObject("loan").get("loanProfile"), false);
            JsonObject card = profile.getAsJsonObject("citizenCard");
            if (number(card, "issueDate")) {
                card.addProperty("issueDate", iso(java.time.Instant.ofEpochSecond(card.get("issueDate").getAsLong())));
            }
            return Reply.data(profile);
        }));
        server.route("GET", "/v1/cities", call -> Reply.data(config.get("cities")));
        server.route("GET", "/v5.1/shippers/me/vbi-motor-policy/packages", authed((call, driver) -> Reply.data(config.get("vbiPackages"))));
        server.route("GET", "/v5.1/shippers/me/vbi-motor-policies", authed((call, driver) -> Reply.data(array(driver, "vbiPolicies"))));
        server.route("GET", "/v5.1/payment/listmethod/vbi-motor-policy", authed((call, driver) -> Reply.data(config.get("vbiPaymentMethods"))));
        server.route("GET", "/v5.1/shippers/me/vbi-motor-policy/contract/{id}", authed((call, driver) -> contract(driver, "vbiPolicies", "vbi-motor", call.params.get("id"))));
        server.route("POST", "/v1.2/users/me/update-phone-login", authed(this::authorizePhoneChange));
        server.route("POST", "/v1.2/users/me/update-phone-login/otp", authed((call, driver) -> {
            JsonObject change = driver.getAsJsonObject("phoneChange");
            if (change == null || !change.get("secret").getAsString().equals(call.string("password"))
                    || !change.get("phoneNumber").getAsString().equals(call.string("phoneNumber"))) {
                return Reply.error(400, "no phone change authorized for this number");
            }
            textCode(call.string("countryCode"), call.string("phoneNumber"), null);
            return Reply.data(new JsonObject());
        }));
        server.route("POST", "/v1.2/users/me/update-phone-login/verify", authed(this::verifyPhoneChange));
    }

    /** The driver's notifications not yet seen. */
    private static int unseen(JsonObject driver) {
        int unseen = 0;
        for (JsonElement notification : array(driver, "notifications")) {
            JsonElement seen = notification.getAsJsonObject().get("seen");
            if (seen == null || !seen.getAsBoolean()) {
                unseen++;
            }
        }
        return unseen;
    }

    /** The call's from and to (epoch ms), or null when one is missing or not a number or from is after to. */
    private static long[] range(Call call) {
        try {
            long from = Long.parseLong(call.query.get("from"));
            long to = Long.parseLong(call.query.get("to"));
            return from > to ? null : new long[] {from, to};
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Income of the shippers' done orders between from and to (epoch ms), best first, with a rank. */
    private Reply ranking(Call call, JsonObject driver) {
        long[] range = range(call);
        if (range == null) {
            return Reply.error(400, "from and to are required (epoch ms), from not after to");
        }
        long from = range[0];
        long to = range[1];
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject each : drivers) {
            double income = 0;
            int orders = 0;
            for (JsonElement element : array(each, "transactions")) {
                JsonObject transaction = element.getAsJsonObject();
                long at = java.time.Instant.parse(transaction.get("createdAt").getAsString()).toEpochMilli();
                if ("new_done_order".equals(transaction.get("action").getAsString()) && at >= from && at <= to) {
                    income += transaction.get("incomeChange").getAsDouble();
                    orders++;
                }
            }
            if (orders > 0) {
                JsonObject shipper = new JsonObject();
                JsonObject record = each.getAsJsonObject("shipper");
                shipper.add("id", record.get("id"));
                shipper.add("userId", record.get("userId"));
                shipper.add("name", record.get("name"));
                JsonObject row = new JsonObject();
                row.addProperty("income", income);
                row.addProperty("bonusPoint", orders);
                row.add("shipper", shipper);
                rows.add(row);
            }
        }
        rows.sort((a, b) -> Double.compare(b.get("income").getAsDouble(), a.get("income").getAsDouble()));
        JsonArray ranking = new JsonArray();
        for (JsonObject row : rows) {
            row.addProperty("rank", ranking.size() + 1);
            ranking.add(row);
        }
        return Reply.data(ranking);
    }

    private JsonObject communityRating(String id) {
        for (JsonElement rating : config.getAsJsonArray("communityRatings")) {
            if (rating.getAsJsonObject().get("id").getAsString().equals(id)) {
                return rating.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * A rating post as this driver sees it: whether the driver likes it, and its likes counted; in the list
     * the others' likes only (the row adds the driver's own), on the post's own page all of them.
     */
    private static JsonObject ratingReply(JsonObject rating, JsonObject driver, boolean withOwnLike) {
        JsonObject reply = rating.deepCopy();
        JsonArray likedBy = array(reply, "likedBy");
        reply.remove("likedBy");
        boolean liked = likedBy.contains(driver.getAsJsonObject("profile").get("id"));
        reply.addProperty("likeTotal", likedBy.size() - (liked && !withOwnLike ? 1 : 0));
        reply.addProperty("isLiked", liked);
        return reply;
    }

    /** One like a driver a post: a second like, or an unlike of a post not liked, is refused. */
    private Reply like(Call call, JsonObject driver, boolean like) {
        JsonObject rating = communityRating(call.params.get("id"));
        if (rating == null) {
            return Reply.error(404, "no rating " + call.params.get("id"));
        }
        JsonArray likedBy = array(rating, "likedBy");
        JsonElement me = driver.getAsJsonObject("profile").get("id");
        if (likedBy.contains(me) == like) {
            return Reply.error(400, like ? "already liked" : "not liked");
        }
        if (like) {
            likedBy.add(me);
        } else {
            likedBy.remove(me);
        }
        return Reply.data(ratingReply(rating, driver, true));
    }

    /** A loan of an offered amount, with a valid citizen number and only uploaded photos; one open at a time. */
    private Reply requestLoan(Call call, JsonObject driver) {
        JsonObject body = call.json();
        if (driver.has("loan") && List.of("request", "processing").contains(driver.getAsJsonObject("loan").get("status").getAsString())) {
            return Reply.error(400, "a loan request is already open");
        }
        JsonObject profile = body.getAsJsonObject("loanProfile");
        if (!number(body, "loanValue") || !config.getAsJsonArray("loanPackages").contains(new com.google.gson.JsonPrimitive(body.get("loanValue").getAsLong()))
                || profile == null || !profile.has("citizenCard") || !profile.getAsJsonObject("citizenCard").has("number")
                || !profile.getAsJsonObject("citizenCard").get("number").getAsString().matches("\\d{9}|\\d{12}")) {
            return Reply.error(400, "an offered amount and a 9 or 12 digit citizen number are required");
        }
        List<String> photos = new ArrayList<>();
        photoNames(profile, false, photos);
        if (photos.size() < 7 || !uploadedNames.containsAll(photos)) {
            return Reply.error(400, "vehicle, registration, card and family book photos must be uploaded first");
        }
        JsonObject loan = new JsonObject();
        loan.addProperty("loanValue", body.get("loanValue").getAsLong());
        loan.add("loanMonthDuration", body.get("loanMonthDuration"));
        loan.addProperty("status", "request");
        loan.add("loanProfile", profile);
        driver.add("loan", loan);
        return Reply.data(loan);
    }

    /** A copy of the element with each string under a "photos" key made a {name, url} image. */
    private static JsonElement photoImages(JsonElement element, boolean inPhotos) {
        if (element.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                copy.add(entry.getKey(), photoImages(entry.getValue(), inPhotos || entry.getKey().equals("photos")));
            }
            return copy;
        }
        if (element.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement each : element.getAsJsonArray()) {
                copy.add(photoImages(each, inPhotos));
            }
            return copy;
        }
        if (inPhotos && element.isJsonPrimitive()) {
            JsonObject image = new JsonObject();
            image.add("name", element);
            image.add("url", element);
            return image;
        }
        return element;
    }

    /** The strings found under any "photos" key of the element. */
    private static void photoNames(JsonElement element, boolean inPhotos, List<String> names) {
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                photoNames(entry.getValue(), inPhotos || entry.getKey().equals("photos"), names);
            }
        } else if (element.isJsonArray()) {
            for (JsonElement each : element.getAsJsonArray()) {
                photoNames(each, inPhotos, names);
            }
        } else if (inPhotos && element.isJsonPrimitive()) {
            names.add(element.getAsString());
        }
    }

    /** First step of a phone change: the password is right, the new number free and the wait over; a secret for the code step. */
    private Reply authorizePhoneChange(Call call, JsonObject driver) {
        String phone = call.string("newPhoneNumber");
        if (phone == null || !phone.matches("0\\d{9}")) {
            return changeError(17, "a valid new phone number is required");
        }
        if (!driver.has("password") || !driver.get("password").getAsString().equals(call.string("password"))) {
            return changeError(13, "wrong password");
        }
        if (driverByPhone(phone) != null) {
            return changeError(11, "the number belongs to another account");
        }
        JsonElement next = driver.getAsJsonObject("profile").get("nextUpdatePhoneNumber");
        if (next != null && !next.isJsonNull() && java.time.Instant.parse(next.getAsString()).isAfter(java.time.Instant.now())) {
            return changeError(14, "the number was changed recently");
        }
        JsonObject change = new JsonObject();
        change.addProperty("phoneNumber", phone);
        change.addProperty("secret", UUID.randomUUID().toString());
        driver.add("phoneChange", change);
        JsonObject reply = new JsonObject();
        reply.add("secretPassword", change.get("secret"));
        return Reply.data(reply);
    }

    /** The texted code moves the login to the new number; the next change waits 30 days. */
    private Reply verifyPhoneChange(Call call, JsonObject driver) {
        JsonObject change = driver.getAsJsonObject("phoneChange");
        String phone = call.string("phoneNumber");
        String code = call.query.get("code");
        if (change == null || !change.get("secret").getAsString().equals(call.string("password"))
                || !change.get("phoneNumber").getAsString().equals(phone) || code == null || !code.equals(codes.get(phone))) {
            return Reply.error(400, "wrong verification code");
        }
        codes.remove(phone);
        driver.remove("phoneChange");
        driver.addProperty("phoneNumber", phone);
        driver.getAsJsonObject("shipper").addProperty("phone", phone);
        JsonObject profile = driver.getAsJsonObject("profile");
        profile.getAsJsonObject("profile").addProperty("phoneNumber", phone);
        profile.addProperty("nextUpdatePhoneNumber", java.time.Instant.now().plus(java.time.Duration.ofDays(30)).toString());
        return Reply.data(profile);
    }

    private static Reply changeError(int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject reply = new JsonObject();
        reply.add("errors", errors);
        return Reply.json(400, reply);
    }

    interface DriverHandler {
        Reply handle(Call call, JsonObject driver);
    }

    /** The handler runs for the driver the call's X-Access-Token belongs to; other calls get 401. */
    private StandInServer.Handler authed(DriverHandler handler) {
        return call -> {
            synchronized (this) {
                calls.add(call.method + " " + call.path);
                JsonObject driver = call.token == null ? null : tokens.get(call.token);
                if (driver == null) {
                    return Reply.error(401, "not logged in");
                }
                return handler.handle(call, driver);
            }
        };
    }

    /** Like authed, for the calls of a working shipper: a locked one (a lock or a fine to pay) or an account that is no shipper gets 403. */
    private StandInServer.Handler shipperOnly(DriverHandler handler) {
        return authed((call, driver) -> {
            JsonObject shipper = driver.getAsJsonObject("shipper");
            if (!isShipper(driver) || flag(shipper, "lock") || flag(shipper, "lockPayFine")) {
                return Reply.error(403, "the shipper is locked or not a shipper");
            }
            endPassedStandbys(driver);
            return handler.handle(call, driver);
        });
    }

    /** The server ends a stand-by once its standbyUntil has passed: the order is then answered as not standing by. */
    private static void endPassedStandbys(JsonObject driver) {
        for (JsonElement element : array(driver, "orders")) {
            JsonObject order = element.getAsJsonObject();
            if (flag(order, "isStandbying") && order.has("standbyUntil")
                    && java.time.Instant.parse(order.get("standbyUntil").getAsString()).isBefore(java.time.Instant.now())) {
                order.addProperty("isStandbying", false);
            }
        }
    }

    /** An account is a shipper once its shipper record has a type (full time, part time, trial). */
    private static boolean isShipper(JsonObject driver) {
        return driver.getAsJsonObject("shipper").has("type");
    }

    private synchronized Reply loginWithPhone(Call call) {
        calls.add(call.method + " " + call.path);
        String phone = call.string("phoneNumber");
        if (phone == null || phone.isEmpty()) {
            return Reply.error(400, "phoneNumber is required");
        }
        textCode(call.string("countryCode"), phone, call.string("appHash"));
        JsonObject reply = new JsonObject();
        JsonObject driver = driverByPhone(phone);
        if (driver != null) {
            reply.add("data", driver.get("profile"));
        }
        return Reply.json(200, reply);
    }

    private synchronized Reply sendCode(Call call) {
        calls.add(call.method + " " + call.path);
        String phone = call.string("phoneNumber");
        if (phone == null || phone.isEmpty()) {
            return Reply.error(400, "phoneNumber is required");
        }
        textCode(call.string("countryCode"), phone, call.string("appHash"));
        return Reply.data(new JsonObject());
    }

    /** A right code logs the number in (a new number gets a new account) and hands out a token. */
    private synchronized Reply loginWithCode(Call call) {
        calls.add(call.method + " " + call.path);
        String phone = call.string("phoneNumber");
        String code = call.string("verifyCode");
        if (phone == null || code == null || !code.equals(codes.get(phone))) {
            return Reply.error(400, "wrong verification code");
        }
        codes.remove(phone);
        JsonObject driver = driverByPhone(phone);
        if (driver == null) {
            driver = newDriver(call.string("countryCode"), phone);
        }
        return loginReply(driver);
    }

    /** A new token for the account, with its profile, as LoginResponse reads them. */
    private Reply loginReply(JsonObject driver) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, driver);
        JsonObject reply = new JsonObject();
        reply.addProperty("accessToken", token);
        reply.add("data", driver.get("profile"));
        return Reply.json(200, reply);
    }

    /** The last step of a new account (its code verified): the name, user name and password are kept, the account becomes active and is logged in. */
    private Reply activate(Call call, JsonObject driver) {
        String name = call.string("fullname");
        String password = call.string("password");
        if (name == null || name.trim().isEmpty() || password == null || password.length() < 6) {
            return Reply.error(400, "a full name and a password of 6 or more characters are required");
        }
        JsonObject profile = driver.getAsJsonObject("profile");
        JsonObject fullName = new JsonObject();
        fullName.addProperty("full", name.trim());
        profile.add("name", fullName);
        if (call.string("username") != null) {
            profile.addProperty("username", call.string("username"));
        }
        profile.addProperty("status", "active");
        driver.addProperty("password", password);
        return loginReply(driver);
    }

    private void textCode(String countryCode, String phone, String appHash) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, code);
        outbox.add("<#> " + code + " is your verification code for +" + countryCode + " " + phone
                + (appHash == null || appHash.isEmpty() ? "" : "\n" + appHash));
    }

    private JsonObject newDriver(String countryCode, String phone) {
        int id = 1001 + drivers.size();
        JsonObject profile = new JsonObject();
        profile.addProperty("id", id);
        profile.addProperty("username", "driver" + id);
        profile.addProperty("status", "inactive");
        JsonObject phoneInfo = new JsonObject();
        phoneInfo.addProperty("countryCode", countryCode);
        phoneInfo.addProperty("phoneNumber", phone);
        profile.add("profile", phoneInfo);
        JsonObject shipper = new JsonObject();
        shipper.addProperty("id", id);
        shipper.addProperty("userId", id);
        shipper.addProperty("phone", phone);
        shipper.addProperty("active", false);
        JsonObject driver = new JsonObject();
        driver.addProperty("countryCode", countryCode);
        driver.addProperty("phoneNumber", phone);
        driver.add("profile", profile);
        driver.add("shipper", shipper);
        drivers.add(driver);
        return driver;
    }

    private Reply shipperReply(Call call, JsonObject driver) {
        return Reply.data(driver.get("shipper"));
    }

    /** The driver's orders in a status (any when null), only those on standby when standby is set. */
    private JsonArray orders(JsonObject driver, String status, Boolean standby) {
        JsonArray out = new JsonArray();
        for (JsonElement element : array(driver, "orders")) {
            JsonObject order = element.getAsJsonObject();
            JsonElement standing = order.get("isStandbying");
            boolean isStandby = standing != null && standing.getAsBoolean();
            if ((status == null || status.equals(order.get("status").getAsString()))
                    && (standby == null || standby == isStandby)) {
                out.add(order);
            }
        }
        return out;
    }

    /** The driver's done orders not yet reported on. */
    private JsonArray needingReport(JsonObject driver) {
        JsonArray out = new JsonArray();
        for (JsonElement order : orders(driver, "done", null)) {
            if (!flag(order.getAsJsonObject(), "isReportSent")) {
                out.add(order);
            }
        }
        return out;
    }

    /** Reads one of the driver's orders, first applying a change when given (404 for another's). */
    private Reply orderReply(JsonObject driver, String code, JsonObject change) {
        for (JsonElement element : array(driver, "orders")) {
            JsonObject order = element.getAsJsonObject();
            if (code.equals(order.get("code").getAsString())) {
                if (change != null) {
                    merge(order, change);
                    order.add("shipperId", driver.getAsJsonObject("shipper").get("id"));
                }
                return Reply.data(order);
            }
        }
        return Reply.error(404, "no order " + code);
    }

    /**
     * Edits the lines of one of the driver's unfinished orders: adds a line, changes one's quantity,
     * replaces one (the old one marked deleted, the new one added) or removes one (marked deleted,
     * while another stays), or restores the lines the order had before its first edit.
     */
    private synchronized Reply editLines(Call call, JsonObject driver, String edit) {
        JsonObject order = orderById(driver, call.params.get("id"));
        if (order == null) {
            return Reply.error(404, "no order " + call.params.get("id"));
        }
        if (List.of("done", "cancel", "return").contains(order.get("status").getAsString())) {
            return Reply.error(400, "the lines of a finished order cannot change");
        }
        JsonArray lines = array(order, "lines");
        originalLines.putIfAbsent(order.get("id").getAsString(), lines.deepCopy());
        if (edit.equals("reset")) {
            order.add("lines", originalLines.get(order.get("id").getAsString()).deepCopy());
            return Reply.data(order);
        }
        JsonObject body = edit.equals("remove") ? new JsonObject() : call.json();
        JsonObject line = null;
        int live = 0;
        for (JsonElement element : lines) {
            if (!flag(element.getAsJsonObject(), "isDeleted")) {
                live++;
                if (element.getAsJsonObject().get("id").getAsString().equals(call.params.get("lineId"))) {
                    line = element.getAsJsonObject();
                }
            }
        }
        if (!edit.equals("add") && line == null) {
            return Reply.error(404, "no line " + call.params.get("lineId"));
        }
        if (!edit.equals("remove") && !(number(body, "quantity") && body.get("quantity").getAsInt() >= 1)) {
            return Reply.error(400, "the quantity must be 1 or more");
        }
        if (edit.equals("quantity")) {
            line.add("quantity", body.get("quantity"));
            line.addProperty("isUpdatedQuantity", true);
            return Reply.data(order);
        }
        if (edit.equals("remove") && live < 2) {
            return Reply.error(400, "an order keeps at least one line");
        }
        if (!edit.equals("remove") && !(body.has("name") && !body.get("name").getAsString().isBlank() && number(body, "price"))) {
            return Reply.error(400, "a line needs a name and a price");
        }
        if (line != null) {
            line.addProperty("isDeleted", true);
        }
        if (!edit.equals("remove")) {
            int id = 0;
            for (JsonObject owner : drivers) {
                for (JsonElement each : array(owner, "orders")) {
                    for (JsonElement other : array(each.getAsJsonObject(), "lines")) {
                        id = Math.max(id, other.getAsJsonObject().get("id").getAsInt());
                    }
                }
            }
            JsonObject added = new JsonObject();
            added.addProperty("id", id + 1);
            added.add("name", body.get("name"));
            added.add("quantity", body.get("quantity"));
            added.add("price", body.get("price"));
            added.add("customs", new JsonArray());
            added.addProperty("isNew", true);
            lines.add(added);
        }
        return Reply.data(order);
    }

    /** The statuses an order may go to from each status. */
    private static final Map<String, List<String>> NEXT = Map.of(
            "assigning", List.of("purchasing", "cancel"),
            "purchasing", List.of("deliverying", "cancel"),
            "deliverying", List.of("done", "cancel", "return"));

    private static JsonObject orderByCode(JsonObject driver, String code) {
        for (JsonElement element : array(driver, "orders")) {
            if (element.getAsJsonObject().get("code").getAsString().equals(code)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean flag(JsonObject owner, String key) {
        JsonElement value = owner.get(key);
        return value != null && !value.isJsonNull() && value.getAsBoolean();
    }

    /** For the method: the balance, its fee, the least a withdrawal may be and the least the wallet keeps. */
    private JsonObject withdrawFee(JsonObject driver, String method) {
        for (JsonElement element : config.getAsJsonArray("withdrawMethods")) {
            if (element.getAsJsonObject().get("name").getAsString().equals(method)) {
                JsonObject fee = element.getAsJsonObject().deepCopy();
                fee.remove("name");
                fee.addProperty("balance", balance(driver.getAsJsonObject("wallet")));
                return fee;
            }
        }
        return null;
    }

    /** Takes out all the balance above what the wallet must keep, one open request at a time. */
    private Reply withdraw(Call call, JsonObject driver) {
        String method = call.string("paymentMethod");
        JsonObject fee = method == null ? null : withdrawFee(driver, method);
        if (fee == null) {
            return Reply.error(400, "no such withdraw method");
        }
        JsonElement open = driver.get("withdraw");
        if (open != null && List.of("request", "processing").contains(open.getAsJsonObject().get("status").getAsString())) {
            return Reply.error(400, "a withdraw request is already open");
        }
        double value = fee.get("balance").getAsDouble() - fee.get("minimumBalanceInWallet").getAsDouble();
        if (value < fee.get("minimumWithdrawValue").getAsDouble() || value <= fee.get("fee").getAsDouble()) {
            return Reply.error(400, "the balance is too low to withdraw");
        }
        if ("card".equals(method) && bankAccount(driver, call.json().get("bankAccountId")) == null) {
            return Reply.error(400, "a bank withdrawal needs one of the driver's bank accounts");
        }
        JsonObject wallet = driver.getAsJsonObject("wallet");
        wallet.addProperty("overbalance", wallet.get("overbalance").getAsDouble() - value);
        JsonObject withdraw = new JsonObject();
        withdraw.addProperty("id", random.nextInt(1_000_000));
        withdraw.addProperty("value", value);
        withdraw.addProperty("overbalance", -value);
        JsonObject count = new JsonObject();
        int fraud = 0;
        for (JsonElement order : array(driver, "orders")) {
            fraud += flag(order.getAsJsonObject(), "fraud") ? 1 : 0;
        }
        count.addProperty("fraudTransaction", fraud);
        withdraw.add("count", count);
        withdraw.addProperty("withdrawFee", fee.get("fee").getAsDouble());
        withdraw.addProperty("status", "request");
        withdraw.addProperty("paymentMethod", method);
        withdraw.addProperty("passcode", 100000 + random.nextInt(900000));
        withdraw.addProperty("createdAt", now());
        if (call.json().has("bankAccountId")) {
            withdraw.add("bankAccountId", call.json().get("bankAccountId"));
        }
        driver.add("withdraw", withdraw);
        return Reply.data(withdraw);
    }

    private static JsonObject bankAccount(JsonObject driver, JsonElement id) {
        for (JsonElement account : array(driver, "bankAccounts")) {
            if (id != null && !id.isJsonNull() && account.getAsJsonObject().get("id").getAsInt() == id.getAsInt()) {
                return account.getAsJsonObject();
            }
        }
        return null;
    }

    /** Registers an account at a bank that takes registrations; a number already registered gets 409. */
    private Reply addBankAccount(Call call, JsonObject driver) {
        JsonObject bank = null;
        for (JsonElement element : config.getAsJsonArray("banks")) {
            if (number(call.json(), "bankId") && element.getAsJsonObject().get("id").getAsInt() == call.json().get("bankId").getAsInt()
                    && flag(element.getAsJsonObject(), "allowRegister")) {
                bank = element.getAsJsonObject();
            }
        }
        String number = call.string("number");
        String name = call.string("name");
        if (bank == null || number == null || number.isEmpty() || name == null || name.trim().isEmpty()) {
            return Reply.error(400, "a bank that takes registrations, a number and the holder's name are required");
        }
        for (JsonObject each : drivers) {
            for (JsonElement account : array(each, "bankAccounts")) {
                if (number.equals(account.getAsJsonObject().get("number").getAsString())) {
                    return Reply.error(409, "the account is registered already");
                }
            }
        }
        JsonObject account = new JsonObject();
        account.addProperty("id", random.nextInt(1_000_000));
        account.addProperty("name", name.trim());
        account.addProperty("number", number);
        account.add("bank", bank);
        array(driver, "bankAccounts").add(account);
        driver.getAsJsonObject("shipper").addProperty("isAlreadyRegisteredBankAccount", true);
        return Reply.data(account);
    }

    /** The driver's earnings from the transactions made between from and to (epoch ms). */
    private Reply statistics(Call call, JsonObject driver) {
        long[] range = range(call);
        if (range == null) {
            return Reply.error(400, "from and to are required (epoch ms), from not after to");
        }
        long from = range[0];
        long to = range[1];
        double shippingFee = 0;
        double bonus = 0;
        int doneOrders = 0;
        double meters = 0;
        for (JsonElement element : array(driver, "transactions")) {
            JsonObject transaction = element.getAsJsonObject();
            long at = java.time.Instant.parse(transaction.get("createdAt").getAsString()).toEpochMilli();
            if (at < from || at > to) {
                continue;
            }
            bonus += number(transaction, "bonusChange") ? transaction.get("bonusChange").getAsDouble() : 0;
            if ("new_done_order".equals(transaction.get("action").getAsString())) {
                shippingFee += transaction.get("incomeChange").getAsDouble();
                doneOrders++;
                JsonObject order = orderByCode(driver, transaction.getAsJsonObject("order").get("code").getAsString());
                meters += order != null && number(order, "distance") ? order.get("distance").getAsDouble() * 1000 : 0;
            }
        }
        JsonObject statistics = new JsonObject();
        statistics.addProperty("shippingFee", shippingFee);
        statistics.addProperty("bonus", bonus);
        statistics.addProperty("income", shippingFee + bonus);
        statistics.addProperty("bonusPoint", doneOrders);
        statistics.addProperty("meterTransitDistance", (int) meters);
        return Reply.data(statistics);
    }

    /** A cash advance up to the configured most; it counts against the balance until paid back. */
    private Reply advance(Call call, JsonObject driver) {
        JsonElement price = call.json().get("price");
        if (price == null || price.isJsonNull() || price.getAsDouble() <= 0 || price.getAsDouble() > config.get("maxAdvance").getAsDouble()) {
            return Reply.error(400, "the advance must be above 0 and at most " + config.get("maxAdvance").getAsString());
        }
        JsonObject wallet = driver.getAsJsonObject("wallet");
        wallet.addProperty("advance", wallet.get("advance").getAsDouble() + price.getAsDouble());
        JsonObject advance = new JsonObject();
        advance.addProperty("id", random.nextInt(1_000_000));
        advance.addProperty("value", price.getAsDouble());
        advance.addProperty("status", "request");
        advance.addProperty("passcode", 100000 + random.nextInt(900000));
        advance.addProperty("createdAt", now());
        array(driver, "advances").add(advance);
        return Reply.data(advance);
    }

    /** Pays the whole fine from the wallet (the balance must cover it) and lifts the fine's lock. */
    private Reply payFineFromWallet(Call call, JsonObject driver) {
        JsonObject shipper = driver.getAsJsonObject("shipper");
        JsonElement fine = shipper.get("fine");
        if (fine == null || fine.isJsonNull()) {
            return Reply.error(400, "no fine to pay");
        }
        double amount = fine.getAsJsonObject().get("amount").getAsDouble();
        JsonObject payment = call.json().getAsJsonObject("payment");
        if (payment == null || payment.get("amount").getAsDouble() != amount) {
            return Reply.error(400, "the amount must be the fine's " + amount);
        }
        JsonObject wallet = driver.getAsJsonObject("wallet");
        if (balance(wallet) < amount) {
            return Reply.error(400, "insufficient balance");
        }
        wallet.addProperty("overbalance", wallet.get("overbalance").getAsDouble() - amount);
        shipper.remove("fine");
        shipper.addProperty("lockPayFine", false);
        return Reply.data(new JsonObject());
    }

    /** Pays the fine through a MoMo token: the amount is the fine plus the MoMo fee; lifts the fine's lock. */
    private Reply payFineByMomo(Call call, JsonObject driver) {
        JsonObject shipper = driver.getAsJsonObject("shipper");
        JsonElement fine = shipper.get("fine");
        if (fine == null || fine.isJsonNull()) {
            return Reply.error(400, "no fine to pay");
        }
        double amount = fine.getAsJsonObject().get("amount").getAsDouble();
        double fee = 0;
        for (JsonElement method : config.getAsJsonArray("finePaymentMethods")) {
            if (method.getAsJsonObject().get("method").getAsString().equals("momopay")) {
                fee = method.getAsJsonObject().get("fee").getAsDouble();
            }
        }
        JsonObject body = call.json();
        String token = call.string("data");
        String customer = call.string("customerNumber");
        if (token == null || token.isEmpty() || customer == null || customer.isEmpty()) {
            return Reply.error(400, "a MoMo token and customer number are required");
        }
        if (!number(body, "depositAmount") || body.get("depositAmount").getAsDouble() != amount
                || !number(body, "amount") || body.get("amount").getAsDouble() != amount + fee) {
            return Reply.error(400, "the deposit must be the fine's " + amount + " and the amount " + (amount + fee));
        }
        array(driver, "momoPayments").add(body);
        shipper.remove("fine");
        shipper.addProperty("lockPayFine", false);
        return Reply.data(new com.google.gson.JsonPrimitive(true));
    }

    /** The fine's amount when the body pays it (the deposit is the fine, the amount adds the method's fee), else null. */
    private Double fineToPay(Call call, JsonObject driver) {
        JsonElement fine = driver.getAsJsonObject("shipper").get("fine");
        JsonObject body = call.json();
        if (fine == null || fine.isJsonNull() || call.string("paymentMethod") == null || !number(body, "depositAmount") || !number(body, "amount")) {
            return null;
        }
        double amount = fine.getAsJsonObject().get("amount").getAsDouble();
        return body.get("depositAmount").getAsDouble() == amount
                && body.get("amount").getAsDouble() == amount + methodFee("finePaymentMethods", call.string("paymentMethod")) ? amount : null;
    }

    /** A fine paid through the ZaloPay app, a card or ePay: an unpaid order for the wallet app or the gateway page; the fine and its lock stay. */
    private Reply startFinePayment(Call call, JsonObject driver) {
        if (fineToPay(call, driver) == null) {
            return Reply.error(400, "the deposit must be the fine and the amount the fine with the method's fee");
        }
        return Reply.data(unpaidOrder(driver, "fineOrders", call.string("paymentMethod"), call.json().get("amount").getAsDouble()));
    }

    /** Cash for the fine at the office: a request with a pass code (read as FineRequest); the fine and its lock stay until the office is paid. */
    private Reply requestCashFine(Call call, JsonObject driver) {
        Double fine = fineToPay(call, driver);
        if (fine == null || !"cod".equals(call.string("paymentMethod"))) {
            return Reply.error(400, "a cash payment needs method cod and the fine's amount");
        }
        JsonObject request = new JsonObject();
        request.addProperty("amount", fine);
        request.addProperty("passCode", 100000 + random.nextInt(900000));
        array(driver, "fineRequests").add(request);
        return Reply.data(request);
    }

    /** A user signs up as a trial shipper: own phone, a 9 or 12 digit citizen number no one else holds, a city, an uploaded avatar. */
    private Reply registerTrial(Call call, JsonObject driver) {
        String name = call.string("name");
        String citizen = call.string("citizenNumber");
        String avatar = call.string("avatar");
        if (name == null || name.trim().isEmpty() || citizen == null || !citizen.trim().matches("\\d{9}|\\d{12}")
                || !number(call.json(), "cityId") || avatar == null || !uploadedNames.contains(avatar)
                || !driver.get("phoneNumber").getAsString().equals(call.string("phone"))) {
            return Reply.error(400, "name, own phone, citizen number, city and an uploaded avatar are required");
        }
        for (JsonObject other : drivers) {
            JsonElement held = other.getAsJsonObject("shipper").get("citizenNumber");
            if (other != driver && held != null && citizen.trim().equals(held.getAsString())) {
                JsonObject error = new JsonObject();
                error.addProperty("code", 40004);
                error.addProperty("message", "citizen card exists");
                JsonArray errors = new JsonArray();
                errors.add(error);
                JsonObject reply = new JsonObject();
                reply.add("errors", errors);
                return Reply.json(400, reply);
            }
        }
        JsonObject shipper = driver.getAsJsonObject("shipper");
        shipper.addProperty("name", name.trim());
        shipper.addProperty("citizenNumber", citizen.trim());
        shipper.add("cityId", call.json().get("cityId"));
        shipper.addProperty("avatar", avatar);
        shipper.addProperty("type", "trial");
        return Reply.data(shipper);
    }

    /** Keeps the covid record: dose dates as days (no dose 2 without dose 1, none in the future), places, photo addresses. */
    private Reply saveCovidVaccine(Call call, JsonObject driver) {
        JsonObject body = call.json();
        JsonObject record = new JsonObject();
        long now = System.currentTimeMillis();
        for (String key : List.of("dateDose1", "dateDose2", "dateTestResult")) {
            if (body.has(key) && !body.get(key).isJsonNull()) {
                long millis = body.get(key).getAsLong();
                if (millis <= 0 || millis > now) {
                    return Reply.error(400, key + " must be a past date");
                }
                record.addProperty(key, iso(java.time.Instant.ofEpochMilli(millis)));
            }
        }
        if (record.has("dateDose2") && !record.has("dateDose1")) {
            return Reply.error(400, "dose 2 needs dose 1");
        }
        for (String key : List.of("addressDose1", "addressDose2")) {
            if (body.has(key) && !body.get(key).isJsonNull()) {
                record.add(key, body.get(key));
            }
        }
        for (String[] photo : new String[][] {{"imageDose1", "photoDose1"}, {"imageDose2", "photoDose2"}, {"imageTestResult", "photoTestResult"}}) {
            if (body.has(photo[0]) && !body.get(photo[0]).isJsonNull()) {
                JsonObject model = new JsonObject();
                model.add("url", body.get(photo[0]));
                record.add(photo[1], model);
            }
        }
        driver.add("covidVaccine", record);
        return Reply.data(record);
    }

    private static JsonObject openDeposit(JsonObject driver) {
        for (JsonElement deposit : array(driver, "deposits")) {
            if (deposit.getAsJsonObject().get("status").getAsString().equals("request")) {
                return deposit.getAsJsonObject();
            }
        }
        return null;
    }

    /** Cash at the office: an open request with a pass code; the wallet changes when the office is paid. */
    private Reply requestCashDeposit(Call call, JsonObject driver) {
        JsonElement amount = call.json().get("depositAmount");
        if (!"cod".equals(call.string("paymentMethod")) || amount == null || amount.getAsDouble() <= 0) {
            return Reply.error(400, "a cash deposit needs method cod and an amount above 0");
        }
        if (openDeposit(driver) != null) {
            return Reply.error(400, "a deposit request is already open");
        }
        JsonObject deposit = new JsonObject();
        deposit.addProperty("id", 1 + array(driver, "deposits").size());
        deposit.addProperty("status", "request");
        deposit.addProperty("depositAmount", amount.getAsDouble());
        deposit.addProperty("passcode", 100000 + random.nextInt(900000));
        deposit.addProperty("createdAt", now());
        array(driver, "deposits").add(deposit);
        return Reply.data(deposit);
    }

    /**
     * A top-up through the ZaloPay app: the amount is the deposit plus the method's fee; the payment
     * waits, unpaid, under a transaction token the ZaloPay app is opened with. The wallet changes
     * only when ZaloPay reports it paid.
     */
    private Reply requestZaloPayDeposit(Call call, JsonObject driver) {
        JsonObject body = call.json();
        if (!"zalopayapp".equals(call.string("paymentMethod")) || !depositAmounts(body, "zalopayapp")) {
            return Reply.error(400, "a ZaloPay top-up needs method zalopayapp, a deposit above 0 and the amount with its fee");
        }
        JsonObject payment = new JsonObject();
        payment.addProperty("appId", config.get("zaloPayAppId").getAsInt());
        payment.addProperty("zpTransToken", UUID.randomUUID().toString().replace("-", ""));
        payment.add("amount", body.get("amount"));
        payment.add("depositAmount", body.get("depositAmount"));
        payment.addProperty("status", "unpaid");
        payment.addProperty("createdAt", now());
        array(driver, "zaloPayPayments").add(payment);
        return Reply.data(payment);
    }

    /** Whether the top-up list offers the method and the body's amount is its deposit (above 0) plus the method's fee. */
    private boolean depositAmounts(JsonObject body, String method) {
        for (JsonElement each : config.getAsJsonArray("depositPaymentMethods")) {
            if (each.getAsJsonObject().get("method").getAsString().equals(method)) {
                return number(body, "depositAmount") && number(body, "amount") && body.get("depositAmount").getAsDouble() > 0
                        && body.get("amount").getAsDouble() == body.get("depositAmount").getAsDouble() + each.getAsJsonObject().get("fee").getAsDouble();
            }
        }
        return false;
    }

    /** A top-up by card or ePay: an unpaid transaction for the gateway's page; the wallet changes only when the gateway reports it paid. */
    private Reply startDepositPayment(Call call, JsonObject driver) {
        JsonObject body = call.json();
        String method = call.string("paymentMethod");
        List<String> methods = call.path.endsWith("epay") ? List.of("epayCC", "epayfullpayment") : List.of("CC", "fullpayment");
        if (!methods.contains(method) || !depositAmounts(body, method)) {
            return Reply.error(400, "a top-up here needs one of the methods " + methods + " on offer, a deposit above 0 and the amount with its fee");
        }
        return Reply.data(unpaidOrder(driver, "depositOrders", method, body.get("amount").getAsDouble()));
    }

    /** A top-up through a MoMo token: the amount is the deposit plus the MoMo fee; the deposit goes into the wallet. */
    private Reply depositByMomo(Call call, JsonObject driver) {
        JsonObject body = call.json();
        if (call.string("data") == null || call.string("data").isEmpty() || !depositAmounts(body, "momopay")) {
            return Reply.error(400, "a MoMo token, a deposit above 0 and the amount with the MoMo fee are required");
        }
        array(driver, "momoPayments").add(body);
        JsonObject wallet = driver.getAsJsonObject("wallet");
        wallet.addProperty("overbalance", wallet.get("overbalance").getAsDouble() + body.get("depositAmount").getAsDouble());
        return Reply.data(new com.google.gson.JsonPrimitive(true));
    }

    private static JsonObject orderById(JsonObject driver, String id) {
        for (JsonElement element : array(driver, "orders")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** Takes the package's price off the wallet (the balance must be above it) and adds an active policy. */
    private Reply buyPolicyFromWallet(Call call, JsonObject driver) {
        JsonObject payment = call.json().getAsJsonObject("payment");
        JsonObject pack = policyPackage(payment == null ? null : payment.get("registerPackageId"));
        if (pack == null) {
            return Reply.error(400, "no such package");
        }
        JsonObject wallet = driver.getAsJsonObject("wallet");
        double price = pack.get("price").getAsDouble();
        if (balance(wallet) <= price) {
            return Reply.error(400, "insufficient balance");
        }
        wallet.addProperty("overbalance", wallet.get("overbalance").getAsDouble() - price);
        wallet.addProperty("expend", wallet.get("expend").getAsDouble() + price);
        return Reply.data(addPolicy(driver, pack, payment));
    }

    /** Pays a package through a MoMo token: the amount is the price plus the MoMo fee; adds an active policy. */
    private Reply buyPolicyByMomo(Call call, JsonObject driver) {
        JsonObject body = call.json();
        JsonObject pack = policyPackage(body.get("registerPackageId"));
        if (pack == null) {
            return Reply.error(400, "no such package");
        }
        String token = call.string("data");
        String customer = call.string("customerNumber");
        if (token == null || token.isEmpty() || customer == null || customer.isEmpty()) {
            return Reply.error(400, "a MoMo token and customer number are required");
        }
        double amount = pack.get("price").getAsDouble() + policyMethodFee(pack, "momopay");
        if (!number(body, "amount") || body.get("amount").getAsDouble() != amount) {
            return Reply.error(400, "the amount must be " + amount);
        }
        array(driver, "momoPayments").add(body);
        addPolicy(driver, pack, body);
        return Reply.data(new com.google.gson.JsonPrimitive(true));
    }

    /** A package paid through ZaloPay or ePay: an unpaid order for the wallet app or the gateway page; nothing is bought yet. */
    private Reply startPolicyPayment(Call call, JsonObject driver) {
        JsonObject body = call.json();
        JsonObject pack = policyPackage(body.get("registerPackageId"));
        String method = call.path.endsWith("epay") ? "epayfullpayment" : "zalopayapp";
        if (pack == null) {
            return Reply.error(400, "no such package");
        }
        double amount = pack.get("price").getAsDouble() + policyMethodFee(pack, method);
        if (!number(body, "amount") || body.get("amount").getAsDouble() != amount) {
            return Reply.error(400, "the amount must be " + amount);
        }
        JsonObject order = unpaidOrder(driver, "policyOrders", method, amount);
        order.add("registerPackageId", body.get("registerPackageId"));
        return Reply.data(order);
    }

    /**
     * An unpaid order by this method in the driver's list, read as ZaloPayInfoModel or EPayInfoModel
     * (appid, apptransid) and as PaymentModel (appId, zpTransToken).
     */
    private static JsonObject unpaidOrder(JsonObject driver, String list, String method, double amount) {
        JsonObject order = new JsonObject();
        String id = UUID.randomUUID().toString();
        order.addProperty("appid", 1);
        order.addProperty("appId", 1);
        order.addProperty("apptransid", id);
        order.addProperty("zpTransToken", id);
        order.addProperty("method", method);
        order.addProperty("amount", amount);
        order.addProperty("status", "unpaid");
        array(driver, list).add(order);
        return order;
    }

    /** The Igloo or VBI package with this registerPackageId, else null. */
    private JsonObject policyPackage(JsonElement registerPackageId) {
        for (String kind : List.of("policyPackages", "vbiPackages")) {
            for (JsonElement element : config.getAsJsonArray(kind)) {
                if (registerPackageId != null && element.getAsJsonObject().get("registerPackageId").equals(registerPackageId)) {
                    return element.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static boolean isVbi(JsonObject pack) {
        return "vbi_motor".equals(pack.get("slug").getAsString());
    }

    /** The fee of a payment method for the package's kind (0 when the kind has no such method). */
    private double policyMethodFee(JsonObject pack, String method) {
        return methodFee(isVbi(pack) ? "vbiPaymentMethods" : "policyPaymentMethods", method);
    }

    /** The fee of a payment method in this list of the config (0 when the list has no such method). */
    private double methodFee(String list, String method) {
        for (JsonElement each : config.getAsJsonArray(list)) {
            if (method.equals(each.getAsJsonObject().get("method").getAsString())) {
                return each.getAsJsonObject().get("fee").getAsDouble();
            }
        }
        return 0;
    }

    /** An active policy of the package from today for a year, in the driver's Igloo or VBI list; bought for the payment's owner or the driver. */
    private JsonObject addPolicy(JsonObject driver, JsonObject pack, JsonObject payment) {
        int id = 0;
        for (JsonObject each : drivers) {
            for (String kind : List.of("policies", "vbiPolicies")) {
                for (JsonElement policy : array(each, kind)) {
                    id = Math.max(id, policy.getAsJsonObject().get("id").getAsInt());
                }
            }
        }
        JsonObject shipper = driver.getAsJsonObject("shipper");
        JsonObject owner = new JsonObject();
        owner.add("id", shipper.get("userId"));
        owner.add("name", shipper.get("name"));
        owner.add("phone", shipper.get("phone"));
        JsonElement other = payment == null ? null : payment.get("owner");
        if (other != null && other.isJsonObject()) {
            owner.add("name", other.getAsJsonObject().get("name"));
            owner.add("phone", other.getAsJsonObject().get("phone"));
        }
        JsonObject policy = new JsonObject();
        policy.addProperty("id", id + 1);
        policy.add("price", pack.get("price"));
        policy.addProperty("startAt", LocalDate.now() + "T00:00:00.000Z");
        policy.addProperty("endAt", LocalDate.now().plusYears(1) + "T00:00:00.000Z");
        policy.addProperty("status", "active");
        policy.add("owner", owner);
        policy.add("policyPackage", pack);
        array(driver, isVbi(pack) ? "vbiPolicies" : "policies").add(policy);
        return policy;
    }

    /** The contract of one of the driver's policies: its address at policy.example (Igloo a PDF, VBI a web page) and the policy's status. */
    private Reply contract(JsonObject driver, String kind, String folder, String id) {
        for (JsonElement policy : array(driver, kind)) {
            if (policy.getAsJsonObject().get("id").getAsString().equals(id)) {
                JsonObject contract = new JsonObject();
                contract.addProperty("url", "https://policy.example/" + folder + "/contracts/" + id + (folder.equals("igloo") ? ".pdf" : ".html"));
                contract.add("status", policy.getAsJsonObject().get("status"));
                return Reply.data(contract);
            }
        }
        return Reply.error(404, "no policy " + id);
    }

    /** A policy's contract as a one-page PDF (or a plain web page) naming the policy, its package, owner and period. */
    private synchronized Reply contractFile(Call call) {
        calls.add(call.method + " " + call.path);
        String kind = Map.of("igloo", "policies", "vbi-motor", "vbiPolicies").get(call.params.get("kind"));
        for (JsonObject driver : drivers) {
            for (JsonElement element : kind == null ? new JsonArray() : array(driver, kind)) {
                JsonObject policy = element.getAsJsonObject();
                if (policy.get("id").getAsString().equals(call.params.get("id"))) {
                    JsonElement owner = policy.get("owner");
                    List<String> lines = List.of(
                            "Contract " + policy.get("id").getAsString() + ": " + policy.getAsJsonObject("policyPackage").get("name").getAsString(),
                            "Insured: " + (owner == null ? driver.getAsJsonObject("shipper") : owner.getAsJsonObject()).get("name").getAsString(),
                            "From " + policy.get("startAt").getAsString().substring(0, 10) + " to " + policy.get("endAt").getAsString().substring(0, 10));
                    if (call.path.endsWith(".html")) {
                        StringBuilder page = new StringBuilder("<html><body>");
                        lines.forEach(line -> page.append("<p>").append(line.replace("&", "&amp;").replace("<", "&lt;")).append("</p>"));
                        return Reply.bytes("text/html; charset=utf-8", page.append("</body></html>").toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
                    }
                    return Reply.bytes("application/pdf", pdf(lines));
                }
            }
        }
        return Reply.error(404, "no contract " + call.path);
    }

    /** A one-page PDF with the lines in Helvetica (ASCII). */
    private static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 72 770 Td 18 TL");
        for (String line : lines) {
            text.append(" (").append(line.replaceAll("[^ -~]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '");
        }
        text.append(" ET");
        List<String> objects = List.of(
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            out.append(String.format("%010d 00000 n \n", offset));
        }
        out.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(java.nio.charset.StandardCharsets.US_ASCII);
    }

    /** What the driver can spend: income, debt, bonus and overbalance less the advance taken. */
    private static double balance(JsonObject wallet) {
        return wallet.get("income").getAsDouble() + wallet.get("loziDebt").getAsDouble() + wallet.get("bonus").getAsDouble()
                - wallet.get("advance").getAsDouble() + wallet.get("overbalance").getAsDouble();
    }

    /** A report on one of the driver's orders: a known type, photos the server was sent, some text. */
    private Reply report(Call call, JsonObject driver) {
        JsonObject order = orderByCode(driver, call.params.get("code"));
        if (order == null) {
            return Reply.error(404, "no order " + call.params.get("code"));
        }
        JsonObject report = call.json();
        if (!List.of("shipper_request_update_distance", "shipper_request_buyback", "shipper_request_support",
                "merchant_request_cooperate", "shipper_report_fraud_order", "shipper_request_done").contains(report.has("type") ? report.get("type").getAsString() : "")) {
            return Reply.error(400, "unknown report type");
        }
        JsonArray photos = report.has("photos") ? report.getAsJsonArray("photos") : new JsonArray();
        for (JsonElement photo : photos) {
            JsonElement name = photo.getAsJsonObject().get("name");
            if (name == null || !uploadedNames.contains(name.getAsString())) {
                return Reply.error(400, "a photo was not uploaded: " + name);
            }
        }
        array(order, "reports").add(report);
        order.addProperty("isReportSent", true);
        JsonObject reply = new JsonObject();
        reply.add("orderId", order.get("id"));
        reply.add("content", report.get("content"));
        reply.add("photos", photos);
        return Reply.data(reply);
    }

    /** The returns the driver may still ask for today (a few a day, from the config). */
    private int returnsLeftToday(JsonObject driver) {
        int used = 0;
        for (JsonElement request : array(driver, "returnRequests")) {
            if (request.getAsJsonObject().get("createdAt").getAsString().startsWith(now().substring(0, 10))) {
                used++;
            }
        }
        return Math.max(0, config.get("maxOrderReturnTimesPerDay").getAsInt() - used);
    }

    /**
     * A return asked for on one of the driver's finished orders, with uploaded photos of the goods
     * and of the calls and a reason; a claim on the insurance needs a policy active when the order
     * was made. It is kept on the order and counts against today's returns.
     */
    private synchronized Reply requestReturn(Call call, JsonObject driver) {
        JsonObject order = orderById(driver, call.params.get("id"));
        if (order == null) {
            return Reply.error(404, "no order " + call.params.get("id"));
        }
        if (returnsLeftToday(driver) == 0) {
            return Reply.error(400, "no returns left today");
        }
        JsonObject request = call.json();
        if (!request.has("content") || request.get("content").getAsString().isBlank()) {
            return Reply.error(400, "a return needs a reason");
        }
        for (String key : List.of("productPhotos", "callLogPhotos")) {
            JsonArray photos = request.has(key) ? request.getAsJsonArray(key) : new JsonArray();
            if (photos.size() == 0) {
                return Reply.error(400, key + " are required");
            }
            for (JsonElement photo : photos) {
                if (!uploadedNames.contains(photo.getAsJsonObject().get("name").getAsString())) {
                    return Reply.error(400, "a photo was not uploaded: " + photo);
                }
            }
        }
        if (flag(request, "requireClaim")) {
            JsonArray policies = array(driver, "policies");
            JsonObject policy = policies.size() == 0 ? null : policies.get(policies.size() - 1).getAsJsonObject();
            if (policy == null || !List.of("active", "expire_soon").contains(policy.get("status").getAsString())
                    || policy.get("startAt").getAsString().compareTo(order.get("createdAt").getAsString()) > 0) {
                return Reply.error(400, "no active policy covers this order");
            }
        }
        request.addProperty("orderId", order.get("id").getAsInt());
        request.addProperty("createdAt", now());
        array(order, "reports").add(request);
        array(driver, "returnRequests").add(request);
        JsonObject reply = new JsonObject();
        reply.add("content", request.get("content"));
        return Reply.data(reply);
    }

    /** A moment as the app's dates read it: ISO with milliseconds, UTC. */
    private static String iso(java.time.Instant at) {
        return java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(java.time.ZoneOffset.UTC).format(at);
    }

    private static String now() {
        return iso(java.time.Instant.now());
    }

    private static boolean number(JsonObject owner, String key) {
        JsonElement value = owner.get(key);
        return value != null && value.isJsonPrimitive() && value.getAsJsonPrimitive().isNumber();
    }

    /** Keeps the file of a multipart upload and answers with the photo's address. */
    private synchronized Reply upload(Call call) {
        calls.add(call.method + " " + call.path);
        byte[] file = filePart(call.rawBody);
        if (file.length == 0) {
            return Reply.error(400, "no file");
        }
        uploads.add(file);
        JsonObject photo = new JsonObject();
        photo.addProperty("url", "https://upload.example/images/" + uploads.size() + ".jpg");
        uploadedNames.add(photo.get("url").getAsString());
        JsonArray photos = new JsonArray();
        photos.add(photo);
        return Reply.data(photos);
    }

    /** The content of a multipart body's first part: after its headers, up to the boundary line that closes it. */
    private static byte[] filePart(byte[] body) {
        String text = new String(body, java.nio.charset.StandardCharsets.ISO_8859_1);
        int lineEnd = text.indexOf("\r\n");
        int start = text.indexOf("\r\n\r\n");
        int end = lineEnd < 0 || start < 0 ? -1 : text.indexOf("\r\n" + text.substring(0, lineEnd), start);
        return end < 0 ? new byte[0] : java.util.Arrays.copyOfRange(body, start + 4, end);
    }

    /** An uploaded photo, by the address the upload answered with. */
    private synchronized Reply image(Call call) {
        calls.add(call.method + " " + call.path);
        String address = "https://upload.example/images/" + call.params.get("name");
        int at = uploadedNames.indexOf(address);
        return at < 0 ? Reply.error(404, "no image " + call.params.get("name")) : Reply.bytes("image/jpeg", uploads.get(at));
    }

    private JsonObject driverByPhone(String phone) {
        for (JsonObject driver : drivers) {
            if (phone.equals(driver.get("phoneNumber").getAsString())) {
                return driver;
            }
        }
        return null;
    }

    private static JsonArray array(JsonObject owner, String key) {
        JsonArray array = owner.getAsJsonArray(key);
        if (array == null) {
            array = new JsonArray();
            owner.add(key, array);
        }
        return array;
    }

    private static void merge(JsonObject target, JsonObject change) {
        for (Map.Entry<String, JsonElement> entry : change.entrySet()) {
            target.add(entry.getKey(), entry.getValue());
        }
    }
}
