/*
 * Converts between Action and ActionPayload field by field, mapping null to null in both
 * directions.
 */
package im.getsocial.sdk.actions.internal.mapper;

import im.getsocial.sdk.actions.Action;
import im.getsocial.sdk.internal.network.payload.ActionPayload;

/**
 * Actions between the SDK and the wire.
 */
public final class ActionMapper {
    private ActionMapper() {
    }

    public static ActionPayload toActionPayload(Action action) {
        if (action == null) {
            return null;
        }
        ActionPayload payload = new ActionPayload();
        payload.type = action.getType();
        // The payload keeps the action's own map reference rather than a copy, so a change to one
        // shows in the other.
        payload.data = action.getData();
        return payload;
    }

    public static Action toAction(ActionPayload payload) {
        return payload == null ? null : new Action(payload.type, payload.data);
    }
}
