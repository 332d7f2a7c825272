// Stand-in for the keyboard library's log provider type (not served): where Logger sends the
// library's log output.
package com.anysoftkeyboard.base.utils;

public interface LogProvider {
}
