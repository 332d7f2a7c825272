/*
 * Declares an empty class that has no fields and no methods.
 */
package com.telmetia.boomoji.homes.task;

public class UiGifDoneBus {
}
