package unnamed;

/**
 * Slot indexes pass through unchanged; only the description differs from the base marker.
 */
public class DescribedLayer extends SlotMarker {
    private static final String CLASS_ID = "CL_00000075";

    public DescribedLayer(Box box) {
        super(box);
        this.setMode(0);
        this.setActive(true);
    }

    @Override
    public int mapIndex(int index) {
        return index;
    }

    @Override
    public String describe(ItemStack stack) {
        return super.getBaseLabel() + StringDecoder.decode("YTMxZGRkOWQ4YzVjMDVjYmNhNTY2YWY1NmY2NTNlMzVmNjZjSOSC") + Labels.capitalize(stack.getName()).toText();
    }

}
