/*
 * Wraps a single PhotoBoothModel in a final field that cannot be reassigned after construction.
 */
package com.telmetia.boomoji.video.photobooth.model;

import io.reactivex.annotations.NonNull;

public class PhotoBoothItem {
  @NonNull public final PhotoBoothModel photoBoothModel;

  public PhotoBoothItem(@NonNull PhotoBoothModel photoBoothModel) {
    this.photoBoothModel = photoBoothModel;
  }
}
