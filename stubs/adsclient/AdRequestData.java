// Stand-in for Mobile Ads' internal request data, under the readable name the code uses.
package adsclient;

public class AdRequestData {
}
