// Stand-in for the keyboard library's DeviceSpecificLowest (not served): the helpers below API 11.
package com.anysoftkeyboard.devicespecific;

public class DeviceSpecificLowest implements DeviceSpecific {
}
