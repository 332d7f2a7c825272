/*
 * Empty marker interface for views; it declares no methods.
 */
package com.telmetia.boomoji.friend;

public interface BaseView {

}
