package im.getsocial.sdk.promocodes;

import im.getsocial.sdk.communities.User;
import im.getsocial.sdk.internal.utils.DateFormatter;
import im.getsocial.sdk.json.serializer.Key;

import java.util.Map;

/**
 * The immutable carrying object that stores the promo code.
 */
public final class PromoCode {
    @Key("code")
    private final String code;
    /**
     * Serialized as "data" but exposed as properties; toString also labels it _data.
     */
    @Key("data")
    private final Map<String, String> properties;
    @Key("maxClaimCount")
    private final int maxClaimCount;
    @Key("startDate")
    private final long startDate;
    @Key("creator")
    private final User creator;
    @Key("endDate")
    private final long endDate;
    @Key("claimCount")
    private final int claimCount;
    /**
     * The key carries the "is" prefix the field drops; the same holds for claimable below.
     */
    @Key("isEnabled")
    private final boolean enabled;
    @Key("isClaimable")
    private final boolean claimable;

    /**
     * Every value is stored as given, with no checks; the properties map is kept by reference, not
     * copied.
     */
    public PromoCode(final String code, final Map<String, String> properties, final int maxClaimCount, final long startDate,
                     final User creator, final long endDate, final int claimCount, final boolean enabled, final boolean claimable) {
        this.code = code;
        this.properties = properties;
        this.maxClaimCount = maxClaimCount;
        this.startDate = startDate;
        this.creator = creator;
        this.endDate = endDate;
        this.claimCount = claimCount;
        this.enabled = enabled;
        this.claimable = claimable;
    }

    /**
     * The amount of claims already happened.
     *
     * @return amount of claims
     */
    public final int getClaimCount() {
        return claimCount;
    }

    /**
     * The string that identifies the Promo Code.
     *
     * @return the code
     */
    public final String getCode() {
        return code;
    }

    /**
     * Information about the creator of the Promo Code.
     *
     * @return the creator
     */
    public final User getCreator() {
        return creator;
    }

    /**
     * The end date of the Promo Code.
     *
     * @return the end date
     */
    public final long getEndDate() {
        return endDate;
    }

    /**
     * The maximum amount of claims possible per promo code.
     *
     * @return the maximum amount of claims per promo code.
     */
    public final int getMaxClaimCount() {
        return maxClaimCount;
    }

    /**
     * Any properties attached to the Promo Code.
     *
     * @return the properties
     */
    public final Map<String, String> getProperties() {
        return properties;
    }

    /**
     * The start date of the Promo Code.
     *
     * @return the start date.
     */
    public final long getStartDate() {
        return startDate;
    }

    /**
     * Shows if the Promo Code can be claimed.
     *
     * @return true if the promo code is claimable.
     */
    public final boolean isClaimable() {
        return claimable;
    }

    /**
     * Shows if the Promo Code is enabled.
     *
     * @return true if enabled.
     */
    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * Labels use the underscore-prefixed names, and both dates pass through DateFormatter rather
     * than printing the raw long.
     */
    @Override
    public final String toString() {
        return "PromoCode{" +
            "_code='" + code + '\'' +
            ", _data=" + properties +
            ", _maxClaimCount=" + maxClaimCount +
            ", _startDate=" + DateFormatter.format(startDate) +
            ", _creator=" + creator +
            ", _endDate=" + DateFormatter.format(endDate) +
            ", _claimCount=" + claimCount +
            ", _isEnabled=" + enabled +
            ", _isClaimable=" + claimable +
            '}';
    }
}
