/*
 * Empty abstract class; ViewMembersInjector casts null to it to pick an overload.
 */
package com.symero.planyourgramScheduler;

public abstract class ComponentStub4 {
}
