/*
 * An empty class; an instance carries no data beyond its type.
 */
package com.telmetia.boomoji.subscription.event;

public class CharacterChangeEvent {
}
