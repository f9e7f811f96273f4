/*
 * Maps each Role ordinal to a case number, OWNER 1, ADMIN 2, EDITOR 3, computed once at class
 * load; a Role not listed, or missing at run time, keeps 0.
 */
package com.symero.planyourgramScheduler.utils;

public abstract class RoleSwitchMap {
    public static final int[] $SwitchMap$com$symero$planyourgramScheduler$utils$Role;

    static {
        int[] iArr = new int[Role.values().length];
        try {
            iArr[Role.OWNER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[Role.ADMIN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[Role.EDITOR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$symero$planyourgramScheduler$utils$Role = iArr;
    }
}
