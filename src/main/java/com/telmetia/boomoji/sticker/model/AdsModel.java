/*
 * Empty class that declares no fields and no methods.
 */
package com.telmetia.boomoji.sticker.model;

public class AdsModel {
}
