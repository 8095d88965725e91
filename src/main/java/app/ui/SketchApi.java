package app.ui;

import http.JsonBody;
import http.PostTo;

import i7.p_2;

import ka.b_2;

import java.util.ArrayList;

/**
 * POST endpoints given as relative paths, each sending a JSON body.
 */
public interface SketchApi {
    @PostTo("generate")
    b_2<ImageRequest> generateImages(@JsonBody p_2 jsonObject);

    @PostTo("AISketch")
    b_2<ArrayList<String>> generate(@JsonBody p_2 jsonObject);
}
