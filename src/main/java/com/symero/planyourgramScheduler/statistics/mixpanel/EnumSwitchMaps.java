/*
 * Fills three ordinal-to-case tables once, when the class is first initialized, so switches over
 * these enums keep stable case numbers even if constants are reordered. Each table is sized by its
 * enum's current constant count, and every slot defaults to 0. A constant that no longer exists is
 * skipped through NoSuchFieldError.
 */
package com.symero.planyourgramScheduler.statistics.mixpanel;

import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionCategory;
import com.symero.planyourgramScheduler.utils.Role;

/**
* Ordinal lookup tables for switches over Role, SubscriptionCategory and ContainerType.
*/
public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$com$symero$planyourgramScheduler$utils$Role;
    public static final int[] $SwitchMap$com$symero$planyourgramScheduler$data$source$subscriptionFeatureList$SubscriptionCategory;
    public static final int[] $SwitchMap$com$symero$planyourgramScheduler$data$model$ContainerType;

    static {
        // Roles get 1 to 5 in the order EDITOR, OWNER, ADMIN, VIEW_ONLY, NUDE; for example, ADMIN
        // yields 3 wherever it sits in Role.
        int[] is = new int[Role.values().length];
        try {
            is[Role.EDITOR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Role.OWNER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[Role.ADMIN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[Role.VIEW_ONLY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[Role.NUDE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$symero$planyourgramScheduler$utils$Role = is;
        // Only two categories are mapped, so any other SubscriptionCategory constant reads 0 and
        // matches no numbered case.
        int[] is1 = new int[SubscriptionCategory.values().length];
        try {
            is1[SubscriptionCategory.plann_default.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[SubscriptionCategory.linktree.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$symero$planyourgramScheduler$data$source$subscriptionFeatureList$SubscriptionCategory = is1;
        // POST, STORY and REEL map to 1, 2 and 3.
        int[] is2 = new int[ContainerType.values().length];
        try {
            is2[ContainerType.POST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is2[ContainerType.STORY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is2[ContainerType.REEL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$symero$planyourgramScheduler$data$model$ContainerType = is2;
    }
}
