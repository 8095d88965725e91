package config;

import encoding.ContentHandler;

/**
 * Registers the encoder used for objects of a class.
 */
public interface EncoderRegistry<T extends EncoderRegistry<T>> {
    EncoderRegistry registerEncoder(Class<?> type, ContentHandler<?> contentHandler);
}
