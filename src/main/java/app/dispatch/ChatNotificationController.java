package app.dispatch;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import app.cache.AssetListener;

import com.instabug.bug.R;
import com.instabug.library.ui.custom.CircularImageView;
import com.instabug.library.util.BitmapDownloadCallback;
import com.instabug.library.util.BitmapUtils;
import com.instabug.library.util.threading.d_2;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * The bug-report SDK's in-app notification of a new chat message: a bar at the bottom of the current activity with
 * the sender's avatar, name and message, a reply and a dismiss button. While the soft keyboard is open the message
 * waits and shows once the keyboard closes ({@link GlobalLayoutCallback}).
 */
public final class ChatNotificationController {
    public boolean isKeyboardVisible;
    public boolean hasPendingNotification;
    public boolean isShowing;
    public NotificationMessage currentMessage;
    public NotificationListener listener;
    public Reference notificationViewReference;
    private WeakReference<Activity> activityReference;
    private GlobalLayoutCallback layoutCallback;

    /** Shows the message on the activity, at once unless the keyboard is open; a message showing is replaced. */
    public void show(WeakReference activityReference, NotificationMessage message, NotificationListener listener) {
        Activity activity = (Activity) activityReference.get();
        if (activity == null || message == null) {
            return;
        }
        if (isShowing) {
            removeView();
        }
        this.currentMessage = message;
        this.listener = listener;
        this.activityReference = new WeakReference<>(activity);
        View decorView = activity.getWindow().getDecorView();
        if (layoutCallback == null || layoutCallback.callback != activity) {
            removeLayoutCallback();
            layoutCallback = new GlobalLayoutCallback(this, activity, 0);
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutCallback);
        }
        hasPendingNotification = true;
        // The layout check shows the message unless the keyboard is open.
        layoutCallback.onGlobalLayout();
    }

    /** Shows the waiting message on its activity. */
    public void showPendingNotification() {
        hasPendingNotification = false;
        Activity activity = activityReference != null ? activityReference.get() : null;
        NotificationMessage message = currentMessage;
        if (activity == null || message == null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.instabug_lyt_chat_notification, content, false);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        content.addView(view, params);
        notificationViewReference = new WeakReference<>(view);
        CircularImageView avatarView = view.findViewById(R.id.senderAvatarImageView);
        new NotificationBinder(this, view, avatarView, message).run();
        d_2.m(new NotificationBinder(this, message, avatarView, view));
        Button replyButton = view.findViewById(R.id.replyButton);
        replyButton.setOnClickListener(new PanelToggleClickListener(this, 1));
        Button dismissButton = view.findViewById(R.id.dismissButton);
        dismissButton.setOnClickListener(new PanelToggleClickListener(this, 0));
        isShowing = true;
    }

    /** Takes the notification away, sliding it down first when {@code animate}; nothing waits to show after it. */
    public void dismiss(boolean animate) {
        hasPendingNotification = false;
        View view = notificationViewReference != null ? (View) notificationViewReference.get() : null;
        if (animate && view != null) {
            notificationViewReference = null;
            isShowing = false;
            view.animate().translationY(view.getHeight()).withEndAction(() -> detach(view)).start();
        } else {
            removeView();
        }
        removeLayoutCallback();
    }

    /** The sender's avatar, once downloaded, set on the avatar view on the main thread. */
    public AssetListener avatarListener(CircularImageView avatarView) {
        return new BitmapDownloadCallback(new BitmapUtils.OnBitmapReady() {
            @Override
            public void onBitmapReady(android.graphics.Bitmap bitmap) {
                d_2.o(() -> avatarView.setImageBitmap(bitmap));
            }

            @Override
            public void onBitmapFailedToLoad() {
                // The default avatar stays.
            }
        });
    }

    private void removeView() {
        View view = notificationViewReference != null ? (View) notificationViewReference.get() : null;
        notificationViewReference = null;
        isShowing = false;
        if (view != null) {
            detach(view);
        }
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    private void removeLayoutCallback() {
        if (layoutCallback != null) {
            ((Activity) layoutCallback.callback).getWindow().getDecorView().getViewTreeObserver()
                    .removeOnGlobalLayoutListener(layoutCallback);
            layoutCallback = null;
        }
    }
}
