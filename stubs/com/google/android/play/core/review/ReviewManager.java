// Stand-in for Play Review's ReviewManager, made on a review service.
package com.google.android.play.core.review;

public class ReviewManager {
    public final ReviewService service;

    public ReviewManager(ReviewService service) {
        this.service = service;
    }
}
