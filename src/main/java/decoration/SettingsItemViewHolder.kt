package decoration

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** A settings row: one text, the tone's or industry's name; [callback] is the dialog the row belongs to. */
class SettingsItemViewHolder(@JvmField val textView: TextView, @JvmField val callback: DecorationAware) :
    RecyclerView.ViewHolder(textView)
