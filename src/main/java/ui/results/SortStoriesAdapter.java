package ui.results;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PostSortBinding;

import com.symero.planyourgramScheduler.data.model.result.PostHistoryMedia;
import com.symero.planyourgramScheduler.data.model.result.StoryHistoryMedia;
import com.symero.planyourgramScheduler.screens.main.results.inflatorsViews.SortStoriesInflaterSelectionType;
import com.symero.planyourgramScheduler.screens.main.results.inflatorsViews.StoryItemClickListener;
import com.symero.planyourgramScheduler.screens.main.results.inflatorsViews.SortItemViewHolder;
import com.symero.planyourgramScheduler.screens.main.results.inflatorsViews.SortPostsInflaterSelectionType;
import com.symero.planyourgramScheduler.utils.AppUtils;
import com.symero.planyourgramScheduler.utils.MediaUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The sorted list of a results card (its inflater is the owner): a row a post or a story, its image and the figure the list
 * is sorted by; a tap on a row hands its post to {@link #listener}, its story to {@link #extras}.
 */
public final class SortStoriesAdapter extends RecyclerView.Adapter<SortItemViewHolder> {
    public final Object owner;
    public Function1<? super PostHistoryMedia, Unit> listener;
    private List<PostHistoryMedia> posts = new ArrayList<>();
    private SortPostsInflaterSelectionType selectionType = SortPostsInflaterSelectionType.MOST_LIKE;
    /** A tapped story's listener, when the list holds stories (null: it holds posts). */
    public Function1 extras;
    private List<StoryHistoryMedia> stories;
    private SortStoriesInflaterSelectionType storyType = SortStoriesInflaterSelectionType.MOST_RECENT;

    public SortStoriesAdapter(Object owner) {
        this.owner = owner;
    }

    /** Shows [posts] in their order, each with the figure of [type]. */
    public void setPosts(List<PostHistoryMedia> posts, SortPostsInflaterSelectionType type) {
        this.posts = posts == null ? new ArrayList<>() : new ArrayList<>(posts);
        this.selectionType = type;
        notifyDataSetChanged();
    }

    /** Shows [stories] in their order, each with the figure of [type]. */
    public void setStories(List<StoryHistoryMedia> stories, SortStoriesInflaterSelectionType type) {
        this.stories = stories == null ? new ArrayList<>() : new ArrayList<>(stories);
        this.storyType = type;
        notifyDataSetChanged();
    }

    @Override
    public SortItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SortItemViewHolder(this, PostSortBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(SortItemViewHolder holder, int position) {
        if (stories != null) {
            StoryHistoryMedia story = stories.get(position);
            MediaUtils.loadImage((ImageView) holder.binding.imageView, story.getThumbnailUrl() != null ? story.getThumbnailUrl() : String.valueOf(story.getMediaUrl()));
            ((TextView) holder.binding.textViewCount).setText(figure(story));
            holder.itemView.setOnClickListener(new StoryItemClickListener(extras, story, 0));
            return;
        }
        PostHistoryMedia post = posts.get(position);
        String image = post.getThumbnailUrl() != null ? post.getThumbnailUrl() : post.getMediaUrl();
        MediaUtils.loadImage((ImageView) holder.binding.imageView, image != null ? image : "");
        ((TextView) holder.binding.textViewCount).setText(figure(post));
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.invoke(post);
            }
        });
    }

    @Override
    public int getItemCount() {
        return stories != null ? stories.size() : posts.size();
    }

    /** The post's figure the list is sorted by: likes (also for the most recent), comments, reach or engagement rate. */
    private String figure(PostHistoryMedia post) {
        switch (selectionType) {
            case MOST_COMMENT:
            case LEAST_COMMENT:
                return AppUtils.INSTANCE.formatCompactNumber(post.getCommentsCount() != null ? post.getCommentsCount() : 0);
            case HIGHEST_REACH:
            case LOWEST_REACH:
                return AppUtils.INSTANCE.formatCompactNumber(post.getReach() != null ? post.getReach() : 0);
            case HIGHEST_ENGAGEMENT:
            case LOWEST_ENGAGEMENT:
                return (int) ((post.getEngagementRate() != null ? post.getEngagementRate() : 0f) * 100) + "%";
            default:
                return AppUtils.INSTANCE.formatCompactNumber(post.getLikeCount() != null ? post.getLikeCount() : 0);
        }
    }

    /** The story's figure the list is sorted by (its date for the most recent). */
    private String figure(StoryHistoryMedia story) {
        switch (storyType) {
            case MOST_RECENT:
                return String.valueOf(story.getCreatedAt());
            case HIGHEST_COMPLETION_RATE:
            case LOWEST_COMPLETION_RATE:
                return story.getCompletionRate() + "%";
            case HIGHEST_EXITS:
            case LOWEST_EXITS:
                return AppUtils.INSTANCE.formatCompactNumber(story.getExits());
            case HIGHEST_IMPRESSIONS:
            case LOWEST_IMPRESSIONS:
                return AppUtils.INSTANCE.formatCompactNumber(story.getImpressions());
            case HIGHEST_REPLIES:
            case LOWEST_REPLIES:
                return AppUtils.INSTANCE.formatCompactNumber(story.getReplies());
            case HIGHEST_TAPS_FORWARD:
            case LOWEST_TAPS_FORWARD:
                return AppUtils.INSTANCE.formatCompactNumber(story.getTapsForward());
            case HIGHEST_TAPS_BACKWARD:
            case LOWEST_TAPS_BACKWARD:
                return AppUtils.INSTANCE.formatCompactNumber(story.getTapsBack());
            default:
                return AppUtils.INSTANCE.formatCompactNumber(story.getReach());
        }
    }
}
