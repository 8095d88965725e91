// Stand-in for Gson's JsonObject (obfuscated i7.p_2); wraps com.google.gson.JsonObject.
package i7;

import com.google.gson.JsonObject;

public final class p_2 {
    public final JsonObject a = new JsonObject();

    /** addProperty */
    public void g(String property, String value) {
        a.addProperty(property, value);
    }

    @Override
    public String toString() {
        return a.toString();
    }
}
