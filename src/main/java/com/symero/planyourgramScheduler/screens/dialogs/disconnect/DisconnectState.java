/*
 * Which kind of item the disconnect dialog handles, brands or members. isBrands and isMembers are
 * shorthand checks, and getEntries returns a list built once from values().
 */
package com.symero.planyourgramScheduler.screens.dialogs.disconnect;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

   public enum DisconnectState {
        BRANDS, MEMBERS;

       private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

       public final boolean isBrands() {
            return this == BRANDS;
        }

       public final boolean isMembers() {
            return this == MEMBERS;
        }

       public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }
