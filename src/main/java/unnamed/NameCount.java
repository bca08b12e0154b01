package unnamed;

/**
 * The server the start asks to join at once: its host name and port, or null and 0 for none.
 */
public class NameCount {
    public final String name;
    public final int count;

    public NameCount(String name, int count) {
        this.name = name;
        this.count = count;
    }
}
