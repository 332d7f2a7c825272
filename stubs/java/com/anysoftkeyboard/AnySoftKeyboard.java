// Stand-in for the keyboard library's AnySoftKeyboard input-method service (not served), as far
// as BooMojiApplication names it: the type of onPackageChanged's parameter.
package com.anysoftkeyboard;

import android.inputmethodservice.InputMethodService;

public class AnySoftKeyboard extends InputMethodService {
}
