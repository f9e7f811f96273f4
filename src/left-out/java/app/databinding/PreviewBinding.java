package app.databinding;

import androidx.camera.view.PreviewView;


/**
 * Holds only the camera preview view of its layout.
 */
public final class PreviewBinding implements j5.a
{
    public final PreviewView previewView;
    
    public PreviewBinding(final PreviewView previewView) {
        this.previewView = previewView;
    }
}
