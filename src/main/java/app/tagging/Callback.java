/*
 * Empty interface that ProductTagListener extends, giving tag listeners a common supertype.
 */
package app.tagging;

public interface Callback {

}
