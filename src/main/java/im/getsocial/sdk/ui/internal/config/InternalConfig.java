/*
 * Holds the parsed UI configuration and the texts and style picked from it for one language. A
 * load must succeed before prepare, which reads the localization object and sets the texts and
 * style that the getters return; until then those getters give null. The loaders return false
 * instead of throwing when the asset cannot be opened or the content is not a JSON object.
 */
package im.getsocial.sdk.ui.internal.config;

import android.app.Activity;
import android.content.Context;

import im.getsocial.sdk.internal.api.inject.Injector;
import im.getsocial.sdk.internal.config.SdkConfig;
import im.getsocial.sdk.internal.config.style.SdkStyle;
import im.getsocial.sdk.ui.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.NoSuchElementException;
import java.util.Scanner;

/**
 * The UI configuration: texts per language, styles and placeholders, read from a JSON file, the
 * app's asset at the configured path or the SDK's default.
 */
public class InternalConfig implements SdkConfig {
    private UiConfig root;
    private Localization localization;
    private SdkStyle style;

    public static InternalConfig getInstance() {
        return Injector.get(InternalConfig.class);
    }

    public boolean isLoaded() {
        return root != null;
    }

    public boolean loadDefault(Context context) {
        return load(context.getResources().openRawResource(R.raw.default_configuration));
    }

    public boolean loadFromPath(Activity activity, String path) {
        try {
            return load(activity.getAssets().open(path));
        } catch (IOException e) {
            return false;
        }
    }

    private boolean load(InputStream in) {
        // The \A delimiter makes next() return the whole stream as one token; an empty stream
        // throws NoSuchElementException, caught here as a failed load.
        try (Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            root = new UiConfig(new JSONObject(scanner.next()));
            return true;
        } catch (JSONException | NoSuchElementException e) {
            return false;
        }
    }

    /**
     * Takes the texts in the activity's language, or the English ones when the file has none.
     */
    public void prepare(Activity activity) {
        UiConfig texts = root.child("localization");
        String language = activity.getResources().getConfiguration().getLocales().get(0).getLanguage();
        // For example, a device in German uses the "de" object when present and "en" otherwise; a
        // missing object becomes empty, so every text falls back to its field name.
        UiConfig chosen = texts.child(texts.json.has(language) ? language : "en");
        localization = new Localization(chosen);
        style = new SdkStyle(chosen.json);
    }

    public Localization getLocalization() {
        return localization;
    }

    @Override
    public SdkStyle getStyle() {
        return style;
    }

    public Localization strings() {
        return localization;
    }

    public UiConfig uiConfig() {
        return root;
    }

    public UiConfig getUiConfiguration() {
        return root;
    }
}
