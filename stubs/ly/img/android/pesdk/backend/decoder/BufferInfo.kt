/*
 * Stand-in for the photo editor SDK's decoded-buffer record (not served, not in the tree): the base of what a
 * decoder hands its callback with each buffer it decoded (the audio decoder's `AudioBufferInfo`).
 */
package ly.img.android.pesdk.backend.decoder

open class BufferInfo
