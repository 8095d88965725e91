/*
 * Retrofit service with two POST endpoints that take a JSON body. generate replies with an
 * ImageResponse, and AISketch replies with a plain list of strings.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import com.google.gson.JsonObject;

import java.util.ArrayList;

public interface SketchApi {
    @POST("generate")
    Call<ImageResponse> generateImages(@Body JsonObject jsonObject);

    @POST("AISketch")
    Call<ArrayList<String>> generate(@Body JsonObject jsonObject);
}
