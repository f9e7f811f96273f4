/*
 * Each invoke returns a new LimitedLinkedHashmap from String to Long, built with the argument 5.
 */
package com.instabug.apm.milatia.repo

import com.instabug.library.util.collections.LimitedLinkedHashmap

internal class LimitedCacheFactory : () -> LimitedLinkedHashmap<String, Long> {
    override fun invoke(): LimitedLinkedHashmap<String, Long> =
        LimitedLinkedHashmap(5)
}
