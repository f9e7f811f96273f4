/*
 * The same kind of ordinal-to-case table, in a different order: CREATE is 1, UPDATE is 2 and
 * ONBOARDING is 3. Any slot not filled, including one skipped by a caught NoSuchFieldError, stays
 * 0.
 */
package com.symero.planyourgramScheduler.screens.dialogs.createBrand;

public abstract class StateTypeSwitchMap {
    public static final int[] $SwitchMap$com$symero$planyourgramScheduler$screens$dialogs$createBrand$StateType;

    static {
        int[] iArr = new int[StateType.values().length];
        try {
            iArr[StateType.CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[StateType.UPDATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[StateType.ONBOARDING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$symero$planyourgramScheduler$screens$dialogs$createBrand$StateType = iArr;
    }

}
