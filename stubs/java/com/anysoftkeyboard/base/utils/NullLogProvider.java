// Stand-in for the keyboard library's NullLogProvider (not served): the provider that drops all
// log output.
package com.anysoftkeyboard.base.utils;

public class NullLogProvider implements LogProvider {
}
