/*
 * Holds one statistics record: four to-one links to app, device, session and user records, plus a
 * list of event maps stored as a single converted string column. A new instance already points
 * each link at a freshly created target, and addCookie writes through to the device target.
 */
package com.telmetia.boomoji.statistics.model;

import com.telmetia.boomoji.statistics.converter.MapInListConverter;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Convert;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.relation.ToOne;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Entity
public class StatisticsModel {

    public static StatisticsModel create() {
        return new StatisticsModel();
    }

    /**
     * Field initializers run before this body, so the ToOne fields already exist here; each link
     * starts with an unsaved target that the cursor stores on the first put.
     */
    public StatisticsModel() {

        appModelToOne.setTarget(AppModel.create());
        deviceModelToOne.setTarget(DeviceModel.create());
        sessionModelToOne.setTarget(SessionModel.create());
        userModelToOne.setTarget(UserModel.create());

        events = new ArrayList<>();

    }

    public List<Map<String, Object>> getEvents() {
        return events;
    }

    public void setEvents(List<Map<String, Object>> events) {
        this.events = events;
    }

    public void addEvent(Map<String, Object> map) {
        events.add(map);
    }

    /**
     * Throws NullPointerException if the device link has no target, for example after
     * setTarget(null).
     */
    public void addCookie(Map<String, Object> map) {
        deviceModelToOne.getTarget().setCookie(map);
    }

    @Id
    public long id;

    public ToOne<UserModel> userModelToOne = new ToOne<>(this, StatisticsModel_.userModelToOne);
    public ToOne<SessionModel> sessionModelToOne = new ToOne<>(this, StatisticsModel_.sessionModelToOne);
    public ToOne<DeviceModel> deviceModelToOne = new ToOne<>(this, StatisticsModel_.deviceModelToOne);
    public ToOne<AppModel> appModelToOne = new ToOne<>(this, StatisticsModel_.appModelToOne);

    @Convert(converter = MapInListConverter.class, dbType = String.class)
    public List<Map<String, Object>> events;

    /**
     * Set by StatisticsModelCursor after each put; transient, so it is never written as a column.
     */
    transient BoxStore __boxStore;

}
