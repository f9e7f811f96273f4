package com.symero.planyourgramScheduler;

/**
 * Empty abstract type; it declares no members and cannot be instantiated. Only its type picks
 * ImageEditActivity's case of MembersInjector.
 */
public abstract class ImageEditDependency {}
