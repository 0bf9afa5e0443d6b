/*
 * Keeps the app's settings and cached data in one private SharedPreferences file, as plain values
 * or as Gson JSON strings: token, login flag, profile, app config, payment fee methods, city list,
 * referral config, rating state, reject count, failed locations, per-order tracking records and
 * account devices. getInstance(Context) builds the single shared instance, and requireInstance or
 * getInstance() read it back later, so the Context call has to come first. Tracking records are
 * kept as one JSON map keyed by order id. saveTrackingData rewrites that map, and
 * buildTrackingPayload turns an order's records into a Base64 text with an HMAC-SHA256 signature
 * after a dot. resetPreservingRating wipes the file but writes the tracking map and the rating
 * state back.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lozi.loship_driver.model.AdministrationModel;
import lozi.loship_driver.model.AppConfigModel;
import lozi.loship_driver.model.LocationEntity;
import lozi.loship_driver.model.ProfileModel;
import lozi.loship_driver.model.payment_fee_method.PaymentFeeMethod;
import lozi.loship_driver.model.referral.ConfigReferralModel;
import lozi.loship_driver.model.trackings.AccountDeviceModel;
import lozi.loship_driver.model.trackings.TrackingData;
import lozi.loship_driver.model.trackings.TrackingDataCurrent;
import lozi.loship_driver.model.trackings.TrackingDataDeviceAccount;

/**
 * Each getter parses its value fresh on every call, and each saver overwrites the whole key, so
 * callers never share an object with this class.
 */
public class LoshipPreferences {
    /**
     * The key fields are static and not final, so reassigning one changes the key for every caller
     * and every instance.
     */
    public static String locationFailKey = "LOCATION_FAIL";
    public static String messageTableKey = "MESSAGE_TABLE";
    public static String trackingDataKey = "TRACKING_DATA";
    public static String recentGalleryKey = "recent_gallery_id";
    /**
     * Set only by getInstance(Context). It stays null until then, which makes requireInstance and
     * getInstance() throw.
     */
    public static LoshipPreferences instance;
    /**
     * Opened once with MODE_PRIVATE under a fixed file name, so instances built from any Context
     * read the same file.
     */
    public final SharedPreferences preferences;

    public LoshipPreferences(Context con) {
        preferences = con.getSharedPreferences("LOSHIP-android", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized on the class so two first callers still build just one instance. Later calls
     * ignore con and return that first instance.
     */
    public synchronized static LoshipPreferences getInstance(Context con) {
        if (instance == null) {
            instance = new LoshipPreferences(con);
        }
        return instance;
    }

    /**
     * Throws instead of creating, because callers here have no Context to build one with.
     */
    public synchronized static LoshipPreferences requireInstance() {
        if (LoshipPreferences.instance == null) {
            throw new NullPointerException("LoshipPreferences is null!");
        }
        return LoshipPreferences.instance;
    }

    public int getRejectOrderCount() {
        return this.preferences.getInt("ORDER_REJECT_COUNT", 0);
    }

    /**
     * Gson reads JSON numbers into Object as Double, hence the Number cast and longValue, e.g.
     * 1500000000 becomes 1.5E9 and then 1500000000L. A missing key or wrong type throws during
     * casting or unboxing, and the empty catch drops it, so steps that already ran stay written.
     * An empty or null data writes nothing.
     */
    public void restoreRatingState(String data) {
        try {
            if (!TextUtils.isEmpty(data)) {
                HashMap<String, Object> entrySet = new Gson().fromJson(data, new TypeToken<HashMap<String, Object>>() {
                }.getType());
                setRated((Boolean) entrySet.get("RATED_APP"));
                setLastRatingShowTime(((Number) entrySet.get("LAST_TIME_SHOW_RATING_APP")).longValue());
                // A true flag in data leads to clearShouldShowRating, which stores false. A false
                // flag leaves the stored value as it is.
                if ((Boolean) entrySet.get("SHOULD_SHOW_RATING_APP"))
                    clearShouldShowRating();

            }

        } catch (Exception e) {
        }
    }

    /**
     * commit writes synchronously and returns a success flag that is ignored here. Most other
     * savers use apply, which writes to disk in the background.
     */
    public void setRated(boolean rated) {
        preferences.edit().putBoolean("RATED_APP", rated).commit();
    }

    public void saveAccessToken(String token) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("access_token", token);
        editor.apply();
    }

    /**
     * The three fee-method savers share one JSON format and differ only in key, each paired with
     * the matching getter below.
     */
    public void savePaymentFeeMethod(PaymentFeeMethod paymentMethod) {
        SharedPreferences.Editor editor = preferences.edit();
        Gson gson = new Gson();
        String s = gson.toJson(paymentMethod, PaymentFeeMethod.class);
        editor.putString("PAYMENT_FEE_METHOD", s);
        editor.apply();
    }

    public void saveFinePaymentFeeMethod(PaymentFeeMethod paymentMethod) {
        SharedPreferences.Editor editor = preferences.edit();
        Gson gson = new Gson();
        String s = gson.toJson(paymentMethod, PaymentFeeMethod.class);
        editor.putString("FINE_PAYMENT_FEE_METHOD", s);
        editor.apply();
    }

    public void saveInsurancePaymentFeeMethod(PaymentFeeMethod paymentMethod) {
        SharedPreferences.Editor editor = preferences.edit();
        Gson gson = new Gson();
        String s = gson.toJson(paymentMethod, PaymentFeeMethod.class);
        editor.putString("INSURANCE_PAYMENT_FEE_METHOD", s);
        editor.apply();
    }

    /**
     * A missing or empty value means none was saved and gives null. Malformed JSON is not caught,
     * so Gson's exception reaches the caller.
     */
    public PaymentFeeMethod getPaymentFeeMethod() {
        String s = preferences.getString("PAYMENT_FEE_METHOD", "");
        if (TextUtils.isEmpty(s)) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(s, PaymentFeeMethod.class);
    }

    public PaymentFeeMethod getFinePaymentFeeMethod() {
        String s = preferences.getString("FINE_PAYMENT_FEE_METHOD", "");
        if (TextUtils.isEmpty(s)) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(s, PaymentFeeMethod.class);
    }

    public PaymentFeeMethod getInsurancePaymentFeeMethod() {
        String s = preferences.getString("INSURANCE_PAYMENT_FEE_METHOD", "");
        if (TextUtils.isEmpty(s)) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(s, PaymentFeeMethod.class);
    }

    /**
     * Gives an empty list when no devices were saved.
     */
    public ArrayList<AccountDeviceModel> getAccountDevices() {
        ArrayList<AccountDeviceModel> result = new ArrayList<>();
        Gson gson = new Gson();
        String device_gson = preferences.getString("ACCOUNT_DEVICE", "");
        if (!device_gson.isEmpty()) {
            result = gson.fromJson(device_gson, new TypeToken<ArrayList<AccountDeviceModel>>() {
            }.getType());
        }
        return result;
    }

    /**
     * Returns 0 when no time was ever stored.
     */
    public long getLastRatingShowTime() {
        return this.preferences.getLong("LAST_TIME_SHOW_RATING_APP", 0);
    }

    public void saveAddMoneyPackage(float addMoneyPackage) {
        SharedPreferences.Editor editor = preferences.edit();

        editor.putFloat("ADD_MONEY_PACKAGE", addMoneyPackage);
        editor.apply();
    }

    public void saveRecentGalleryId(int recentGalleryId) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(recentGalleryKey, recentGalleryId);
        editor.apply();
    }

    /**
     * Returns 0 when no app config is stored. The config is parsed twice, once for the check and
     * once for the read.
     */
    public int getAppConfigMaxTimeOpenShipperRatingSeconds() {
        int result = 0;
        if (getAppConfig() != null) {
            result = getAppConfig().getMaxTimeOpenShipperRatingSeconds();
        }
        return result;
    }

    /**
     * Unlike the fee-method getters, a parse failure is caught here and gives null.
     */
    public ConfigReferralModel getReferralConfig() {
        ConfigReferralModel configReferral = null;
        String data = this.preferences.getString("USER_REFERRAL_REFEREE", "");
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        Gson gson = new Gson();
        try {
            configReferral = gson.fromJson(data, ConfigReferralModel.class);
        } catch (Exception e) {
        }
        return configReferral;
    }

    /**
     * All three rating values go through one editor, so they are applied together.
     */
    public void saveRatingState(boolean shouldShowRatingApp, boolean ratedApp, long milisec) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("SHOULD_SHOW_RATING_APP", shouldShowRatingApp);
        editor.putBoolean("RATED_APP", ratedApp);
        editor.putLong("LAST_TIME_SHOW_RATING_APP", milisec);
        editor.apply();
    }

    /**
     * Reads the stored count and writes it back plus one, e.g. 2 becomes 3.
     */
    public void incrementRejectCount() {
        int count = getRejectOrderCount();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("ORDER_REJECT_COUNT", (count + 1));
        editor.apply();
    }

    public void resetRejectCount() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("ORDER_REJECT_COUNT", 0);
        editor.apply();
    }

    /**
     * Uses the same keys restoreRatingState reads, so its output can be fed back there. Key order
     * in the JSON follows HashMap and is not fixed.
     */
    public String buildRatingSnapshot() {
        Map<String, Object> dataToSend = new HashMap<>();
        dataToSend.put("LAST_TIME_SHOW_RATING_APP", getLastRatingShowTime());
        dataToSend.put("SHOULD_SHOW_RATING_APP", shouldShowRatingApp());
        dataToSend.put("RATED_APP", isAppRated());
        Gson gson = new Gson();
        return gson.toJson(dataToSend);
    }

    public void setShowDirectionTips(boolean showDirectionTips) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("IS_SHOW_DIRECTION_TIPS", showDirectionTips);
        editor.apply();
    }

    public void setLastRatingShowTime(long timeInSeconds) {
        preferences.edit().putLong("LAST_TIME_SHOW_RATING_APP", timeInSeconds).commit();
    }

    /**
     * The "NOT_CALLED" fallback lets callers tell a key never saved apart from one saved as an
     * empty string.
     */
    public String getStringByKey(String key) {
        return preferences.getString(key, "NOT_CALLED");
    }

    public void saveStringByKey(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Tracking data and rating values are read before clear, because clear wipes them too. apply
     * updates the in-memory values in call order, so the two writes below land after the clear.
     * Always returns true.
     */
    public boolean resetPreservingRating() {
        HashMap<Integer, ArrayList<TrackingData>> trackingData = getAllTrackingData();

        boolean shouldShowRatingApp = shouldShowRatingApp();
        boolean isRatedApp = isAppRated();
        long lastRatingShowTime = getLastRatingShowTime();
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.apply();
        //save tracking data
        saveTrackingMap(trackingData);
        saveRatingState(shouldShowRatingApp, isRatedApp, lastRatingShowTime);

        return true;
    }

    public void clearShouldShowRating() {
        preferences.edit().putBoolean("SHOULD_SHOW_RATING_APP", false).commit();
    }

    /**
     * Stays true until setRemoveOldChannel stores a value.
     */
    public boolean shouldRemoveOldChannel() {
        return preferences.getBoolean("SHOULD_REMOVE_OLD_CHANNEL_ON_FIRST_TIME_UPDATE", true);
    }

    public boolean isAppRated() {
        return preferences.getBoolean("RATED_APP", false);
    }

    public void setRemoveOldChannel(boolean removeChannel) {
        preferences.edit().putBoolean("SHOULD_REMOVE_OLD_CHANNEL_ON_FIRST_TIME_UPDATE", removeChannel).apply();
    }

    public float getAddMoneyPackage() {
        float addMoneyPackage = preferences.getFloat("ADD_MONEY_PACKAGE", 0);
        return addMoneyPackage;
    }

    /**
     * Null when no profile was saved.
     */
    public ProfileModel getUserProfile() {
        String json = preferences.getString("user_profile", "");
        if (json.isEmpty())
            return null;
        else {
            Gson gson = new Gson();
            return gson.fromJson(json, ProfileModel.class);
        }
    }

    /**
     * -1 means no gallery id was saved.
     */
    public int getRecentGalleryId() {
        return preferences.getInt(recentGalleryKey, -1);
    }

    /**
     * commit writes synchronously, unlike most other savers here.
     */
    public void saveCityList(List<AdministrationModel> cities) {
        SharedPreferences.Editor editor = preferences.edit();
        Gson gson = new Gson();
        editor.putString("CITY_LIST", gson.toJson(cities));
        editor.commit();
    }

    /**
     * An empty list, never null, when no cities were saved.
     */
    public List<AdministrationModel> getCityList() {
        Gson gson = new Gson();
        String json = preferences.getString("CITY_LIST", "");
        if (json.isEmpty())
            return new ArrayList<>();
        else {
            return gson.fromJson(json, new TypeToken<List<AdministrationModel>>() {
            }.getType());
        }
    }

    /**
     * A parse failure is logged and gives an empty map, so callers can always add to the result.
     */
    public HashMap<String, LocationEntity> getLocationFail() {
        HashMap<String, LocationEntity> locationFailMap = new HashMap<>();
        try {
            String gsonLocationFail = preferences.getString(locationFailKey, "");
            if (!TextUtils.isEmpty(gsonLocationFail)) {
                Gson gson = new Gson();
                locationFailMap = gson.fromJson(gsonLocationFail, new TypeToken<HashMap<String, LocationEntity>>() {
                }.getType());

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return locationFailMap;
    }

    public void saveLocationFail(LocationEntity locationEntityMap) {
        HashMap<String, LocationEntity> locationFailMap = getLocationFail();
        // The key is the timestamp followed by an underscore, e.g. timestamp 12345 gives "12345_".
        // A second entry with the same timestamp replaces the first.
        locationFailMap.put(String.format("%s_", locationEntityMap.getTimestamp()), locationEntityMap);
        try {
            Gson gson = new Gson();
            String gsonData = gson.toJson(locationFailMap);
            preferences.edit().putString(locationFailKey, gsonData).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops the whole map of failed locations at once.
     */
    public void removeLocationFail() {
        preferences.edit().remove(locationFailKey).apply();
    }

    /**
     * JSON object keys are strings, and the TypeToken makes Gson turn them back into Integer order
     * ids. Nothing stored, or a parse failure, gives an empty map.
     */
    public final HashMap<Integer, ArrayList<TrackingData>> getAllTrackingData() {
        HashMap<Integer, ArrayList<TrackingData>> trackingData = new HashMap<>();
        Gson gson;
        try {
            String gsonData = preferences.getString(trackingDataKey, "");
            if (!TextUtils.isEmpty(gsonData)) {
                gson = new Gson();
                trackingData = gson.fromJson(gsonData, new TypeToken<HashMap<Integer, ArrayList<TrackingData>>>() {
                }.getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return trackingData;
    }

    /**
     * The list comes from a freshly parsed map, so changing it does not touch storage unless it is
     * saved again.
     */
    public final ArrayList<TrackingData> getTrackingDataForOrder(int orderId) {
        HashMap<Integer, ArrayList<TrackingData>> trackingData = getAllTrackingData();
        if (trackingData.containsKey(orderId)) {
            return trackingData.get(orderId);
        }
        return new ArrayList<>();
    }

    /**
     * The raw string as saved; empty when none.
     */
    public String getMessageTable() {
        return preferences.getString(messageTableKey, "");
    }

    public void saveMessageTable(String messageObject) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(messageTableKey, messageObject);
        editor.apply();
    }

    public void clearMessageTable() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(messageTableKey);
        editor.apply();
    }

    /**
     * For a known order, each earlier record is removed if both sides have a non-null standby flag
     * equal by ==, or non-null order statuses equal by ==. The new record is then appended. An
     * unknown order gets a one-record list.
     */
    public void saveTrackingData(TrackingData trackingDataObj) {
        HashMap<Integer, ArrayList<TrackingData>> trackingData = getAllTrackingData();
        if (trackingData.containsKey(trackingDataObj.getOrderId())) {
            ArrayList<TrackingData> trackingDatas = trackingData.get(trackingDataObj.getOrderId());
            if (trackingDatas == null) {
                trackingDatas = new ArrayList();
            }
            for (int i = 0; i < trackingDatas.size(); i++) {
                TrackingData delete = trackingDatas.get(i);
                boolean remove = false;
                if (delete.isStandbying() != null && trackingDataObj.isStandbying() != null) {
                    if (delete.isStandbying() == trackingDataObj.isStandbying())
                        remove = true;
                }
                if (delete.getOrderStatus() != null && trackingDataObj.getOrderStatus() != null) {
                    if (delete.getOrderStatus() == trackingDataObj.getOrderStatus())
                        remove = true;
                }
                // The i-- keeps the index on the element that shifts into the removed slot. E.g.
                // removing index 1 from [a, b, c] moves c to 1, and c is checked next.
                if (remove)
                    trackingDatas.remove(i--);
            }
            // Appended last because buildTrackingPayload takes the final record as the current
            // one.
            trackingDatas.add(trackingDataObj);
        } else {
            ArrayList<TrackingData> trackingDatas = new ArrayList<>();
            trackingDatas.add(trackingDataObj);
            trackingData.put(trackingDataObj.getOrderId(), trackingDatas);
        }
        try {
            Gson gson = new Gson();
            String gsonData = gson.toJson(trackingData);
            preferences.edit().putString(trackingDataKey, gsonData).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Overwrites the whole stored map with the one given.
     */
    public final void saveTrackingMap(HashMap<Integer, ArrayList<TrackingData>> trackingDatas) {
        try {
            Gson gson = new Gson();
            String gsonData = gson.toJson(trackingDatas);
            preferences.edit().putString(trackingDataKey, gsonData).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveAccountDevices(ArrayList<AccountDeviceModel> devices) {
        Gson gson = new Gson();
        String json = gson.toJson(devices);
        preferences.edit().putString("ACCOUNT_DEVICE", json).apply();
    }

    /**
     * Defaults to true, so the rating prompt counts as due until a flag is stored.
     */
    public boolean shouldShowRatingApp() {
        return preferences.getBoolean("SHOULD_SHOW_RATING_APP", true);
    }

    public void saveReferralReferee(ConfigReferralModel configReferral) {
        SharedPreferences.Editor editor = preferences.edit();
        Gson gson = new Gson();

        String referee = gson.toJson(configReferral, ConfigReferralModel.class);
        editor.putString("USER_REFERRAL_REFEREE", referee);
        editor.apply();
    }

    /**
     * An empty string when no token was saved.
     */
    public String getAccessToken() {
        String data = preferences.getString("access_token", "");
        return data;
    }

    public void saveAppConfig(AppConfigModel appConfigModel) {
        SharedPreferences.Editor editor = preferences.edit();
        Gson gson = new Gson();
        editor.putString("APP_CONFIG", gson.toJson(appConfigModel));
        editor.apply();
    }

    /**
     * Null when no config was saved.
     */
    public AppConfigModel getAppConfig() {
        String json = preferences.getString("APP_CONFIG", "");
        if (json.isEmpty())
            return null;
        else {
            Gson gson = new Gson();
            return gson.fromJson(json, AppConfigModel.class);
        }
    }

    public void saveUserProfile(ProfileModel user) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("user_profile", new Gson().toJson(user));
        editor.apply();
    }

    /**
     * Adds the reason to today's set, then clears that set once its size reaches the config's
     * daily maximum. E.g. with a maximum of 3, the third distinct reason clears it. It needs a
     * saved app config, since the limit is read from it.
     */
    public void recordAnotherReason(String reason) {
        addAnotherReasonToday(reason);
        Set<String> reasonList = getAnotherReasonToday();
        if (reasonList.size() >= getAppConfig().getMaxOrderReturnTimesPerDay())
            clearAnotherReasonToday();
    }

    public final void clearAnotherReasonToday() {
        // The day number is epoch milliseconds divided by 86400000, the milliseconds in a day, so
        // it changes at UTC midnight. E.g. 172800000 ms is day 2, giving the key
        // "REPORT_ANOTHER_REASON_ORDER_2".
        long today = (long) (new Date().getTime() / 86400000L);
        String key = String.format("%s_%d", "REPORT_ANOTHER_REASON_ORDER", today);
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        editor.apply();
    }

    public final void addAnotherReasonToday(String reason) {
        // Copied into a new set because the set from getStringSet must not be modified in place.
        Set<String> reasonList = new HashSet<>(getAnotherReasonToday());
        // A reason already recorded today returns without writing, so the set holds each reason
        // once.
        if (reasonList.contains(reason))
            return;
        long today = (long) (new Date().getTime() / 86400000L);
        String key = String.format("%s_%d", "REPORT_ANOTHER_REASON_ORDER", today);
        reasonList.add(reason);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putStringSet(key, reasonList);
        editor.apply();
    }

    public Set<String> getAnotherReasonToday() {
        long today = (long) (new Date().getTime() / 86400000L);
        String key = String.format("%s_%d", "REPORT_ANOTHER_REASON_ORDER", today);
        // Returns the stored set itself, which callers must not change. Reasons from earlier days
        // stay under their own keys.
        Set<String> reasonList = preferences.getStringSet(key, new HashSet<>());
        return reasonList;
    }

    /**
     * Wraps the stored devices, turns them into JSON and Base64 without line breaks, signs that
     * text with SignatureUtils.hmacSha256 keyed by AppConfig.g, and joins the two as
     * "encoded.signature".
     */
    public String buildAccountDevicePayload() {
        String data = "";
        Gson gson = new Gson();
        ArrayList<AccountDeviceModel> devices = new ArrayList<>();
        String device_gson = preferences.getString("ACCOUNT_DEVICE", "");
        if (!device_gson.isEmpty()) {
            devices = gson.fromJson(device_gson, new TypeToken<ArrayList<AccountDeviceModel>>() {
            }.getType());
        }
        TrackingDataDeviceAccount trackingData = new TrackingDataDeviceAccount(devices);
        data = gson.toJson(trackingData);
        // getBytes uses the platform default charset, which is UTF-8 on Android.
        String encode = Base64.encodeToString(data.getBytes(), Base64.NO_WRAP);
        String signature = SignatureUtils.hmacSha256(AppConfig.g, encode);
        return String.format("%s.%s", encode, signature);
    }

    public String buildTrackingPayload(int orderId) {
        String data = "";
        Gson gson = new Gson();
        ArrayList<TrackingData> trackingDatas = getTrackingDataForOrder(orderId);
        TrackingData currentTrackingData = null;
        // The last record is the current one, and it is taken out so it does not repeat among the
        // earlier ones. E.g. [r1, r2, r3] gives current r3 and earlier [r1, r2]. Storage is not
        // changed.
        if (trackingDatas.size() > 0) {
            currentTrackingData = trackingDatas.get(trackingDatas.size() - 1);
            trackingDatas.remove(trackingDatas.size() - 1);
        }
        // With no records for the order, data stays empty and the same encode-and-sign step runs
        // on it.
        if (currentTrackingData != null) {
            ArrayList<AccountDeviceModel> devices = new ArrayList<>();

            String device_gson = preferences.getString("ACCOUNT_DEVICE", "");
            if (!device_gson.isEmpty()) {
                devices = gson.fromJson(device_gson, new TypeToken<ArrayList<AccountDeviceModel>>() {
                }.getType());
            }
            TrackingDataCurrent trackingData = new TrackingDataCurrent(
                    currentTrackingData.getOrderId(),
                    currentTrackingData.getOrderStatus(),
                    currentTrackingData.getTimestamp(),
                    currentTrackingData.getLocation(),
                    currentTrackingData.isStandbying(),
                    new ArrayList<TrackingData>(trackingDatas),
                    devices
            );
            data = gson.toJson(trackingData);
        }

        String encode = Base64.encodeToString(data.getBytes(), Base64.NO_WRAP);
        String signature = SignatureUtils.hmacSha256(AppConfig.g, encode);
        return String.format("%s.%s", encode, signature);
    }

    /**
     * False until saveLoggedIn(true) is called.
     */
    public boolean isLoggedIn() {
        return preferences.getBoolean("is_logged", false);
    }

    public void saveLoggedIn(boolean isLoggedIn) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("is_logged", isLoggedIn);
        editor.apply();
    }

    /**
     * Same as requireInstance: the instance made by getInstance(Context) at application start.
     */
    public static LoshipPreferences getInstance() {
        // Throws like requireInstance when getInstance(Context) has not run yet.
        return requireInstance();
    }

    /**
     * Restores the rating state read back from the local info file (see restoreRatingState).
     */
    public void saveSessionId(String data) {
        // Stores no id: data is passed to restoreRatingState as rating-state JSON.
        restoreRatingState(data);
    }

    public void saveString(String key, String value) {
        // Writes with apply, the same as saveStringByKey.
        saveStringByKey(key, value);
    }
}
