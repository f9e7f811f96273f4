package companions;

/**
 * Holds no members; it is only the type of TextDesignSunshine_V3_5_0.Companion.
 */
public final class TextDesignSunshineCompanion {
}
