/*
 * Stand-in for the photo editor SDK's field annotation (not served, not in the tree): marks a field of a
 * Settings class that its SaveState dumps and reverts.
 */
package ly.img.android.pesdk.backend.model.state.manager;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import ly.img.android.pesdk.backend.model.constant.RevertStrategy;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface RevertibleField {
    RevertStrategy strategy() default RevertStrategy.PRIMITIVE;

    boolean isNonHasChangesMarker() default false;

    boolean isOnlyHasChangesMarker() default false;
}
