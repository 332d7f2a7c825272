/*
 * Empty marker type: no fields, so only its type carries meaning.
 */
package com.telmetia.boomoji.homes.edit.event;

public class AvatarChangeEvent {
}
