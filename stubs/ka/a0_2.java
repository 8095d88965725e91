// Stand-in for the InvocationHandler behind Retrofit.create (obfuscated ka.a0_2).
package ka;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class a0_2 implements InvocationHandler {
    private final b0_2 retrofit;
    private final Class<?> service;

    public a0_2(b0_2 retrofit, Class<?> service) {
        this.retrofit = retrofit;
        this.service = service;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
        }
        return retrofit.b(method).invoke(args);
    }

    @Override
    public String toString() {
        return "Proxy for " + service.getName();
    }
}
