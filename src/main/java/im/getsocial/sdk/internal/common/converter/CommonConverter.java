package im.getsocial.sdk.internal.common.converter;

import im.getsocial.sdk.internal.common.model.CommonEntity;

/**
 * Answers of the backend that are already the SDK's own entities are handed on.
 */
public final class CommonConverter {
    private CommonConverter() {
    }

    public static CommonEntity convert(CommonEntity entity) {
        return entity;
    }
}
