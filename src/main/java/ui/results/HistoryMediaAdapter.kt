package ui.results

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.data.model.result.PostHistoryMedia
import com.symero.planyourgramScheduler.data.model.result.StoryHistoryMedia
import com.symero.planyourgramScheduler.screens.main.results.inflatorsViews.PostHistoryViewHolder
import com.symero.planyourgramScheduler.screens.main.results.inflatorsViews.PostsSortInflater
import com.symero.planyourgramScheduler.screens.main.results.inflatorsViews.SortItemViewHolder
import com.symero.planyourgramScheduler.screens.main.results.inflatorsViews.SortPostsInflaterSelectionType
import com.symero.planyourgramScheduler.screens.main.results.inflatorsViews.SortStoriesInflater
import com.symero.planyourgramScheduler.screens.main.results.inflatorsViews.SortStoriesInflaterSelectionType
import com.symero.planyourgramScheduler.screens.main.results.inflatorsViews.StoryItemClickListener
import com.symero.planyourgramScheduler.utils.AppUtils
import com.symero.planyourgramScheduler.utils.MediaUtils
import app.grid.ClickDispatcher
import app.databinding.PostSortBinding
import unnamed.ComposeHelpersKt.appendIntChar
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

// target: 0 = player settings list, 1 = post history grid, 2 = story history grid
// Its callers name it SortStoriesAdapter (the results' sorted posts and stories).
class SortStoriesAdapter private constructor(
    @JvmField val target: Int,
    @JvmField val mediaView: Any?,
    @JvmField val `object`: Any,
    @JvmField var selection: Serializable?,
    @JvmField var cropView: Any?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** A tapped post's listener (the posts' grid), as PostsSortInflater sets it. */
    @JvmField
    var listener: ((PostHistoryMedia) -> Unit)? = null

    /** A tapped story's listener (the stories' grid), as SortStoriesInflater sets it. */
    @JvmField
    var extras: ((StoryHistoryMedia) -> Unit)? = null

    /**
     * Post history grid starts empty and sorted by most likes until setPosts supplies data.
     */
    constructor(inflater: PostsSortInflater) : this(
        1,
        inflater,
        ArrayList<Any>(),
        SortPostsInflaterSelectionType.MOST_LIKE,
        null
    )

    constructor(inflater: SortStoriesInflater) : this(
        2,
        inflater,
        ArrayList<Any>(),
        SortStoriesInflaterSelectionType.MOST_RECENT,
        null
    )

    // held back until the player's styled controls (ui.results.CreatePageViewModel, SettingsItemViewHolder) are in the build
    /*
    /**
     * Settings list: subtitles start all null, one slot per text, and texts, subtitles and icons
     * are indexed by the same position, so the three arrays must be the same length.
     */
    constructor(page: CreatePageViewModel, texts: Array<String>, icons: Array<Drawable?>) : this(
        0,
        page,
        texts,
        arrayOfNulls<String>(texts.size),
        icons
    )
    */

    /**
     * A null count shows as "0" instead of an empty label.
     */
    fun formatCount(value: Int?): String {
        var formatted = "0"
        if (value != null) {
            formatted = AppUtils.formatCompactNumber(value.toLong())
        }
        return formatted
    }

    fun formatDate(inputDate: String?): String {
        var formattedString = ""
        // Post timestamps carry a T separator and a zone offset; story timestamps have neither, so
        // the pattern depends on the grid type.
        val fmt =
            if (target == 1) "yyyy-MM-dd'T'HH:mm:ssZ" else "yyyy-MM-dd HH:mm:ss"
        val sdf = SimpleDateFormat(fmt, Locale.ENGLISH)
        if (inputDate != null) {
            // Input that does not match the pattern throws ParseException here; only a null input
            // yields the empty string.
            val parsedDate = sdf.parse(inputDate)
            if (parsedDate != null) {
                val monthFormat = SimpleDateFormat("MMM", Locale.ENGLISH)
                val calendar = Calendar.getInstance()
                calendar.time = parsedDate
                // Field 5 is the day of month. Days ending in 1, 2 or 3 (except 11, 12 and 13) get
                // special suffixes, so 21 gives "21st" and 22 gives "22nd".
                val day = calendar[5]
                var dayWithSuffix: String
                when (day) {
                    1, 21, 31 -> {
                        dayWithSuffix = day.toString() + "st"
                    }

                    2, 22 -> {
                        dayWithSuffix = day.toString() + "nd"
                    }

                    3, 23 -> {
                        dayWithSuffix = day.toString() + "rd"
                    }

                    else -> dayWithSuffix = day.toString() + "th"
                }
                // For example a parsed date on 3 March gives "3rd Mar".
                formattedString = dayWithSuffix + " " + monthFormat.format(parsedDate)
            }
        }
        return formattedString
    }

    // held back until the player's styled controls (ui.results.CreatePageViewModel) are in the build
    /*
    /**
     * Rows 0 and 1 are shown only if the player allows the matching commands; any other row is
     * shown whenever a player exists, and no row is shown without one.
     */
    fun hasFeature(featureGroup: Int): Boolean {
        val player = (mediaView as CreatePageViewModel).player
        val result: Boolean
        if (player == null) {
            result = false
        } else if (featureGroup != 0 && featureGroup != 1) {
            result = true
        } else {
            val basePlayer = player as BasePlayer
            if (featureGroup == 0) {
                result = basePlayer.isCommandAvailable(13)
            } else {
                result = basePlayer.isCommandAvailable(30) && basePlayer.isCommandAvailable(29)
            }
        }
        return result
    }
    */

    fun setPosts(
        posts: List<PostHistoryMedia?>?,
        selectedSortingType: SortPostsInflaterSelectionType?
    ) {
        // The grid always holds exactly 8 entries: extra posts beyond 8 are dropped and short
        // lists are padded below.
        val items = `object` as MutableList<kotlin.Any?>
        items.clear()
        // A null sorting type keeps the previous selection, which decides which metric the cells
        // display.
        if (selectedSortingType != null) {
            selection = selectedSortingType
        }
        posts?.let {
            for (p in posts) {
                if (items.size < 8) {
                    items.add(p)
                }
            }
        }
        // Pad the grid with empty placeholders up to 8 items
        while (items.size < 8) {
            // Placeholders have no thumbnail or media URL, so binding treats them as empty cells.
            items.add(PostHistoryMedia())
        }
        notifyDataSetChanged()
    }

    fun setStories(
        posts: List<StoryHistoryMedia?>?,
        selectedSortingType: SortStoriesInflaterSelectionType?
    ) {
        // Same 8-entry rule as setPosts; story placeholders are detected by a null instagramId.
        val items = `object` as MutableList<kotlin.Any?>
        items.clear()
        if (selectedSortingType != null) {
            selection = selectedSortingType
        }
        posts?.let {
            for (p in posts) {
                if (items.size < 8) {
                    items.add(p)
                }
            }
        }
        // Pad the grid with empty placeholders up to 8 items
        while (items.size < 8) {
            items.add(StoryHistoryMedia())
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        val c = `object`
        return if (target == 0) {
            (c as Array<kotlin.Any?>).size
        } else {
            (c as MutableList<kotlin.Any?>).size
        }
    }

    /**
     * Settings rows use their position as a stable id; the grids use the default.
     */
    override fun getItemId(position: Int): Long {
        return if (target == 0) {
            position.toLong()
        } else {
            super.getItemId(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (target == 0) {
            // held back until the player's styled controls (SettingsItemViewHolder, CreatePageViewModel) are in the build
            /*
            val settingsHolder = holder as SettingsItemViewHolder
            // Rows whose feature is unavailable are collapsed to zero size instead of being
            // removed, keeping positions aligned with the arrays.
            val newParams = if (hasFeature(position)) {
                RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            } else {
                RecyclerView.LayoutParams(0, 0)
            }
            settingsHolder.itemView.layoutParams = newParams

            val tw: TextView = settingsHolder.titleView

            val componentText: Array<String>? = `object` as Array<String>?
            tw.text = componentText!![position]

            val subTitle: Array<kotlin.String?>? = selection as Array<kotlin.String?>?
            val componentSubTitle: String? = subTitle!![position]
            val tw2: TextView = settingsHolder.subtitleView
            // A null subtitle or icon hides that view; it is not made visible again for a recycled
            // holder here.
            if (componentSubTitle == null) {
                tw2.visibility = View.GONE
            } else {
                tw2.text = componentSubTitle
            }

            val mediaIcon: Array<Drawable?>? = cropView as Array<Drawable?>?
            val drawable2: Drawable? = mediaIcon!![position]
            val iconView: ImageView = settingsHolder.iconView
            if (drawable2 == null) {
                iconView.visibility = View.GONE
            } else {
                iconView.setImageDrawable(drawable2)
            }
            */

        } else if (target == 1) {
            val h = holder as PostHistoryViewHolder
            val postsForGridHistory: MutableList<PostHistoryMedia?>? = `object` as MutableList<PostHistoryMedia?>?

            val component: PostHistoryMedia? = postsForGridHistory!![position]
            val function1 = listener

            val urlFormatted: String? = component!!.thumbnailUrl
            val binding: PostSortBinding = h.binding
            // A post counts as real if it has either URL; the thumbnail is preferred and the media
            // URL is the fallback.
            if (urlFormatted != null || component.mediaUrl != null) {
                val imageView2 = binding.imageView as ImageView
                val urlFormatted2: String? = component.thumbnailUrl
                MediaUtils.loadImageWithDefaultPlaceholder(
                    imageView2,
                    urlFormatted2 ?: component.mediaUrl.toString()
                )
                val tw3 = binding.textViewCount as TextView
                val parent = h.adapter
                // The label follows the sort order: the same metric for the highest and lowest
                // variants.
                tw3.text = when (parent.selection as SortPostsInflaterSelectionType) {
                    SortPostsInflaterSelectionType.MOST_LIKE, SortPostsInflaterSelectionType.LEAST_LIKE ->
                        parent.formatCount(component.likeCount)

                    SortPostsInflaterSelectionType.MOST_COMMENT, SortPostsInflaterSelectionType.LEAST_COMMENT ->
                        parent.formatCount(component.commentsCount)

                    SortPostsInflaterSelectionType.RECENT ->
                        parent.formatDate(component.timestamp)

                    SortPostsInflaterSelectionType.HIGHEST_REACH, SortPostsInflaterSelectionType.LOWEST_REACH ->
                        parent.formatCount(component.reach)

                    SortPostsInflaterSelectionType.HIGHEST_ENGAGEMENT, SortPostsInflaterSelectionType.LOWEST_ENGAGEMENT -> {
                        val sb = StringBuilder()
                        // Rate is treated as a fraction: 0.1234 becomes 12 and shows "12%",
                        // truncated not rounded; null shows "0%".
                        val engagementRate = component.engagementRate ?: 0f
                        appendIntChar(
                            sb, (engagementRate * 100).toInt(), '%'
                        )
                    }
                }
                // Only real posts are clickable; the else branch clears the listener left by a
                // recycled holder.
                binding.getFrameRoot().setOnClickListener(ClickDispatcher(2, function1, component))

            } else {
                binding.getFrameRoot().setOnClickListener(null)
                (binding.imageView as ImageView).setImageResource(R.drawable.ic_empty_container)
            }

        } else {
            val h2: SortItemViewHolder = holder as SortItemViewHolder
            val storiesForList: MutableList<StoryHistoryMedia?>? = `object` as MutableList<StoryHistoryMedia?>?
            val data: StoryHistoryMedia? = storiesForList!![position]
            val onStas = extras

            val instagramId: Long? = data!!.instagramId
            val binding2: PostSortBinding = h2.binding
            if (instagramId != null) {
                val imageView3 = binding2.imageView as ImageView
                val urlFormatted2: String? = data.thumbnailUrl
                MediaUtils.loadImageWithDefaultPlaceholder(
                    imageView3,
                    urlFormatted2 ?: data.mediaUrl.toString()
                )
                val tw3 = binding2.textViewCount as TextView
                val parent = h2.adapter
                tw3.text = when (parent.selection as SortStoriesInflaterSelectionType) {
                    SortStoriesInflaterSelectionType.HIGHEST_REACH, SortStoriesInflaterSelectionType.LOWEST_REACH ->
                        parent.formatCount(data.getReach())

                    SortStoriesInflaterSelectionType.MOST_RECENT ->
                        parent.formatDate(data.createdAt)

                    // Completion rate is printed as is, without fraction scaling, so a null value
                    // shows "null%".
                    SortStoriesInflaterSelectionType.HIGHEST_COMPLETION_RATE, SortStoriesInflaterSelectionType.LOWEST_COMPLETION_RATE -> data.getCompletionRate().toString() + "%"
                    SortStoriesInflaterSelectionType.HIGHEST_EXITS, SortStoriesInflaterSelectionType.LOWEST_EXITS ->
                        parent.formatCount(data.getExits())

                    SortStoriesInflaterSelectionType.HIGHEST_IMPRESSIONS, SortStoriesInflaterSelectionType.LOWEST_IMPRESSIONS ->
                        parent.formatCount(data.getImpressions())

                    SortStoriesInflaterSelectionType.HIGHEST_REPLIES, SortStoriesInflaterSelectionType.LOWEST_REPLIES ->
                        parent.formatCount(data.getReplies())

                    SortStoriesInflaterSelectionType.HIGHEST_TAPS_FORWARD, SortStoriesInflaterSelectionType.LOWEST_TAPS_FORWARD ->
                        parent.formatCount(data.getTapsForward())

                    SortStoriesInflaterSelectionType.HIGHEST_TAPS_BACKWARD, SortStoriesInflaterSelectionType.LOWEST_TAPS_BACKWARD ->
                        parent.formatCount(data.getTapsBack())
                }
                h2.itemView
                    .setOnClickListener(StoryItemClickListener(onStas, data, 0))
            } else {
                // Empty story cells clear the frame listener, whereas real cells set it on
                // itemView.
                binding2.getFrameRoot().setOnClickListener(null)
                (binding2.imageView as ImageView).setImageResource(R.drawable.ic_empty_container)
            }

        }
    }

    override fun onCreateViewHolder(viewType: ViewGroup, sortingItemLayout: Int): RecyclerView.ViewHolder {
        val h: RecyclerView.ViewHolder
        val itemView: View
        val lp: ViewGroup.LayoutParams
        val itemWidth: Int
        // held back until the player's styled controls (ui.results.CreatePageViewModel, SettingsItemViewHolder) are in the build
        /*
        if (target == 0) {
            val page = mediaView as CreatePageViewModel
            return SettingsItemViewHolder(
                page,
                LayoutInflater.from(page.getContext())
                    .inflate(R.layout.exo_styled_settings_list_item, viewType, false)
            )
        }
        */
        if (target == 1) {
            h = PostHistoryViewHolder(
                this,
                PostSortBinding.inflate(
                    com.bumptech.glide.c_2.l(viewType),
                    viewType
                )
            )
            itemView = h.itemView
            lp = itemView.layoutParams as ViewGroup.LayoutParams

            // Posts fill four columns and stories three: the cell height is the column width plus
            // a fixed extra, using the parent's measured width, which is 0 before the first
            // layout.
            itemWidth = viewType.measuredWidth / 4
            lp.height = com.bumptech.glide.c_2.k(20) + itemWidth
            itemView.layoutParams = lp

        } else {
            h = SortItemViewHolder(
                this,
                PostSortBinding.inflate(
                    com.bumptech.glide.c_2.l(viewType),
                    viewType
                )
            )
            itemView = h.itemView
            lp = itemView.layoutParams as ViewGroup.LayoutParams

            itemWidth = viewType.measuredWidth / 3
            lp.height = com.bumptech.glide.c_2.k(20) + itemWidth
            itemView.layoutParams = lp
        }
        return h
    }

    /**
     * Only valid for the settings list, where selection holds the subtitle array; callers still
     * need to rebind the row.
     */
    fun setSubTextAtPosition(position: Int, subTitle: String?) {
        (selection as Array<kotlin.String?>?)!![position] = subTitle
    }
}
