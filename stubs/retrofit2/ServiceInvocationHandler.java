// Stand-in for the InvocationHandler behind Retrofit.create.
package retrofit2;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class ServiceInvocationHandler implements InvocationHandler {
    private final Retrofit retrofit;
    private final Class<?> service;

    public ServiceInvocationHandler(Retrofit retrofit, Class<?> service) {
        this.retrofit = retrofit;
        this.service = service;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
        }
        // Unlike Retrofit, default methods also go here, and null args stay null.
        return retrofit.loadServiceMethod(method).invoke(args);
    }

    @Override
    public String toString() {
        return "Proxy for " + service.getName();
    }
}
