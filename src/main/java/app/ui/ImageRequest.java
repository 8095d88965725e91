package app.ui;

import mapping.JsonName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ImageRequest implements Serializable {
    /**
     * Starts as an empty list when no images are assigned.
     */
    @JsonName("images")
    public List<String> images = new ArrayList();
}
