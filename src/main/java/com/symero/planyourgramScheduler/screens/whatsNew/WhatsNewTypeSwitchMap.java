/*
 * Maps each WhatsNewType ordinal to a fixed case number (NEW_UPDATES 1, NEW_PURCHASE 2,
 * REACTIVATE_TRIAL 3), so switches keep working if the enum's order changes.
 */
package com.symero.planyourgramScheduler.screens.whatsNew;

public abstract class WhatsNewTypeSwitchMap {
    public static final int[] $SwitchMap$com$symero$planyourgramScheduler$screens$whatsNew$WhatsNewType;

    static {
        // Sized from the enum, so any ordinal not listed below stays 0.
        int[] map = new int[WhatsNewType.values().length];
        try {
            map[WhatsNewType.NEW_UPDATES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[WhatsNewType.NEW_PURCHASE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[WhatsNewType.REACTIVATE_TRIAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$symero$planyourgramScheduler$screens$whatsNew$WhatsNewType = map;
    }
}
