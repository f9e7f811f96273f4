/*
 * Stand-in for diagnostics.Diagnostics, the bug-report SDK's diagnostics service that ServiceLocator
 * builds; no file in the build calls a member of it yet.
 */
package diagnostics;

public class Diagnostics {
}
