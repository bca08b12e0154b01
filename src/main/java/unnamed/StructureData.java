package unnamed;

/** A block's state definition under the name the moving piston block gives it. */
public class StructureData extends GroupedElements {
    public StructureData(Box box, KeyedSource... sources) {
        super(box, sources);
    }
}
