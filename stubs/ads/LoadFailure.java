// Stand-in for Mobile Ads' LoadAdError, under the readable name the code uses (ads.LoadFailure).
package ads;

public class LoadFailure {
    public final String message;

    public LoadFailure(String message) {
        this.message = message;
    }
}
