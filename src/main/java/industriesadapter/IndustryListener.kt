package industriesadapter

import decoration.DecorationAware

/** The industry picker, which the industry rows and the create row report to. */
interface IndustryListener : DecorationAware
