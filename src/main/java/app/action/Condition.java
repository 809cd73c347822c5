/*
 * Pairs a JSON object describing a condition with the list of actions tied to it. Both references
 * are stored exactly as given, and toString prints both.
 */
package app.action;

import java.util.List;

import org.json.JSONObject;

import actions.Action;

public class Condition {
    public final JSONObject conditionAttribute;
    public final List<Action> actionList;

    public Condition(JSONObject conditionAttribute, List<Action> actionList) {
        this.conditionAttribute = conditionAttribute;
        this.actionList = actionList;
    }

    @Override
    public String toString() {
        return "Condition{" +
                "conditionAttribute=" + conditionAttribute +
                ", actionList=" + actionList +
                '}';
    }
}
