/*
 * Empty interface with no methods, so implementing it adds no behavior.
 */
package net.jalvovia.client;

public interface Marker {

}
