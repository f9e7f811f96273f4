/*
 * Converts a regex match into a start index and an exclusive end index.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.social_starters.caption

internal val BracketPairMapper: (MatchResult) -> Pair<Int, Int> = {
    val range = it.range
    range.first to range.last + 1
}
