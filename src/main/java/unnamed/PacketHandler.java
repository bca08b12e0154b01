/*
 * Interface for sending and supplying widgets, encoding a widget as an EntryList2 response, and
 * taking slots, stacks and responses.
 */
package unnamed;

public interface PacketHandler {
    void sendPacket(AbstractHighlightWidget packetRegistry);

    AbstractHighlightWidget getWidget();

    EntryList2 encodeResponse(AbstractHighlightWidget slotEntity);

    void handleResponse(EntryList2 inventory);

    void handleListener(StackSlot slot);

    void handleSink(ItemStack itemStack);

    ElementCollection getElements();
}
