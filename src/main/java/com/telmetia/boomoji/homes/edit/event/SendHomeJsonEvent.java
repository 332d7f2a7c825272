/*
 * A mutable holder passed through EventBus: the sender sets the JSON with setSendJson before
 * posting, and subscribers read it with getSendJson.
 */
package com.telmetia.boomoji.homes.edit.event;

/**
 * EventBus event carrying an avatar JSON for the home screen.
 */
public class SendHomeJsonEvent {

    private String sendJson;

    public String getSendJson() {
        return sendJson;
    }

    public void setSendJson(String sendJson) {
        this.sendJson = sendJson;
    }
}
