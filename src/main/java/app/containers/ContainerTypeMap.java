/*
 * Builds a lookup array from ContainerType ordinal to switch case number (POST 1, STORY 2, REEL
 * 3); any other constant maps to 0.
 */
package app.containers;

import com.symero.planyourgramScheduler.data.model.ContainerType;

public abstract class ContainerTypeMap {

    // Maps ContainerType ordinals to switch case indices.
    public static final int[]           $SwitchMap$com$symero$planyourgramScheduler$data$model$ContainerType;

    static {
        // Sized to the enum so every ordinal is a valid index; unset entries stay 0.
        int[] cases = new int[ContainerType.values().length];
        // Each assignment has its own try, so a constant missing at run time (NoSuchFieldError)
        // skips only its entry.
        try {
            cases[ContainerType.POST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[ContainerType.STORY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[ContainerType.REEL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$symero$planyourgramScheduler$data$model$ContainerType = cases;
    }
}
