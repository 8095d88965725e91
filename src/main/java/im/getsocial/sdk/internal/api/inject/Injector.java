package im.getsocial.sdk.internal.api.inject;

import android.content.Context;

import im.getsocial.sdk.internal.GetSocialInitProvider;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds one instance per type for the SDK and fills {@link Inject} fields with them. An instance
 * is either given ({@link #provide}) or made on first use with the type's {@link Inject} constructor
 * or its no-argument one, after which its own fields are injected.
 */
public final class Injector {
    private static final Map<Class<?>, Object> provided = new HashMap<>();
    private static final Map<Class<?>, Object> created = new HashMap<>();

    private Injector() {
    }

    public static synchronized <T> void provide(Class<T> type, T instance) {
        provided.put(type, instance);
    }

    public static synchronized <T> T get(Class<T> type) {
        Object instance = provided.get(type);
        if (instance == null) {
            instance = created.get(type);
        }
        if (instance == null) {
            instance = create(type);
        }
        return type.cast(instance);
    }

    /**
     * Forgets the instances made so far, as a new start of the app would; given ones stay.
     */
    public static synchronized void reset() {
        created.clear();
    }

    public static synchronized void inject(Object target) {
        for (Class<?> type = target.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (field.isAnnotationPresent(Inject.class) && !field.isAnnotationPresent(Named.class) && !Modifier.isStatic(field.getModifiers())) {
                    try {
                        field.setAccessible(true);
                        field.set(target, get(field.getType()));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException("Can not inject " + field, e);
                    }
                }
            }
        }
    }

    private static Object create(Class<?> type) {
        if (type == Context.class) {
            Context application = GetSocialInitProvider.currentApplication();
            if (application != null) {
                created.put(type, application);
                return application;
            }
        }
        if (type.isInterface() || Modifier.isAbstract(type.getModifiers())) {
            throw new IllegalStateException("No instance of " + type.getName() + " was provided");
        }
        try {
            Constructor<?> constructor = null;
            for (Constructor<?> candidate : type.getDeclaredConstructors()) {
                if (candidate.isAnnotationPresent(Inject.class)) {
                    constructor = candidate;
                }
            }
            if (constructor == null) {
                constructor = type.getDeclaredConstructor();
            }
            Object[] arguments = new Object[constructor.getParameterCount()];
            for (int i = 0; i < arguments.length; i++) {
                arguments[i] = get(constructor.getParameterTypes()[i]);
            }
            constructor.setAccessible(true);
            Object instance = constructor.newInstance(arguments);
            // Registered before its fields are filled, so two types may refer to each other.
            created.put(type, instance);
            inject(instance);
            return instance;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Can not create " + type.getName(), e);
        }
    }
}
