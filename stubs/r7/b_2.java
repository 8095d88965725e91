// Stand-in for CarouselView's OffsetType (obfuscated r7.b_2).
package r7;

public enum b_2 {
    START,
    CENTER
}
