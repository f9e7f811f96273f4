/*
 * Lookup table indexed by ContainerType ordinal, giving POST 1, STORY 2 and REEL 3 so a switch
 * over the enum can branch on small ints; any other constant keeps 0.
 */
package draft.media;

import com.symero.planyourgramScheduler.data.model.ContainerType;

public abstract class ContainerTypeMapping {
    public static final int[] $SwitchMap$com$symero$planyourgramScheduler$data$model$ContainerType;

    static {
        int[] mapping = new int[ContainerType.values().length];
        // Each NoSuchFieldError is swallowed so the table still builds when a constant is missing
        // at run time, leaving that slot at 0.
        try {
            mapping[ContainerType.POST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ContainerType.STORY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ContainerType.REEL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$symero$planyourgramScheduler$data$model$ContainerType = mapping;
    }
}
