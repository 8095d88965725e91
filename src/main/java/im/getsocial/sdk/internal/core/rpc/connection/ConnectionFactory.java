package im.getsocial.sdk.internal.core.rpc.connection;

import im.getsocial.sdk.internal.hades.model.Transport;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/**
 * Opens the connection to the backend. The system property {@code getsocial.transport} names the
 * {@link Transport} class that reaches it, or a handler that answers the Transport's calls; one
 * instance per class serves the whole process, as one server serves every start of the app.
 */
public final class ConnectionFactory {
    public static final String TRANSPORT_PROPERTY = "getsocial.transport";

    private static final Map<String, Transport> transports = new HashMap<>();

    public Transport connect(String method) throws IOException {
        String name = System.getProperty(TRANSPORT_PROPERTY);
        if (name == null || name.isEmpty()) {
            throw new IOException("No backend for `" + method + "`: set the system property " + TRANSPORT_PROPERTY);
        }
        synchronized (transports) {
            Transport transport = transports.get(name);
            if (transport == null) {
                try {
                    Object backend = Class.forName(name).getDeclaredConstructor().newInstance();
                    transport = backend instanceof Transport ? (Transport) backend
                            : (Transport) Proxy.newProxyInstance(Transport.class.getClassLoader(), new Class<?>[]{Transport.class}, (InvocationHandler) backend);
                } catch (ReflectiveOperationException | ClassCastException e) {
                    throw new IOException("Can not open backend " + name, e);
                }
                transports.put(name, transport);
            }
            return transport;
        }
    }
}
