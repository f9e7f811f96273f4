/*
 * Stand-in for R8's merged name androidx.navigation.p_2 as the bug-report SDK uses it (no real library has
 * it): the task InstabugCore.decryptAttachment runs on the "Files-Encryption" executor: decrypt the file at the
 * path in place, true when done; and (MetadataFactory's) an incident's metadata: its id on the SDK's server
 * (uuid), none until it is synced.
 */
package androidx.navigation;

import com.instabug.library.util.AttachmentCrypto;
import java.util.concurrent.Callable;

public final class p_2 implements Callable<Boolean> {
    private final String path;
    public String uuid;

    public p_2() {
        this(null);
    }

    public p_2(String path) {
        this.path = path;
    }

    @Override
    public Boolean call() throws Exception {
        return AttachmentCrypto.decryptFile(path);
    }
}
