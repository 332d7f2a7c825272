// Stand-in for the keyboard library's DeviceSpecificV19 (not served): the helpers from API 19 on.
package com.anysoftkeyboard.devicespecific;

public class DeviceSpecificV19 extends DeviceSpecificV16 {
}
