/*
 * Five fixed options, each tied to a string resource id that getRes returns. getEntries returns an
 * entry list built once from values() in declaration order, First through Fifth.
 */
package com.symero.planyourgramScheduler.screens.dialogs.createBrand.team_member;

import com.symero.planyourgramScheduler.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum MemberOption {
        First(R.string.brand_team_member_1),
        Second(R.string.brand_team_member_2),
        Third(R.string.brand_team_member_3),
        Fourth(R.string.brand_team_member_4),
        Fifth(R.string.brand_team_member_5);

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final int res;

    MemberOption(int res) {
            this.res = res;
        }

    public final int getRes() {
            return res;
        }

    public static EnumEntries getEntries() {
            return $ENTRIES;
        }
}
