package app.ui;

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

public class ApiClient {
    /**
     * Shared instance, created on the first getInstance() call.
     */
    public static ApiClient instance;
    public SketchApi service;

    public ApiClient() {
        // HTTP client with body logging and 120 second timeouts
        fa.a_2 logging = new fa.a_2();
        fa.a_2.a_3 level = fa.a_2.a_3.BODY;
        b3.r_2.g(level, "level");
        b3.r_2.g(level, "<set-?>");
        logging.c = level;
        t9.b0_2.a_2 clientBuilder = new t9.b0_2.a_2();
        b3.r_2.g(logging, "interceptor");
        clientBuilder.c.add(logging);
        TimeUnit unit = TimeUnit.SECONDS;
        b3.r_2.g(unit, "unit");
        // Both timeouts are 120 seconds.
        clientBuilder.s = u9.b_2.b("timeout", 120L, unit);
        b3.r_2.g(unit, "unit");
        clientBuilder.r = u9.b_2.b("timeout", 120L, unit);

        // REST adapter built by hand around the base URL
        ka.u_2 platform = ka.u_2.c;
        List converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        b3.r_2.g(System.getProperty("api.baseUrl", "https://backend.craiyon.com/"), "<this>");
        t9.x_2.a_2 urlBuilder = new t9.x_2.a_2();
        urlBuilder.d(null, System.getProperty("api.baseUrl", "https://backend.craiyon.com/"));
        t9.x_2 baseUrl = urlBuilder.a();
        List<String> pathSegments = baseUrl.f;
        // The base URL's last path segment must be empty, meaning the URL ends in "/". A path of
        // "/" gives [""] and passes; "/v1" gives ["v1"] and throws.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        i7.h_2 gson = new i7.h_2();
        converterFactories.add(new la.a_2(gson));
        t9.b0_2 client = new t9.b0_2(clientBuilder);
        Executor executor = platform.a();
        ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
        ka.g_2 defaultAdapterFactory = new ka.g_2(executor);
        adapterFactories.addAll(platform.a
                ? Arrays.asList(new ka.c_2.a_2[]{ka.e_2.a, defaultAdapterFactory})
                : Collections.singletonList(defaultAdapterFactory));
        // Capacity covers the given factories, the one added first and one more when platform.a is
        // set: here 1 + 1 + 0 or 1.
        ArrayList allConverterFactories = new ArrayList<>(converterFactories.size() + 1 + (platform.a ? 1 : 0));
        // Added ahead of the gson converter, so it is consulted first.
        allConverterFactories.add(new ka.a_2());
        allConverterFactories.addAll(converterFactories);
        allConverterFactories.addAll(platform.a ? Collections.singletonList(ka.q_2.a) : Collections.emptyList());
        ka.b0_2 retrofit = new ka.b0_2(client, baseUrl, Collections.unmodifiableList(allConverterFactories),
                Collections.unmodifiableList(adapterFactories), executor, false);

        // The API declaration must be a non-generic interface
        if (!SketchApi.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        ArrayDeque deque = new ArrayDeque<>(1);
        deque.add(SketchApi.class);
        // Breadth-first walk over SketchApi and every interface it extends. A type parameter on
        // any of them throws.
        while (!deque.isEmpty()) {
            Class candidate = (Class) deque.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                builder.append(candidate.getName());
                if (candidate != SketchApi.class) {
                    builder.append(" which is an interface of ");
                    builder.append(SketchApi.class.getName());
                }
                throw new IllegalArgumentException(builder.toString());
            }
            Collections.addAll(deque, candidate.getInterfaces());
        }
        if (retrofit.g) {
            ka.u_2 currentPlatform = ka.u_2.c;
            for (Method method : SketchApi.class.getDeclaredMethods()) {
                // Static methods are always skipped, and default methods are also skipped when
                // platform.a is set.
                if (!(currentPlatform.a && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.b(method);
                }
            }
        }
        // Every call on service goes through the ka.a0_2 handler built from retrofit.
        service = (SketchApi) Proxy.newProxyInstance(SketchApi.class.getClassLoader(), new Class[]{SketchApi.class},
                new ka.a0_2(retrofit, SketchApi.class));
    }

    /**
     * synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }

        return instance;
    }
}
