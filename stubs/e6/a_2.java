// Stand-in for Play Review's ReviewManager (obfuscated e6.a_2), made on a review service.
package e6;

public class a_2 {
    public final c_2 service;

    public a_2(c_2 service) {
        this.service = service;
    }
}
