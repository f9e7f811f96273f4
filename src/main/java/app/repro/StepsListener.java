/*
 * Declares no members of its own and only extends e_2 under this name.
 */
package app.repro;

import com.instabug.library.visualusersteps.e_2;

public interface StepsListener extends e_2 {
}
