// Stand-in for jPCT-AE's com.threed.jpct.util.Overlay (the renderer is not served); only declared as a field type.
package com.threed.jpct.util;

public class Overlay {
}
