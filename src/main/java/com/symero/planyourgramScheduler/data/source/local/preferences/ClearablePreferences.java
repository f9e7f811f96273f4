/*
 * Stores login data, tokens, one-time dialog flags, timestamps and id lists in one private
 * SharedPreferences file named "CLEARABLE_PREF". Every getter reads through get, which returns the
 * raw stored Object, and then casts it or falls back to a default. Every setter goes through save,
 * which chooses the typed put method by the value's runtime type and applies it asynchronously.
 * Lists are kept as single strings: container ids as a comma-joined set and account ids as
 * colon-prefixed numbers. logOut wipes all of these entries at once.
 */
package com.symero.planyourgramScheduler.data.source.local.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.symero.planyourgramScheduler.PlannApplication;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import unnamed.ComposeHelpersKt;


public final class ClearablePreferences {
    /**
     * The only backing store, so clearing it in logOut resets every accessor in the class
     * together.
     */
    private final SharedPreferences preferences;
    
    public static final int $stable = 8;
    
    public ClearablePreferences(PlannApplication app) {
        super();
        // The file is opened once per instance, and MODE_PRIVATE limits it to this app.
        SharedPreferences p = app.getSharedPreferences("CLEARABLE_PREF", Context.MODE_PRIVATE);
        preferences = p;
    }
    
    public final void logOut() {
        // clear removes every key in the file, including tokens, flags, timestamps and id lists.
        // apply updates the in-memory copy at once and writes to disk in the background.
        preferences.edit().clear().apply();
    }
    
    public final void saveLoginData(String email, String password) {
        save("KEY_EMAIL_TYPE", email);
        save("KEY_PASSWORD_TYPE", password);
    }
    
    public final String getEmail() {
        return (String) get("KEY_EMAIL_TYPE");
    }
    
    public final String getPassword() {
        return (String) get("KEY_PASSWORD_TYPE");
    }
    
    public final void setToken(String token) {
        save("KEY_BEARER_TOKEN", token);
    }
    
    public final void setAICaptionToken(String token) {
        save("KEY_BEARER_AI_CAPTION_TOKEN", token);
    }
    
    public final String getAICaptionToken() {
        return (String) get("KEY_BEARER_AI_CAPTION_TOKEN");
    }
    
    public final void setSignInType(String type) {
        save("KEY_SIGN_IN_TYPE", type);
    }
    
    public final String getSignInType() {
        // Returns null both when the key is absent and when it holds something other than a
        // String.
        Object value = get("KEY_SIGN_IN_TYPE");
        return (value instanceof String) ? (String) value : null;
    }
    
    public final void setLastSelectedYoutubeCategoryId(String category) {
        save("KEY_YOUTUBE_LAST_CATEGORY_ID_SELECTED", category);
    }
    
    public final String getLastSelectedYoutubeCategoryId() {
        return (String) get("KEY_YOUTUBE_LAST_CATEGORY_ID_SELECTED");
    }
    
    public final String getToken() {
        return (String) get("KEY_BEARER_TOKEN");
    }

    public final void setLinkedinAccessToken(String token) {
        save("KEY_LINKEDIN_ACCESS_TOKEN", token);
    }

    public final String getLinkedinAccessToken() {
        return (String) get("KEY_LINKEDIN_ACCESS_TOKEN");
    }

    public final void setLinkedinRefreshAccessToken(String token) {
        save("KEY_LINKEDIN_REFRESH_ACCESS_TOKEN", token);
    }

    public final String getLinkedinRefreshAccessToken() {
        return (String) get("KEY_LINKEDIN_REFRESH_ACCESS_TOKEN");
    }

    public final void setPermissionUploadDialogViewed() {
        save("KEY_UPLOAD_PERMISSION_DIALOG_VIEWED", true);
    }

    public final boolean getPermissionUploadDialogViewed() {
        Object value = get("KEY_UPLOAD_PERMISSION_DIALOG_VIEWED");
        Boolean flag = (value instanceof Boolean) ? (Boolean) value : null;
        // Defaults to false until setPermissionUploadDialogViewed has stored true.
        return (flag != null) ? flag : false;
    }
    
    public final void saveLastImpulseOfferShownTimestamp(long timestamp) {
        save("KEY_IMPULSE_OFFER_SHOWN_TIMESTAMP", timestamp);
    }
    
    public final long getLastImpulseOfferShownTimestamp() {
        Object value = get("KEY_IMPULSE_OFFER_SHOWN_TIMESTAMP");
        Long leftValue = (value instanceof Long) ? (Long) value : null;
        // Returns 0 when nothing has been saved yet or the stored value is not a Long.
        return (leftValue != null) ? leftValue : 0L;
    }
    
    public final long getLastConfirmBrandSettingsShownTimestamp(int profileId) {
        // Looked up under a key built by concatInt from the prefix and profileId, so each profile
        // id has its own entry.
        Object value = get(ComposeHelpersKt.concatInt("KEY_REQUIRE_NEW_BRAND_INDUSTRY_", profileId));
        Long leftValue = (value instanceof Long) ? (Long) value : null;
        return (leftValue != null) ? leftValue : 0L;
    }
    
    public final void saveLastConfirmBrandSettingsShownTimestamp(int profileId, long timestamp) {
        save(ComposeHelpersKt.concatInt("KEY_REQUIRE_NEW_BRAND_INDUSTRY_", profileId), timestamp);
    }
    
    public final boolean shouldShowPostDialog(String key) {
        Boolean leftValue = ((Boolean) get(key));
        // A missing key yields true, so the dialog counts as shown until setShouldShowPostDialog
        // stores false. The key comes from the caller and shares this file with the fixed keys.
        return (leftValue != null) ? leftValue : true;
    }
    
    public final void setShouldShowPostDialog(String key, boolean show) {
        save(key, show);
    }

    public final long getBFOfferAvailableTimestamp() {
        Long leftValue = ((Long) get("KEY_BF_OFFER_SHOW_AVAILABLE_TIMESTAMP"));
        return (leftValue != null) ? leftValue : 0L;
    }

    public final void setBFOfferAvailableTimestamp(long timestamp) {
        save("KEY_BF_OFFER_SHOW_AVAILABLE_TIMESTAMP", timestamp);
    }

    public final void setDontShowAIIdeasGeneratorModal() {
        save("KEY_AI_POST_GENERATOR_IDEAS_DONT_SHOW", true);
    }

    public final boolean getDontShowAIIdeasGeneratorModal() {
        Object value = get("KEY_AI_POST_GENERATOR_IDEAS_DONT_SHOW");
        Boolean flag = (value instanceof Boolean) ? (Boolean) value : null;
        return (flag != null) ? flag : false;
    }

    public final boolean hasContainerIdInCopyAndPostPendingSequence(int containerId) {
        String ids = ((String) get("KEY_CONTAINER_IDS_COPY_AND_POST"));
        // A missing or empty value splits to [""], so the set is {""} and no id matches. For
        // example, "12,7" becomes {"12","7"}, and containerId 7 returns true.
        return CollectionsKt.toMutableSet(StringsKt.split((ids != null) ? ids : "", new String[] { "," }, false, 0)).contains(String.valueOf(containerId));
    }

    public final void addContainerIdToCopyAndPostPendingSequence(int containerId) {
        String ids = ((String) get("KEY_CONTAINER_IDS_COPY_AND_POST"));
        // toMutableSet keeps insertion order and drops duplicates, so adding an id twice stores it
        // once. Starting from nothing, the set is {""}, and adding 5 saves ",5". The empty element
        // never equals an id, so it does no harm.
        Set leftValue = CollectionsKt.toMutableSet(StringsKt.split((ids != null) ? ids : "", new String[] { "," }, false, 0));
        leftValue.add(String.valueOf(containerId));
        // A limit of -1 means no truncation, so the "..." marker is never appended.
        save("KEY_CONTAINER_IDS_COPY_AND_POST", CollectionsKt.joinToString(leftValue, ",", "", "", -1, "...", null));
    }

    public final void removeContainerIdFromCopyAndPostPendingSequence(int containerId) {
        String ids = ((String) get("KEY_CONTAINER_IDS_COPY_AND_POST"));
        Set leftValue = CollectionsKt.toMutableSet(StringsKt.split((ids != null) ? ids : "", new String[] { "," }, false, 0));
        // Removing an id that is not present changes nothing, but the string is still rewritten.
        leftValue.remove(String.valueOf(containerId));
        save("KEY_CONTAINER_IDS_COPY_AND_POST", CollectionsKt.joinToString(leftValue, ",", "", "", -1, "...", null));
    }

    public final boolean hasContainerIdLastSeenForPostIdeasImageGenerator(int containerId) {
        Object value = get(ComposeHelpersKt.concatInt("KEY_AI_POST_GENERATOR_POST_IDEAS_IMAGE", containerId));
        Long leftValue = (value instanceof Long) ? (Long) value : null;
        // Only the presence of a Long under the per-container key counts; the stored time itself
        // is ignored here.
        return (leftValue != null);
    }

    public final void addContainerIdLastSeenForPostIdeasImageGenerator(int containerId) {
        // Current wall-clock millis, which clearContainerIdsLastSeenForPostIdeasImageGenerator
        // later compares against.
        long timeNow = System.currentTimeMillis();
        save(ComposeHelpersKt.concatInt("KEY_AI_POST_GENERATOR_POST_IDEAS_IMAGE", containerId), timeNow);
    }

    // Drops the "last seen" entries that are older than seven days.
    public final void clearContainerIdsLastSeenForPostIdeasImageGenerator() {
        Map<String, ?> allPref = preferences.getAll();
        LinkedHashMap<String, Object> prefWithTips = new LinkedHashMap<>();
        for (Map.Entry<String, ?> entry : allPref.entrySet()) {
            String key = entry.getKey();
            // Case-sensitive substring match, so any key that contains the prefix anywhere is
            // collected.
            if (StringsKt.contains(key, "KEY_AI_POST_GENERATOR_POST_IDEAS_IMAGE", false)) {
                prefWithTips.put(entry.getKey(), entry.getValue());
            }
        }
        for (Map.Entry<String, Object> entry : prefWithTips.entrySet()) {
            long timeNow = System.currentTimeMillis();
            Long lastSeen = ((entry.getValue() instanceof Long) ? ((Long) entry.getValue()) : null);
            // Entries whose value is not a Long are skipped and never removed.
            if ((lastSeen == null))
                continue;
            // Seven days is 604,800,000 ms. An entry saved eight days ago differs by 691,200,000
            // and is removed. One saved exactly seven days ago is kept, because the comparison is
            // strict.
            if (((timeNow - lastSeen)) > TimeUnit.DAYS.toMillis(7L)) {
                // Each expired key is removed with its own edit and apply.
                preferences.edit().remove(entry.getKey()).apply();
            }
        }
    }

    public final void setIsTimeFliesShown(boolean isShown) {
        save("IS_TIME_FLIES_SHOWN", isShown);
    }

    public final boolean isTimeFliesShown() {
        Boolean flag = ((Boolean) get("IS_TIME_FLIES_SHOWN"));
        // Defaults to false when the flag has never been set.
        return (flag != null) ? flag : false;
    }

    // Returns true at most once every seven days and remembers when it did.
    public final boolean shouldShowOfflineMode() {
        Object value = get("OFFLINE_MODE");
        // On the first call there is no value, so lastShow is 0. Then 0 + 604,800,000 is below the
        // current time, so the method returns true and stores that time. Any call within the next
        // seven days returns false.
        long lastShow = (Long) ((value == null) ? 0L : value);
        long today = (new Date().getTime());
        if (TimeUnit.DAYS.toMillis(7L) + lastShow < today) {
            save("OFFLINE_MODE", today);
            return true;
        } else return false;
    }

    public final String getFirebaseToken() {
        String firebaseToken = ((String) get("FIREBASE_TOKEN"));
        // Returns an empty string instead of null when no token is stored.
        return (firebaseToken != null) ? firebaseToken : "";
    }

    public final void saveFirebaseToken(String token) {
        // areEqual compares values and handles null. Any token change, including the first save
        // when nothing is stored, deletes ACCOUNT_IDS, so ids subscribed under the old token are
        // dropped.
        if (!Intrinsics.areEqual((String) get("FIREBASE_TOKEN"), token)) {
            preferences.edit().remove("ACCOUNT_IDS").apply();
        }
        save("FIREBASE_TOKEN", token);
    }

    public final List<Integer> getSubscribedAccountIds() {
        List<Integer> acc = new ArrayList();
        String strAccounts = ((String) get("ACCOUNT_IDS"));
        if (strAccounts != null) {
            // ":3:9" splits to ["", "3", "9"]. The empty first part is skipped and the result is
            // [3, 9]. A part that is not a number makes parseInt throw NumberFormatException.
            List<String> accounts = StringsKt.split(strAccounts, new String[] { ":" }, false, 0);
            Iterator account = accounts.iterator();
            while (account.hasNext()) {
                String accountId = ((String) account.next());
                boolean isNotEmpty = (accountId.length() > 0);
                if (isNotEmpty)
                    acc.add(Integer.parseInt(accountId));
            }
        }
        // Returns an empty list when ACCOUNT_IDS is absent.
        return acc;
    }

    // Stored as ":id1:id2..."; readers skip the empty first part.
    public final void setSubscribedAccountIds(List<Integer> ids) {
        String strIds = "";
        Iterator iterator = ids.iterator();
        while (iterator.hasNext()) {
            // [3, 9] builds ":3:9", and an empty list saves "", which reads back as no ids.
            strIds += (":" + ((Number) iterator.next()).intValue());
        }
        save("ACCOUNT_IDS", strIds);
    }

    public final void removeAccountId(int accountId) {
        List<Integer> acc = new ArrayList();
        String strAccounts = ((String) get("ACCOUNT_IDS"));
        if (strAccounts != null) {
            List<String> accounts = StringsKt.split(strAccounts, new String[] { ":" }, false, 0);
            Iterator account = accounts.iterator();
            while (account.hasNext()) {
                String storedId = ((String) account.next());
                boolean isNotEmpty = (storedId.length() > 0);
                if (isNotEmpty)
                    acc.add(Integer.parseInt(storedId));
            }
        }
        // Integer.valueOf makes this remove(Object) rather than remove-by-index. It deletes only
        // the first matching id.
        acc.remove(Integer.valueOf(accountId));
        // The remaining ids are written back in the same colon-prefixed format.
        setSubscribedAccountIds(acc);
    }

    public final Long getIGPersonalPromptReconnectTimestampShown(int profileId) {
        String remainingKey = ComposeHelpersKt.concatInt("KEY_IG_PERSONAL_PROMPT_RECONNECT_TIMESTAMP_SHOWN_", profileId);
        Object value = get(remainingKey);
        // Returns null when nothing is stored, unlike the other timestamp getters, which default
        // to 0.
        if (value instanceof Long) {
            return (Long) value;
        } else return null;
    }

    public final void setIGPersonalPromptReconnectTimestampShown(int profileId, long timeShown) {
        save(ComposeHelpersKt.concatInt("KEY_IG_PERSONAL_PROMPT_RECONNECT_TIMESTAMP_SHOWN_", profileId), timeShown);
    }

    private Object get(String key) {
        // getAll returns every entry on each call; a missing key gives null, which the getters
        // turn into their defaults.
        return preferences.getAll().get(key);
    }
    
    private void save(String key, Object value) {
        // Only String, Integer, Boolean and Long are written. A null or any other type matches no
        // branch, so nothing is saved and any earlier value under the key stays.
        boolean isString = (value instanceof String);
        if (isString) {
            String instance = ((String) value);
            preferences.edit().putString(key, instance).apply();
        } else {
            boolean isInteger = (value instanceof Integer);
            if (isInteger) {
                int instance = ((Number) value).intValue();
                preferences.edit().putInt(key, instance).apply();
            } else {
                boolean isBoolean = (value instanceof Boolean);
                if (isBoolean) {
                    boolean instance = ((Boolean) value);
                    preferences.edit().putBoolean(key, instance).apply();
                } else {
                    boolean isLong = (value instanceof Long);
                    if (isLong) {
                        long instance = ((Number) value).longValue();
                        preferences.edit().putLong(key, instance).apply();
                    }
                }
            }
        }
    }
}
