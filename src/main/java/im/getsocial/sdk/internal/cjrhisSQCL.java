package im.getsocial.sdk.internal;

import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.internal.functional.Mapper;

/**
 * A deferred step with one value: nothing runs until {@link #await()}, which returns the value or
 * throws the step's error.
 */
public class cjrhisSQCL<T> {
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
        im.getsocial.sdk.internal.pdwpUtZXDT getsocial(Object value);
    }

    private final Source<T> source;

    public cjrhisSQCL(Source<T> source) {
        this.source = source;
    }

    public final <R> cjrhisSQCL<R> getsocial(Mapper<? super T, R> mapper) {
        return new cjrhisSQCL<>(() -> mapper.map(source.get()));
    }

    /**
     * Hands the value to the consumer and completes.
     */
    public final im.getsocial.sdk.internal.pdwpUtZXDT getsocial(cjrhisSQCL.Consumer consumer) {
        return new im.getsocial.sdk.internal.pdwpUtZXDT(() -> consumer.map(source.get()));
    }

    public final im.getsocial.sdk.internal.pdwpUtZXDT getsocial(cjrhisSQCL.Continuation next) {
        return new im.getsocial.sdk.internal.pdwpUtZXDT(() -> next.getsocial(source.get()).await());
    }

    public final T await() throws GetSocialError {
        return source.get();
    }
}
