// Stand-in for Mobile Ads' RewardItem implementation (obfuscated e4.kp); also the readable RewardGrant.
package e4;

import common.RewardGrant;

public class kp implements RewardGrant {
    private final int amount;
    private final String type;

    public kp(int amount, String type) {
        this.amount = amount;
        this.type = type;
    }

    /** getAmount(). */
    public int p() {
        return amount;
    }

    /** getType(). */
    public String q() {
        return type;
    }

    @Override
    public int getAmount() {
        return amount;
    }

    @Override
    public String getType() {
        return type;
    }
}
