/*
 * Wraps a single PreviewView. bind() casts the root directly with no ID lookup, so any other view
 * type throws ClassCastException.
 */
package app.databinding;

import android.view.View;

import androidx.camera.view.PreviewView;


public final class PreviewBinding implements j5.a
{
    public final PreviewView previewView;
    
    public PreviewBinding(final PreviewView previewView) {
        this.previewView = previewView;
    }

    /** The layout's root is the preview view itself (fragment_camera_preview). */
    public static PreviewBinding bind(final View rootView) {
        return new PreviewBinding((PreviewView) rootView);
    }
}
