/*
 * Empty class with no fields, methods or behavior of its own.
 */
package com.telmetia.boomoji.controllers.networkControllers;

public class NetworkConnectBus {
}
