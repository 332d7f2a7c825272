/*
 * Declares an empty class; FilterParamMainClass holds one instance of it.
 */
package com.telmetia.boomoji.homes.arlens.dbmanager;

public class FilterParamSecondClass {

}
