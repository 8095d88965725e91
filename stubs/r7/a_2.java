// Stand-in for CarouselView's IndicatorAnimationType (obfuscated r7.a_2).
package r7;

public enum a_2 {
    THIN_WORM
}
