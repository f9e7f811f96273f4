/*
 * Empty interface in the container services package with no declared methods.
 */
package com.symero.planyourgramScheduler.services.container;

public interface ContainerCallback {
}
