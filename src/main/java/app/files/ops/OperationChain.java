/*
 * Runs two operations one after the other on the same input. Kind 0 applies both to one directory
 * and returns the second one's result. Any other kind applies the first operation to each session
 * in a list, then the second to each session, and returns each session's a_3 in list order. The
 * no-argument constructor builds the list form, with ScreenshotCompressors.DEFAULT first and
 * StorageTask(3) second.
 */
package app.files.ops;

import com.instabug.library.internal.filestore.Directory;
import com.instabug.library.sessionreplay.w_2;

import java.util.ArrayList;
import java.util.List;

import compression.ScreenshotCompressors;
import kotlin.jvm.internal.Intrinsics;

public final class OperationChain implements Operation {

    public final Operation first;

    public final Operation second;

    public int kind;

    public OperationChain(Operation first, Operation second, int kind) {
        this.kind = kind;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(first, "oldOperation");
                Intrinsics.checkNotNullParameter(second, "newOperation");
                this.first = first;
                this.second = second;
                break;
            default:
                Intrinsics.checkNotNullParameter(first, "compressor");
                Intrinsics.checkNotNullParameter(second, "screenshotZipper");
                this.first = first;
                this.second = second;
                break;
        }
    }

    @Override
    public final Object invoke(Object operand) {
        int kind = this.kind;
        Operation second = this.second;
        Operation first = this.first;
        switch (kind) {
            case 0: {
                Directory directory = (Directory) operand;
                Intrinsics.checkNotNullParameter(directory, "input");
                // The first operation's result is dropped. Only its effects on the directory
                // matter before the second runs.
                first.invoke(directory);
                return second.invoke(directory);
            }
            default: {
                Iterable sessions = (List) operand;
                Intrinsics.checkNotNullParameter(sessions, "input");
                // All sessions finish the first pass before any session starts the second. So an
                // exception in the first pass means the second pass never runs.
                for (w_2 session : (Iterable<w_2>) sessions) {
                    first.invoke(session);
                }
                for (w_2 session : (Iterable<w_2>) sessions) {
                    second.invoke(session);
                }
                ArrayList arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(sessions, 10));
                for (w_2 session : (Iterable<w_2>) sessions) {
                    arrayList.add(session.a_3);
                }
                return arrayList;
            }
        }
    }

    public OperationChain() {
        this(ScreenshotCompressors.DEFAULT, new StorageTask(3), 1);
    }
}
