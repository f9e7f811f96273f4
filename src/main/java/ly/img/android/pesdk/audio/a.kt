package ly.img.android.pesdk.audio

import kotlin.jvm.internal.Lambda

class a(data: ShortArray, channels: Int) {
    // Picks the sample mapper that matches the channel count of the PCM data.
    @JvmField
    val a: Lambda<*> = when (channels) {
        // Channel counts one to five each get their own mapper; any other count, including zero or
        // negative, falls to the generic mapper that is given the count.
        1 -> {
            PCMChannelConverterGetDataMapper1(data)
        }
        2 -> {
            PCMChannelConverterGetDataMapper2(data)
        }
        3 -> {
            PCMChannelConverterGetDataMapper3(data)
        }
        4 -> {
            PCMChannelConverterGetDataMapper4(data)
        }
        5 -> {
            PCMChannelConverterGetDataMapper5(data)
        }
        else -> PCMChannelConverterGetDataMapper6(data, channels)
    }
}
