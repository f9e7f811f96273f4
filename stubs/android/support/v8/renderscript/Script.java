/*
 * Stand-in for the support RenderScript Script (renderscript-v8, served by no registry): a script's exported
 * globals, kept here by slot, and its kernel launches. The kernels are the script's compiled code, which a
 * script here carries none of (see ScriptC), so a launch fails as a script that could not be loaded does.
 * Only the members the code calls.
 */
package android.support.v8.renderscript;

import java.util.HashMap;
import java.util.Map;

public class Script {
    private final Map<Integer, Object> mVars = new HashMap<>();
    final String mName;

    Script(String name) {
        mName = name;
    }

    public static final class FieldID {
        final Script mScript;
        final int mSlot;

        FieldID(Script script, int slot) {
            mScript = script;
            mSlot = slot;
        }
    }

    public static final class KernelID {
        final Script mScript;
        final int mSlot;
        final int mSig;

        KernelID(Script script, int slot, int sig) {
            mScript = script;
            mSlot = slot;
            mSig = sig;
        }
    }

    public static final class LaunchOptions {
    }

    protected FieldID createFieldID(int slot, Element e) {
        return new FieldID(this, slot);
    }

    protected KernelID createKernelID(int slot, int sig, Element ein, Element eout) {
        return new KernelID(this, slot, sig);
    }

    public void setVar(int index, float v) {
        mVars.put(index, v);
    }

    public void setVar(int index, int v) {
        mVars.put(index, v);
    }

    public void setVar(int index, Allocation o) {
        mVars.put(index, o);
    }

    public void setVar(int index, FieldPacker v) {
        mVars.put(index, v.getData());
    }

    public void setVar(int index, FieldPacker v, Element e, int[] dims) {
        mVars.put(index, v.getData());
    }

    protected void forEach(int slot, Allocation ain, Allocation aout, FieldPacker v, LaunchOptions sc) {
        if (ain == null && aout == null) {
            throw new RSRuntimeException("At least one of ain or aout is required to be non-null.");
        }
        throw new RSRuntimeException("Script " + mName + " has no compiled kernel to run.");
    }
}
