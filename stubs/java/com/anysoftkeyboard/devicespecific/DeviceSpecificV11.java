// Stand-in for the keyboard library's DeviceSpecificV11 (not served): the helpers from API 11 on.
package com.anysoftkeyboard.devicespecific;

public class DeviceSpecificV11 extends DeviceSpecificLowest {
}
