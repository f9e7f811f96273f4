/*
 * Packs many unrelated deferred actions into one Runnable. The kind given at construction picks
 * the branch that run executes, and target is cast to the type that branch needs, so a mismatched
 * pair fails with ClassCastException only when the task runs. Branches range from opening the soft
 * keyboard and invoking callbacks, through handing files older than a time cutoff to a helper, to
 * camera focus animation, GL texture deletion, panel layout and timeout handling. Nothing is kept
 * between runs beyond what a branch writes to its target.
 */
package com.symero.planyourgramScheduler.screens.tagging.location;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.opengl.GLES20;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.compose.foundation.text2.input.internal.z_2;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.core.ktx.widget.ViewExtensionsKt;
import com.symero.planyourgramScheduler.screens.team_collab.EvriNiaActivity;
import com.symero.planyourgramScheduler.utils.paymentHelper.CameraCompanion;
import com.symero.planyourgramScheduler.utils.paymentHelper.TextureCompanion;
import com.symero.planyourgramScheduler.widgets.user_tag.AppCompatEditTextWithUserTag;

import app.databinding.ActivityEvriNiaBinding;

import glview.GlRenderView;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.IntercomStatusCallback;
import io.intercom.android.sdk.NexusWrapper;
import io.intercom.android.sdk.blocks.views.VideoPreviewView;
import io.sentry.ShutdownHookIntegration;
import io.sentry.android.core.AppLifecycleIntegration;
import io.sentry.android.core.q_2;
import io.sentry.j2_2;

import java.io.File;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import ly.img.android.camera.FocusRectView;
import ly.img.android.acs.constants.FlashMode;
import ly.img.android.camera.k_2;
import ly.img.android.pesdk.backend.operator.operations.t_2;
import ly.img.android.pesdk.backend.operator.operations.v_2;
import ly.img.android.pesdk.ui.activity.CameraPreviewActivity;
import ly.img.android.pesdk.ui.adapter.DataSourceInterface;
import ly.img.android.pesdk.ui.adapter.l_2;
import ly.img.android.pesdk.ui.panels.AbstractToolPanel;
import ly.img.android.pesdk.ui.panels.BrushToolPanel;
import ly.img.android.pesdk.ui.panels.FilterPreviewView;
import ly.img.android.pesdk.ui.panels.ThumbnailView;
import ly.img.android.pesdk.ui.panels.item.SpaceFillItem;
import ly.img.android.pesdk.ui.widgets.TrimSlider;
import ly.img.android.pesdk.utils.v0_2;
import ly.img.android.pesdk.utils.x0_2;
import ly.img.android.pesdk.utils.z0_2;

import org.slf4j.helpers.g_2;

import ui.results.AnimatorUpdateHandler;

public final class LocationsTask implements Runnable {
    public final int kind;
    public final Object target;

    public LocationsTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        // Each case returns right after its work, so one branch runs per call; a negative kind or
        // one above 22 falls to default.
        switch (kind) {
            case 0:
                {
                    // Opens the keyboard on the search field of the fragment given as target; kind
                    // 1 does the same for the message field, with an ActivityEvriNiaBinding as
                    // target.
                    LocationsFragment locationsFragment = (LocationsFragment) this.target;
                    z_2 companion = LocationsFragment.companion;
                    io.sentry.util.a.p(locationsFragment, "this$0");
                    AppCompatEditText etSearch = locationsFragment.getBinding73().etSearch;
                    io.sentry.util.a.o(etSearch, "etSearch");
                    ViewExtensionsKt.showKeyboard(etSearch);
                    return;
                }
            case 1:
                {
                    ActivityEvriNiaBinding evriNiaBinding = (ActivityEvriNiaBinding) this.target;
                    com.facebook.appevents.integrity.b_2 companion = EvriNiaActivity.Companion;
                    io.sentry.util.a.p(evriNiaBinding, "$this_with");
                    AppCompatEditTextWithUserTag etMessage = evriNiaBinding.etMessage;
                    io.sentry.util.a.o(etMessage, "etMessage");
                    ViewExtensionsKt.showKeyboard(etMessage);
                    return;
                }
            case 2:
                Intercom.a((Intercom) this.target);
                return;
            case 3:
                NexusWrapper.b((NexusWrapper) this.target);
                return;
            // Reports success to the callback given as target, on whatever thread runs this task.
            case 4:
                ((IntercomStatusCallback) this.target).onSuccess();
                return;
            case 5:
                VideoPreviewView.a((VideoPreviewView) this.target);
                return;
            case 6:
                {
                    File dir = (File) this.target;
                    ThreadLocal threadLocal = j2_2.a;
                    // listFiles gives null when dir is not a directory or cannot be read, and then
                    // nothing happens.
                    File[] files = dir.listFiles();
                    if (files != null) {
                        int length = files.length;
                        for (int index = 0; index < length; index++) {
                            File file = files[index];
                            long lastModified = file.lastModified();
                            // A file qualifies when its lastModified is more than 5 minutes
                            // (300000 ms) before j2_2.e. With j2_2.e at 1000000, a file stamped
                            // 650000 goes to g_2.g and one stamped 800000 does not. A file whose
                            // lastModified reads 0 also qualifies whenever j2_2.e exceeds 300000.
                            long tsThresholdMillis = TimeUnit.MINUTES.toMillis(5L);
                            if (lastModified < j2_2.e - tsThresholdMillis) {
                                g_2.g(file);
                            }
                        }
                    }
                    return;
                }
            case 7:
                {
                    ShutdownHookIntegration sentryShutdownHook = (ShutdownHookIntegration) this.target;
                    Thread shutdownHook = sentryShutdownHook.c;
                    sentryShutdownHook.b.removeShutdownHook(shutdownHook);
                    return;
                }
            case 8:
                {
                    ((io.sentry.android.core.e_2) this.target).a_3.a.m();
                    return;
                }
            case 9:
                {
                    ((q_2) this.target).a(null, true);
                    return;
                }
            case 10:
                ((AppLifecycleIntegration) this.target).z();
                return;
            case 11:
                {
                    ly.img.android.acs.f_2 camera = (ly.img.android.acs.f_2) this.target;
                    CameraCompanion companion = ly.img.android.acs.f_2.n;
                    io.sentry.util.a.p(camera, "this$0");
                    ly.img.android.acs.a focusListener = camera.c;
                    if (focusListener != null) {
                        FocusRectView focusView = (FocusRectView) focusListener;
                        // Cancelling the animator kept in g stops an earlier focus pulse before
                        // the new one starts animating focusAlpha.
                        Animator animator = focusView.g;
                        if (animator != null) {
                            animator.cancel();
                        }
                        AnimatorSet animSet = new AnimatorSet();
                        AnimatorSet in = new AnimatorSet();
                        // The in phase runs 500 ms, fading focusAlpha from its current value to 1
                        // while the colour moves from the current focus colour to the fixed
                        // target. out then waits 1000 ms and fades alpha from 1 to 0 over 500 ms,
                        // so one pulse lasts 2000 ms in all.
                        ValueAnimator colorAnim = ValueAnimator.ofObject(focusView.h, focusView.getFocusColor(), -16711936);
                        colorAnim.addUpdateListener(new AnimatorUpdateHandler(focusView, 4));
                        in.playTogether(ObjectAnimator.ofFloat(focusView, "focusAlpha",
                                new float[]{focusView.getFocusAlpha(), 1.0F}), colorAnim);
                        in.setDuration(500L);
                        AnimatorSet out = new AnimatorSet();
                        out.playTogether(ObjectAnimator.ofFloat(focusView, "focusAlpha",
                                new float[]{1.0F, 0.0F}));
                        out.setStartDelay(1000L);
                        out.setDuration(500L);
                        animSet.playSequentially(in, out);
                        // Storing the set in g lets the next run cancel it. The whole animation
                        // runs only when the camera has a listener in c, which must be a
                        // FocusRectView.
                        focusView.g = animSet;
                        animSet.start();
                    }
                    return;
                }
            case 12:
                {
                    k_2 surfaceView = (k_2) this.target;
                    int flags = k_2.v;
                    io.sentry.util.a.p(surfaceView, "this$0");
                    ly.img.android.acs.opengl.renderer.a cameraRenderer = surfaceView.r;
                    cameraRenderer.m.a();
                    ly.img.android.acs.f_2 camera = cameraRenderer.a_3;
                    camera.getClass();
                    // The camera's map i is touched only while holding lock g. Each unlock sits in
                    // finally, so an exception from the map cannot leave the lock held.
                    ReentrantLock reentrantLock = camera.g;
                    reentrantLock.lock();
                    WeakHashMap surfaceMap = camera.i;
                    try {
                        Void removed = (Void) surfaceMap.remove(cameraRenderer);
                    } finally {
                        reentrantLock.unlock();
                    }
                    // After both steps the renderer stays in the map as a key with a null value.
                    // Because the map is a WeakHashMap, the entry drops once the renderer is no
                    // longer strongly reachable elsewhere.
                    reentrantLock.lock();
                    try {
                        surfaceMap.put(cameraRenderer, null);
                    } finally {
                        reentrantLock.unlock();
                    }
                    return;
                }
            case 13:
                {
                    int[] textureIds = new int[1];
                    ly.img.android.opengl.textures.k_2 glTexture = (ly.img.android.opengl.textures.k_2) this.target;
                    TextureCompanion textureCompanion = ly.img.android.opengl.textures.k_2.k;
                    io.sentry.util.a.p(glTexture, "this$0");
                    TextureCompanion companion = ly.img.android.opengl.textures.k_2.k;
                    textureIds[0] = glTexture.c;
                    // Deletes the one texture whose name is in c, and glFinish then blocks until
                    // all earlier GL commands have completed. Both calls act on the GL context
                    // current on the running thread, so this kind must run on the thread holding
                    // the context that owns the texture.
                    GLES20.glDeleteTextures(1, textureIds, 0);
                    GLES20.glFinish();
                    return;
                }
            case 14:
                {
                    v_2 operationChain = (v_2) this.target;
                    io.sentry.util.a.p(operationChain, "this$0");
                    // Calls releaseGlContext on every operation held as a value in g, in the map's
                    // iteration order.
                    for (t_2 operation : (Collection<t_2>) operationChain.g.values()) {
                        operation.releaseGlContext();
                    }
                    return;
                }
            case 15:
                {
                    CameraPreviewActivity cameraPreviewActivity = (CameraPreviewActivity) this.target;
                    int flags = CameraPreviewActivity.L;
                    io.sentry.util.a.p(cameraPreviewActivity, "this$0");
                    TextView flashLabel = cameraPreviewActivity.q;
                    // Nothing happens when there is no flash label in q, but a missing camera in E
                    // throws instead.
                    if (flashLabel != null) {
                        ly.img.android.acs.f_2 camera = cameraPreviewActivity.E;
                        if (camera == null) {
                            io.sentry.util.a.R("camera");
                            throw null;
                        }
                        FlashMode flashMode;
                        // The flash mode is read under the camera's monitor, so it is not read
                        // while code holding that monitor changes it. AUTO, ON and OFF pick their
                        // own label, and any other mode shows the Off label.
                        synchronized (camera) {
                            flashMode = camera.l;
                        }
                        String string;
                        switch (flashMode) {
                            case AUTO:
                                string = cameraPreviewActivity.getResources().getString(R.string.pesdk_camera_button_flashAuto);
                                break;
                            case ON:
                                string = cameraPreviewActivity.getResources().getString(R.string.pesdk_camera_button_flashOn);
                                break;
                            case OFF:
                                string = cameraPreviewActivity.getResources().getString(R.string.pesdk_camera_button_flashOff);
                                break;
                            default:
                                string = cameraPreviewActivity.getResources().getString(R.string.pesdk_camera_button_flashOff);
                                break;
                        }
                        flashLabel.setText(string);
                    }
                    return;
                }
            case 16:
                {
                    l_2 itemListAdapter = (l_2) this.target;
                    List dataList = (List) itemListAdapter.c.b;
                    if (dataList != null) {
                        // weightSum adds the weight of each SpaceFillItem in the list c.b. space
                        // starts at the height of view j when e is true and at its width
                        // otherwise, and each child's measured size on that axis is then
                        // subtracted.
                        int weightSum = 0;
                        for (DataSourceInterface item : (List<DataSourceInterface>) dataList) {
                            if (item instanceof SpaceFillItem) {
                                weightSum += ((SpaceFillItem) item).getWeight();
                            }
                        }
                        int space;
                        if (itemListAdapter.e) {
                            space = itemListAdapter.j.getHeight();
                        } else {
                            space = itemListAdapter.j.getWidth();
                        }
                        for (int childIndex = 0; childIndex < itemListAdapter.j.getChildCount(); childIndex++) {
                            View view = itemListAdapter.j.getChildAt(childIndex);
                            if (view != null) {
                                space -= itemListAdapter.e ? view.getMeasuredHeight() : view.getMeasuredWidth();
                            }
                        }
                        // Negative leftover is clamped to 0. For example, width 1000 with children
                        // measuring 300 and 400 leaves 300, and with fill items of weight 1 and 2
                        // each gets setSpaceRemaining(300, 3) and is passed to e. Children
                        // measuring 1200 would leave -200, which gives 0.
                        int newSpace = Math.max(space, 0);
                        for (int index = 0; index < dataList.size(); index++) {
                            DataSourceInterface entry = (DataSourceInterface) dataList.get(index);
                            if (entry instanceof SpaceFillItem) {
                                SpaceFillItem spaceFillItem = (SpaceFillItem) entry;
                                spaceFillItem.setSpaceRemaining(newSpace, weightSum);
                                itemListAdapter.e(spaceFillItem);
                            }
                        }
                    }
                    return;
                }
            case 17:
                AbstractToolPanel.b((AbstractToolPanel) this.target);
                return;
            case 18:
                {
                    BrushToolPanel brushToolPanel = (BrushToolPanel) this.target;
                    // Fades the slider b to alpha 0 and moves both b and j down by b's height, so
                    // the two stay aligned. If b has not been laid out, its height is 0 and
                    // nothing moves.
                    brushToolPanel.b.setAlpha(0.0F);
                    View slider = brushToolPanel.b;
                    slider.setTranslationY(slider.getHeight());
                    brushToolPanel.j.setTranslationY(brushToolPanel.b.getHeight());
                    return;
                }
            // Kinds 19 and 20 ask their GL views to render a new frame, and kind 21 asks the trim
            // slider for a new layout pass.
            case 19:
                {
                    GlRenderView filterPreviewView = (FilterPreviewView) this.target;
                    kotlin.reflect.u_2[] properties = FilterPreviewView.x;
                    io.sentry.util.a.p(filterPreviewView, "this$0");
                    filterPreviewView.requestRender();
                    return;
                }
            case 20:
                {
                    GlRenderView thumbnailView = (ThumbnailView) this.target;
                    kotlin.reflect.u_2[] properties = ThumbnailView.p;
                    io.sentry.util.a.p(thumbnailView, "this$0");
                    thumbnailView.requestRender();
                    return;
                }
            case 21:
                {
                    View trimSlider = (TrimSlider) this.target;
                    kotlin.reflect.u_2[] properties = TrimSlider.M1;
                    io.sentry.util.a.p(trimSlider, "this$0");
                    trimSlider.requestLayout();
                    return;
                }
            case 22:
                {
                    x0_2 timeoutTimer = (x0_2) this.target;
                    // Clearing a first means the timer counts as idle while this run decides what
                    // happens next.
                    timeoutTimer.a = null;
                    // The deadline in b counts as reached when less than 1 ms remains. With b
                    // equal to now the difference is 0, and every listener in c gets onTimeOut
                    // with the type in e. With b 500 ms ahead, the timer is restarted instead.
                    if (timeoutTimer.b - System.currentTimeMillis() < 1L) {
                        ly.img.android.pesdk.utils.d_2 listeners = timeoutTimer.c;
                        Enum timeoutType = timeoutTimer.e;
                        Iterator iterator = listeners.iterator();
                        while (true) {
                            ly.img.android.pesdk.utils.c_2 listenerIterator = (ly.img.android.pesdk.utils.c_2) iterator;
                            if (!listenerIterator.hasNext()) {
                                return;
                            }
                            ((v0_2) listenerIterator.next()).onTimeOut(timeoutType);
                        }
                    }
                    synchronized (timeoutTimer) {
                        // a is checked again under the timer's monitor, so only one new e_2 is
                        // created and started if another caller holding that monitor set a in the
                        // meantime.
                        if (timeoutTimer.a == null) {
                            (timeoutTimer.a = new ly.img.android.pesdk.ui.adapter.e_2(timeoutTimer)).start();
                        }
                    }
                    return;
                }
            default:
                z0_2.a((z0_2) this.target);
                return;
        }
    }
}
