/*
 * Same shape as the home event but a separate class, so EventBus delivers it only to subscribers
 * of this type.
 */
package com.telmetia.boomoji.homes.edit.event;

/**
 * EventBus event carrying an avatar JSON for the edit screens.
 */
public class SendJsonEvent {

    private String sendJson;

    public String getSendJson() {
        return sendJson;
    }

    public void setSendJson(String sendJson) {
        this.sendJson = sendJson;
    }
}
