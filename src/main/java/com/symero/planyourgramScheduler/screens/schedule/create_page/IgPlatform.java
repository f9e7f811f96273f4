/*
 * Four account platform constants; getEntries returns a list built once from values(), in
 * declaration order.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page;

public enum IgPlatform {
    fb_login,
    personal,
    ig_login,
    nude;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }
}
