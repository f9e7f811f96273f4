package app.databinding;

import androidx.camera.view.PreviewView;

import viewbinding.ViewBinding;

/**
 * Holds only the camera preview view of its layout.
 */
public final class PreviewBinding implements ViewBinding
{
    public final PreviewView previewView;
    
    public PreviewBinding(final PreviewView previewView) {
        this.previewView = previewView;
    }
}
