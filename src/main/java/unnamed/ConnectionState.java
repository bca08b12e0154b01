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
    HANDSHAKING(-1),
    PLAY(0),
    STATUS(1),
    LOGIN(2);

    private static final Map<Integer, ConnectionState> BY_ID = Maps.newHashMap();
    private static final Map<Class<?>, ConnectionState> BY_PACKET = Maps.newHashMap();
    private final int id;
    private final Map<PacketDirection, HashBiMap<Integer, Class<?>>> packets = Maps.newEnumMap(PacketDirection.class);

    ConnectionState(int id) {
        this.id = id;
    }

    private ConnectionState register(PacketDirection direction, Class<? extends Processor> type) {
        HashBiMap<Integer, Class<?>> ids = packets.get(direction);
        if (ids == null) {
            ids = HashBiMap.create();
            packets.put(direction, ids);
        }
        if (ids.containsValue(type)) {
            throw new IllegalArgumentException(direction + " packet " + type + " is already registered");
        }
        ids.put(ids.size(), type);
        BY_PACKET.put(type, this);
        return this;
    }

    public int getId() {
        return id;
    }

    public Integer getPacketId(PacketDirection direction, Processor packet) {
        HashBiMap<Integer, Class<?>> ids = packets.get(direction);
        return ids == null ? null : ids.inverse().get(packet.getClass());
    }

    /**
     * A new, empty packet of the given id, to be read from the buffer; null for an unknown id.
     */
    public Processor getProcessor(PacketDirection direction, int packetId) {
        HashBiMap<Integer, Class<?>> ids = packets.get(direction);
        Class<?> type = ids == null ? null : ids.get(packetId);
        if (type == null) {
            return null;
        }
        try {
            return (Processor) type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static ConnectionState getById(int id) {
        return BY_ID.get(id);
    }

    public static ConnectionState getFromPacket(Processor packet) {
        return BY_PACKET.get(packet.getClass());
    }

    static {
        for (ConnectionState state : values()) {
            BY_ID.put(state.id, state);
        }
        HANDSHAKING.register(PacketDirection.INBOUND, ItemStackPacket.class);
        STATUS.register(PacketDirection.INBOUND, VisitorAdapter.class)
            .register(PacketDirection.OUTBOUND, JsonPayload.class)
            .register(PacketDirection.INBOUND, LongValue.class)
            .register(PacketDirection.OUTBOUND, LongPacket.class);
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
            .register(PacketDirection.INBOUND, LimitedLabel.class);
    }
}
