/*
 * Builds a SketchApi service in one constructor pass: an OkHttp client with body logging and
 * 120-second timeouts, a base URL from the api.baseUrl system property, converter and call-adapter
 * lists, then a Retrofit instance behind a dynamic proxy stored in service. Construction throws
 * IllegalArgumentException when the URL lacks a trailing slash or SketchApi is generic or not an
 * interface. getInstance creates one instance on its first call and returns that same instance
 * afterwards.
 */
package app.ui;

import com.google.gson.Gson;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.internal.Util;
import okhttp3.logging.HttpLoggingInterceptor.Level;
import retrofit2.BuiltInConverters;
import retrofit2.CallAdapter;
import retrofit2.CompletableFutureCallAdapterFactory;
import retrofit2.DefaultCallAdapterFactory;
import retrofit2.OptionalConverterFactory;
import retrofit2.Platform;
import retrofit2.Retrofit;
import retrofit2.ServiceInvocationHandler;
import retrofit2.converter.gson.GsonConverterFactory;
import stand_in.okhttp3.HttpUrl;
import stand_in.okhttp3.OkHttpClient;
import stand_in.okhttp3.logging.HttpLoggingInterceptor;

public class ApiClient {
    /**
     * Set by getInstance; stays null until a constructor call there succeeds.
     */
    public static ApiClient instance;
    public SketchApi service;

    public ApiClient() {
        // HTTP client with body logging and 120 second timeouts
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BODY logs request and response lines, headers and full bodies.
        Level level = Level.BODY;
        Intrinsics.checkNotNullParameter(level, "level");
        Intrinsics.checkNotNullParameter(level, "<set-?>");
        logging.level = level;
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        Intrinsics.checkNotNullParameter(logging, "interceptor");
        // Added as an application interceptor, so it sees each call once, not each redirect or
        // retry.
        clientBuilder.interceptors.add(logging);
        TimeUnit unit = TimeUnit.SECONDS;
        Intrinsics.checkNotNullParameter(unit, "unit");
        // checkDuration turns 120 seconds into 120000 milliseconds and would throw on a negative
        // or too-large value.
        clientBuilder.readTimeout = Util.checkDuration("timeout", 120L, unit);
        Intrinsics.checkNotNullParameter(unit, "unit");
        clientBuilder.connectTimeout = Util.checkDuration("timeout", 120L, unit);

        // REST adapter built by hand around the base URL
        Platform platform = Platform.PLATFORM;
        List converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        // getProperty with a default never yields null, so this check cannot fail; the property is
        // read again for parsing.
        Intrinsics.checkNotNullParameter(System.getProperty("api.baseUrl", "https://backend.craiyon.com/"), "<this>");
        HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
        urlBuilder.parse(null, System.getProperty("api.baseUrl", "https://backend.craiyon.com/"));
        HttpUrl baseUrl = urlBuilder.build();
        List<String> pathSegments = baseUrl.pathSegments;
        // A trailing slash leaves an empty last segment: a path of /v1/ gives segments [v1, ""]
        // and passes, while /v1 gives [v1] and throws.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        Gson gson = new Gson();
        converterFactories.add(new GsonConverterFactory(gson));
        OkHttpClient client = new OkHttpClient(clientBuilder);
        // The same executor goes to the default adapter factory and to Retrofit, so callbacks are
        // delivered on it.
        Executor executor = platform.defaultCallbackExecutor();
        ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
        DefaultCallAdapterFactory defaultAdapterFactory = new DefaultCallAdapterFactory(executor);
        // Order matters: Retrofit uses the first factory that returns an adapter, so
        // CompletableFuture return types are claimed before the default factory sees them.
        adapterFactories.addAll(platform.hasJava8Types
                ? Arrays.asList(new CallAdapter.Factory[]{CompletableFutureCallAdapterFactory.INSTANCE, defaultAdapterFactory})
                : Collections.singletonList(defaultAdapterFactory));
        // Capacity covers the given factories, the one added first and one more when platform.hasJava8Types
        // is set: here 1 + 1 + 0 or 1.
        ArrayList allConverterFactories = new ArrayList<>(converterFactories.size() + 1 + (platform.hasJava8Types ? 1 : 0));
        // Built-in converters come first because Gson's factory returns a converter for any type;
        // placed after it, types such as ResponseBody would be parsed as JSON.
        allConverterFactories.add(new BuiltInConverters());
        allConverterFactories.addAll(converterFactories);
        allConverterFactories.addAll(platform.hasJava8Types ? Collections.singletonList(OptionalConverterFactory.INSTANCE) : Collections.emptyList());
        // The final false is validateEagerly, so service methods are parsed on first use rather
        // than in the loop below.
        Retrofit retrofit = new Retrofit(client, baseUrl, Collections.unmodifiableList(allConverterFactories),
                Collections.unmodifiableList(adapterFactories), executor, false);

        // The API declaration must be a non-generic interface
        if (!SketchApi.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Breadth-first walk: each interface taken off the queue adds its superinterfaces, so the
        // type-parameter check reaches every interface SketchApi extends, directly or not.
        ArrayDeque deque = new ArrayDeque<>(1);
        deque.add(SketchApi.class);
        while (!deque.isEmpty()) {
            Class candidate = (Class) deque.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                builder.append(candidate.getName());
                // The extra wording appears only when the generic type is a superinterface rather
                // than SketchApi itself.
                if (candidate != SketchApi.class) {
                    builder.append(" which is an interface of ");
                    builder.append(SketchApi.class.getName());
                }
                throw new IllegalArgumentException(builder.toString());
            }
            Collections.addAll(deque, candidate.getInterfaces());
        }
        if (retrofit.validateEagerly) {
            Platform currentPlatform = Platform.PLATFORM;
            for (Method method : SketchApi.class.getDeclaredMethods()) {
                // Static methods are always skipped, and default methods are also skipped when
                // platform.hasJava8Types is set.
                if (!(currentPlatform.hasJava8Types && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.loadServiceMethod(method);
                }
            }
        }
        // Every call on service goes through the ServiceInvocationHandler built from retrofit.
        service = (SketchApi) Proxy.newProxyInstance(SketchApi.class.getClassLoader(), new Class[]{SketchApi.class},
                new ServiceInvocationHandler(retrofit, SketchApi.class));
    }

    /**
     * Synchronized, so threads racing on the first call still build just one ApiClient; a
     * constructor exception propagates and leaves instance null for the next attempt.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }

        return instance;
    }
}
