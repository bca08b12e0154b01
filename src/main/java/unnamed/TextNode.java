/*
 * Holds one box state with a repeat count and renders it as text. The state comes from the box
 * default or from a meta index, and the version picks the registry key or the numeric id in
 * toString.
 */
package unnamed;

/**
 * A TextNode has a box state, and it represents one or more consecutive identical boxes.
 */
public class TextNode {
    private KeyedStore state;
    /**
     * The number of identical boxes represented by the node.
     */
    private int count = 1;
    /**
     * The constructor's index argument feeds getStateFromMeta and is not stored here, so this
     * stays 0 until setIndex is called.
     */
    private int index;
    private final int version;
    private static final String CLASS_CODE = "CL_00000441";

    public TextNode(int count, Box box) {
        // Defaults the version to 3, so toString uses the registry key path.
        this(3, count, box);
    }

    public TextNode(int version, int count, Box box) {
        this.version = version;
        this.count = count;
        state = box.defaultState();
    }

    public TextNode(int version, int count, Box box, int index) {
        this(version, count, box);
        // Replaces the default state that the delegated constructor just set.
        state = box.getStateFromMeta(index);
    }
    public int getCount() {
        return count;
    }

    public KeyedStore getState() {
        return state;
    }

    private Box getBox() {
        return state.getBlock();
    }

    /**
     * Reads the meta back from the current state; toString appends it only when positive.
     */
    private int computeDepth() {
        return getBox().getMetaFromState(state);
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public String toString() {
        // Uses the identifier from the registry for version 3 and later,
        // the internal id otherwise.
        String str;
        if (version >= 3) {
            ResourceKey key = (ResourceKey) Box.REGISTRY.getKeyFor(getBox());
            // A box with no registered key falls back to translated text.
            str = key == null ? Translations.translate("MDc4ZTBlMTZhNjlkMWQzN2NlMDU4MGRhOTFlMTcwMzUwYTEwYzNiYjU1SOSC")
            : key.toString();
            // The count is prefixed only when it exceeds one, so a count of 4 yields 4, a
            // separator, then the key.
            if (count > 1) {
                str = count + Translations.translate("ZDU3NmE2Y2JjOTUzODRmMzNkMTBmYTVmMWU5NzJlZGYxODc4MDViZDQ5OTNmSOSC") + str;
            }
        } else {
            str = Integer.toString(Box.getIdFromBlock(getBox()));
            if (count > 1) {
                str = count + Translations.translate("NTQ3MzdmYmRhOGNhOGE5ODFjNjI4NmM0NTM0MDI3MmFjYmNlZTgzYzYySOSC") + str;
            }
        }
        var depth = computeDepth();
        if (depth > 0) {
            str += Translations.translate("NmNlNWE2MTI0Y2UzMGEzYzE5OTJhNDI4NjI0N2Y1MDQ3NTMyMjk5ODdmYzM2SOSC") + depth;
        }
        return str;
    }
}
