package com.instabug.library.coreSDKChecks;

import com.instabug.library.settings.SdkSettings;

/** Model class to hold SDK settings. */
public final class CoreSdkSettingsHolderB {
  public final SdkSettings settings;

  public CoreSdkSettingsHolderB(SdkSettings settings){
    // Stores the given settings as is, with no null check and no copy.
    this.settings = settings;
  }
}
