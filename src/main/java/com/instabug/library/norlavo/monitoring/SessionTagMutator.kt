/*
 * Adds the code of the exception given at construction to the analytics' errors on every call.
 */
package com.instabug.library.norlavo.monitoring

internal class SessionTagMutator(private val source: NorlaVoException) : (SrAnalytics) -> Unit {
    override fun invoke(analytics: SrAnalytics) = mutate(analytics)

    fun mutate(analytics: SrAnalytics) {
        analytics.errors.add(source.code)
    }
}
