package decoration

/** The screen that the AI caption generator's settings rows (tones, industries) belong to and report their taps to. */
interface DecorationAware
