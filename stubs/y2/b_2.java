// Stand-in for Mobile Ads' InitializationStatus (obfuscated y2.b_2).
package y2;

public class b_2 {
}
