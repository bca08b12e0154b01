package unnamed;

/** A ranged attribute under the name the zombie (EntityAiBase) declares its own by (= RangedValue). */
public class RangedEntityAttribute extends RangedValue implements EntityAttribute {
    public RangedEntityAttribute(EntityAttribute parent, String name, double defValue, double minValue, double maxValue) {
        super(parent, name, defValue, minValue, maxValue);
    }

    /** setLabel under the zombie's name. */
    public RangedEntityAttribute withDescription(String label) {
        this.setLabel(label);
        return this;
    }
}
