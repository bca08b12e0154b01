/*
 * Builds a slot marker whose translation key is its description plus a decoded joiner plus the
 * text the transform produces for a stack. It starts with size zero and marked ready.
 */
package unnamed;

import com.google.common.base.Function;

public class TransformingCodec extends SlotMarker {

    protected final Box source;

    protected final Function transform;

    private static final String CLASS_ID = "CL_00000051";

    public TransformingCodec(Box slot, Box source, Function transform) {
        super(slot);
        this.source = source;
        this.transform = transform;
        setSize(0);
        setReady(true);
    }

    public TransformingCodec(Box slot, Box source, String[] options) {
        // The string-array form wraps the options in an IndexedStringFunction and uses it as the
        // transform.
        this(slot, source, new IndexedStringFunction(options));
    }

    @Override
    public int getByIndex(int index) {
        // An index maps to itself unchanged.
        return index;
    }

    @Override
    public String getTranslationKey(ItemStack stackIn) {
        return super.getDescription() + StringDecoder.decode("YTMxZGRkOWQ4YzVjMDVjYmNhNTY2YWY1NmY2NTNlMzVmNjZjSOSC") +
                (String) this.transform.apply(stackIn);
    }

}
