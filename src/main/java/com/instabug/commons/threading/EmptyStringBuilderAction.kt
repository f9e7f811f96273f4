/*
 * Builder action that does nothing, leaving any StringBuilder it receives unchanged.
 */
package com.instabug.commons.threading

private object EmptyStringBuilderAction : (StringBuilder) -> Unit {
    override fun invoke(builder: StringBuilder) = Unit
}
