/*
 * Java-side wrapper for the render_3d_lut RenderScript kernel, loaded by resource name from 32-
 * and 64-bit bitcode. Each exported global has a fixed slot index, a synchronized setter that
 * pushes the value into the script with setVar and caches it, a getter that returns only the
 * cached copy, and a FieldID accessor. Globals set before forEach_root are the ones the launch
 * sees, and forEach_root runs the root kernel over a U8_4 output allocation without an input
 * allocation.
 */
package ly.img.android;

import android.support.v8.renderscript.Allocation;
import android.support.v8.renderscript.Element;
import android.support.v8.renderscript.FieldPacker;
import android.support.v8.renderscript.RSRuntimeException;
import android.support.v8.renderscript.RenderScript;
import android.support.v8.renderscript.Script;
import android.support.v8.renderscript.ScriptC;

/**
 * The wrapper class for the RenderScript render_3d_lutScript.
 */
public class ScriptC_render_3d_lut_v6_1_5 extends ScriptC {
    private static final String __rs_resource_name = "render_3d_lut_v6_1_5";
    // Constructor
    public  ScriptC_render_3d_lut_v6_1_5(RenderScript rs) {
        // Besides loading the bitcode, the constructor seeds the cached values so getters return
        // 8, 8, 512 and 1e-6 for vTiles, hTiles, texSize and EPSILON before any setter is called;
        // the other caches start at null or 0.
        super(rs,
                __rs_resource_name,
                render_3d_lut_v6_1_5BitCode.getBitCode32(),
                render_3d_lut_v6_1_5BitCode.getBitCode64());
        __ALLOCATION = Element.ALLOCATION(rs);
        __F32 = Element.F32(rs);
        mExportVar_vTiles = 8;
        __I32 = Element.I32(rs);
        mExportVar_hTiles = 8;
        mExportVar_texSize = 512;
        mExportVar_EPSILON = 1e-06F;
        __U8_4 = Element.U8_4(rs);
    }

    private Element __ALLOCATION;
    private Element __F32;
    private Element __I32;
    private Element __U8_4;
    private FieldPacker __rs_fp_ALLOCATION;
    private FieldPacker __rs_fp_F32;
    private FieldPacker __rs_fp_I32;
    /**
     * Slot indices 0 to 6 must match the export order of the script's globals, because setVar and
     * createFieldID address variables only by these numbers.
     */
    private final static int mExportVarIdx_rsAllocationIn = 0;
    private Allocation mExportVar_rsAllocationIn;
    /**
     * Synchronized so the push and the cache update of one setter are not interleaved with another
     * setter call on this object; getters are not synchronized.
     */
    public synchronized void set_rsAllocationIn(Allocation v) {
        setVar(mExportVarIdx_rsAllocationIn, v);
        mExportVar_rsAllocationIn = v;
    }

    /**
     * Returns the cached reference, not a value read back from the script.
     */
    public Allocation get_rsAllocationIn() {
        return mExportVar_rsAllocationIn;
    }

    public Script.FieldID getFieldID_rsAllocationIn() {
        return createFieldID(mExportVarIdx_rsAllocationIn, null);
    }

    private final static int mExportVarIdx_rsAllocationLut = 1;
    private Allocation mExportVar_rsAllocationLut;
    public synchronized void set_rsAllocationLut(Allocation v) {
        setVar(mExportVarIdx_rsAllocationLut, v);
        mExportVar_rsAllocationLut = v;
    }

    public Allocation get_rsAllocationLut() {
        return mExportVar_rsAllocationLut;
    }

    public Script.FieldID getFieldID_rsAllocationLut() {
        return createFieldID(mExportVarIdx_rsAllocationLut, null);
    }

    private final static int mExportVarIdx_intensity = 2;
    private float mExportVar_intensity;
    public synchronized void set_intensity(float v) {
        setVar(mExportVarIdx_intensity, v);
        mExportVar_intensity = v;
    }

    public float get_intensity() {
        return mExportVar_intensity;
    }

    public Script.FieldID getFieldID_intensity() {
        return createFieldID(mExportVarIdx_intensity, null);
    }

    private final static int mExportVarIdx_vTiles = 3;
    private int mExportVar_vTiles;
    public synchronized void set_vTiles(int v) {
        setVar(mExportVarIdx_vTiles, v);
        mExportVar_vTiles = v;
    }

    public int get_vTiles() {
        return mExportVar_vTiles;
    }

    public Script.FieldID getFieldID_vTiles() {
        return createFieldID(mExportVarIdx_vTiles, null);
    }

    private final static int mExportVarIdx_hTiles = 4;
    private int mExportVar_hTiles;
    public synchronized void set_hTiles(int v) {
        setVar(mExportVarIdx_hTiles, v);
        mExportVar_hTiles = v;
    }

    public int get_hTiles() {
        return mExportVar_hTiles;
    }

    public Script.FieldID getFieldID_hTiles() {
        return createFieldID(mExportVarIdx_hTiles, null);
    }

    private final static int mExportVarIdx_texSize = 5;
    private int mExportVar_texSize;
    public synchronized void set_texSize(int v) {
        setVar(mExportVarIdx_texSize, v);
        mExportVar_texSize = v;
    }

    public int get_texSize() {
        return mExportVar_texSize;
    }

    public Script.FieldID getFieldID_texSize() {
        return createFieldID(mExportVarIdx_texSize, null);
    }

    /**
     * EPSILON has no setter, so its cache always stays at the constructor's 1e-6, the same as
     * const_EPSILON.
     */
    private final static int mExportVarIdx_EPSILON = 6;
    private float mExportVar_EPSILON;
    public float get_EPSILON() {
        return mExportVar_EPSILON;
    }

    public Script.FieldID getFieldID_EPSILON() {
        return createFieldID(mExportVarIdx_EPSILON, null);
    }

    public final static float const_EPSILON = 0.000001f;

    private final static int mExportForEachIdx_root = 0;
    public Script.KernelID getKernelID_root() {
        return createKernelID(mExportForEachIdx_root, 58, null, null);
    }

    public void forEach_root(Allocation aout) {
        forEach_root(aout, null);
    }
    /**
     * Only the output element type is checked: an allocation not compatible with U8_4 raises
     * RSRuntimeException before any launch, and the null input means only aout and the globals set
     * earlier are handed to the script.
     */
    public void forEach_root(Allocation aout, Script.LaunchOptions sc) {
        // check aout
        if (!aout.getType().getElement().isCompatible(__U8_4)) {
            throw new RSRuntimeException("Type mismatch with U8_4!");
        }
        forEach(mExportForEachIdx_root, (Allocation) null, aout, null, sc);
    }

}
