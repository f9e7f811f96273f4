/*
 * Stand-in for j5.a, the obfuscated name of androidx.viewbinding.ViewBinding as the tree's shrunk
 * build left it: a marker interface of the view-binding classes, whose getRoot() was removed where
 * nothing called it (most of the binding classes that implement j5.a have no getRoot()).
 */
package j5;

public interface a {
}
