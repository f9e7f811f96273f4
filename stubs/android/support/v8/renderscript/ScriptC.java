/*
 * Stand-in for the support RenderScript ScriptC (renderscript-v8, served by no registry): the base of the
 * classes the RenderScript compiler makes of a .rs script, made from the script's name and its compiled
 * bitcode. The bitcode would run on a device's RenderScript driver, which the JVM has none of; the script
 * keeps its globals (see Script). Only the members the code calls.
 */
package android.support.v8.renderscript;

public class ScriptC extends Script {
    protected ScriptC(RenderScript rs, String resName, byte[] bitcode32, byte[] bitcode64) {
        super(resName);
    }
}
