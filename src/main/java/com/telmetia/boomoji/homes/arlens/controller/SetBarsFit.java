/*
 * Declares a class with no members, holding no state or behaviour.
 */
package com.telmetia.boomoji.homes.arlens.controller;

public class SetBarsFit {
}
