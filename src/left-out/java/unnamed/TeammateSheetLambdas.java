/*
 * Holds two static instances of the runtime internal class a. Each is created once at class load
 * from an int key, a singleton INSTANCE and false.
 */
package unnamed;

public abstract class TeammateSheetLambdas {
    public static final androidx.compose.runtime.internal.a teammateLambda1 = new androidx.compose.runtime.internal.a(-1161255513, ComposableSingletons$TeammateSheetContentKt$lambda_1$1.INSTANCE, false);
    public static final androidx.compose.runtime.internal.a teammateLambda2 = new androidx.compose.runtime.internal.a(1599216802, ComposableSingletons$TeammateSheetContentKt$lambda_2$1.INSTANCE, false);
}
