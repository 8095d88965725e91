// Stand-in for CarouselView's OffsetType.
package com.jama.carouselview.enums;

public enum OffsetType {
    START,
    CENTER
}
