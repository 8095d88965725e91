package im.getsocial.sdk.internal;

import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.internal.functional.Mapper;

/**
 * A deferred step with one value: nothing runs until {@link #await()}, which returns the value or
 * throws the step's error.
 */
public class DeferredValue<T> {
    public interface Source<T> {
        T get() throws GetSocialError;
    }

    /**
     * Receives the value of a step.
     */
    public interface Consumer {
        void map(Object value);
    }

    /**
     * Continues a step with a step that depends on its value.
     */
    public interface Continuation {
        DeferredStep getsocial(Object value);
    }

    private final Source<T> source;

    public DeferredValue(Source<T> source) {
        this.source = source;
    }

    public final <R> DeferredValue<R> getsocial(Mapper<? super T, R> mapper) {
        return new DeferredValue<>(() -> mapper.map(source.get()));
    }

    /**
     * Hands the value to the consumer and completes.
     */
    public final DeferredStep getsocial(Consumer consumer) {
        return new DeferredStep(() -> consumer.map(source.get()));
    }

    public final DeferredStep getsocial(Continuation next) {
        return new DeferredStep(() -> next.getsocial(source.get()).await());
    }

    public final T await() throws GetSocialError {
        return source.get();
    }
}
