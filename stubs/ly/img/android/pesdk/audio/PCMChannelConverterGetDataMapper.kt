/*
 * Stand-in for the photo editor SDK's channel mappers (not served, in no file), chosen by `a` for the
 * channel count of a frame of PCM data: asked for an output channel count, each gives a reader from an
 * output channel to its sample. One output channel is the mean of the frame's channels; more take the
 * frame's channels in turn (mono is copied to every channel).
 */
package ly.img.android.pesdk.audio

import kotlin.jvm.internal.Lambda

open class PCMChannelConverterGetDataMapper6(private val data: ShortArray, private val channels: Int) :
    Lambda<(Int) -> Short>(1), (Int) -> (Int) -> Short {
    override fun invoke(outputChannels: Int): (Int) -> Short = when {
        channels <= 0 || data.isEmpty() -> { _ -> 0 }
        outputChannels == 1 -> { _ -> (data.take(channels).sumOf { it.toInt() } / channels).toShort() }
        else -> { channel -> data[channel % minOf(channels, data.size)] }
    }
}

class PCMChannelConverterGetDataMapper1(data: ShortArray) : PCMChannelConverterGetDataMapper6(data, 1)
class PCMChannelConverterGetDataMapper2(data: ShortArray) : PCMChannelConverterGetDataMapper6(data, 2)
class PCMChannelConverterGetDataMapper3(data: ShortArray) : PCMChannelConverterGetDataMapper6(data, 3)
class PCMChannelConverterGetDataMapper4(data: ShortArray) : PCMChannelConverterGetDataMapper6(data, 4)
class PCMChannelConverterGetDataMapper5(data: ShortArray) : PCMChannelConverterGetDataMapper6(data, 5)
