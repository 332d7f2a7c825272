/*
 * Records one app session with a status, a random UUID, and start and end times in epoch
 * milliseconds, as an object-store entity serialised to JSON under the JSONField names.
 */
package com.telmetia.boomoji.statistics.model;

import com.alibaba.fastjson.annotation.JSONField;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.util.UUID;

@Entity
public class SessionModel {

    @Id
    long id;

    public static final int STATUS_START = 0;
    public static final int STATUS_END = 1;
    public static final int STATUS_ALL = 2;

    @JSONField(name = "session_status")
    public int sessionStatus;
    @JSONField(name = "session_id")
    public String sessionId;
    @JSONField(name = "start_time")
    public long startTime;
    @JSONField(name = "end_time")
    public long endTime;

    public static SessionModel create() {
        return new SessionModel();
    }

    /**
     * Starts a session now, with status STATUS_START, a fresh UUID, startTime from the system
     * clock and endTime 0 until it is set.
     */
    public SessionModel() {
        sessionStatus = STATUS_START;
        // sessionId has no accessor, so callers read and write the public field.
        sessionId = UUID.randomUUID().toString();
        startTime = System.currentTimeMillis();
        endTime = 0;
    }

    public int getSessionStatus() {
        return sessionStatus;
    }

    public void setSessionStatus(int sessionStatus) {
        this.sessionStatus = sessionStatus;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

}
