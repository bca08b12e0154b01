package unnamed;

/** Text to and from its saved JSON form (= ComponentSerializer; the command block's last output). */
public final class ElementSerializer {

    private ElementSerializer() {
    }

    public static String serialize(ElementCollection text) {
        return ComponentSerializer.toJson(text);
    }

    public static ElementCollection deserialize(String json) {
        return ComponentSerializer.fromJson(json);
    }
}
