/*
 * A directory provider that also accepts a name through a setter.
 */
package app.files.ops;

public interface NamedDirectoryProvider extends DirectoryProvider {

    void setName(String name);
}
