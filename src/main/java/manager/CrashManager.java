package manager;

import com.instabug.early_crash.network.CrashRunnableFactory;

/**
 * The early crashes' upload manager as the uploader takes it: the factory of a cached crash's upload runnable.
 */
public interface CrashManager extends CrashRunnableFactory {
}
