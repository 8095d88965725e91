package im.getsocial.sdk.communities;

/**
 * The user that already owns an identity another user tried to add; {@code GetSocial.switchUser}
 * with that identity moves the session to it.
 */
public final class ConflictUser extends PrivateUser {
    public ConflictUser(PrivateUser user) {
        super(user);
    }
}
