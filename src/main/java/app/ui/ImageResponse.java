/*
 * Gson model for the generation reply. The JSON images array maps to a list of strings, which is
 * empty by default.
 */
package app.ui;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ImageResponse implements Serializable {
    @SerializedName("images")
    public List<String> images = new ArrayList();
}
