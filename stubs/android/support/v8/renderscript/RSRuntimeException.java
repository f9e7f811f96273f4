/*
 * Stand-in for the support RenderScript runtime error (renderscript-v8, served by no registry): thrown when a
 * script cannot be run as asked. Only the members the code calls.
 */
package android.support.v8.renderscript;

public class RSRuntimeException extends RuntimeException {
    public RSRuntimeException(String string) {
        super(string);
    }
}
