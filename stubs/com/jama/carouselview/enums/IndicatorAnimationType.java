// Stand-in for CarouselView's IndicatorAnimationType.
package com.jama.carouselview.enums;

public enum IndicatorAnimationType {
    THIN_WORM
}
