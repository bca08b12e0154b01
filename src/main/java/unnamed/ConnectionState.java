/*
 * Holds, for each protocol state, two per-direction tables of packet classes, where a packet's
 * numeric id is the order in which it was registered. getPacketId turns a packet into its id for
 * writing. getProcessor turns an id read from the wire back into a fresh, empty packet.
 * getFromPacket finds the state a packet class belongs to, and getById maps the handshake's state
 * number to a state. All tables are filled once in the static block and only read after that.
 */
package unnamed;

import com.google.common.collect.HashBiMap;
import com.google.common.collect.Maps;

import java.util.Map;

/**
 * The stages of a connection and the packets each one knows: a packet's id is its place among
 * the packets registered for its state and direction. The handshake's next-state field names a
 * state by id.
 */
public enum ConnectionState {
    /**
     * Id -1 is never sent in a handshake, since only the other states are named as a next state.
     */
    HANDSHAKING(-1),
    PLAY(0),
    STATUS(1),
    LOGIN(2);

    /**
     * Filled in the static block from each state's id.
     */
    private static final Map<Integer, ConnectionState> BY_ID = Maps.newHashMap();
    /**
     * Maps a packet class to the state that registered it. If a class were registered under two
     * states, the later one would win.
     */
    private static final Map<Class<?>, ConnectionState> BY_PACKET = Maps.newHashMap();
    private final int id;
    /**
     * One id-to-class bimap per direction, created on the first registration in that direction.
     */
    private final Map<PacketDirection, HashBiMap<Integer, Class<?>>> packets = Maps.newEnumMap(PacketDirection.class);

    ConnectionState(int id) {
        this.id = id;
    }

    /**
     * Ids are counted separately per state and direction, so interleaving directions in a chain
     * does not shift them. Returns this so registrations can be chained.
     */
    private ConnectionState register(PacketDirection direction, Class<? extends Processor> type) {
        HashBiMap<Integer, Class<?>> ids = packets.get(direction);
        if (ids == null) {
            ids = HashBiMap.create();
            packets.put(direction, ids);
        }
        // A class may appear only once per state and direction, otherwise it would have two ids.
        if (ids.containsValue(type)) {
            throw new IllegalArgumentException(direction + " packet " + type + " is already registered");
        }
        // The new id is the table's current size: the first class gets 0, the next 1, and so on.
        // Reordering the registrations therefore changes the ids on the wire.
        ids.put(ids.size(), type);
        BY_PACKET.put(type, this);
        return this;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns null when the direction has no packets in this state or the packet's class is not
     * among them.
     */
    public Integer getPacketId(PacketDirection direction, Processor packet) {
        HashBiMap<Integer, Class<?>> ids = packets.get(direction);
        // The inverse view gives the class-to-id lookup without a second map.
        return ids == null ? null : ids.inverse().get(packet.getClass());
    }

    /**
     * A new, empty packet of the given id, to be read from the buffer; null for an unknown id.
     */
    public Processor getProcessor(PacketDirection direction, int packetId) {
        HashBiMap<Integer, Class<?>> ids = packets.get(direction);
        Class<?> type = ids == null ? null : ids.get(packetId);
        // Unknown ids give null, not an exception, so the caller decides how to handle them.
        if (type == null) {
            return null;
        }
        try {
            // Every registered class needs a no-argument constructor; its fields are filled by
            // reading the buffer afterwards.
            return (Processor) type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            // A class without an accessible no-argument constructor fails only here, on the first
            // time its id is read.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns null for a number that is not a state's id.
     */
    public static ConnectionState getById(int id) {
        return BY_ID.get(id);
    }

    public static ConnectionState getFromPacket(Processor packet) {
        return BY_PACKET.get(packet.getClass());
    }

    static {
        // Runs after all constants and both static maps exist, so register can write into
        // BY_PACKET. Registering from the constructor would find those maps still null.
        for (ConnectionState state : values()) {
            BY_ID.put(state.id, state);
        }
        // The handshake has one packet, sent by the client and filed as INBOUND, with id 0.
        HANDSHAKING.register(PacketDirection.INBOUND, ItemStackPacket.class);
        // The pinger sends VisitorAdapter (inbound id 0) and LongValue (inbound id 1). The server
        // answers with JsonPayload (outbound id 0) and LongPacket (outbound id 1).
        STATUS.register(PacketDirection.INBOUND, VisitorAdapter.class)
            .register(PacketDirection.OUTBOUND, JsonPayload.class)
            .register(PacketDirection.INBOUND, LongValue.class)
            .register(PacketDirection.OUTBOUND, LongPacket.class);
        // Outbound ids run from 0 for Chunk2 to 3 for IntTarget. Inbound ids are 0 for
        // ProfileHolder and 1 for SecretKeyEnvelope.
        LOGIN.register(PacketDirection.OUTBOUND, Chunk2.class)
            .register(PacketDirection.OUTBOUND, NamedPublicKey.class)
            .register(PacketDirection.OUTBOUND, SkullProfile.class)
            .register(PacketDirection.OUTBOUND, IntTarget.class)
            .register(PacketDirection.INBOUND, ProfileHolder.class)
            .register(PacketDirection.INBOUND, SecretKeyEnvelope.class);
        // The play packets a client sends; their ids, by this order, are chosen for this build.
        PLAY.register(PacketDirection.INBOUND, Effect.class)
            .register(PacketDirection.INBOUND, BoundedText.class)
            .register(PacketDirection.INBOUND, PositionPacket.class)
            .register(PacketDirection.INBOUND, ScaledFlagHolder.class)
            .register(PacketDirection.INBOUND, PositionData.class)
            .register(PacketDirection.INBOUND, FloatPairPacket.class)
            .register(PacketDirection.INBOUND, SerializedBox.class)
            .register(PacketDirection.INBOUND, StatePacket.class)
            .register(PacketDirection.INBOUND, TintedSlot.class)
            .register(PacketDirection.INBOUND, ShortValue.class)
            .register(PacketDirection.INBOUND, EventVisitorAdapter.class)
            .register(PacketDirection.INBOUND, IndexedDescriptor.class)
            .register(PacketDirection.INBOUND, FloatPairFlags.class)
            .register(PacketDirection.INBOUND, SlotPacket.class)
            .register(PacketDirection.INBOUND, FlagsState.class)
            .register(PacketDirection.INBOUND, SerializedRecord.class)
            .register(PacketDirection.INBOUND, IndexedRecord.class)
            .register(PacketDirection.INBOUND, BytePairPacket2.class)
            .register(PacketDirection.INBOUND, TexturedQuad2.class)
            .register(PacketDirection.INBOUND, ByteCodec.class)
            .register(PacketDirection.INBOUND, ComponentPacket.class)
            .register(PacketDirection.INBOUND, SettingsPacket.class)
            .register(PacketDirection.INBOUND, HandleWrapper.class)
            .register(PacketDirection.INBOUND, CustomPayloadPacket.class)
            .register(PacketDirection.INBOUND, UuidHolder.class)
            .register(PacketDirection.INBOUND, LimitedLabel.class)
            .register(PacketDirection.INBOUND, SelectionContext.class);
        // The client play packets (NodeVisitor2), ids in this order.
        PLAY.register(PacketDirection.OUTBOUND, BinaryCodec.class)
            .register(PacketDirection.OUTBOUND, BinaryPayload.class)
            .register(PacketDirection.OUTBOUND, BlockUpdatePacket.class)
            .register(PacketDirection.OUTBOUND, BoundedPacket.class)
            .register(PacketDirection.OUTBOUND, BoundsPacket.class)
            .register(PacketDirection.OUTBOUND, ByteFloatPair.class)
            .register(PacketDirection.OUTBOUND, BytePacket.class)
            .register(PacketDirection.OUTBOUND, ChunkData2.class)
            .register(PacketDirection.OUTBOUND, ChunkDataPacket.class)
            .register(PacketDirection.OUTBOUND, ChunkSection.class)
            .register(PacketDirection.OUTBOUND, ColorPacket.class)
            .register(PacketDirection.OUTBOUND, ColorPacket2.class)
            .register(PacketDirection.OUTBOUND, ColorSample.class)
            .register(PacketDirection.OUTBOUND, ContextVisitor2.class)
            .register(PacketDirection.OUTBOUND, CountSerializable.class)
            .register(PacketDirection.OUTBOUND, CountsMap.class)
            .register(PacketDirection.OUTBOUND, DataEntry.class)
            .register(PacketDirection.OUTBOUND, DataEntry2.class)
            .register(PacketDirection.OUTBOUND, DataPacket.class)
            .register(PacketDirection.OUTBOUND, DelegatingVisitor.class)
            .register(PacketDirection.OUTBOUND, DoubleStatePacket.class)
            .register(PacketDirection.OUTBOUND, EntityPositionPacket2.class)
            .register(PacketDirection.OUTBOUND, EntryData.class)
            .register(PacketDirection.OUTBOUND, EntryListSerializer.class)
            .register(PacketDirection.OUTBOUND, EntryTable2.class)
            .register(PacketDirection.OUTBOUND, ExplosionPacket.class)
            .register(PacketDirection.OUTBOUND, ExtraPacket.class)
            .register(PacketDirection.OUTBOUND, FlaggedIndex.class)
            .register(PacketDirection.OUTBOUND, FlaggedPacket.class)
            .register(PacketDirection.OUTBOUND, FlagsPayload.class)
            .register(PacketDirection.OUTBOUND, FloatRecord.class)
            .register(PacketDirection.OUTBOUND, Force.class)
            .register(PacketDirection.OUTBOUND, HeaderPacket.class)
            .register(PacketDirection.OUTBOUND, IntArrayData.class)
            .register(PacketDirection.OUTBOUND, IntRangeNode.class)
            .register(PacketDirection.OUTBOUND, ItemList5.class)
            .register(PacketDirection.OUTBOUND, ItemStackEntry.class)
            .register(PacketDirection.OUTBOUND, LightPoint.class)
            .register(PacketDirection.OUTBOUND, MapMarkerData.class)
            .register(PacketDirection.OUTBOUND, ModePacket.class)
            .register(PacketDirection.OUTBOUND, ModeRecord.class)
            .register(PacketDirection.OUTBOUND, ModelBinding.class)
            .register(PacketDirection.OUTBOUND, NodeVisitor5.class)
            .register(PacketDirection.OUTBOUND, NodeVisitorImpl.class)
            .register(PacketDirection.OUTBOUND, ObjectArrayBlock.class)
            .register(PacketDirection.OUTBOUND, PackedEntryTable.class)
            .register(PacketDirection.OUTBOUND, PackedVelocity.class)
            .register(PacketDirection.OUTBOUND, PacketData.class)
            .register(PacketDirection.OUTBOUND, PacketMessage.class)
            .register(PacketDirection.OUTBOUND, PageNode.class)
            .register(PacketDirection.OUTBOUND, PathWrapper.class)
            .register(PacketDirection.OUTBOUND, PlayerInfoPacket.class)
            .register(PacketDirection.OUTBOUND, PrioritizedItem.class)
            .register(PacketDirection.OUTBOUND, ProtocolPacket.class)
            .register(PacketDirection.OUTBOUND, SerialPayload.class)
            .register(PacketDirection.OUTBOUND, SerialRecord.class)
            .register(PacketDirection.OUTBOUND, SerializableRecord.class)
            .register(PacketDirection.OUTBOUND, SetSlotPacket.class)
            .register(PacketDirection.OUTBOUND, SettingsEntry.class)
            .register(PacketDirection.OUTBOUND, ShapePacket.class)
            .register(PacketDirection.OUTBOUND, SkyColorSettings.class)
            .register(PacketDirection.OUTBOUND, SlotEntry.class)
            .register(PacketDirection.OUTBOUND, StackData.class)
            .register(PacketDirection.OUTBOUND, StatusPacket.class)
            .register(PacketDirection.OUTBOUND, StatusPacket3.class)
            .register(PacketDirection.OUTBOUND, StringArrayHolder.class)
            .register(PacketDirection.OUTBOUND, TagList.class)
            .register(PacketDirection.OUTBOUND, TargetHolder.class)
            .register(PacketDirection.OUTBOUND, TwoLongPacket.class)
            .register(PacketDirection.OUTBOUND, TypedPacket.class)
            .register(PacketDirection.OUTBOUND, VisitableNode.class)
            // an entity's small moves (the server's entity tracker sends them)
            .register(PacketDirection.OUTBOUND, BytePairPacket.class)
            .register(PacketDirection.OUTBOUND, ByteRecord.class)
            .register(PacketDirection.OUTBOUND, DualByteFlagTag.class);
    }
}
