package memory;

public interface ValueSizer {
    int size2(Object value);
}
