package unnamed;

/**
 * The client's brand name, reported in crash reports; this client keeps the unmodified brand.
 */
public class ClientBrand {
    public static String getBrand() {
        return StringDecoder.decode("MzBhYzc3ZTliMDA1MDAzYjVjZDdiYTIwMTIwYTk4YzZiYzE0NjhlZDIySOSC");
    }
}
