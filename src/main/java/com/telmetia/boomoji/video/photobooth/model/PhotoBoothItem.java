package com.telmetia.boomoji.video.photobooth.model;

import io.reactivex.annotations.NonNull;

/**
 * Holds a single PhotoBoothModel.
 */
public class PhotoBoothItem {
  /**
   * This annotation is not checked at run time; a null argument is stored as given.
   */
  @NonNull public final PhotoBoothModel inviteMessage;

  public PhotoBoothItem(@NonNull PhotoBoothModel inviteMessage) {
    this.inviteMessage = inviteMessage;
  }
}
