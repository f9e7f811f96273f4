/*
 * Stand-in for io.talbelia.disposables.d_2 (P20), the Rx-like library's disposable under its merged name (the
 * library is not served): the repro steps screen holds one; no file in the build calls a member of it yet.
 */
package io.talbelia.disposables;

public interface d_2 {
}
