// Stand-in for Retrofit (obfuscated ka.b0_2): turns an annotated interface method into a JSON POST over OkHttp.
package ka;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import http.JsonBody;
import http.PostTo;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class b0_2 {
    public final t9.b0_2 client;
    public final t9.x_2 baseUrl;
    private final List<ConverterFactory> converterFactories;
    private final List<c_2.a_2> callAdapterFactories;
    /** validateEagerly */
    public final boolean g;
    private final Map<Method, ServiceMethod> serviceMethods = new ConcurrentHashMap<>();

    public b0_2(t9.b0_2 client, t9.x_2 baseUrl, List<ConverterFactory> converterFactories,
            List<c_2.a_2> callAdapterFactories, Executor callbackExecutor, boolean validateEagerly) {
        this.client = client;
        this.baseUrl = baseUrl;
        this.converterFactories = converterFactories;
        this.callAdapterFactories = callAdapterFactories;
        this.g = validateEagerly;
    }

    /** loadServiceMethod: reads the method's annotations once. */
    public ServiceMethod b(Method method) {
        return serviceMethods.computeIfAbsent(method, ServiceMethod::new);
    }

    Converter<ResponseBody, ?> responseBodyConverter(ConverterFactory skipPast, Type type) {
        for (int i = converterFactories.indexOf(skipPast) + 1; i < converterFactories.size(); i++) {
            Converter<ResponseBody, ?> converter = converterFactories.get(i).responseBody(type, this);
            if (converter != null) {
                return converter;
            }
        }
        throw new IllegalArgumentException("Could not locate ResponseBody converter for " + type);
    }

    @SuppressWarnings("unchecked")
    private Converter<Object, RequestBody> requestBodyConverter(Type type) {
        for (ConverterFactory factory : converterFactories) {
            Converter<?, RequestBody> converter = factory.requestBody(type, this);
            if (converter != null) {
                return (Converter<Object, RequestBody>) converter;
            }
        }
        throw new IllegalArgumentException("Could not locate RequestBody converter for " + type);
    }

    private c_2 callAdapter(Type returnType) {
        for (c_2.a_2 factory : callAdapterFactories) {
            c_2 adapter = factory.get(returnType);
            if (adapter != null) {
                return adapter;
            }
        }
        throw new IllegalArgumentException("Could not locate call adapter for " + returnType);
    }

    /** Stand-in for Retrofit's Converter. */
    public interface Converter<F, T> {
        T convert(F value) throws IOException;
    }

    /** Stand-in for Retrofit's Converter.Factory. */
    public abstract static class ConverterFactory {
        public Converter<ResponseBody, ?> responseBody(Type type, b0_2 retrofit) {
            return null;
        }

        public Converter<?, RequestBody> requestBody(Type type, b0_2 retrofit) {
            return null;
        }
    }

    /** One interface method: POST path, body parameter, adapter and converters. */
    public final class ServiceMethod {
        private final okhttp3.HttpUrl url;
        private final int bodyIndex;
        private final c_2 adapter;
        private final Converter<Object, RequestBody> requestConverter;
        private final Converter<ResponseBody, ?> responseConverter;

        ServiceMethod(Method method) {
            PostTo post = method.getAnnotation(PostTo.class);
            if (post == null) {
                throw new IllegalArgumentException("HTTP method annotation is required (@PostTo) on " + method);
            }
            url = baseUrl.a.resolve(post.value());
            if (url == null) {
                throw new IllegalArgumentException("Malformed URL. Base: " + baseUrl + ", Relative: " + post.value());
            }
            int index = -1;
            Annotation[][] annotations = method.getParameterAnnotations();
            for (int i = 0; i < annotations.length; i++) {
                for (Annotation annotation : annotations[i]) {
                    if (annotation instanceof JsonBody) {
                        index = i;
                    }
                }
            }
            if (annotations.length > 0 && index < 0) {
                throw new IllegalArgumentException("Parameters need @JsonBody on " + method);
            }
            bodyIndex = index;
            adapter = callAdapter(method.getGenericReturnType());
            requestConverter = index < 0 ? null : requestBodyConverter(method.getGenericParameterTypes()[index]);
            responseConverter = responseBodyConverter(null, adapter.responseType());
        }

        public Object invoke(Object[] args) {
            return adapter.adapt(new HttpCall<>(args));
        }

        /** Stand-in for Retrofit's OkHttpCall: one POST of the body argument. */
        final class HttpCall<T> implements b_2<T> {
            private final Object[] args;

            HttpCall(Object[] args) {
                this.args = args;
            }

            @Override
            public void m(d_2<T> callback) {
                Request request;
                try {
                    RequestBody body = bodyIndex < 0 ? RequestBody.create(new byte[0], null)
                            : requestConverter.convert(args[bodyIndex]);
                    request = new Request.Builder().url(url).post(body).build();
                } catch (Exception e) {
                    callback.b(this, e);
                    return;
                }
                client.a.newCall(request).enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(okhttp3.Call call, IOException e) {
                        callback.b(HttpCall.this, e);
                    }

                    @Override
                    @SuppressWarnings("unchecked")
                    public void onResponse(okhttp3.Call call, Response response) {
                        T parsed;
                        try (ResponseBody body = response.body()) {
                            // As in Retrofit, an error status still reaches onResponse, with no body.
                            parsed = response.isSuccessful() ? (T) responseConverter.convert(body) : null;
                        } catch (Exception e) {
                            callback.b(HttpCall.this, e);
                            return;
                        }
                        callback.a(HttpCall.this, new z_2<>(parsed));
                    }
                });
            }
        }
    }
}
