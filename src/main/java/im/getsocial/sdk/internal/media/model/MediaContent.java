package im.getsocial.sdk.internal.media.model;

/**
 * Media held as bytes; the type is null where the bytes came without one.
 */
public final class MediaContent {
    private final byte[] bytes;
    private final MediaType type;

    public MediaContent(byte[] bytes, MediaType type) {
        this.bytes = bytes;
        this.type = type;
    }

    /**
     * Null for no bytes.
     */
    public static MediaContent fromBytes(byte[] bytes) {
        return bytes == null ? null : new MediaContent(bytes, null);
    }

    public byte[] getBytes() {
        return bytes;
    }

    public MediaType getType() {
        return type;
    }
}
