/*
 * Bundles one grouplens with a list of lens objects and a list of FilterParamMainClass entries;
 * the lens type here is the one imported from the discover package.
 */
package com.telmetia.boomoji.homes.arlens.dbmanager;

import com.telmetia.boomoji.discover.arcamera.arlens.DBmanager.lens;

import java.util.ArrayList;

public class grouplensdata {
	public grouplens group = null;
	public ArrayList<lens> arraylens = new ArrayList<lens>();
	public ArrayList<FilterParamMainClass> arrypar = new ArrayList<FilterParamMainClass>();

	public grouplensdata() {
		group = null;
		arraylens = new ArrayList<lens>();
		arrypar = new ArrayList<FilterParamMainClass>();
	}

}
