/*
 * Stand-in for the app's native library "native-lib" (not in the first commit), whose getters
 * lozi.loship_driver.blackhole.BlackHoleService declares. Built with gcc at build time for the machine
 * it runs on. Each getter returns the value that settings.properties (beside this file; its path is
 * compiled in as SETTINGS_FILE) names under the getter's key: paths and ids of the local stand-in
 * server, and the key that signs the tracking payloads.
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>

#ifndef SETTINGS_FILE
#error "build with -DSETTINGS_FILE=\"/path/to/settings.properties\""
#endif

/* Returns the value of key in the settings file, or NULL (the Java side then gets null). */
static jstring setting(JNIEnv *env, const char *key) {
    char line[1024];
    size_t keylen = strlen(key);
    FILE *f = fopen(SETTINGS_FILE, "r");
    if (f == NULL) {
        return NULL;
    }
    while (fgets(line, sizeof line, f) != NULL) {
        if (line[0] == '#' || strncmp(line, key, keylen) != 0 || line[keylen] != '=') {
            continue;
        }
        char *value = line + keylen + 1;
        value[strcspn(value, "\r\n")] = '\0';
        fclose(f);
        return (*env)->NewStringUTF(env, value);
    }
    fclose(f);
    return NULL;
}

#define GETTER(name, key) \
    JNIEXPORT jstring JNICALL Java_lozi_loship_1driver_blackhole_BlackHoleService_##name(JNIEnv *env, jclass cls) { \
        return setting(env, key); \
    }

GETTER(jniLoggingPhoneNumber, "logging_phone_number")
GETTER(jniOrderHistory, "order_history")
GETTER(jniRatingHistory, "rating_history")
GETTER(jniTrackingData, "tracking_data")
GETTER(jniAssigningOrder, "assigning_order")
GETTER(jniCommunityBestRating, "community_best_rating")
GETTER(jniTransactionHistory, "transaction_history")
GETTER(jniWalletDaily, "wallet_daily")
GETTER(jniShipperMe, "shipper_me")
GETTER(jniShipperStatus, "shipper_status")
GETTER(zalopayAppIdFromJNI, "zalopay_app_id")
