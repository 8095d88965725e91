// Stand-in for Retrofit: turns an annotated interface method into a JSON POST over OkHttp.
package retrofit2;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import stand_in.okhttp3.HttpUrl;
import stand_in.okhttp3.OkHttpClient;

public final class Retrofit {
    public final OkHttpClient client;
    public final HttpUrl baseUrl;
    private final List<Converter.Factory> converterFactories;
    private final List<CallAdapter.Factory> callAdapterFactories;
    public final boolean validateEagerly;
    private final Map<Method, ServiceMethod> serviceMethods = new ConcurrentHashMap<>();

    public Retrofit(OkHttpClient client, HttpUrl baseUrl, List<Converter.Factory> converterFactories,
            List<CallAdapter.Factory> callAdapterFactories, Executor callbackExecutor, boolean validateEagerly) {
        // The callback executor is dropped here; Retrofit keeps it and hands it to its default
        // call adapter factory.
        this.client = client;
        this.baseUrl = baseUrl;
        this.converterFactories = converterFactories;
        this.callAdapterFactories = callAdapterFactories;
        this.validateEagerly = validateEagerly;
    }

    /** Reads the method's annotations once. */
    public ServiceMethod loadServiceMethod(Method method) {
        return serviceMethods.computeIfAbsent(method, ServiceMethod::new);
    }

    Converter<ResponseBody, ?> responseBodyConverter(Converter.Factory skipPast, Type type) {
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
        for (Converter.Factory factory : converterFactories) {
            Converter<?, RequestBody> converter = factory.requestBody(type, this);
            if (converter != null) {
                return (Converter<Object, RequestBody>) converter;
            }
        }
        throw new IllegalArgumentException("Could not locate RequestBody converter for " + type);
    }

    private CallAdapter callAdapter(Type returnType) {
        for (CallAdapter.Factory factory : callAdapterFactories) {
            CallAdapter adapter = factory.get(returnType);
            if (adapter != null) {
                return adapter;
            }
        }
        throw new IllegalArgumentException("Could not locate call adapter for " + returnType);
    }

    /** One interface method: POST path, body parameter, adapter and converters. */
    public final class ServiceMethod {
        private final okhttp3.HttpUrl url;
        private final int bodyIndex;
        private final CallAdapter adapter;
        private final Converter<Object, RequestBody> requestConverter;
        private final Converter<ResponseBody, ?> responseConverter;

        ServiceMethod(Method method) {
            // Only @POST with one @Body parameter is understood; Retrofit also reads the other
            // HTTP method and parameter annotations.
            POST post = method.getAnnotation(POST.class);
            if (post == null) {
                throw new IllegalArgumentException("HTTP method annotation is required (@POST) on " + method);
            }
            url = baseUrl.url.resolve(post.value());
            if (url == null) {
                throw new IllegalArgumentException("Malformed URL. Base: " + baseUrl + ", Relative: " + post.value());
            }
            int index = -1;
            Annotation[][] annotations = method.getParameterAnnotations();
            for (int i = 0; i < annotations.length; i++) {
                for (Annotation annotation : annotations[i]) {
                    if (annotation instanceof Body) {
                        index = i;
                    }
                }
            }
            if (annotations.length > 0 && index < 0) {
                throw new IllegalArgumentException("Parameters need @Body on " + method);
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
        final class HttpCall<T> implements Call<T> {
            private final Object[] args;

            HttpCall(Object[] args) {
                this.args = args;
            }

            @Override
            public void enqueue(Callback<T> callback) {
                // Each enqueue sends a new request; Retrofit's OkHttpCall throws when a call is
                // enqueued twice.
                Request request;
                try {
                    RequestBody body = bodyIndex < 0 ? RequestBody.create(new byte[0], null)
                            : requestConverter.convert(args[bodyIndex]);
                    request = new Request.Builder().url(url).post(body).build();
                } catch (Exception e) {
                    callback.onFailure(this, e);
                    return;
                }
                client.okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(okhttp3.Call call, IOException e) {
                        callback.onFailure(HttpCall.this, e);
                    }

                    @Override
                    @SuppressWarnings("unchecked")
                    public void onResponse(okhttp3.Call call, Response response) {
                        T parsed;
                        // Retrofit gives a null body for status 204 and 205 without converting;
                        // here every success status goes through the converter.
                        try (ResponseBody body = response.body()) {
                            // As in Retrofit, an error status still reaches onResponse, with no body.
                            parsed = response.isSuccessful() ? (T) responseConverter.convert(body) : null;
                        } catch (Exception e) {
                            callback.onFailure(HttpCall.this, e);
                            return;
                        }
                        // Retrofit's Response also carries the status code, headers and error
                        // body; only the parsed body is kept here.
                        callback.onResponse(HttpCall.this, new retrofit2.Response<>(parsed));
                    }
                });
            }
        }
    }
}
