// Stand-in for the keyboard library's DeviceSpecific (not served): the per-Android-version
// helpers, which BooMojiApplication picks by SDK level and calls nothing on.
package com.anysoftkeyboard.devicespecific;

public interface DeviceSpecific {
}
