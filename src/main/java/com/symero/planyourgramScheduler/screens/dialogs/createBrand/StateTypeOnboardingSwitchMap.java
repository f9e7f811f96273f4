/*
 * Lookup table from each StateType ordinal to a case number for switching on the enum: ONBOARDING
 * is 1, CREATE is 2 and UPDATE is 3. The array is sized by values(), and each NoSuchFieldError is
 * caught, so a constant that is missing at runtime leaves its slot at 0 instead of failing class
 * setup.
 */
package com.symero.planyourgramScheduler.screens.dialogs.createBrand;

public abstract class StateTypeOnboardingSwitchMap {
    public static final int[] $SwitchMap$com$symero$planyourgramScheduler$screens$dialogs$createBrand$StateType;

    static {
        int[] iArr = new int[StateType.values().length];
        try {
            iArr[StateType.ONBOARDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[StateType.CREATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[StateType.UPDATE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$symero$planyourgramScheduler$screens$dialogs$createBrand$StateType = iArr;
    }

}
