// Stand-in for uCrop's UCropFragment, which the served uCrop 2.2.0 lacks (it came in later
// versions). The app only declares a field of this type; the rest of uCrop is the served artifact.
package com.yalantis.ucrop;

import androidx.fragment.app.Fragment;

/**
 * An empty fragment in this stub, where uCrop's UCropFragment holds the crop view and its
 * controls.
 */
public class UCropFragment extends Fragment {
}
