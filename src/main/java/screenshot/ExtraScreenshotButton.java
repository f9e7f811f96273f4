/*
 * Shows a floating screenshot ImageButton on the current activity while capture is active, and
 * takes it down or puts it back as app state events arrive. start stores the
 * ScreenshotUriListener, registers this object through an AppStateEventHandler and a
 * TaggedCallback, disables the b_4 toggleable and sets a flag. stop undoes each of these after
 * removing the button. The added flag and the weak buttonRef together record whether a button is
 * on screen, and addButton builds a new one only while added is false.
 */
package screenshot;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.camera.camera2.internal.t_2;
import androidx.core.view.ViewCompat;

import app.dispatch.TaggedCallback;

import appstate.AppStateEventHandler;
import appstate.AppStateListener;

import com.instabug.library.R;
import com.instabug.library.tracking.m_2;
import com.instabug.library.util.h_2;

import androidx.core.content.ContextCompat;

import io.talbelia.internal.observers.p_2;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Locale;

import toggling.Toggleable;
import toggling.impl.ToggleableImpl;

import util.BasePromptOption;

import unnamed.ComposeHelpersKt;

public final class ExtraScreenshotButton implements AppStateListener {
    /**
     * Weak, so a detached button can be garbage collected; a cleared reference makes removeButton
     * return without changing added.
     */
    public WeakReference buttonRef;
    public boolean added = false;
    public AppStateEventHandler subscription;
    public p_2 disposable;
    public ScreenshotUriListener listener;

    @Override
    public final void onStop() {
        removeButton();
    }

    @Override
    public final void onDestroy() {
        // Re-adds the button on this event, passing no window so addButton uses the activity's own
        // window; with no activity it only logs.
        Activity activity = m_2.i.a();
        if (activity != null) {
            addButton(activity, null);
        } else {
            h_2.r0("IBG-Core", "Couldn't handle resume event current activity equal null");
        }
    }

    public final void removeButton() {
        Reference reference = this.buttonRef;
        if (reference == null) {
            return;
        }
        // The button is detached only when a reference exists, added is true, the button is still
        // alive and its parent is a ViewGroup. In any other case added and buttonRef are left as
        // they were, and a true added blocks addButton.
        if (this.added) {
            ImageButton imageButton = (ImageButton) reference.get();
            if (imageButton == null) {
                return;
            }
            if (imageButton.getParent() instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) imageButton.getParent();
                imageButton.setOnClickListener(null);
                viewGroup.removeView(imageButton);
                this.added = false;
                this.buttonRef = null;
            }
        }
    }

    public final void start(ScreenshotUriListener screenshotUriListener) {
        this.listener = screenshotUriListener;
        // The handler and the TaggedCallback subscription are created once and then reused, but
        // subscribe runs on every start call.
        if (this.subscription == null) {
            this.subscription = com.instabug.library.internal.servicelocator.a.a(this);
        }
        this.subscription.subscribe();
        if (this.disposable == null) {
            this.disposable = com.instabug.library.core.a.w().subscribe(new TaggedCallback(this, 8));
        }
        Toggleable toggleable = com.instabug.library.internal.servicelocator.a.b_4;
        // The b_4 toggleable stays disabled while capture runs; stop sets it back to enabled.
        if (toggleable != null) {
            ((ToggleableImpl) toggleable).enabled.set(false);
        }
        com.instabug.library.m_2.a().b = true;
    }

    public final void stop() {
        removeButton();
        // removeButton can leave buttonRef set, for example when the button was never added, so
        // the click listener is cleared here as well.
        Reference reference = this.buttonRef;
        if (reference != null) {
            View view = (View) reference.get();
            if (view != null) {
                view.setOnClickListener(null);
            }
        }
        this.listener = null;
        this.buttonRef = null;
        AppStateEventHandler eventHandler = this.subscription;
        if (eventHandler != null) {
            // Disposal happens under the handler's own lock, and the handler is then dropped so
            // the next start creates a new one.
            synchronized (eventHandler) {
                com.instabug.library.core.eventbus.eventpublisher.f_2 publisherDisposable = (com.instabug.library.core.eventbus.eventpublisher.f_2) eventHandler.disposable;
                if (publisherDisposable != null) {
                    publisherDisposable.dispose();
                }
                eventHandler.disposable = null;
            }
            this.subscription = null;
        }
        p_2 observer = this.disposable;
        if (observer != null) {
            observer.dispose();
            this.disposable = null;
        }
        com.instabug.library.m_2.a().b = false;
        Toggleable toggleable = com.instabug.library.internal.servicelocator.a.b_4;
        if (toggleable != null) {
            ((ToggleableImpl) toggleable).enabled.set(true);
        }
    }

    public final void addButton(Activity activity, Window window) {
        Window targetWindow;
        // Does nothing while a button is already added, or when screenshotButtonDisabled is set in
        // the settings.
        if (!this.added && !ComposeHelpersKt.getSettingsInstance().screenshotButtonDisabled) {
            ImageButton imageButton = new ImageButton(activity);
            imageButton.setId(R.id.instabug_extra_screenshot_button);
            imageButton.setScaleType(ImageView.ScaleType.CENTER);
            Locale locale = com.instabug.library.core.g_2.j(imageButton.getContext());
            imageButton.setContentDescription(h_2.C(R.string.ibg_extra_screenshot_button_content_description, imageButton.getContext(), locale, null));
            Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.ibg_core_bg_white_oval);
            Drawable iconDrawable = BasePromptOption.loadDrawable(activity, R.drawable.ibg_core_ic_screenshot);
            if (drawable != null) {
                h_2.H(drawable);
                imageButton.setBackgroundDrawable(drawable);
            }
            if (iconDrawable != null) {
                imageButton.setImageDrawable(iconDrawable);
            }
            float elevation = BasePromptOption.dpToPx(5.0f, activity.getApplicationContext());
            ViewCompat.setElevation(imageButton, elevation);
            if (window == null) {
                targetWindow = activity.getWindow();
            } else {
                targetWindow = window;
            }
            ViewGroup viewGroup = (ViewGroup) targetWindow.getDecorView();
            // The button is attached later, on the decor view's message queue, by a t_2 task given
            // this object, the view, the button and the activity; added is not set in this method.
            viewGroup.post(new t_2(this, viewGroup, imageButton, activity, 17));
        }
    }
}
