/*
 * Empty type with no fields or methods, so it carries no data.
 */
package com.telmetia.boomoji.video.photobooth.model;

public class PhotoBoothHeadModel {

}
