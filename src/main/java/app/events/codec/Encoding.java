/*
 * Names the encoding of an event payload and compares encodings by name alone, so an instance
 * built from a stored string matches the shared constant with the same name.
 */
package app.events.codec;

/**
 * The name of the encoding an event payload is written in.
 */
public final class Encoding {
    public static final Encoding PROTOBUF = new Encoding("proto");
    public static final Encoding JSON = new Encoding("json");

    public final String name;

    private Encoding(String name) {
        this.name = name;
    }

    public static Encoding of(String name) {
        if (name == null) {
            throw new NullPointerException("Null encoding name");
        }
        // A known name returns its shared constant and any other name gets a new instance; since
        // equals compares names only, of("json") equals JSON either way.
        return PROTOBUF.name.equals(name) ? PROTOBUF : JSON.name.equals(name) ? JSON : new Encoding(name);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Encoding && name.equals(((Encoding) o).name);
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
