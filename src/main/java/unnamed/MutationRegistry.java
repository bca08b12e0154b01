/*
 * Holds two items added at construction and serves them, plus a text element built from a decoded
 * string, through ItemSource2.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class MutationRegistry implements ItemSource2 {
    private final List items = Lists.newArrayList();
    private static final String typeName = "CL_00001928"; //$NON-NLS-1$

    public MutationRegistry() {
        items.add(new SortedItemList());
        items.add(new ComponentGroup2());
    }

    @Override
    public List getItems() {
        // Returns the field itself, so a caller that adds or removes items changes this registry.
        return items;
    }

    @Override
    public ElementCollection getElements() {
        return new TextComponent(StringDecoder.decode("Y2NlNWQ4YzU5NjNiYzAyODdkZTYzNWJjN2NjZTcyOThhSOSC"));
    }
}
