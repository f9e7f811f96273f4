/*
 * Stand-in for R8's merged name ak.b_2 (in no file), a background task of the bug-report SDK's surveys; the kind
 * its callers use: 1, a dismissed survey written to the surveys' cache (in place of its earlier copy), where the
 * SDK's sync would find it (no server of the SDK is in the build, so nothing reads it but the presenter's caller).
 */
package ak;

import com.instabug.survey.models.Survey;

import java.util.ArrayList;
import java.util.List;

public final class b_2 implements Runnable {
    /** The surveys' cache. */
    public static final List<Survey> SURVEYS = new ArrayList<>();

    private final int kind;
    private final Object target;

    public b_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 1) {
            synchronized (SURVEYS) {
                SURVEYS.remove(target);
                SURVEYS.add((Survey) target);
            }
        }
    }
}
