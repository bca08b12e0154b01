package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.embedded.EmbeddedChannel;
import io.netty.handler.codec.CorruptedFrameException;
import io.netty.handler.codec.DecoderException;


import java.net.InetAddress;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.jupiter.api.Test;

class NetworkTest {

    private static PacketBuffer payload(int id, String text) {
        PacketBuffer buf = new PacketBuffer(Unpooled.buffer());
        buf.writeVarInt(id);
        buf.writeString(text);
        return buf;
    }

    /** Bytes written out through the channel's outbound handlers, joined into one buffer. */
    private static ByteBuf drain(EmbeddedChannel channel) {
        ByteBuf all = Unpooled.buffer();
        for (Object o; (o = channel.readOutbound()) != null; ) {
            all.writeBytes((ByteBuf) o);
        }
        return all;
    }

    @Test
    void framesAreSplitAtTheirLengthPrefix() {
        PacketBuffer wire = new PacketBuffer(Unpooled.buffer());
        for (PacketBuffer packet : new PacketBuffer[] {payload(300, "first"), payload(1, "second")}) {
            wire.writeVarInt(packet.readableBytes());
            wire.writeBytes(packet);
        }
        EmbeddedChannel in = new EmbeddedChannel(new PacketDecoder2());
        // split mid-frame: the splitter waits for the rest
        in.writeInbound(wire.readBytes(5));
        assertNull(in.readInbound());
        in.writeInbound(wire);
        PacketBuffer first = new PacketBuffer((ByteBuf) in.readInbound());
        assertEquals(300, first.readVarInt());
        assertEquals("first", first.readString(16));
        assertEquals(payload(1, "second"), in.readInbound());
    }

    @Test
    void malformedInputIsRefused() {
        EmbeddedChannel splitter = new EmbeddedChannel(new PacketDecoder2());
        assertThrows(CorruptedFrameException.class, () -> splitter.writeInbound(Unpooled.wrappedBuffer(new byte[] {-1, -1, -1, 1})));

        assertThrows(DecoderException.class, () -> new PacketBuffer(Unpooled.buffer()).writeString("too long").readString(4));
        assertThrows(RuntimeException.class, () -> new PacketBuffer(Unpooled.wrappedBuffer(new byte[] {-1, -1, -1, -1, -1, 1})).readVarInt());
    }

    @Test
    void encryptedBytesDecryptBack() throws Exception {
        SecretKeySpec key = new SecretKeySpec(new byte[16], "AES");
        Cipher enc = Cipher.getInstance("AES/CFB8/NoPadding");
        enc.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(key.getEncoded()));
        Cipher dec = Cipher.getInstance("AES/CFB8/NoPadding");
        dec.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(key.getEncoded()));

        EmbeddedChannel out = new EmbeddedChannel(new CipherEncoder(enc));
        out.writeOutbound(payload(7, "secret"));
        ByteBuf wire = drain(out);
        assertNotEquals(payload(7, "secret"), wire);

        EmbeddedChannel in = new EmbeddedChannel(new DecryptingDecoder(dec));
        in.writeInbound(wire);
        assertEquals(payload(7, "secret"), in.readInbound());
    }

    @Test
    void lanAnnouncementsAreRegisteredOncePerAddress() {
        ConnectionRegistry registry = new ConnectionRegistry();
        registry.register(MessageParser.build("Test world", "25565"), InetAddress.getLoopbackAddress());
        registry.register(MessageParser.build("Test world", "25565"), InetAddress.getLoopbackAddress());
        assertTrue(registry.isDirty());
        assertEquals(1, registry.getEntries().size());
        NamedTimestamp game = (NamedTimestamp) registry.getEntries().get(0);
        assertEquals("Test world", game.getName());
        assertTrue(game.getKey().startsWith("127.0.0.1") && game.getKey().endsWith("25565"));

        // an announcement without a port is ignored
        ConnectionRegistry other = new ConnectionRegistry();
        other.register(MessageParser.build("x", "1").replace("[AD]", ""), InetAddress.getLoopbackAddress());
        assertTrue(other.getEntries().isEmpty());
    }
}
