package app.ui;

import im.getsocial.sdk.GetSocial;

import in.pelrivan.aisketch.MainActivity;

import java.util.HashMap;

public class UserMetadataMap extends HashMap<String, String> {

    /**
     * A current user must exist or this throws. The activity is unused.
     */
    public UserMetadataMap(MainActivity activity) {
        super();
        // Save the logged in user id into the metadata
        put("$user_id", GetSocial.getCurrentUser().getId());
    }

}
