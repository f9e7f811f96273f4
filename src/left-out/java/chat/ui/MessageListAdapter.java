/*
 * Adapts a list of ChatMessage objects to a ListView with eight row kinds. getItemViewType maps
 * each message's type and isMine flag to a view type. getView inflates the layout for that type
 * only when no recycled row is given, keeps a MessageViewHolder in the row's tag, and then has
 * bindMessage fill that holder for the message at that position. Own bubbles are tinted with the
 * color from g_2.l(), timestamps go through h_2.l, and avatar, image, video and thumbnail loading
 * is handed to d_2.m as tasks. All audio rows share one e_2 instance, in whose a_3 each bound row
 * registers a PlaybackCallback under its media key.
 */
package chat.ui;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.chat2.ChatButtonAction;
import app.chat2.ChatMessage;
import app.handler.DatabaseHolder;
import com.instabug.bug.R;
import com.instabug.chat.model.c$b;
import com.instabug.library.core.g_2;
import com.instabug.library.internal.media.c_2;
import com.instabug.library.internal.media.e_2;
import com.instabug.library.ui.custom.CircularImageView;
import com.instabug.library.util.h_2;
import com.instabug.library.util.threading.d_2;
import compat.ColorCompat;
import prompt.BasePromptOption;
import ui.results.ClickHandler;

import java.util.ArrayList;
import java.util.List;

public final class MessageListAdapter extends BaseAdapter {
    /**
     * DEFAULT_POSITION doubles as view type 0, which getItemViewType returns for the user's own
     * text messages, so the view types run from 0 to 7.
     */
    public static final int DEFAULT_POSITION = 0;
    /**
     * Each odd value is a message from the other side and each even value above 0 is the user's
     * own message of the same kind; every value selects its own layout in getView.
     */
    static final int
            VIEW_TYPE_MESSAGE = 1,
            VIEW_TYPE_IMAGE_MINE = 2,
            VIEW_TYPE_IMAGE = 3,
            VIEW_TYPE_AUDIO_MINE = 4,
            VIEW_TYPE_AUDIO = 5,
            VIEW_TYPE_VIDEO_MINE = 6,
            VIEW_TYPE_VIDEO = 7;
    /**
     * ListView's recycler keeps one pool per view type, so every type getItemViewType returns for
     * a typed message (0 through 7) must be below this count.
     */
    private static final int ITEM_VIEW_TYPE_COUNT = 8;
    /**
     * Raw list whose elements are cast to ChatMessage in getView and getItemViewType; the
     * constructor keeps the caller's list itself rather than a copy.
     */
    public List messages;
    public final ListView listView;
    public boolean enabled = true;
    public final Context context;
    public final MessageActions actions;
    /**
     * Created once per adapter and shared by every audio row; bindMessage adds a callback per
     * media key to its a_3 and attaches a c_2 completion listener at most once.
     */
    public final e_2 audioPlayer;
    /**
     * Built once in SRC_IN mode, so it repaints the opaque pixels of play buttons and video
     * thumbnails in one color while keeping their shape.
     */
    public final PorterDuffColorFilter tintFilter;

    public MessageListAdapter(ArrayList messages, FragmentActivity context, ListView listView, MessageActions actions) {
        this.messages = messages;
        this.listView = listView;
        this.context = context;
        this.actions = actions;
        audioPlayer = new e_2();
        // g_2.l() is read for tintFilter only here, while bubble backgrounds and action buttons
        // read g_2.l() again on every bind.
        tintFilter = new PorterDuffColorFilter(g_2.l(), PorterDuff.Mode.SRC_IN);
    }

    /**
     * Display the message's content.
     * Supports text, image, audio and video messages.
     */
    public final void bindMessage(MessageViewHolder h, ChatMessage message) {
        // A null holder or a message with a null type returns before any view is touched.
        if (h == null) return;
        c$b messageType = message.type;
        if (messageType == null) return;

        Context ctx = context;
        CircularImageView imgMsgAvatar = h.avatar;
        TextView tvMsgTime = h.timeText;
        // The isMine part of each case only styles the bubble; timestamp, content and avatar are
        // set for rows from both sides.
        switch (messageType) {
            case AUDIO:
                if (message.isMine) {
                    final ImageView playButton = h.playButton;
                    View rlAudioBubbleContainer = h.audioContainer;

                    if (rlAudioBubbleContainer != null) {
                        int primaryColor = g_2.l();
                        Drawable background = rlAudioBubbleContainer.getBackground();
                        // Clearing first drops a filter left from an earlier bind, then SRC_IN
                        // recolors the bubble drawable to g_2.l() while keeping its shape and
                        // alpha; the other cases repeat this step.
                        background.clearColorFilter();
                        background.setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN);
                        rlAudioBubbleContainer.setBackground(background);
                    }

                    if (playButton != null) {
                        playButton.setColorFilter(tintFilter);
                    }

                }
                if (tvMsgTime != null) {
                    tvMsgTime.setText(h_2.l(message.timestamp, ctx));
                }

                // The remote url wins over the local path as the media key, and the same key goes
                // to the click handler, the PlaybackCallback and the player's a_3, so all three
                // refer to the same media.
                String mediaUUID;
                if (message.url != null) {
                    mediaUUID = message.url;
                } else {
                    mediaUUID = message.localPath;
                }


                // Rows are recycled, so the state an earlier bind may have left is reset to idle
                // here: progress gone and play button visible.
                final View llDownloadProgress = h.downloadProgress;
                if (llDownloadProgress != null && llDownloadProgress.getVisibility() == View.VISIBLE) {
                    llDownloadProgress.setVisibility(View.GONE);
                }

                final ImageView playbackBtn = h.playButton;
                if(playbackBtn != null && playbackBtn.getVisibility() == View.GONE){
                    playbackBtn.setVisibility(View.VISIBLE);
                }

                final View rlContainer = h.audioContainer;
                if (rlContainer !=null){
                    rlContainer.setOnClickListener(new ClickHandler(this, message, mediaUUID, h, 1));
                }
                final PlaybackCallback callback = new PlaybackCallback(
                        mediaUUID,
                        message,
                        h
                );
                e_2 audioPlayer = this.audioPlayer;
                // Each bind puts a fresh callback holding the current holder under mediaUUID, so
                // the entry for that key is written again whenever the row is rebound.
                audioPlayer.a_3.put(mediaUUID, callback);
                // The c_2 listener is created on the first audio bind only; it is attached to c_3
                // only if c_3 exists at that moment, and later binds skip this block because d_3
                // is no longer null.
                if (audioPlayer.d_3 == null) {
                    c_2 completionListener = audioPlayer.d_3 = new c_2(audioPlayer);
                    if (audioPlayer.c_3 != null) {
                        audioPlayer.c_3.setOnCompletionListener(completionListener);
                    }
                }
                // Every avatar load passes false as the last MediaLoadTask argument; the image
                // branch passes true for the message picture.
                if (imgMsgAvatar != null && message.avatarUrl != null) {
                    d_2.m(new MediaLoadTask(this, message.avatarUrl, imgMsgAvatar,  false));
                }
                break;
            case MESSAGE:
                if (message.isMine) {
                    TextView tvContainer = h.bodyText;
                    if (tvContainer != null) {
                        int primaryColor = g_2.l();
                        Drawable background = tvContainer.getBackground();
                        background.clearColorFilter();
                        background.setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN);
                        tvContainer.setBackground(background);
                    }
                } else {
                    ViewGroup ll_buttonsContainer = h.buttonsContainer;
                    if (ll_buttonsContainer != null) {
                        // A recycled row may still hold buttons from another message, so removing
                        // them first keeps buttons from piling up across binds.
                        ll_buttonsContainer.removeAllViews();
                    }
                    if (message.actions != null && message.actions.size() > 0) {
                        ArrayList<ChatButtonAction> buttons = message.actions;
                        if (buttons != null && buttons.size() > 0) {
                            // One Button per action, with its id set to the action's index, so ids
                            // restart at 0 in each row; e.g. three actions give ids 0, 1 and 2.
                            for (int i = 0; i < buttons.size(); i++) {
                                final ChatButtonAction action = buttons.get(i);
                                Button button = new Button(ctx);

                                button.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                // dpToPx converts 8dp to pixels for the screen's density, giving
                                // left and right padding only.
                                button.setPadding(
                                        BasePromptOption.dpToPx(8f, ctx),
                                        0,
                                        BasePromptOption.dpToPx(8f, ctx),
                                        0
                                );
                                button.setText(action
                                        .title);
                                button.setTextColor(ColorCompat.getColor(ctx, android.R.color.white));
                                button.setBackgroundColor(g_2.l());
                                button.setMaxEms(30);
                                button.setMaxLines(1);
                                button.setId(i);
                                // The listener receives the adapter and this action, so each click
                                // is tied to the action chosen at bind time.
                                button.setOnClickListener(new com.google.android.material.snackbar.a(2, this, action));
                                // A button is still built when the container is missing, but it is
                                // added only when the container exists.
                                if (ll_buttonsContainer != null) {
                                    ll_buttonsContainer.addView(button);
                                }
                                com.instabug.library.util.j_2.c(button);
                            }
                        }
                    }
                }
                if (tvMsgTime != null) {
                    tvMsgTime.setText(h_2.l(message.timestamp, ctx));
                }
                String tvBody = message.body;
                TextView tvMsgText = h.bodyText;
                if (tvBody != null && tvMsgText != null) {
                    tvMsgText.setText(tvBody);
                }
                if (imgMsgAvatar != null && message.avatarUrl != null) {
                    d_2.m(new MediaLoadTask(this, message.avatarUrl, imgMsgAvatar, false));
                }
                break;
            case VIDEO:
                if (message.isMine) {
                    View videoBubbleContainer = h.videoContainer;
                    final ImageView videoThumbnailImageView = h.videoThumbnail;
                    if (videoBubbleContainer != null) {
                        int primaryColor = g_2.l();
                        Drawable background = videoBubbleContainer.getBackground();
                        background.clearColorFilter();
                        background.setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN);
                        videoBubbleContainer.setBackground(background);
                    }
                    if (videoThumbnailImageView != null) {
                        videoThumbnailImageView.setColorFilter(tintFilter);
                    }
                }
                if (tvMsgTime != null) {
                    tvMsgTime.setText(h_2.l(message.timestamp, ctx));
                }
                // A non-null localPath takes priority over url; the progress view is hidden and
                // the thumbnail shown because the row may be recycled from one that showed
                // progress.
                if (message.localPath != null) {

                    // this means the video exists in local storage.
                    final View videoDownloadProgress = h.videoProgress;
                    if (videoDownloadProgress != null) {
                        videoDownloadProgress.setVisibility(View.GONE);
                    }
                    final ImageView previewImage = h.videoThumbnail;
                    if (previewImage != null) {
                        previewImage.setVisibility(View.VISIBLE);
                    }
                    final View videoPlayButton = h.videoPlayButton;
                    if (videoPlayButton != null) {
                        // The last MessageClickListener argument is 1 here and 0 for image rows.
                        videoPlayButton.setOnClickListener(new MessageClickListener(this, message, 1));
                    }

                    // get the thumbnail
                    if (message.localPath != null) {
                        String key = message.localPath;
                        // The thumbnail task for the local file gets a DatabaseHolder that carries
                        // this adapter and the holder h.
                        DatabaseHolder thumbnailCallback = new DatabaseHolder(
                                12,
                                this,
                                h
                        );
                        d_2.m(new com.instabug.library.datahub.e_2(thumbnailCallback, key, 17));
                    }

                    // The video file isn't stored locally yet, so download it.

                } else if (message.url != null) {
                    // When only url is set, DownloadTask receives the message and holder; with
                    // neither path nor url, no media work is started for the row.
                    d_2.m(new DownloadTask(
                            this,
                            message,
                            h
                    ));
                }
                if (imgMsgAvatar != null && message.avatarUrl != null) {
                    d_2.m(new MediaLoadTask(this, message.avatarUrl, imgMsgAvatar, false));
                }
                break;
            case IMAGE:
                if (message.isMine) {
                    ImageView imageView = h.imageView;

                    if (imageView != null) {
                        int primaryColor = g_2.l();
                        Drawable background = imageView.getBackground();
                        background.clearColorFilter();
                        background.setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN);
                        imageView.setBackground(background);
                    }
                }
                if (tvMsgTime != null) {
                    tvMsgTime.setText(h_2.l(message.timestamp, ctx));
                }
                ImageView ivImgMessageImage = h.imageView;
                // A local file is loaded by g_2's execute with the path; otherwise the url goes
                // through MediaLoadTask with true.
                if (message.localPath != null && ivImgMessageImage != null) {
                    // image exists locally.
                    String key = message.localPath;
                    com.instabug.library.util.g_2 loadImageTask = new com.instabug.library.util.g_2(ivImgMessageImage);
                    loadImageTask.execute(key);

                } else if (message.url != null && ivImgMessageImage != null) {
                    String imageURL = message.url;
                    d_2.m(new MediaLoadTask(this, imageURL, ivImgMessageImage, true));
                }
                if (ivImgMessageImage != null) {
                    // The listener is set whether the picture came from disk or the network, and
                    // it replaces any listener from an earlier bind.
                    ivImgMessageImage.setOnClickListener(new MessageClickListener(this, message, 0));
                }
                if (imgMsgAvatar != null) {
                    if (message.avatarUrl != null) {
                        d_2.m(new MediaLoadTask(this, message.avatarUrl, imgMsgAvatar, false));
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final int getCount() {
        return messages.size();
    }

    @Override
    public final Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position serves as the id, so ids describe slots rather than messages and shift when
        // items are inserted or removed.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View convertViewToLoad = convertView;
        // Without a parent nothing is inflated, and the recycled view is returned unchanged, null
        // included.
        if (parent == null) {
            return convertViewToLoad;
        }
        MessageViewHolder holder = null;
        int rowType = getItemViewType(position);

        if (convertViewToLoad == null) {

            // No recycled view, inflate a new one.
            int layout = R.layout.instabug_message_list_item_me;
            // The starting layout ending in _me stays for view type 0 (own text message) because
            // no case matches it; e.g. a received audio message has type 5 and gets the voice
            // layout.
            switch (rowType) {
                case VIEW_TYPE_MESSAGE:
                    layout = R.layout.instabug_message_list_item;
                    break;
                case VIEW_TYPE_IMAGE_MINE:
                    layout = R.layout.instabug_message_list_item_img_me;
                    break;
                case VIEW_TYPE_IMAGE:
                    layout = R.layout.instabug_message_list_item_img;
                    break;
                case VIEW_TYPE_AUDIO_MINE:
                    layout = R.layout.instabug_message_list_item_voice_me;
                    break;
                case VIEW_TYPE_AUDIO:
                    layout = R.layout.instabug_message_list_item_voice;
                    break;
                case VIEW_TYPE_VIDEO_MINE:
                    layout = R.layout.instabug_message_list_item_video_me;
                    break;
                case VIEW_TYPE_VIDEO:
                    layout = R.layout.instabug_message_list_item_video;
                    break;
                default:
            }

            // attachToRoot is false because the ListView adds the row itself; the parent is still
            // passed so the layout's params are resolved against it.
            convertViewToLoad = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            holder = new MessageViewHolder(convertViewToLoad);

            // Storing the holder in the tag lets a recycled row reach its views without new
            // lookups.
            convertViewToLoad.setTag(holder);
        } else {
            // Load up the holders
            holder = (MessageViewHolder) convertViewToLoad.getTag();
        }

        // Any exception from binding is caught and ignored, so the row is returned even if binding
        // stopped partway.
        try {
            bindMessage(holder, (ChatMessage) messages.get(position));
        } catch (Exception e) {
        }

        return convertViewToLoad;
    }

    @Override
    public final int getItemViewType(int position) {
        ChatMessage msg = (ChatMessage) messages.get(position);
        c$b type = msg.type;
        if (type == null) return -1;
        switch (type) {
            case MESSAGE:
                // Own text messages map to 0 and received ones to 1; for the other kinds the
                // user's own message gets the even type and the other side the odd one, e.g. own
                // video 6 and received video 7.
                return !msg.isMine ? VIEW_TYPE_MESSAGE : (DEFAULT_POSITION);
            case IMAGE:
                return msg.isMine ? VIEW_TYPE_IMAGE_MINE : VIEW_TYPE_IMAGE;
            case AUDIO:
                return !msg.isMine ? VIEW_TYPE_AUDIO : VIEW_TYPE_AUDIO_MINE;
            case VIDEO:
                return msg.isMine ? VIEW_TYPE_VIDEO_MINE : VIEW_TYPE_VIDEO;
            default:
                return -1;
        }
    }

    /**
     * {@inheritDoc}
     * <p>
     * We have 8 different rows. We mimic an enum with a set of magic numbers.
     */
    @Override
    public final int getViewTypeCount() {
        return ITEM_VIEW_TYPE_COUNT;
    }

}
