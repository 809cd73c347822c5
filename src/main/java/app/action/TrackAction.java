/*
 * An action describing something to track: a TrackType, a value and a name, plus a map of
 * attributes whose reference is stored as passed.
 */
package app.action;

import java.util.Map;

import actions.Action;

import enums.TrackType;

import model.ActionType;

public class TrackAction extends Action {

    public final TrackType trackType;
    public final String value;
    public final String name;
    public final Map<String, Object> attributes;

    public TrackAction(ActionType actionType, TrackType trackType, String value, String name, Map<String, Object> attributes) {
        super(actionType);
        this.trackType = trackType;
        this.value = value;
        this.name = name;
        this.attributes = attributes;

    }

    @Override
    public String toString() {
        // Lists all four tracking fields, but not the inherited action type.
        return "TrackAction{" +
                "trackType=" + trackType +
                ", value='" + value + '\'' +
                ", name='" + name + '\'' +
                ", attributes=" + attributes +
                '}';
    }
}
