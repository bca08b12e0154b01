/*
 * Pairs a description string with an element collection; getName reports the collection's label
 * rather than the stored name, and isEnabled always returns true.
 */
package unnamed;

public class NamedFactory implements Resolver2 {
    private String name;
    private ElementCollection elements;
    private static final String classId = "CL_00002571";

    public NamedFactory(String name, ElementCollection elements) {
        this.name = name;
        this.elements = elements;
    }

    @Override
    public BlockSlider resolve(SlotTable slots, AbstractHighlightWidget widget) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getName() {
        return this.elements.getLabel();
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public String describe() {
        return this.name;
    }

    @Override
    public ElementCollection getElements() {
        return this.elements;
    }
}
