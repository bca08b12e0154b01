/*
 * Abstract VillagePiece subtype adding no behaviour; both constructors simply delegate to
 * VillagePiece's matching constructors.
 */
package unnamed;

public abstract class AbstractRegisteredEntry extends VillagePiece {
    private static final String CLASS_ID = "CL_00000532";

    public AbstractRegisteredEntry() {
    }

    protected AbstractRegisteredEntry(TexturedBoxPart texturedBoxPart, int integer) {
        super(texturedBoxPart, integer);
    }
}
