/*
 * Immutable pair of a billing response code and a reason string, built either from a raw code or
 * from the a and b fields of a g_2 result.
 */
package im.getsocial.sdk.internal.billing.client;

import e2.g_2;

public final class BillingResult {

    public final int _code;
    public final String _reason;

    /**
     * A bare code always gets the reason "Error", whatever the code's value.
     */
    public BillingResult(int code) {
        this(code, "Error");
    }

    public BillingResult(g_2 result) {
        this(result.a, result.b);
    }

    private BillingResult(int code, String reason) {
        _code = code;
        _reason = reason;
    }

    @Override
    public final String toString() {
        return "Result [ code = " + _code + ", reason = " + _reason + " ]";
    }
}
