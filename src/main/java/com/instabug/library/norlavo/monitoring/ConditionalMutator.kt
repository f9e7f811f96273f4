/*
 * Applies one of three changes to an SrAnalytics, chosen by the integer type fixed at
 * construction, and invoke only forwards to mutate.
 */
package com.instabug.library.norlavo.monitoring

internal class ConditionalMutator(private val type:Int,private val action:(SrAnalytics)-> Unit) : (SrAnalytics) ->Unit {
    override fun invoke(analytics: SrAnalytics) {
          mutate(analytics)
    }

    // Types other than 129, 130 and 131 leave the analytics untouched.
    fun mutate(analytics: SrAnalytics){
          when(type){
              129 -> {
                  analytics.aggregateStorageViolation=true
              }
              130 ->{
                  // The action passed at construction runs only for type 130, and no other type
                  // ever calls it.
                  action(analytics)
              }

              131 -> {
                      analytics.samplingDrops++
              }
          }
    }
}
