/*
 * Binds brand-account rows. onCreateViewHolder inflates list_item_create_brand_account, looks up
 * four child views in turn and wraps them in a StoryCountBinding plus the adapter's callback.
 * onBindViewHolder then fills the row from the item at that position. The platform string chooses
 * a display name for empty slots and a rounded badge icon for every row. Only empty-slot rows get
 * a click listener, which reports that slot through the callback; bound-account rows clear theirs,
 * because holders are reused.
 */
package adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.screens.dialogs.createBrand.accounts.BrandAccount;
import com.symero.planyourgramScheduler.screens.dialogs.createBrand.accounts.EmptyAccount;
import com.symero.planyourgramScheduler.screens.dialogs.createBrand.accounts.HasPlatform;
import com.symero.planyourgramScheduler.utils.MediaUtils;

import app.databinding.StoryCountBinding;

import ui.results.TipListAdapter;

import views.ViewFinder;

/**
 * Lists HasPlatform entries: bound accounts as BrandAccount, and EmptyAccount slots that invite adding
 * an account for a platform.
 */
public final class CreateBrandAccountAdapter extends TipListAdapter<HasPlatform, AccountViewHolder> {
    /**
     * Handed to each holder when it is created, so a click handler reaches the callback through
     * the holder rather than through the adapter.
     */
    public final AccountClickCallback callback;

    public CreateBrandAccountAdapter(AccountClickCallback callback) {
        super(AdapterDefaults.createDefaultHolder());
        this.callback = callback;
    }

    @Override
    public final void onBindViewHolder(AccountViewHolder holder, int position) {
        // Only BrandAccount and EmptyAccount get their name and icon set; any other HasPlatform only
        // gets the platform badge below.
        HasPlatform account = getItem(position);
        if (account instanceof BrandAccount) {
            holder.binding.tvMessagesCount.setText(((BrandAccount) account).name);
            // tvEvriNia is cast to ImageView and shows the account avatar; tvMessagesCount carries
            // the row's text.
            ImageView userImage = (ImageView) holder.binding.tvEvriNia;
            // The placeholder covers the time before the avatar loads, and the background is set
            // separately on the same view.
            MediaUtils.loadImageWithPlaceholder(userImage, ((BrandAccount) account).userAvatar, R.drawable.ic_user_bg);
            userImage.setBackgroundResource(R.drawable.ic_bg_user_image);
            // Clearing the listener matters because a recycled holder may still carry the
            // add-account listener from an empty slot it showed earlier.
            holder.binding.getFrameRoot().setOnClickListener(null);
        } else if (account instanceof EmptyAccount) {
            // Boxed so that null can mark an unrecognised platform, in which case no text is set.
            // A null platform string would throw from this switch, as a Java string switch does on
            // null.
            Integer nameRes;
            switch (((EmptyAccount) account).platform) {
                case "FB":
                    nameRes = R.string.facebook;
                    break;
                case "PINTEREST":
                    nameRes = R.string.pinterest_title;
                    break;
                case "TIKTOK":
                    nameRes = R.string.tiktok;
                    break;
                // Both Instagram account kinds share one title.
                case "IG_PERSONAL":
                case "IG_BUSINESS":
                    nameRes = R.string.instagram_title;
                    break;
                case "LINKEDIN_PAGES":
                    nameRes = R.string.linkedin_title;
                    break;
                case "YOUTUBE":
                    nameRes = R.string.youtube_title;
                    break;
                default:
                    nameRes = null;
                    break;
            }
            // Only known platforms reach setText with a resource id; an unknown platform falls
            // through with nameRes still null.
            if (nameRes != null) holder.binding.tvMessagesCount.setText(nameRes
                    .intValue());
            ((ImageView) holder.binding.tvEvriNia).setImageResource(R.drawable.ic_add_account);
            // The lambda captures this position's item, so a click reports the slot that was bound
            // here, even if the row is later clicked while scrolled.
            holder.binding.getFrameRoot().setOnClickListener(v -> {
                holder.callback.onAddAccountClick((EmptyAccount) account);
            });
        }
        ((ImageView) holder.binding.tvMessagesUnread).setImageResource(
                switch (account.getPlatform()) {
                    // Every row gets a badge chosen by its platform, and unknown platforms fall
                    // back to the Instagram icon. For example, "IG_BUSINESS" and an unrecognised
                    // "X" both show ic_insta_rounded.
                    case "FB" -> R.drawable.ic_facebook_rounded;
                    case "PINTEREST" -> R.drawable.ic_pinterest_rounded;
                    case "TIKTOK" -> R.drawable.ic_tiktok_rounded;
                    case "IG_PERSONAL",
                         "IG_BUSINESS" -> R.drawable.ic_insta_rounded;
                    case "LINKEDIN_PAGES" ->
                            R.drawable.ic_linkedin_rounded;
                    case "YOUTUBE" ->
                            R.drawable.ic_youtube_rounded;
                    default -> R.drawable.ic_insta_rounded;
                }
        );
    }

    @Override
    public final AccountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params are resolved.
        View view = com.bumptech.glide.c_2.l(parent).inflate(R.layout.list_item_create_brand_account, parent, false);
        // missingId always names the view being looked up and advances after each success. For
        // example, if the container is found but image_view_platform is not, the exception names
        // image_view_platform.
        int missingId = R.id.container;
        ConstraintLayout container = (ConstraintLayout) ViewFinder.INSTANCE.findChildViewById(R.id.container, view);
        if (container != null) {
            missingId = R.id.image_view_platform;
            ImageView imageViewPlatform = (ImageView) ViewFinder.INSTANCE.findChildViewById(R.id.image_view_platform, view);
            if (imageViewPlatform != null) {
                missingId = R.id.image_view_user;
                ImageView imageViewUser = (ImageView) ViewFinder.INSTANCE.findChildViewById(R.id.image_view_user, view);
                if (imageViewUser != null) {
                    missingId = R.id.text_view_name;
                    TextView textViewName = (TextView) ViewFinder.INSTANCE.findChildViewById(R.id.text_view_name, view);
                    if (textViewName != null) {
                        // Assumes the layout's root is a FrameLayout; any other root type fails
                        // this cast.
                        FrameLayout root = (FrameLayout) view;
                        StoryCountBinding binding = new StoryCountBinding(root, container, imageViewPlatform, imageViewUser, textViewName);
                        return new AccountViewHolder(binding, callback);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
