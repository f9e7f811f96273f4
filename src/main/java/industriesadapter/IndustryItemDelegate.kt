package industriesadapter

import app.industry.IndustryItem
import decoration.ToneDelegate

/** An industry's row: as a tone's, its name, tinted when selected; a tap picks it. */
class IndustryItemDelegate(listener: IndustryListener) : ToneDelegate(listener, IndustryItem::class.java)
