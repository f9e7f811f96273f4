/*
 * Exposes stored reporting values as properties delegated to objects built from keys in
 * com.instabug.bug.preferences.c_2; only lastModalTime is visible outside the object.
 */
package reporting

internal object BeldaNorSettings : IReportingGate {
    private val beldaNorBEPref = com.instabug.bug.preferences.b_2.b(com.instabug.bug.preferences.c_2.c)
    private val shouldDropLogsPref = com.instabug.bug.preferences.b_2.b(com.instabug.bug.preferences.c_2.d)
    private val modalsGapBEPref = com.instabug.bug.preferences.b_2.b(com.instabug.bug.preferences.c_2.e)
    private val detectionGapBEPref = com.instabug.bug.preferences.b_2.b(com.instabug.bug.preferences.c_2.f)
    private val lastModalTimePref = com.instabug.bug.preferences.b_2.b(com.instabug.bug.preferences.c_2.g)

    private var beldaNorBEAvailability: Boolean by beldaNorBEPref
    private var shouldDropLogs: Boolean by shouldDropLogsPref
    private var modalsGapBEValue: Long by modalsGapBEPref
    private var detectionGapBEValue: Long by detectionGapBEPref
    var lastModalTime: Long by lastModalTimePref

    /**
     * Runs after every property initializer above, so the delegates already exist when their
     * getters are called; the values read are discarded.
     */
    init {
        // the stored gap values are read once when the object is created
        detectionGapBEValue
        modalsGapBEValue
    }
}
