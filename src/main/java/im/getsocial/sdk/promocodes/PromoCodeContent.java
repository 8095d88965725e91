package im.getsocial.sdk.promocodes;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * The content of a promo code to create: its code (a random one when null), how many times it can
 * be claimed (0 for no limit), when it can be claimed, and properties.
 */
public final class PromoCodeContent {
    private String code;
    private int maxClaimCount;
    private Date startDate;
    private Date endDate;
    private final Map<String, String> properties = new HashMap<>();

    public PromoCodeContent withCode(String code) {
        this.code = code;
        return this;
    }

    public PromoCodeContent withMaxClaimCount(int maxClaimCount) {
        this.maxClaimCount = maxClaimCount;
        return this;
    }

    public PromoCodeContent withTimeLimit(Date startDate, Date endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public String getCode() {
        return code;
    }

    public int getMaxClaimCount() {
        return maxClaimCount;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public Map<String, String> getProperties() {
        return properties;
    }

    @Override
    public String toString() {
        return "PromoCodeContent{code=" + code + ", maxClaimCount=" + maxClaimCount + ", startDate=" + startDate + ", endDate=" + endDate + "}";
    }
}
