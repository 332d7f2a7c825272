/*
 * Stores a deformation type and a gradation flag, which start at 0 and false and are read and
 * written only through its get and set methods.
 */
package com.filter;

public class FilterParamDeformationParamClass {
	

	private int deformation_type = 0;
	private boolean b_gradation = false;

	public FilterParamDeformationParamClass() {
		deformation_type = 0;
		b_gradation = false;
	}

	public void setdeformation_type(int type) {
		deformation_type = type;
	}

	public void setb_gradation(boolean grad) {
		b_gradation = grad;
	}

	public int getdeformation_type() {
		return deformation_type;
	}

	public boolean getb_gradation() {
		return b_gradation;
	}
}
