/*
 * Stand-in for the photo editor SDK's PCM cache (not served, not in the tree): the audio source whose
 * samples it holds, and whether the cache is shared between its readers.
 */
package ly.img.android.pesdk.utils

import ly.img.android.pesdk.backend.decoder.AudioSource

class AudioPcmCache(val audioSource: AudioSource, val shared: Boolean)
