/*
 * Stand-in for the support RenderScript float4 vector (renderscript-v8, served by no registry): four floats
 * that a FieldPacker packs. Only the members the code uses.
 */
package android.support.v8.renderscript;

public class Float4 {
    public float x;
    public float y;
    public float z;
    public float w;
}
