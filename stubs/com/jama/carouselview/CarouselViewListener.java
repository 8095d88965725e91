// Stand-in for CarouselView's CarouselViewListener.
package com.jama.carouselview;

import android.view.View;

public interface CarouselViewListener {
    void onBindView(View view, int position);
}
