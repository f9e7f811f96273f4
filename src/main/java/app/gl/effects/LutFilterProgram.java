/*
 * Builds a GL program that recolors an image through a lookup table stored as a grid of tiles in a
 * second texture, then blends the result with the input by an intensity. Blue picks a tile, and
 * red and green pick a pixel inside that tile. The shader reads the eight nearest table entries
 * and interpolates between them. Each setter or bind looks its location up through g while the
 * cached field is -1 and then uploads its value, and h sets all six fields back to -1. The
 * resolution and tile counts must describe the table that bindLutTexture binds.
 */
package app.gl.effects;

import android.opengl.GLES20;

import ly.img.android.opengl.canvas.f_2;
import ly.img.android.opengl.canvas.r_2;
import ly.img.android.opengl.canvas.u_2;
import ly.img.android.opengl.textures.GlImageTexture;
import ly.img.android.opengl.textures.GlTexture;

public final class LutFilterProgram extends r_2 {
    public int hTileCountLocation = -1;
    public int imageLocation = -1;
    public int intensityLocation = -1;
    public int lutTextureLocation = -1;
    public int texResLocation = -1;
    public int vTileCountLocation = -1;

    public LutFilterProgram() {
        // Example with u_texRes 512 and both tile counts 8: each channel range is 63, so a grey of
        // 0.5 scales to 31.5, with floor 31, ceil 32 and fraction 0.5. Blue 31 falls in tile row
        // 31/8 = 3, column 7, whose corner is pixel (448, 192), so the floor sample reads pixel
        // (479, 223). Blue 32 falls in tile (0, 4) at (0, 256), and the two bilinear results are
        // mixed half and half.
        super(new u_2("attribute vec4 a_position;\nattribute vec4 a_texCoord;\n\nvarying highp vec2 v_texCoord;\n\nvoid main() {\n    gl_Position = a_position;\n    v_texCoord = a_texCoord.xy;\n}"), new f_2("precision mediump float; // highp recommended because otherwise the values can beyond the range.\n\n// Input Image #INPUT_TYPE is replaced with the input image type. ex. sampler2D or samplerExternalOES\nuniform #INPUT_TYPE u_image;\n\n// Lut-Texture with config MIN_FILTER and MAG_FILTER: GL_NEAREST, WRAP_S and WRAP_T: CLAMP_TO_EDGE, MIPMAP: NO!!!\nuniform sampler2D u_lutTexture;\n\nuniform float u_texRes;     // Texture-Resolution, must be power of 2: 64, 128, 256, 512, 1024, 2048, 4096\nuniform float u_hTileCount; // Horizontal Blue Tiles\nuniform float u_vTileCount; // Vertical Blue Tiles\nuniform float u_intensity;  // Internsity of the mapped color range(0.0 - 1.0). (Values over 1.0 are possible and do intense the color differenz it's a nice effect.)\n\nvarying vec2 v_texCoord;\n\nconst float EPSILON = 0.000001;\n\n// Try to get the exact pixel of the lut map image\nvec3 lutColor(int texPosX, int texPosY) {\n    return texture2D(u_lutTexture, (0.5 / u_texRes) + vec2(float(texPosX), float(texPosY)) / u_texRes).rgb;\n}\n\nvec3 bilinearInterpolate(vec3 cRfGf, vec3 cRfGc, vec3 cRcGf, vec3 cRcGc, float redFract, float greenFract) {\n    return mix(mix(cRfGf, cRcGf, redFract), mix(cRfGc, cRcGc, redFract), greenFract);\n}\n\nvoid main() {\n    vec4 inputColor = clamp(texture2D(u_image, v_texCoord), 0.0, 1.0);\n\n    // Revert premultiplied alpha\n    vec3 sourceColor = vec3(inputColor.rgb / max(inputColor.a, EPSILON));\n\n    //float rRange = floor(u_texRes / u_hTileCount - 1.0);\n    //float gRange = floor(u_texRes / u_vTileCount - 1.0);\n    //float bRange = floor(u_hTileCount * u_hTileCount - 1.0);\n\n    vec3 ranges;\n    ranges.r = floor(u_texRes / u_hTileCount - 1.0);\n    ranges.g = floor(u_texRes / u_vTileCount - 1.0);\n    ranges.b = floor(u_hTileCount * u_vTileCount - 1.0);\n\n    ivec3 floorColor = ivec3(sourceColor * ranges);\n    ivec3 ceilColor  = ivec3(ceil(sourceColor * ranges));\n\n    ivec2 tileCount = ivec2(u_hTileCount, u_vTileCount);\n\n    ivec2 tileFloor; // Blue tile index\n    tileFloor.y = floorColor.b / tileCount.x;\n    tileFloor.x = floorColor.b - (tileFloor.y * tileCount.x);\n\n    ivec2 tileCeil; // Blue tile index\n    tileCeil.y = ceilColor.b / tileCount.x;\n    tileCeil.x = ceilColor.b - (tileCeil.y * tileCount.x);\n\n    // Map tile index to tile pixel pos.\n    tileFloor *= ivec2(u_texRes) / tileCount;\n    tileCeil  *= ivec2(u_texRes) / tileCount;\n\n    vec3 lutPrecisionFracts = fract(sourceColor * ranges);\n\n    // Interpolate between red and green\n    vec3 lutColorFB = bilinearInterpolate(\n        lutColor(tileFloor.x + floorColor.r, tileFloor.y + floorColor.g),\n        lutColor(tileFloor.x + floorColor.r, tileFloor.y + ceilColor.g),\n        lutColor(tileFloor.x + ceilColor.r,  tileFloor.y + floorColor.g),\n        lutColor(tileFloor.x + ceilColor.r,  tileFloor.y + ceilColor.g),\n        lutPrecisionFracts.r,\n        lutPrecisionFracts.g\n    );\n    vec3 lutColorCB = bilinearInterpolate(\n        lutColor(tileCeil.x + floorColor.r, tileCeil.y + floorColor.g),\n        lutColor(tileCeil.x + floorColor.r, tileCeil.y + ceilColor.g),\n        lutColor(tileCeil.x + ceilColor.r,  tileCeil.y + floorColor.g),\n        lutColor(tileCeil.x + ceilColor.r,  tileCeil.y + ceilColor.g),\n        lutPrecisionFracts.r,\n        lutPrecisionFracts.g\n    );\n\n    // Interpolate between the blue values\n    vec3 interpolation = mix(lutColorFB, lutColorCB, lutPrecisionFracts.b);\n\n    // Mix the intensity and do premultiplie alpha\n    gl_FragColor = clamp(mix(inputColor, vec4(interpolation.rgb * inputColor.a, inputColor.a), u_intensity), 0.0, 1.0);\n}"));
    }

    @Override
    public final void h() {
        this.imageLocation = -1;
        this.hTileCountLocation = -1;
        this.intensityLocation = -1;
        this.texResLocation = -1;
        this.vTileCountLocation = -1;
        this.lutTextureLocation = -1;
    }

    public final void setHTileCount(float hTileCount) {
        // The first call after construction or after h queries the location, and later calls reuse
        // it. The value is set on the program in use, so call this while the program is bound.
        if (this.hTileCountLocation == -1) {
            this.hTileCountLocation = g("u_hTileCount");
        }
        GLES20.glUniform1f(this.hTileCountLocation, hTileCount);
    }

    public final void bindImage(GlTexture glTexture) {
        if (this.imageLocation == -1) {
            this.imageLocation = g("u_image");
        }
        // The shader samples u_image and u_lutTexture in the same pass; this call passes 33984 and
        // bindLutTexture passes 33985.
        glTexture.bindTexture(this.imageLocation, 33984);
    }

    public final void setIntensity(float intensity) {
        if (this.intensityLocation == -1) {
            this.intensityLocation = g("u_intensity");
        }
        // 0 leaves the input unchanged and 1 gives the full table color, because the shader mixes
        // the input and mapped colors by this value.
        GLES20.glUniform1f(this.intensityLocation, intensity);
    }

    public final void bindLutTexture(GlImageTexture glImageTexture) {
        if (this.lutTextureLocation == -1) {
            this.lutTextureLocation = g("u_lutTexture");
        }
        glImageTexture.bindTexture(this.lutTextureLocation, 33985);
    }

    public final void setTexRes(float texRes) {
        if (this.texResLocation == -1) {
            this.texResLocation = g("u_texRes");
        }
        // Used as the table's side length in pixels, both to turn pixel indices into texture
        // coordinates and to size each tile.
        GLES20.glUniform1f(this.texResLocation, texRes);
    }

    public final void setVTileCount(float vTileCount) {
        if (this.vTileCountLocation == -1) {
            this.vTileCountLocation = g("u_vTileCount");
        }
        // Sets the green range and the tile height, and together with the horizontal count the
        // blue range. Tile rows themselves are found by dividing blue by the horizontal count.
        GLES20.glUniform1f(this.vTileCountLocation, vTileCount);
    }
}
