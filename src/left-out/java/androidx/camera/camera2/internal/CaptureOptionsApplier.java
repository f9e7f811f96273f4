/*
 * Fills a capture builder from a camera config. Capture settings nested in the config supply the
 * surfaces, template type and options first, then values read through CameraOptions set the final
 * template type, the session capture callback and the remaining options.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraCaptureSession;

import options.CameraOptions;
import options.OptionsBuilder;

import java.util.List;

public class CaptureOptionsApplier implements androidx.camera.core.impl.v_2 {
    public static final CaptureOptionsApplier INSTANCE;

    static {
        INSTANCE = new CaptureOptionsApplier();
    }

    @Override  // androidx.camera.core.impl.v_2
    public void a(androidx.camera.core.impl.d0_2 config, androidx.camera.core.e1_2 builder) {
        androidx.camera.core.impl.w_2 captureConfig = (androidx.camera.core.impl.w_2)config.j(androidx.camera.core.impl.l1_2.R, null);
        androidx.camera.core.impl.z_2 options = androidx.camera.core.impl.s0_2.d;
        androidx.camera.core.impl.c_2 templateOption = androidx.camera.core.impl.w_2.h;
        androidx.camera.core.impl.w_2 defaultConfig = new androidx.camera.core.e1_2().l();
        int templateType;
        // Without a nested capture config, options keep the s0_2.d value and the template type
        // comes from a newly built default config.
        if(captureConfig != null) {
            builder.a(((List)captureConfig.d));
            templateType = captureConfig.c;
            options = captureConfig.b;
        }
        else {
            templateType = defaultConfig.c;
        }
        builder.e = androidx.camera.core.impl.p0_2.k(options);
        androidx.activity.result.n_2 cameraOptions = new CameraOptions(config);
        // builder.b is read under TEMPLATE_TYPE, with the template type chosen above passed as the
        // second argument.
        builder.b = ((Integer)(((androidx.camera.core.impl.z_2)cameraOptions.c)).j(CameraOptions.TEMPLATE_TYPE, templateType));
        g0_2 defaultCallback = new g0_2();
        // A new g0_2 is passed as the second argument for SESSION_CAPTURE_CALLBACK, and the result
        // is wrapped in e1_2 before it reaches builder.h.
        CameraCaptureSession.CaptureCallback captureCallback = (CameraCaptureSession.CaptureCallback)(((androidx.camera.core.impl.z_2)cameraOptions.c)).j(CameraOptions.SESSION_CAPTURE_CALLBACK, defaultCallback);
        builder.h(new e1_2(captureCallback));
        builder.i(OptionsBuilder.from(((androidx.camera.core.impl.z_2)cameraOptions.c)).build());
    }
}
