/*
 * Java-side wrapper for the render_adjust RenderScript kernel: it loads the script's 32- and
 * 64-bit bitcode by resource name and exposes ten exported globals, namely an input image, six
 * float sliders, a 4x4 color matrix, a color offset and a read-only tint. Setters push values into
 * the script and keep a Java copy that getters return; nothing is read back from the script. Once
 * the globals are set, forEach_root runs the root kernel over a U8_4 output allocation without
 * passing an input allocation.
 */
package ly.img.android;

import android.support.v8.renderscript.Allocation;
import android.support.v8.renderscript.Element;
import android.support.v8.renderscript.FieldPacker;
import android.support.v8.renderscript.Float4;
import android.support.v8.renderscript.Matrix4f;
import android.support.v8.renderscript.RSRuntimeException;
import android.support.v8.renderscript.RenderScript;
import android.support.v8.renderscript.Script;
import android.support.v8.renderscript.ScriptC;

/**
 * The wrapper class for the RenderScript render_adjustScript.
 */
public class ScriptC_render_adjust_v6_1_5 extends ScriptC {
    private static final String __rs_resource_name = "render_adjust_v6_1_5";
    // Constructor
    public  ScriptC_render_adjust_v6_1_5(RenderScript rs) {
        // Only gammaValue (1.0) and tint (0.0) are seeded here; the other float caches start at
        // Java's 0 and inputImage, colorMatrix and colorOffset at null, so getters report those
        // until the matching setter runs.
        super(rs,
                __rs_resource_name,
                render_adjust_v6_1_5BitCode.getBitCode32(),
                render_adjust_v6_1_5BitCode.getBitCode64());
        __ALLOCATION = Element.ALLOCATION(rs);
        mExportVar_gammaValue = 1.0F;
        __F32 = Element.F32(rs);
        __F32_4 = Element.F32_4(rs);
        mExportVar_tint = 0.0F;
        __U8_4 = Element.U8_4(rs);
    }

    private Element __ALLOCATION;
    private Element __F32;
    private Element __F32_4;
    private Element __U8_4;
    private FieldPacker __rs_fp_ALLOCATION;
    private FieldPacker __rs_fp_F32;
    private FieldPacker __rs_fp_F32_4;
    /**
     * Indices 0 to 9 are the script's export slots and must line up with its global order, because
     * setVar and createFieldID use only these numbers.
     */
    private final static int mExportVarIdx_inputImage = 0;
    private Allocation mExportVar_inputImage;
    /**
     * Synchronized so one setter's push and cache update are not interleaved with another setter
     * on this object; getters read the cache without locking.
     */
    public synchronized void set_inputImage(Allocation v) {
        setVar(mExportVarIdx_inputImage, v);
        mExportVar_inputImage = v;
    }

    public Allocation get_inputImage() {
        return mExportVar_inputImage;
    }

    public Script.FieldID getFieldID_inputImage() {
        return createFieldID(mExportVarIdx_inputImage, null);
    }

    private final static int mExportVarIdx_gammaValue = 1;
    private float mExportVar_gammaValue;
    public synchronized void set_gammaValue(float v) {
        setVar(mExportVarIdx_gammaValue, v);
        mExportVar_gammaValue = v;
    }

    public float get_gammaValue() {
        return mExportVar_gammaValue;
    }

    public Script.FieldID getFieldID_gammaValue() {
        return createFieldID(mExportVarIdx_gammaValue, null);
    }

    private final static int mExportVarIdx_shadowsValue = 2;
    private float mExportVar_shadowsValue;
    public synchronized void set_shadowsValue(float v) {
        setVar(mExportVarIdx_shadowsValue, v);
        mExportVar_shadowsValue = v;
    }

    public float get_shadowsValue() {
        return mExportVar_shadowsValue;
    }

    public Script.FieldID getFieldID_shadowsValue() {
        return createFieldID(mExportVarIdx_shadowsValue, null);
    }

    private final static int mExportVarIdx_highlightsValue = 3;
    private float mExportVar_highlightsValue;
    public synchronized void set_highlightsValue(float v) {
        setVar(mExportVarIdx_highlightsValue, v);
        mExportVar_highlightsValue = v;
    }

    public float get_highlightsValue() {
        return mExportVar_highlightsValue;
    }

    public Script.FieldID getFieldID_highlightsValue() {
        return createFieldID(mExportVarIdx_highlightsValue, null);
    }

    private final static int mExportVarIdx_whitesValue = 4;
    private float mExportVar_whitesValue;
    public synchronized void set_whitesValue(float v) {
        setVar(mExportVarIdx_whitesValue, v);
        mExportVar_whitesValue = v;
    }

    public float get_whitesValue() {
        return mExportVar_whitesValue;
    }

    public Script.FieldID getFieldID_whitesValue() {
        return createFieldID(mExportVarIdx_whitesValue, null);
    }

    private final static int mExportVarIdx_blacksValue = 5;
    private float mExportVar_blacksValue;
    public synchronized void set_blacksValue(float v) {
        setVar(mExportVarIdx_blacksValue, v);
        mExportVar_blacksValue = v;
    }

    public float get_blacksValue() {
        return mExportVar_blacksValue;
    }

    public Script.FieldID getFieldID_blacksValue() {
        return createFieldID(mExportVarIdx_blacksValue, null);
    }

    private final static int mExportVarIdx_temperatureValue = 6;
    private float mExportVar_temperatureValue;
    public synchronized void set_temperatureValue(float v) {
        setVar(mExportVarIdx_temperatureValue, v);
        mExportVar_temperatureValue = v;
    }

    public float get_temperatureValue() {
        return mExportVar_temperatureValue;
    }

    public Script.FieldID getFieldID_temperatureValue() {
        return createFieldID(mExportVarIdx_temperatureValue, null);
    }

    private final static int mExportVarIdx_colorMatrix = 7;
    private Matrix4f mExportVar_colorMatrix;
    /**
     * The matrix is packed into a 64-byte FieldPacker, 16 floats of 4 bytes, and sent as raw
     * bytes; the getter returns the object passed in, so later edits to it reach the script only
     * after another set_colorMatrix call.
     */
    public synchronized void set_colorMatrix(Matrix4f v) {
        mExportVar_colorMatrix = v;
        FieldPacker colorMatrix_fp = new FieldPacker(64);
        colorMatrix_fp.addMatrix(v);
        setVar(mExportVarIdx_colorMatrix, colorMatrix_fp);
    }

    public Matrix4f get_colorMatrix() {
        return mExportVar_colorMatrix;
    }

    public Script.FieldID getFieldID_colorMatrix() {
        return createFieldID(mExportVarIdx_colorMatrix, null);
    }

    private final static int mExportVarIdx_colorOffset = 8;
    private Float4 mExportVar_colorOffset;
    /**
     * Unlike the matrix, the offset is sent with an explicit F32_4 element and a one-entry
     * dimension array, describing a single 16-byte float4 of 4 floats at 4 bytes each.
     */
    public synchronized void set_colorOffset(Float4 v) {
        mExportVar_colorOffset = v;
        FieldPacker colorOffset_fp = new FieldPacker(16);
        colorOffset_fp.addF32(v);
        int[] colorOffset_dims = new int[1];
        colorOffset_dims[0] = 1;
        setVar(mExportVarIdx_colorOffset, colorOffset_fp, __F32_4, colorOffset_dims);
    }

    public Float4 get_colorOffset() {
        return mExportVar_colorOffset;
    }

    public Script.FieldID getFieldID_colorOffset() {
        return createFieldID(mExportVarIdx_colorOffset, null);
    }

    /**
     * tint has no setter, so its cache keeps the constructor's 0.0, matching const_tint.
     */
    private final static int mExportVarIdx_tint = 9;
    private float mExportVar_tint;
    public float get_tint() {
        return mExportVar_tint;
    }

    public Script.FieldID getFieldID_tint() {
        return createFieldID(mExportVarIdx_tint, null);
    }

    public final static float const_tint = 0.0f;

    private final static int mExportForEachIdx_root = 0;
    public Script.KernelID getKernelID_root() {
        return createKernelID(mExportForEachIdx_root, 58, null, null);
    }

    public void forEach_root(Allocation aout) {
        forEach_root(aout, null);
    }
    /**
     * Only the output is checked: an element not compatible with U8_4 throws RSRuntimeException
     * before launch, and the null input leaves aout and the globals set earlier as the only data
     * passed.
     */
    public void forEach_root(Allocation aout, Script.LaunchOptions sc) {
        // check aout
        if (!aout.getType().getElement().isCompatible(__U8_4)) {
            throw new RSRuntimeException("Type mismatch with U8_4!");
        }
        forEach(mExportForEachIdx_root, (Allocation) null, aout, null, sc);
    }

}
