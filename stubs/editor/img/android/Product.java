/*
 * Stand-in for the photo editor SDK's licence product (the SDK is not served by any registry): the two
 * products a licence is issued for.
 */
package editor.img.android;

public enum Product {
    PESDK,
    VESDK
}
