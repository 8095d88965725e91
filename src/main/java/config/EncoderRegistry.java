package config;

import encoding.ObjectEncoder;

/**
 * Registers the encoder used for objects of a class.
 */
public interface EncoderRegistry<T extends EncoderRegistry<T>> {
    EncoderRegistry registerEncoder(Class<?> type, ObjectEncoder<?> encoder);
}
