/*
 * Classifies the device as 0, 1 or 2 (logged as LOW, AVERAGE, HIGH) using core count, total RAM,
 * the per-app memory class and the summed maximum CPU frequency. It also logs the inputs it used.
 * isDeviceListed checks whether the hash of this device's manufacturer and device name appears in
 * a given set.
 */
package app.performance

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.os.Build
import com.instabug.library.util.InstabugUtils
import java.io.RandomAccessFile
import java.util.Locale

internal class DeviceInfo(private val context: Context) {
    /**
     * Works in two stages: a cheap LOW check on core count and total RAM, then an AVERAGE check
     * that also reads the memory class and the CPU frequency sum. A device that passes both
     * checks, or that throws along the way, falls through to 2.
     */
    fun classifyDevicePerformance(): Int {
        val mediumAndHighClassNumOfCores = 2
        val averageClassMemoryGb = 2
        var memory: Long? = null
        var memoryClass: Int? = null
        var cpuFrequencySum: Int? = null
        val numOfCores = Runtime.getRuntime().availableProcessors()

        try {
            memory = InstabugUtils.getTotalMemoryMb(context)
            // A negative result such as -1 is left unconverted, so it stays below the 2 GB limit
            // and the device is classed LOW.
            if (memory > -1L) {
                val bytesInKilobyte = 1024
                // Converts megabytes to bytes: 3072 MB becomes 3,221,225,472 bytes, which is above
                // the 2,147,483,648-byte LOW limit.
                memory *= (bytesInKilobyte * bytesInKilobyte).toLong()
            }

            if (numOfCores <= mediumAndHighClassNumOfCores || memory <= averageClassMemoryGb * (1024 * 1024 * 1024L)) {
                logDeviceInfo("LOW", numOfCores, memory, memoryClass, cpuFrequencySum)
                return 0
            }

            val NUM_OF_MEDIUM_CLASS_MEMORY_MB = 160
            // Read only after the LOW check has passed, so a LOW log shows null for MemoryClass
            // and MaxFreq.
            memoryClass = activityManager.memoryClass
            val mediumClassNumOfCores = 8
            val cpuFreqThreshold = 2055
            // The sum is in MHz: eight cores each reporting 1800000 kHz give 14400, which is above
            // the 2055 threshold.
            cpuFrequencySum = getCpuMaxFrequencySum()

            if (memoryClass <= NUM_OF_MEDIUM_CLASS_MEMORY_MB ||
                numOfCores < mediumClassNumOfCores ||
                cpuFrequencySum <= cpuFreqThreshold
            ) {
                logDeviceInfo("AVERAGE", numOfCores, memory, memoryClass, cpuFrequencySum)
                return 1
            }
        } catch (e: OutOfMemoryError) {
            InstabugUtils.logErrorWithException(
                "IBG-Core",
                "OOM error while measuring device performance class",
                e,
            )
        } catch (e: Exception) {
            InstabugUtils.logErrorWithException(
                "IBG-Core",
                "Error while measuring device performance class",
                e,
            )
        }
        // After an exception, the log shows whatever was measured before it failed, with null for
        // the rest.
        logDeviceInfo("HIGH", numOfCores, memory, memoryClass, cpuFrequencySum)

        // Any device that is not classified as low or average, including on errors, counts as high
        return 2
    }

    companion object {
        @SuppressLint("DefaultLocale")
        private fun logDeviceInfo(
            devicePerformanceClass: String?,
            numOfCores: Int?,
            memoryBytes: Long?,
            memoryClass: Int?,
            sum: Int?,
        ) {
            // Stays null when no memory was read, and String.format then prints "null" for the RAM
            // value.
            val memoryGb =
                memoryBytes?.let { value ->
                    value / (1024.0 * 1024.0 * 1024.0)
                }

            // RAM is formatted in the default locale, so the decimal separator may be a comma.
            InstabugUtils.logVerbose(
                "IBG-Core",
                "OS-Version: ${Build.VERSION.SDK_INT}" +
                    ", " +
                    "RAM: " + String.format("%.1f", memoryGb) + "GB" +
                    ", " +
                    "CPU-Count: $numOfCores" +
                    ", " +
                    "MaxFreq: $sum" +
                    ", " +
                    "MemoryClass: $memoryClass" +
                    ", " +
                    "DeviceClass: $devicePerformanceClass",
            )
        }

        /**
         * Compares the hashCode of the uppercase MANUFACTURER+DEVICE string with each entry after
         * toInt(), so Long entries are compared by their low 32 bits. When Build.DEVICE is null
         * the key stays -1, and only a -1 entry matches.
         */
        fun isDeviceListed(devices: Set<Number>): Boolean {
            var deviceNum = -1
            if (Build.DEVICE != null) {
                deviceNum = (Build.MANUFACTURER + Build.DEVICE).uppercase().hashCode()
            }

            for (device in devices) {
                if (device.toInt() == deviceNum) {
                    return true
                }
            }
            return false
        }

        private fun getCpuMaxFrequencySum(): Int {
            var cpuFrequencySum = 0
            // Reads each core's cpuinfo_max_freq, which sysfs reports in kHz, and adds it in MHz
            // using integer division: 2841600 becomes 2841. A core whose file is missing, empty or
            // not an integer adds nothing and is only logged.
            for (i in 0 until Runtime.getRuntime().availableProcessors()) {
                val path =
                    String.format(
                        Locale.ENGLISH,
                        "/sys/devices/system/cpu/cpu%d/cpufreq/cpuinfo_max_freq",
                        i,
                    )
                try {
                    val input = RandomAccessFile(path, "r")
                    val line = input.readLine()
                    if (line != null) {
                        cpuFrequencySum += line.toInt() / 1000
                    }
                    input.close()
                } catch (error: Throwable) {
                    InstabugUtils.logVerbose(
                        "IBG-Core",
                        "Error while getting CPU frequency: $error",
                    )
                }
            }
            return cpuFrequencySum
        }
    }

    /**
     * Fetched when the instance is constructed, although only the AVERAGE check uses it.
     */
    private val activityManager =
        context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
}
