package app.events.codec;

/**
 * The name of the encoding an event payload is written in.
 */
public final class Codec {
    public static final Codec PROTOBUF = new Codec("proto");
    public static final Codec JSON = new Codec("json");

    public final String name;

    private Codec(String name) {
        this.name = name;
    }

    public static Codec of(String name) {
        if (name == null) {
            throw new NullPointerException("Null encoding name");
        }
        return PROTOBUF.name.equals(name) ? PROTOBUF : JSON.name.equals(name) ? JSON : new Codec(name);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Codec && name.equals(((Codec) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return "Encoding{name=\"" + name + "\"}";
    }
}
