/*
 * Keeps one lazily built Gson and converts through text. Objects become a Gson JSON string, which
 * JSONTokener parses into an org.json value, and a JSONObject's string is parsed back by Gson.
 * Custom serializers and deserializers sit in two static maps, and CustomFactory turns a match for
 * the requested class into a TypeAdapter. Each registration drops the cached Gson, so the next
 * call builds one that sees it. Checked failures of a deserializer pass through Gson inside
 * CustomFailure, and fromJson throws them again as their own types.
 */
package im.getsocial.sdk.json.serializer;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Objects to org.json values and back, field by field (a field's name is its {@link Key}, else its
 * own), with the custom serializers and deserializers registered for a class and its subclasses.
 */
public final class Getson {
    public interface Serializer<T> {
        Object serialize(T value);
    }

    /**
     * Gets the node parsed into an org.json value, or Java null for JSON null; its runtime
     * exceptions leave fromJson as JSONException.
     */
    public interface Deserializer<T> {
        T deserialize(Object json) throws IllegalAccessException, InstantiationException, NoSuchMethodException,
                InvocationTargetException, JSONException;
    }

    /**
     * Iteration follows registration order, and find takes the first key that is the requested
     * class or a supertype of it. So a broader class registered earlier wins over a narrower one,
     * and re-registering a class keeps its first position.
     */
    private static final Map<Class<?>, Serializer<?>> serializers = new LinkedHashMap<>();
    private static final Map<Class<?>, Deserializer<?>> deserializers = new LinkedHashMap<>();
    /**
     * Null until first use and after each registration; it is read and written only under the
     * class lock.
     */
    private static Gson gson;

    private Getson() {
    }

    public static synchronized <T> void registerCustomSerializer(Class<T> type, Serializer<T> serializer) {
        serializers.put(type, serializer);
        gson = null;
    }

    public static synchronized <T> void registerCustomDeserializer(Class<T> type, Deserializer<T> deserializer) {
        deserializers.put(type, deserializer);
        gson = null;
    }

    public static <T> T fromJson(JSONObject json, Class<T> type) throws IllegalAccessException, InstantiationException,
            NoSuchMethodException, InvocationTargetException, JSONException {
        if (json == null) {
            return null;
        }
        try {
            return gson().fromJson(json.toString(), type);
        } catch (CustomFailure failure) {
            // CustomFailure is caught before the general RuntimeException, so a deserializer's
            // checked exception is thrown as its own type rather than as a JSONException.
            throw failure.rethrow();
        } catch (RuntimeException e) {
            // Any other runtime failure, including Gson's parse errors, becomes a JSONException
            // that keeps only the message.
            throw new JSONException(e.getMessage());
        }
    }

    /**
     * A JSONObject, a JSONArray, a String, a Number, a Boolean, or JSONObject.NULL for null.
     */
    public static Object toJson(Object object) {
        if (object == null) {
            return JSONObject.NULL;
        }
        try {
            // nextValue returns the org.json type of Gson's top-level output; e.g. toJson("a")
            // gets the quoted text "a" from Gson and returns the String a.
            return new JSONTokener(gson().toJson(object)).nextValue();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static synchronized Gson gson() {
        if (gson == null) {
            FieldNamingStrategy names = field -> field.isAnnotationPresent(Key.class) ? field.getAnnotation(Key.class).value() : field.getName();
            gson = new GsonBuilder().setFieldNamingStrategy(names).registerTypeAdapterFactory(new CustomFactory())
                    .setExclusionStrategies(new com.google.gson.ExclusionStrategy() {
                        @Override
                        public boolean shouldSkipField(com.google.gson.FieldAttributes field) {
                            // Fields of the platform's own classes (Throwable's stack trace and the like).
                            String owner = field.getDeclaringClass().getName();
                            return owner.startsWith("java.") || owner.startsWith("android.");
                        }

                        @Override
                        public boolean shouldSkipClass(Class<?> type) {
                            return false;
                        }
                    }).create();
        }
        return gson;
    }

    /**
     * Linear scan in registration order; it returns the value of the first key that the type is
     * assignable to, else null.
     */
    private static <V> V find(Map<Class<?>, V> map, Class<?> type) {
        for (Map.Entry<Class<?>, V> entry : map.entrySet()) {
            if (entry.getKey().isAssignableFrom(type)) {
                return entry.getValue();
            }
        }
        return null;
    }

    /**
     * Carries a checked failure of a custom deserializer through Gson.
     */
    private static final class CustomFailure extends RuntimeException {
        CustomFailure(Exception cause) {
            super(cause);
        }

        /**
         * Throws the cause when it is one of the four reflective exceptions. Otherwise the cause
         * can only be a JSONException, since read wraps only the checked exceptions that
         * deserialize declares, and it is returned for the caller to throw.
         */
        JSONException rethrow() throws IllegalAccessException, InstantiationException, NoSuchMethodException,
                InvocationTargetException {
            Throwable cause = getCause();
            if (cause instanceof IllegalAccessException) throw (IllegalAccessException) cause;
            if (cause instanceof InstantiationException) throw (InstantiationException) cause;
            if (cause instanceof NoSuchMethodException) throw (NoSuchMethodException) cause;
            if (cause instanceof InvocationTargetException) throw (InvocationTargetException) cause;
            return (JSONException) cause;
        }
    }

    private static final class CustomFactory implements TypeAdapterFactory {
        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            final Serializer serializer = find(serializers, typeToken.getRawType());
            final Deserializer deserializer = find(deserializers, typeToken.getRawType());
            if (serializer == null && deserializer == null) {
                return null;
            }
            // The delegate is Gson's next adapter for the type, skipping this factory. It is
            // fetched only when one direction lacks a custom handler, so with both present it
            // stays null and unused.
            final TypeAdapter<T> delegate = serializer == null || deserializer == null ? gson.getDelegateAdapter(this, typeToken) : null;
            return new TypeAdapter<T>() {
                @Override
                public void write(JsonWriter out, T value) throws IOException {
                    if (serializer == null) {
                        delegate.write(out, value);
                        return;
                    }
                    Object json = value == null ? null : serializer.serialize(value);
                    if (json == null || json == JSONObject.NULL) {
                        out.nullValue();
                    } else if (json instanceof String) {
                        out.value((String) json);
                    } else if (json instanceof Number) {
                        out.value((Number) json);
                    } else if (json instanceof Boolean) {
                        out.value((Boolean) json);
                    } else {
                        // Any other value, such as a JSONObject or JSONArray, is inserted as raw
                        // JSON text from its toString.
                        out.jsonValue(json.toString());
                    }
                }

                @Override
                public T read(JsonReader in) throws IOException {
                    if (deserializer == null) {
                        return delegate.read(in);
                    }
                    // The whole node is read into a tree first, so its text can be handed to
                    // JSONTokener.
                    JsonElement element = JsonParser.parseReader(in);
                    try {
                        return (T) deserializer.deserialize(element.isJsonNull() ? null : new JSONTokener(element.toString()).nextValue());
                    } catch (RuntimeException e) {
                        throw e;
                    } catch (Exception e) {
                        // TypeAdapter.read may throw only IOException among checked exceptions, so
                        // others are wrapped here and unwrapped in fromJson.
                        throw new CustomFailure(e);
                    }
                }
            };
        }
    }
}
