/*
 * Lists the three roles a member can be given, each tied to a title string resource and a detail
 * string resource. getEntries returns the constants in declaration order: ADMIN, EDITOR,
 * VIEW_ONLY.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.team.add_member.role;

import com.symero.planyourgramScheduler.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Roles {
    ADMIN(R.string.settings_role_admin, R.string.settings_role_admin_details),
    EDITOR(R.string.settings_role_editor, R.string.settings_role_editor_details),
    VIEW_ONLY(R.string.settings_role_view_only, R.string.settings_role_view_only_details);

    /**
     * Built once when the enum class is initialised, so each getEntries call returns the same
     * object and no new array.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int titleRes;
    private final int subtitleRes;

    Roles(int titleRes, int subtitleRes) {
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }

    public final int getSubtitleRes() {
        return this.subtitleRes;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
