package im.getsocial.sdk.invites;

/**
 * Which referred or referring users to load: those of one event.
 */
public final class ReferralUsersQuery {
    private final String event;

    public ReferralUsersQuery(String event) {
        this.event = event;
    }

    public String getEvent() {
        return event;
    }
}
