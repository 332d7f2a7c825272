// Stand-in for the keyboard library's DeviceSpecificV24 (not served): the helpers from API 24 on.
package com.anysoftkeyboard.devicespecific;

public class DeviceSpecificV24 extends DeviceSpecificV19 {
}
