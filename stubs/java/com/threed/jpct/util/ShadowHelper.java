// Stand-in for jPCT-AE's com.threed.jpct.util.ShadowHelper (the renderer is not served); only declared as a field type.
package com.threed.jpct.util;

public class ShadowHelper {
}
