package unnamed;

/** The moving piston block's kind property (Levels). */
public class PieceTypeRegistry extends NamedEnumSet {
    public PieceTypeRegistry(String name) {
        super(name, Levels.class, java.util.Arrays.asList(Levels.values()));
    }
}
