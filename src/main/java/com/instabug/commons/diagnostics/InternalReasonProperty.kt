/*
 * Exposes ExitInfo's internalReason as a standalone property object by delegating to its
 * reference.
 */
package com.instabug.commons.diagnostics

import com.instabug.commons.ExitInfo
import kotlin.reflect.KProperty1

private object InternalReasonProperty : KProperty1<ExitInfo, Int> by ExitInfo::internalReason
