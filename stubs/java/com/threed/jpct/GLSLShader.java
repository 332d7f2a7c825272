// Stand-in for jPCT-AE's com.threed.jpct.GLSLShader (the renderer is not served); only declared as a field type.
package com.threed.jpct;

public class GLSLShader {
}
