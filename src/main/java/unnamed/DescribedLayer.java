/*
 * Sets up a layer with size zero, marked ready, whose index lookup is the identity and whose
 * translation key adds a dye color label.
 */
package unnamed;

public class DescribedLayer extends SlotMarker {
    private static final String CLASS_ID = "CL_00000075";

    public DescribedLayer(Box box) {
        super(box);
        this.setSize(0);
        this.setReady(true);
    }

    @Override
    public int getByIndex(int index) {
        return index;
    }

    @Override
    public String getTranslationKey(ItemStack stack) {
        // The key joins the inherited description, a decoded separator and the label of the dye
        // color picked by the stack's metadata.
        return super.getDescription() + StringDecoder.decode("YTMxZGRkOWQ4YzVjMDVjYmNhNTY2YWY1NmY2NTNlMzVmNjZjSOSC") + DyeColor.byId(stack.getMetadata()).getLabel();
    }

}
