// Stand-in for Mobile Ads' OnInitializationCompleteListener (obfuscated y2.c_2).
package y2;

public interface c_2 {
    void a(b_2 initializationStatus);
}
