/*
 * Lookup table from MemberItemModel$Status ordinals to case numbers, built once at class load:
 * PENDING gets 1, OWNER 2 and NONE 3.
 */
package app.team;

import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.model.MemberItemModel$Status;

public abstract class MemberStatusMapping {
    // Maps each status ordinal to its switch case index
    public static final int[] $SwitchMap$com$symero$planyourgramScheduler$screens$accountSettings$pages$team$list$model$MemberItemModel$Status;

    static {
        // The array is sized by values(), so every ordinal is a valid index, and any status not
        // listed below keeps 0.
        int[] mapping = new int[MemberItemModel$Status.values().length];
        // Each entry has its own try, so a constant missing at run time (NoSuchFieldError) leaves
        // only its own slot at 0.
        try {
            mapping[MemberItemModel$Status.PENDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MemberItemModel$Status.OWNER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MemberItemModel$Status.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$symero$planyourgramScheduler$screens$accountSettings$pages$team$list$model$MemberItemModel$Status = mapping;
    }
}
