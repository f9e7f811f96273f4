package com.instabug.library.diagnostics.nonfatals.networking;

import ly.img.android.pesdk.ui.panels.PanelHelpers;

public class NonFatalSyncRequestException extends Exception {
    public NonFatalSyncRequestException(String exception){
        // Prefixes the message so every sync failure reads "NonFatal sync request error - "
        // followed by the given text.
        super(PanelHelpers.concat("NonFatal sync request error - "
                , exception));
    }
}
