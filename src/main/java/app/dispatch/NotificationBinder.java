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

/**
 * Runnable with two modes chosen by constructor: mode 0 styles and fills the notification view,
 * mode 1 loads the sender avatar.
 */
public final class NotificationBinder implements Runnable {
    public final int mode;
    public final ChatNotificationController controller;
    public final View rootView;
    public final CircularImageView avatarView;
    public final NotificationMessage message;

    public NotificationBinder(ChatNotificationController chatNotificationController, NotificationMessage sqlDatabase, CircularImageView circularImageView, View view) {
        this.mode = 1;
        this.controller = chatNotificationController;
        this.message = sqlDatabase;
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
                Reference viewReference = controller.notificationViewReference;
                // The view is held by reference and may have been collected; styling is skipped
                // then, but text binding below still runs on rootView.
                View view = viewReference != null ? (View) viewReference.get() : null;
                if (view != null) {
                    Context context2 = view.getContext();
                    Typeface typeface = null;
                    // A custom font is loaded only when the feature flag is on; a failed load is
                    // logged and falls back to the default typeface.
                    if (g_2.y("CUSTOM_FONT")) {
                        Object fontResult;
                        try {
                            fontResult = context2 != null ? ResourcesCompat.getFont(context2, R.font.instabug_custom_font) : null;
                        } catch (Throwable th) {
                            fontResult = ResultKt.createFailure(th);
                        }
                        if (fontResult instanceof Result.Failure) {
                            h_2.s0("IBG-BR", "Chats notification view: custom font not overridden");
                        }
                        if (fontResult instanceof Result.Failure) {
                            fontResult = null;
                        }
                        typeface = (Typeface) fontResult;
                    }
                    Button button = (Button) view.findViewById(R.id.replyButton);
                    if (button != null) {
                        NotificationStyle.getInstance();
                        if (typeface != null) {
                            button.setTypeface(typeface);
                        }
                        com.instabug.library.settings.a.m().getClass();
                        // The reply button uses the configured primary color with white text (-1).
                        button.setBackgroundTintList(ColorStateList.valueOf(com.instabug.library.settings.a.q()));
                        button.setTextColor(-1);
                    }
                    Button button2 = (Button) view.findViewById(R.id.dismissButton);
                    if (button2 != null) {
                        NotificationStyle.getInstance();
                        if (typeface != null) {
                            button2.setTypeface(typeface);
                        }
                        button2.setBackgroundTintList(ColorStateList.valueOf(-1));
                        button2.setTextColor(-6579301);
                    }
                    TextView textView = (TextView) view.findViewById(R.id.senderNameTextView);
                    if (textView != null) {
                        NotificationStyle.getInstance();
                        if (typeface != null) {
                            textView.setTypeface(typeface);
                        }
                        NotificationStyle.getInstance();
                        // Sender name text is dark on the light theme and white otherwise.
                        textView.setTextColor(f_2.d() == InstabugColorTheme.InstabugColorThemeLight ? -11908534 : -1);
                    }
                    TextView textView2 = (TextView) view.findViewById(R.id.senderMessageTextView);
                    if (textView2 != null) {
                        NotificationStyle.getInstance();
                        if (typeface != null) {
                            textView2.setTypeface(typeface);
                        }
                        NotificationStyle.getInstance();
                        textView2.setTextColor(f_2.d() == InstabugColorTheme.InstabugColorThemeLight ? -7697777 : -2631721);
                    }
                    NotificationStyle.getInstance();
                    RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.instabug_notification_layout);
                    if (relativeLayout != null) {
                        // The background is white on the light theme and dark otherwise.
                        relativeLayout.setBackgroundColor(f_2.d() == InstabugColorTheme.InstabugColorThemeLight ? -1 : -12434878);
                    }
                }
                Button button3 = (Button) rootView.findViewById(R.id.replyButton);
                Button button4 = (Button) rootView.findViewById(R.id.dismissButton);
                Locale replyLocale = g_2.j(context);
                String valueOf = h_2.G(InstabugCustomTextPlaceHolder.Key.REPLIES_NOTIFICATION_REPLY_BUTTON, h_2.C(R.string.instabug_str_reply, context, replyLocale, null));
                if (button3 != null) {
                    button3.setText(valueOf);
                    Locale locale = g_2.j(context);
                    button3.setContentDescription(h_2.C(R.string.ibg_notification_reply_btn_content_description, context, locale, null));
                }
                Locale dismissLocale = g_2.j(context);
                String valueOf2 = h_2.G(InstabugCustomTextPlaceHolder.Key.REPLIES_NOTIFICATION_DISMISS_BUTTON, h_2.C(R.string.instabug_str_dismiss, context, dismissLocale, null));
                if (button4 != null) {
                    button4.setText(valueOf2);
                    Locale locale2 = g_2.j(context);
                    button4.setContentDescription(h_2.C(R.string.ibg_notification_dismiss_btn_content_description, context, locale2, null));
                }
                avatarView.setBackgroundResource(R.drawable.ibg_core_ic_avatar);
                TextView textView3 = (TextView) rootView.findViewById(R.id.senderNameTextView);
                TextView textView4 = (TextView) rootView.findViewById(R.id.senderMessageTextView);
                String str = message.senderName;
                // Null sender name or message leaves the view's existing text unchanged.
                if (str != null && textView3 != null) {
                    textView3.setText(str);
                }
                String str2 = message.messageText;
                if (str2 != null && textView4 != null) {
                    textView4.setText(str2);
                    return;
                }
                return;
            default:
                controller.getClass();
                // No avatar URL keeps the default avatar drawable set by mode 0.
                if (message.getAvatarUrl() != null) {
                    com.instabug.library.util.e_2.f(f_2.b(), message.getAvatarUrl(), AssetEntity.AssetType.IMAGE, controller.avatarListener(avatarView));
                    return;
                }
                return;
        }
    }

    public NotificationBinder(ChatNotificationController controller, View rootView, CircularImageView avatarView, NotificationMessage message) {
        this.mode = 0;
        this.controller = controller;
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.message = message;
    }
}
