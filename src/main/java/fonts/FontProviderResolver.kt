package fonts

import marker.Marker

/**
 * The one marker the W3C trace half of the remote config handler (`FeatureFlagsHandler`'s mode 1) is given; it
 * declares no members.
 */
object FontProviderResolver : Marker
