/*
 * HashMap of strings holding exactly one entry at construction, keyed "$user_id", with the value
 * read from GetSocial's current user.
 */
package app.ui;

import im.getsocial.sdk.GetSocial;

import in.pelrivan.aisketch.ResultActivity;

import java.util.HashMap;

public class CommunityPostListener extends HashMap<String, String> {
    public CommunityPostListener(ResultActivity activity) {
        // id of the current GetSocial user
        put("$user_id", GetSocial.getCurrentUser().getId());
    }
}
