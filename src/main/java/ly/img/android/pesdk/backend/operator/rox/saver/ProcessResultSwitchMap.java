/*
 * Builds a table once, at class load, that turns each process-result constant's ordinal into a
 * small case number, so switch statements over that enum can branch on fixed integers.
 */
package ly.img.android.pesdk.backend.operator.rox.saver;

public abstract class ProcessResultSwitchMap {
    // Maps each process result ordinal to its case index in switch statements.
    public static final int[] $SwitchMap$ly$img$android$pesdk$backend$operator$rox$saver$AbstractRoxSaver$ProcessResult;

    static {
        // Sized by values() so each ordinal indexes in range; the case numbers are 1 for
        // INIT_PHASE, 2 for DONE and 3 for PROCESSING.
        int[] is = new int[AbstractRoxSaver.ProcessResult.values().length];
        is[AbstractRoxSaver.ProcessResult.INIT_PHASE.ordinal()] = 1;
        is[AbstractRoxSaver.ProcessResult.DONE.ordinal()] = 2;
        is[AbstractRoxSaver.ProcessResult.PROCESSING.ordinal()] = 3;
        $SwitchMap$ly$img$android$pesdk$backend$operator$rox$saver$AbstractRoxSaver$ProcessResult = is;
    }
}
