/*
 * Stand-in for the class the RenderScript compiler makes of the photo editor's render_adjust_v6_1_5.rs (package ly.img.android,
 * in no file): it holds the script's compiled bitcode for 32- and 64-bit devices. Neither the script nor its
 * bitcode is in the tree, so it hands over no bytes. Only the members the code calls.
 */
package ly.img.android;

class render_adjust_v6_1_5BitCode {
    static byte[] getBitCode32() {
        return new byte[0];
    }

    static byte[] getBitCode64() {
        return new byte[0];
    }
}
