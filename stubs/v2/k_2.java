// Stand-in for Mobile Ads' LoadAdError (obfuscated v2.k_2); .b is the message.
package v2;

public class k_2 extends a_2 {
    public k_2(int code, String message) {
        super(code, message);
    }
}
