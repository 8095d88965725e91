// Stand-in for Play Review's review service, bound to the app's context.
package com.google.android.play.core.review;

import android.content.Context;

public class ReviewService {
    public final Context context;

    public ReviewService(Context context) {
        this.context = context;
    }
}
