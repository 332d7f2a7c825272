// Stand-in for the keyboard library's DeviceSpecificV14 (not served): the helpers from API 14 on.
package com.anysoftkeyboard.devicespecific;

public class DeviceSpecificV14 extends DeviceSpecificV11 {
}
