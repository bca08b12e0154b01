/*
 * Holds a World2 and a Vec3 and, when resolved, hands both along with the given slot table to a
 * new CraftingTableContainer. It reports a null name and is never enabled. Its elements and
 * description are decoded strings.
 */
package unnamed;

public class SourcePair implements Resolver2 {
    private final World2 first;
    private final Vec3 second;

    private static final String CLASS_ID = "CL_00002127";

    public SourcePair(World2 xCor, Vec3 yCor) {
        this.first = xCor;
        this.second = yCor;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public ElementCollection getElements() {
        return new FormattedText(StringDecoder.decode("ZDhhZmQ1NThmYzc1MjhiNmY2YjljMGRlN2VjN2I1Yzg1YmM3YzE4SOSC"));
    }

    @Override
    public String describe() {
        return StringDecoder.decode("MzJjNmIwZjYxNDZiYzBmOTI2YmRkZDY5Nzc0MzgxM2RkSOSC");
    }

    @Override
    public BlockSlider resolve(SlotTable slotTable, AbstractHighlightWidget entityHuman) {
        // Builds a new container on each call, and the entityHuman argument is not passed on.
        return new CraftingTableContainer(slotTable, this.first, this.second);
    }
}
