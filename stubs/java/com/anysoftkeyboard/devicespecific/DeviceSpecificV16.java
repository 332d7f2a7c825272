// Stand-in for the keyboard library's DeviceSpecificV16 (not served): the helpers from API 16 on.
package com.anysoftkeyboard.devicespecific;

public class DeviceSpecificV16 extends DeviceSpecificV14 {
}
