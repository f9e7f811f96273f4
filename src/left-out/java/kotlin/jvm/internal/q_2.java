/*
 * Abstract base implementing v_2 that declares no members of its own.
 */
package kotlin.jvm.internal;

import kotlin.reflect.v_2;

public abstract class q_2 implements v_2 {
}
