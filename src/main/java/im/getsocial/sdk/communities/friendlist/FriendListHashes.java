/*
 * Keeps a hash of the friend list on the user, so an unchanged list can be detected without a
 * server call. createHashes builds an update request that carries the hash, and hasChanged
 * compares a fresh hash with the stored one.
 */
package im.getsocial.sdk.communities.friendlist;

import im.getsocial.sdk.auth.internal.model.UserUpdateRequest;
import im.getsocial.sdk.communities.ActivityQueries;
import im.getsocial.sdk.communities.PrivateUser;
import im.getsocial.sdk.communities.PrivateUserAccess;
import im.getsocial.sdk.communities.UserIdList;
import im.getsocial.sdk.communities.internal.hashing.HashUtils;

import java.util.HashMap;

public final class FriendListHashes {

    private FriendListHashes() {
    }

    public static UserUpdateRequest createHashes(final UserIdList friends) {
        // The hash is computed over the user ids extracted from the list, not over the list object
        // itself.
        final String hash = HashUtils.hash(ActivityQueries.userIdsOf(friends));

        final UserUpdateRequest payload = new UserUpdateRequest();
        final HashMap<String, String> hashes = new HashMap<>();
        // This key is the only property put into the request.
        hashes.put("friendlist-hash", hash);
        payload.properties = hashes;
        return payload;
    }

    // Compares the hash of the given friends with the one stored on the user.
    public static boolean hasChanged(final UserIdList friends, final PrivateUser privateUser) {
        final String storedHash = PrivateUserAccess.getFriendListHash(privateUser);
        final String friendsHash = HashUtils.hash(ActivityQueries.userIdsOf(friends));

        // The comparison ignores case; when no hash is stored, equalsIgnoreCase(null) returns
        // false, so the list counts as changed.
        return !friendsHash.equalsIgnoreCase(storedHash);
    }
}
