package app.ui;

import http.JsonBody;
import http.PostTo;

import json.JsonTree;

import net.PendingCall;

import java.util.ArrayList;

/**
 * POST endpoints given as relative paths, each sending a JSON body.
 */
public interface SketchApi {
    @PostTo("generate")
    PendingCall<ImageRequest> generateImage(@JsonBody JsonTree jsonObject);

    @PostTo("AISketch")
    PendingCall<ArrayList<String>> listSketches(@JsonBody JsonTree jsonObject);
}
