/*
 * Callback through which a receiver reports a numeric network status.
 */
package com.telmetia.boomoji.controllers.networkControllers;

public interface NetEvent {
    void onNetChange(int netStatus);
}
