/*
 * Stand-in for the renamed Kotlin function type (`functions`, in no file) that an export's result is handed to
 * (`ExportResultHandler`): Kotlin's one-argument function, under the name its callers use.
 */
package functions;

import kotlin.jvm.functions.Function1;

public interface ResultCallback extends Function1<Object, Object> {
}
