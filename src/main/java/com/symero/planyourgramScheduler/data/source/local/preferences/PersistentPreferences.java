/*
 * Stores app-wide flags, counters and timestamps in one private SharedPreferences file, with a
 * typed getter and setter for each key. Every getter reads the raw value through get and falls
 * back to a fixed default when the key is absent. Every setter goes through save, which writes
 * with apply. The review counters, prompt timestamp, free-stock count, strategy flag and
 * hashtag-set count form one group, and setReviewAppVersion wipes that group whenever it gets a
 * version that differs from the stored one. Celebration-dialog flags are kept per platform, or per
 * container type and platform, by appending those values to a key prefix.
 */
package com.symero.planyourgramScheduler.data.source.local.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.symero.planyourgramScheduler.PlannApplication;
import com.symero.planyourgramScheduler.data.model.ContainerType;

public final class PersistentPreferences {
    public static final int $stable = 8;
    private final SharedPreferences preferences;

    public PersistentPreferences(PlannApplication app) {
        // The file name must match across releases or every stored flag resets.
        this.preferences = app.getSharedPreferences("PERSISTENT_PREF", Context.MODE_PRIVATE);
    }

    /**
     * Removes the seven keys of the review group in one batch and only then records the new
     * version, so the version just written is not among the removed keys. Both writes use apply,
     * and reads through the same preferences object see the changes at once.
     */
    private final void clearReviewData(long newVersion) {
        this.preferences.edit().remove("REVIEW_SCHEDULED_COUNT").remove("FREE_STOCK_COUNT").remove("PROMPT_SHOWN_MILLIS").remove("IS_STRATEGY_ADD_INVOKED").remove("REVIEW_DISMISSED_COUNT").remove("IS_APP_REVIEWED").remove("HASH_SET_COUNT").apply();
        save("REVIEW_APP_VERSION", Long.valueOf(newVersion));
    }

    /**
     * Returns the object stored under key with the type it was stored as, or null when the key is
     * absent. Callers cast the result themselves.
     */
    private final Object get(String key) {
        return this.preferences.getAll().get(key);
    }

    /**
     * Picks the typed put from the runtime type of value. A value of any other type, including
     * null, writes nothing. Each call opens and applies its own editor.
     */
    private final void save(String key, Object value) {
        if (value instanceof String) {
            this.preferences.edit().putString(key, (String) value).apply();
            return;
        }
        if (value instanceof Integer) {
            this.preferences.edit().putInt(key, ((Number) value).intValue()).apply();
        } else if (value instanceof Boolean) {
            this.preferences.edit().putBoolean(key, ((Boolean) value).booleanValue()).apply();
        } else if (value instanceof Long) {
            this.preferences.edit().putLong(key, ((Number) value).longValue()).apply();
        }
    }

    public final int getFreeStockInvokedCount() {
        // The cast assumes this key only ever holds an Integer, because any other stored type
        // would make it throw. Setters must therefore keep writing the same type, and an absent
        // count reads as 0.
        Integer num = (Integer) get("FREE_STOCK_COUNT");
        if (num != null) {
            return num.intValue();
        }
        return 0;
    }

    public final int getHashtagSetCreatedCount() {
        Integer num = (Integer) get("HASH_SET_COUNT");
        if (num != null) {
            return num.intValue();
        }
        return 0;
    }

    public final long getReviewAppVersion() {
        // Absent reads as 0, and setReviewAppVersion compares against that 0 when no version has
        // been stored yet.
        Long l = (Long) get("REVIEW_APP_VERSION");
        if (l != null) {
            return l.longValue();
        }
        return 0L;
    }

    public final int getReviewDismissedCounter() {
        Integer num = (Integer) get("REVIEW_DISMISSED_COUNT");
        if (num != null) {
            return num.intValue();
        }
        return 0;
    }

    /**
     * Reads the timestamp that setReviewShownMillis writes under PROMPT_SHOWN_MILLIS. It is 0
     * until then, and 0 again after a version change clears the review group.
     */
    public final long getReviewFirstDismissedMillis() {
        Long l = (Long) get("PROMPT_SHOWN_MILLIS");
        if (l != null) {
            return l.longValue();
        }
        return 0L;
    }

    public final int getReviewSchedulingCount() {
        Integer num = (Integer) get("REVIEW_SCHEDULED_COUNT");
        if (num != null) {
            return num.intValue();
        }
        return 0;
    }

    /**
     * Builds the key by appending accountPlatform to the prefix, so platform "A" reads "..._A". A
     * stored true means the dialog was already shown, and an absent key reads as false.
     * String.concat throws on a null platform.
     */
    public final boolean isAccountConnectedCelebrationDialogShown(String accountPlatform) {
        Boolean bool = (Boolean) get("KEY_SHOULD_SHOW_ACCOUNT_CONNECTED_CELEBRATION_DIALOG_".concat(accountPlatform));
        if (bool != null) {
            return bool.booleanValue();
        }
        return false;
    }

    public final boolean isAppReviewed() {
        Boolean bool = (Boolean) get("IS_APP_REVIEWED");
        if (bool != null) {
            return bool.booleanValue();
        }
        return false;
    }

    public final boolean isCustomStrategyCelebrationDialogShown() {
        Boolean bool = (Boolean) get("KEY_SHOULD_SHOW_CUSTOM_STRATEGY_CELEBRATION_DIALOG");
        if (bool != null) {
            return bool.booleanValue();
        }
        return false;
    }

    /**
     * Defaults to true, so a fresh install counts as the first run until setIsFirstRun(false) is
     * stored.
     */
    public final boolean isFirstRun() {
        Boolean bool = (Boolean) get("IS_FIRST_RUN");
        if (bool != null) {
            return bool.booleanValue();
        }
        return true;
    }

    public final boolean isMultiplatformPostCelebrationDialogShown() {
        Boolean bool = (Boolean) get("KEY_SHOULD_SHOW_MULTIPLATFORM_CELEBRATION_DIALOG");
        if (bool != null) {
            return bool.booleanValue();
        }
        return false;
    }

    public final boolean isNew() {
        Boolean bool = (Boolean) get("IS_NEW_USER");
        if (bool != null) {
            return bool.booleanValue();
        }
        return true;
    }

    /**
     * Key joins the container type and the platform, so each pair is tracked separately: type "T"
     * with platform "A" reads "..._T_A". With string +, a null platform becomes the text "null"
     * instead of throwing.
     */
    public final boolean isScheduleCelebrationDialogShown(ContainerType containerType, String accountPlatform) {
        Boolean bool = (Boolean) get("KEY_SHOULD_SHOW_SCHEDULE_CELEBRATION_DIALOG_" + containerType.getType() + "_" + accountPlatform);
        if (bool != null) {
            return bool.booleanValue();
        }
        return false;
    }

    public final boolean isStrategyAddInvoked() {
        Boolean bool = (Boolean) get("IS_STRATEGY_ADD_INVOKED");
        if (bool != null) {
            return bool.booleanValue();
        }
        return false;
    }

    public final void setAccountConnectedCelebrationDialogShown(String accountPlatform) {
        // Writes true under the same platform-suffixed key that the matching getter reads.
        // Autoboxing sends it down the Boolean branch of save.
        save("KEY_SHOULD_SHOW_ACCOUNT_CONNECTED_CELEBRATION_DIALOG_".concat(accountPlatform), true);
    }

    public final void setCustomStrategyCelebrationDialogShown() {
        save("KEY_SHOULD_SHOW_CUSTOM_STRATEGY_CELEBRATION_DIALOG", true);
    }

    public final void setFacebookHomeTooltipShouldBeShown(boolean shouldBeShown) {
        save("KEY_SHOULD_SHOW_FACEBOOK_HOME_TOOLTIP", Boolean.valueOf(shouldBeShown));
    }

    public final void setFreeStockInvokedCount(int count) {
        save("FREE_STOCK_COUNT", Integer.valueOf(count));
    }

    public final void setHashtagSetCreatedCount(int count) {
        save("HASH_SET_COUNT", Integer.valueOf(count));
    }

    public final void setIsAppReviewed(boolean isReviewed) {
        save("IS_APP_REVIEWED", Boolean.valueOf(isReviewed));
    }

    public final void setIsFirstRun(boolean isFirstRun) {
        save("IS_FIRST_RUN", Boolean.valueOf(isFirstRun));
    }

    public final void setIsNew(boolean isNew) {
        save("IS_NEW_USER", Boolean.valueOf(isNew));
    }

    public final void setIsStrategyAddInvoked(boolean isInvoked) {
        save("IS_STRATEGY_ADD_INVOKED", Boolean.valueOf(isInvoked));
    }

    public final void setMultiplatformPostCelebrationDialogShown() {
        save("KEY_SHOULD_SHOW_MULTIPLATFORM_CELEBRATION_DIALOG", true);
    }

    // A new app version resets the stored review prompt data.
    public final void setReviewAppVersion(long newVersion) {
        // A missing stored version reads as 0. A first call with 42 therefore differs from it,
        // clears the group and stores 42, and a later call with 42 does nothing. A call with 0 on
        // a fresh install matches the default, so it neither clears nor stores anything.
        if (getReviewAppVersion() != newVersion) {
            clearReviewData(newVersion);
        }
    }

    public final void setReviewDismissedCounter(int count) {
        save("REVIEW_DISMISSED_COUNT", Integer.valueOf(count));
    }

    public final void setReviewSchedulingCount(int count) {
        save("REVIEW_SCHEDULED_COUNT", Integer.valueOf(count));
    }

    public final void setReviewShownMillis(long timeStamp) {
        save("PROMPT_SHOWN_MILLIS", Long.valueOf(timeStamp));
    }

    public final void setScheduleCelebrationDialogShown(ContainerType containerType, String accountPlatform) {
        save("KEY_SHOULD_SHOW_SCHEDULE_CELEBRATION_DIALOG_" + containerType.getType() + "_" + accountPlatform, true);
    }

    public final void setShouldShowAutoPost(boolean shouldShoud) {
        save("SHOULD_SHOW_AUTO_POST_DIALOG", Boolean.valueOf(shouldShoud));
    }

    public final void setWhatsNewShown() {
        // Stores the same literal 12 that shouldShowWhatsNew compares against. Changing the
        // literal in both places makes shouldShowWhatsNew return true again until this runs.
        save("KEY_WHATS_NEW_VERSION", Integer.valueOf(12));
    }

    public final boolean shouldShowAutoPost() {
        // Checks the type instead of casting, so a missing value and a non-Boolean value both fall
        // back to true.
        Object storedValue = get("SHOULD_SHOW_AUTO_POST_DIALOG");
        Boolean shouldShow = storedValue instanceof Boolean ? (Boolean) storedValue : null;
        if (shouldShow != null) {
            return shouldShow.booleanValue();
        }
        return true;
    }

    public final boolean shouldShowFacebookHomeTooltip() {
        Boolean bool = (Boolean) get("KEY_SHOULD_SHOW_FACEBOOK_HOME_TOOLTIP");
        if (bool != null) {
            return bool.booleanValue();
        }
        return false;
    }

    public final boolean shouldShowWhatsNew() {
        Integer num = (Integer) get("KEY_WHATS_NEW_VERSION");
        // Missing maps to -1, which never equals 12, so this returns true until setWhatsNewShown
        // stores 12. Any other stored integer also returns true.
        return (num != null ? num.intValue() : -1) != 12;
    }
}
