/*
 * Runnable that binds the chat notification view, with its mode fixed by which constructor is
 * used. Mode 0 styles the controller's referenced notification view (custom font, theme-dependent
 * colors), fills the reply and dismiss labels and content descriptions in the given root view,
 * sets the default avatar drawable and writes the sender name and message. Mode 1 asks for the
 * sender's avatar image for the same avatar view, handing over a listener from the controller.
 */
package app.dispatch;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;


import com.instabug.bug.R;
import com.instabug.library.InstabugColorTheme;
import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.f_2;
import com.instabug.library.core.g_2;
import com.instabug.library.model.AssetEntity;
import com.instabug.library.ui.custom.CircularImageView;
import com.instabug.library.util.h_2;

import java.lang.ref.Reference;
import java.util.Locale;

import kotlin.Result;
import kotlin.ResultKt;

import androidx.core.content.res.ResourcesCompat;

public final class NotificationBinder implements Runnable {
    /**
     * 0 for the styling and text binding path, 1 for avatar loading; set only by the constructors.
     */
    public final int mode;
    public final ChatNotificationController controller;
    public final View rootView;
    public final CircularImageView avatarView;
    public final NotificationMessage message;

    /**
     * Mode 1 constructor: the argument order, message before avatar view, is what separates it
     * from the mode 0 constructor below.
     */
    public NotificationBinder(ChatNotificationController chatNotificationController, NotificationMessage message, CircularImageView circularImageView, View view) {
        this.mode = 1;
        this.controller = chatNotificationController;
        this.message = message;
        this.avatarView = circularImageView;
        this.rootView = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        ChatNotificationController controller = this.controller;
        NotificationMessage message = this.message;
        CircularImageView avatarView = this.avatarView;
        View rootView = this.rootView;
        switch (mode) {
            case 0:
                Context context = f_2.b();
                // The notification view is held by reference, so it may be null or already
                // cleared; then styling is skipped but the text binding below still runs on
                // rootView.
                Reference viewReference = controller.notificationViewReference;
                View view = viewReference != null ? (View) viewReference.get() : null;
                if (view != null) {
                    Context viewContext = view.getContext();
                    Typeface typeface = null;
                    // A custom font is tried only when the CUSTOM_FONT check passes; otherwise
                    // typeface stays null and every widget keeps its current font.
                    if (g_2.y("CUSTOM_FONT")) {
                        Object fontResult;
                        try {
                            fontResult = viewContext != null ? ResourcesCompat.getFont(viewContext, R.font.instabug_custom_font) : null;
                        } catch (Throwable th) {
                            fontResult = ResultKt.createFailure(th);
                        }
                        // A missing or unloadable font is turned into a Result.Failure, logged,
                        // then replaced with null, so the error never escapes and the widgets keep
                        // their existing typeface.
                        if (fontResult instanceof Result.Failure) {
                            h_2.s0("IBG-BR", "Chats notification view: custom font not overridden");
                        }
                        if (fontResult instanceof Result.Failure) {
                            fontResult = null;
                        }
                        typeface = (Typeface) fontResult;
                    }
                    Button replyButton = (Button) view.findViewById(R.id.replyButton);
                    if (replyButton != null) {
                        NotificationStyle.getInstance();
                        if (typeface != null) {
                            replyButton.setTypeface(typeface);
                        }
                        com.instabug.library.settings.a.m().getClass();
                        // The reply button takes its tint from the settings value and gets white
                        // text (-1 is opaque white as an ARGB int).
                        replyButton.setBackgroundTintList(ColorStateList.valueOf(com.instabug.library.settings.a.q()));
                        replyButton.setTextColor(-1);
                    }
                    Button dismissButton = (Button) view.findViewById(R.id.dismissButton);
                    if (dismissButton != null) {
                        NotificationStyle.getInstance();
                        if (typeface != null) {
                            dismissButton.setTypeface(typeface);
                        }
                        dismissButton.setBackgroundTintList(ColorStateList.valueOf(-1));
                        dismissButton.setTextColor(-6579301);
                    }
                    TextView senderNameView = (TextView) view.findViewById(R.id.senderNameTextView);
                    if (senderNameView != null) {
                        NotificationStyle.getInstance();
                        if (typeface != null) {
                            senderNameView.setTypeface(typeface);
                        }
                        NotificationStyle.getInstance();
                        // Colors depend on the theme: the light theme picks the first constant,
                        // any other theme the second; the message text and layout background below
                        // follow the same pattern.
                        senderNameView.setTextColor(f_2.d() == InstabugColorTheme.InstabugColorThemeLight ? -11908534 : -1);
                    }
                    TextView senderMessageView = (TextView) view.findViewById(R.id.senderMessageTextView);
                    if (senderMessageView != null) {
                        NotificationStyle.getInstance();
                        if (typeface != null) {
                            senderMessageView.setTypeface(typeface);
                        }
                        NotificationStyle.getInstance();
                        senderMessageView.setTextColor(f_2.d() == InstabugColorTheme.InstabugColorThemeLight ? -7697777 : -2631721);
                    }
                    NotificationStyle.getInstance();
                    RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.instabug_notification_layout);
                    if (relativeLayout != null) {
                        relativeLayout.setBackgroundColor(f_2.d() == InstabugColorTheme.InstabugColorThemeLight ? -1 : -12434878);
                    }
                }
                // Labels are looked up on rootView, not on the referenced view, so they are bound
                // even when the reference was empty.
                Button rootReplyButton = (Button) rootView.findViewById(R.id.replyButton);
                Button rootDismissButton = (Button) rootView.findViewById(R.id.dismissButton);
                Locale replyLocale = g_2.j(context);
                // Each label is built by h_2.G from its placeholder key and a string resolved by
                // h_2.C in the locale from g_2.j; the text is computed even when the button is
                // missing.
                String replyText = h_2.G(InstabugCustomTextPlaceHolder.Key.REPLIES_NOTIFICATION_REPLY_BUTTON, h_2.C(R.string.instabug_str_reply, context, replyLocale, null));
                if (rootReplyButton != null) {
                    rootReplyButton.setText(replyText);
                    Locale locale = g_2.j(context);
                    rootReplyButton.setContentDescription(h_2.C(R.string.ibg_notification_reply_btn_content_description, context, locale, null));
                }
                Locale dismissLocale = g_2.j(context);
                String dismissText = h_2.G(InstabugCustomTextPlaceHolder.Key.REPLIES_NOTIFICATION_DISMISS_BUTTON, h_2.C(R.string.instabug_str_dismiss, context, dismissLocale, null));
                if (rootDismissButton != null) {
                    rootDismissButton.setText(dismissText);
                    Locale locale2 = g_2.j(context);
                    rootDismissButton.setContentDescription(h_2.C(R.string.ibg_notification_dismiss_btn_content_description, context, locale2, null));
                }
                avatarView.setBackgroundResource(R.drawable.ibg_core_ic_avatar);
                TextView rootSenderNameView = (TextView) rootView.findViewById(R.id.senderNameTextView);
                TextView rootSenderMessageView = (TextView) rootView.findViewById(R.id.senderMessageTextView);
                String senderName = message.senderName;
                // A null name or message leaves that view's previous text in place instead of
                // clearing it.
                if (senderName != null && rootSenderNameView != null) {
                    rootSenderNameView.setText(senderName);
                }
                String messageText = message.messageText;
                if (messageText != null && rootSenderMessageView != null) {
                    rootSenderMessageView.setText(messageText);
                    return;
                }
                return;
            default:
                controller.getClass();
                // With no avatar URL nothing is requested and the avatar view keeps its current
                // background; otherwise the URL is passed with AssetType.IMAGE and a listener
                // built by controller.avatarListener for this avatar view.
                if (message.getAvatarUrl() != null) {
                    com.instabug.library.util.e_2.f(f_2.b(), message.getAvatarUrl(), AssetEntity.AssetType.IMAGE, controller.avatarListener(avatarView));
                    return;
                }
                return;
        }
    }

    /**
     * Mode 0 constructor: root view, avatar view, then message.
     */
    public NotificationBinder(ChatNotificationController controller, View rootView, CircularImageView avatarView, NotificationMessage message) {
        this.mode = 0;
        this.controller = controller;
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.message = message;
    }
}
