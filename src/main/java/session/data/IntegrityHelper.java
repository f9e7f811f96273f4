package session.data;

/**
 * Where the app was installed from: the installer's package name ("com.android.vending" for the store).
 */
public interface IntegrityHelper {
    String getInstallerPackageName();
}
