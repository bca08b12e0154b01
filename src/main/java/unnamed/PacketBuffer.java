/*
 * Adds the packet protocol's encodings on top of a netty buffer that it wraps. Each protocol
 * method is built from the basic reads and writes, which forward to the wrapped buffer like every
 * other ByteBuf method here, so both buffers share one reader index and one writer index. Reads
 * must be called in the same order as the matching writes, since nothing in the bytes names a
 * field. Var-ints carry the lengths of byte arrays and strings and the ordinals of enums, and item
 * stacks and tags carry their own markers for none.
 */
package unnamed;

import com.google.common.base.Charsets;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufAllocator;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import io.netty.buffer.ByteBufProcessor;
import io.netty.handler.codec.DecoderException;
import io.netty.handler.codec.EncoderException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.GatheringByteChannel;
import java.nio.channels.ScatteringByteChannel;
import java.nio.charset.Charset;
import java.util.UUID;

/**
 * The buffer packets are read from and written to: a netty buffer (every ByteBuf call goes to the
 * wrapped one) with the protocol's own forms on top: var-ints, var-longs, length-prefixed UTF-8
 * strings and byte arrays, UUIDs and enums by ordinal.
 */
public class PacketBuffer extends ByteBuf {
    /**
     * The wrapped buffer that holds the bytes; every read and write here moves its indices.
     */
    private final ByteBuf buf;

    /**
     * No copy is made: the caller's buffer and this one see the same bytes and indices.
     */
    public PacketBuffer(ByteBuf buf) {
        this.buf = buf;
    }

    /**
     * Bytes a var-int takes: seven value bits per byte, at most five.
     */
    public static int getVarIntSize(int value) {
        // Each pass asks whether the value has no bits at or above position size*7. For 300, size
        // 1 tests bits from 7 up and finds 256 set, then size 2 tests bits from 14 up and finds
        // none, so 300 takes two bytes.
        for (int size = 1; size < 5; ++size) {
            if ((value & -1 << size * 7) == 0) {
                return size;
            }
        }
        // Values of 2^28 and up reach this line, and so does every negative value, because its
        // sign bit is set; writeVarInt also spends five bytes on them.
        return 5;
    }

    public int readVarInt() {
        int value = 0;
        int size = 0;
        byte b;
        do {
            b = readByte();
            // The low seven bits of each byte land seven places above those of the byte before,
            // least significant group first; the bytes 0xAC 0x02 give 0x2C | 2 << 7 = 300.
            value |= (b & 127) << size++ * 7;
            // The check comes after the increment, so five bytes are accepted and a sixth fails,
            // and five is the most writeVarInt ever emits.
            if (size > 5) {
                throw new RuntimeException("VarInt too big");
            }
        } while ((b & 128) == 128);
        return value;
    }

    public long readVarLong() {
        long value = 0L;
        int size = 0;
        byte b;
        do {
            b = readByte();
            // The cast to long comes before the shift, so groups above bit 31 keep their place
            // instead of being shifted within an int.
            value |= (long) (b & 127) << size++ * 7;
            // Ten bytes hold 70 bits, enough for a 64-bit long, so an eleventh byte is refused.
            if (size > 10) {
                throw new RuntimeException("VarLong too big");
            }
        } while ((b & 128) == 128);
        return value;
    }

    public void writeVarInt(int value) {
        // -128 masks every bit above the low seven, so the loop runs while more than one byte's
        // worth is left; each pass writes the low group with the continuation bit 128 set.
        while ((value & -128) != 0) {
            writeByte(value & 127 | 128);
            // The unsigned shift fills with zeros from the left, so a negative value still runs
            // out: -1 writes four 0xFF bytes and then 0x0F.
            value >>>= 7;
        }
        // This last group has no continuation bit, which is what stops readVarInt.
        writeByte(value);
    }

    public void writeVarLong(long value) {
        while ((value & -128L) != 0L) {
            // This is the same scheme as writeVarInt over 64 bits; -1 takes nine 0xFF bytes and a
            // final 0x01, which is ten bytes, the most readVarLong accepts.
            writeByte((int) (value & 127L) | 128);
            value >>>= 7;
        }
        writeByte((int) value);
    }

    public byte[] readByteArray() {
        // The length comes first as a var-int. A negative length fails when the array is
        // allocated, and a length beyond the readable bytes fails in readBytes.
        byte[] bytes = new byte[readVarInt()];
        readBytes(bytes);
        return bytes;
    }

    public void writeByteArray(byte[] bytes) {
        // The length goes before the bytes so that readByteArray knows how many to take.
        writeVarInt(bytes.length);
        writeBytes(bytes);
    }

    public Vec3 readVec3() {
        // The position travels as a single long, packed and unpacked by Vec3's own pair of
        // methods, so both ends must use the same packing.
        return Vec3.fromLong(readLong());
    }

    public void writeVec3(Vec3 pos) {
        writeLong(pos.toLong());
    }

    public UUID readUuid() {
        // Java evaluates arguments left to right, so the first long read is the most significant
        // half, the order in which writeUuid writes them.
        return new UUID(readLong(), readLong());
    }

    public void writeUuid(UUID uuid) {
        writeLong(uuid.getMostSignificantBits());
        writeLong(uuid.getLeastSignificantBits());
    }

    /** A stack as its item id (-1 for none), count, damage and tag; null for none. */
    public ItemStack readItemStack() {
        short id = readShort();
        // Any negative id means no stack, and writeItemStack writes -1 for that case. Nothing else
        // follows it, so the next field starts right after the short.
        if (id < 0) {
            return null;
        }
        // The count byte is read before the damage short because arguments are evaluated in order,
        // which matches the order writeItemStack writes them in.
        ItemStack stack = new ItemStack(EntryRegistry5.getById(id), readByte(), readShort());
        // A tag always follows a stack; a stack without a tag carries the single zero byte from
        // writeNbt.
        stack.setTag(readNbt());
        return stack;
    }

    public void writeItemStack(ItemStack stack) {
        if (stack == null) {
            writeShort(-1);
            return;
        }
        writeShort(EntryRegistry5.getId(stack.getItem()));
        // Netty's writeByte keeps only the low eight bits, so the count travels as one byte.
        writeByte(stack.getCount());
        writeShort(stack.getDamage());
        writeNbt(stack.getTag());
    }

    /** A compound tag read on a budget of 2097152 bits; a lone end byte stands for none. */
    public NbtCompound readNbt() {
        int start = readerIndex();
        // Peeks at one byte, because zero is writeNbt's marker for no tag.
        if (readByte() == 0) {
            return null;
        }
        // Rewinds over the peeked byte so the tag reader sees the root tag from its first byte.
        readerIndex(start);
        // The stream reads from this buffer, so the reader index ends just after the tag.
        return CompressedTagIo.readRootTagLimited(new ByteBufInputStream(this), new BitBudget(2097152L));
    }

    public void writeNbt(NbtCompound tag) {
        if (tag == null) {
            // A single zero byte marks that there is no tag, and it is the byte readNbt looks for.
            writeByte(0);
            return;
        }
        try {
            CompressedTagIo.writeRootTag(tag, new ByteBufOutputStream(this));
        } catch (IOException e) {
            // The I/O failure is wrapped in netty's unchecked EncoderException, so callers need
            // not declare it.
            throw new EncoderException(e);
        }
    }

    public <T extends Enum<T>> T readEnum(Class<T> type) {
        // The ordinal indexes the constants in declaration order, so both ends need the same
        // constants in the same order; an ordinal out of range throws
        // ArrayIndexOutOfBoundsException.
        return type.getEnumConstants()[readVarInt()];
    }

    public void writeEnum(Enum<?> value) {
        // Only the ordinal is sent, not the name, so reordering the constants changes what the
        // bytes mean.
        writeVarInt(value.ordinal());
    }

    /**
     * Reads a var-int byte length and that many UTF-8 bytes; a string longer than maxLength
     * characters (or its bytes longer than four per character) is refused.
     */
    public String readString(int maxLength) {
        int length = readVarInt();
        // This check runs before the array is allocated, so a huge length is refused before any
        // bytes are read; with maxLength 16, up to 64 bytes pass.
        if (length > maxLength * 4) {
            throw new DecoderException("String buffer too long: " + length + " > " + maxLength * 4);
        } else if (length < 0) {
            throw new DecoderException("String buffer length below zero");
        }
        byte[] bytes = new byte[length];
        readBytes(bytes);
        String s = new String(bytes, Charsets.UTF_8);
        // The second check counts the decoded chars: 64 bytes of ASCII decode to 64 chars, which
        // fails against a maxLength of 16.
        if (s.length() > maxLength) {
            throw new DecoderException("String too long: " + s.length() + " > " + maxLength);
        }
        return s;
    }

    public PacketBuffer writeString(String s) {
        byte[] bytes = s.getBytes(Charsets.UTF_8);
        // The limit counts encoded bytes, not characters, so a string of 20000 three-byte
        // characters, which is 60000 bytes, is refused.
        if (bytes.length > Short.MAX_VALUE) {
            throw new EncoderException("String too big: " + bytes.length + " > " + Short.MAX_VALUE);
        }
        writeVarInt(bytes.length);
        writeBytes(bytes);
        // Returns this so that writes can be chained.
        return this;
    }

    public ElementCollection readElementCollection() {
        // The component travels as its JSON text and is read with the widest limit,
        // Short.MAX_VALUE characters.
        return ComponentSerializer.fromJson(readString(Short.MAX_VALUE));
    }

    public void writeElementCollection(ElementCollection component) {
        writeString(ComponentSerializer.toJson(component));
    }

    /**
     * Every method from here on forwards to the wrapped buffer. Those that return ByteBuf mostly
     * return this, so chained calls stay on a PacketBuffer; order(ByteOrder), readBytes(int),
     * readSlice, copy, slice, duplicate and unwrap hand back what the wrapped buffer returns
     * instead.
     */
    public int capacity() { return buf.capacity(); }
    public ByteBuf capacity(int a) { buf.capacity(a); return this; }
    public int maxCapacity() { return buf.maxCapacity(); }
    public ByteBufAllocator alloc() { return buf.alloc(); }
    public ByteOrder order() { return buf.order(); }
    public ByteBuf order(ByteOrder a) { return buf.order(a); }
    public ByteBuf unwrap() { return buf; }
    public boolean isDirect() { return buf.isDirect(); }
    /**
     * readNbt reads and then resets this index to peek at a byte.
     */
    public int readerIndex() { return buf.readerIndex(); }
    public ByteBuf readerIndex(int a) { buf.readerIndex(a); return this; }
    public int writerIndex() { return buf.writerIndex(); }
    public ByteBuf writerIndex(int a) { buf.writerIndex(a); return this; }
    public ByteBuf setIndex(int a, int b) { buf.setIndex(a, b); return this; }
    public int readableBytes() { return buf.readableBytes(); }
    public int writableBytes() { return buf.writableBytes(); }
    public int maxWritableBytes() { return buf.maxWritableBytes(); }
    public boolean isReadable() { return buf.isReadable(); }
    public boolean isReadable(int a) { return buf.isReadable(a); }
    public boolean isWritable() { return buf.isWritable(); }
    public boolean isWritable(int a) { return buf.isWritable(a); }
    public ByteBuf clear() { buf.clear(); return this; }
    public ByteBuf markReaderIndex() { buf.markReaderIndex(); return this; }
    public ByteBuf resetReaderIndex() { buf.resetReaderIndex(); return this; }
    public ByteBuf markWriterIndex() { buf.markWriterIndex(); return this; }
    public ByteBuf resetWriterIndex() { buf.resetWriterIndex(); return this; }
    public ByteBuf discardReadBytes() { buf.discardReadBytes(); return this; }
    public ByteBuf discardSomeReadBytes() { buf.discardSomeReadBytes(); return this; }
    public ByteBuf ensureWritable(int a) { buf.ensureWritable(a); return this; }
    public int ensureWritable(int a, boolean b) { return buf.ensureWritable(a, b); }
    public boolean getBoolean(int a) { return buf.getBoolean(a); }
    public byte getByte(int a) { return buf.getByte(a); }
    public short getUnsignedByte(int a) { return buf.getUnsignedByte(a); }
    public short getShort(int a) { return buf.getShort(a); }
    public int getUnsignedShort(int a) { return buf.getUnsignedShort(a); }
    public int getMedium(int a) { return buf.getMedium(a); }
    public int getUnsignedMedium(int a) { return buf.getUnsignedMedium(a); }
    public int getInt(int a) { return buf.getInt(a); }
    public long getUnsignedInt(int a) { return buf.getUnsignedInt(a); }
    public long getLong(int a) { return buf.getLong(a); }
    public char getChar(int a) { return buf.getChar(a); }
    public float getFloat(int a) { return buf.getFloat(a); }
    public double getDouble(int a) { return buf.getDouble(a); }
    public ByteBuf getBytes(int a, ByteBuf b) { buf.getBytes(a, b); return this; }
    public ByteBuf getBytes(int a, ByteBuf b, int c) { buf.getBytes(a, b, c); return this; }
    public ByteBuf getBytes(int a, ByteBuf b, int c, int d) { buf.getBytes(a, b, c, d); return this; }
    public ByteBuf getBytes(int a, byte[] b) { buf.getBytes(a, b); return this; }
    public ByteBuf getBytes(int a, byte[] b, int c, int d) { buf.getBytes(a, b, c, d); return this; }
    public ByteBuf getBytes(int a, ByteBuffer b) { buf.getBytes(a, b); return this; }
    public ByteBuf getBytes(int a, OutputStream b, int c) throws IOException { buf.getBytes(a, b, c); return this; }
    public int getBytes(int a, GatheringByteChannel b, int c) throws IOException { return buf.getBytes(a, b, c); }
    public ByteBuf setBoolean(int a, boolean b) { buf.setBoolean(a, b); return this; }
    public ByteBuf setByte(int a, int b) { buf.setByte(a, b); return this; }
    public ByteBuf setShort(int a, int b) { buf.setShort(a, b); return this; }
    public ByteBuf setMedium(int a, int b) { buf.setMedium(a, b); return this; }
    public ByteBuf setInt(int a, int b) { buf.setInt(a, b); return this; }
    public ByteBuf setLong(int a, long b) { buf.setLong(a, b); return this; }
    public ByteBuf setChar(int a, int b) { buf.setChar(a, b); return this; }
    public ByteBuf setFloat(int a, float b) { buf.setFloat(a, b); return this; }
    public ByteBuf setDouble(int a, double b) { buf.setDouble(a, b); return this; }
    public ByteBuf setBytes(int a, ByteBuf b) { buf.setBytes(a, b); return this; }
    public ByteBuf setBytes(int a, ByteBuf b, int c) { buf.setBytes(a, b, c); return this; }
    public ByteBuf setBytes(int a, ByteBuf b, int c, int d) { buf.setBytes(a, b, c, d); return this; }
    public ByteBuf setBytes(int a, byte[] b) { buf.setBytes(a, b); return this; }
    public ByteBuf setBytes(int a, byte[] b, int c, int d) { buf.setBytes(a, b, c, d); return this; }
    public ByteBuf setBytes(int a, ByteBuffer b) { buf.setBytes(a, b); return this; }
    public int setBytes(int a, InputStream b, int c) throws IOException { return buf.setBytes(a, b, c); }
    public int setBytes(int a, ScatteringByteChannel b, int c) throws IOException { return buf.setBytes(a, b, c); }
    public ByteBuf setZero(int a, int b) { buf.setZero(a, b); return this; }
    public boolean readBoolean() { return buf.readBoolean(); }
    /**
     * Every protocol read above is built on this and the other primitive reads, so each one
     * consumes bytes from the wrapped buffer.
     */
    public byte readByte() { return buf.readByte(); }
    public short readUnsignedByte() { return buf.readUnsignedByte(); }
    public short readShort() { return buf.readShort(); }
    public int readUnsignedShort() { return buf.readUnsignedShort(); }
    public int readMedium() { return buf.readMedium(); }
    public int readUnsignedMedium() { return buf.readUnsignedMedium(); }
    public int readInt() { return buf.readInt(); }
    public long readUnsignedInt() { return buf.readUnsignedInt(); }
    public long readLong() { return buf.readLong(); }
    public char readChar() { return buf.readChar(); }
    public float readFloat() { return buf.readFloat(); }
    public double readDouble() { return buf.readDouble(); }
    public ByteBuf readBytes(int a) { return buf.readBytes(a); }
    public ByteBuf readSlice(int a) { return buf.readSlice(a); }
    public ByteBuf readBytes(ByteBuf a) { buf.readBytes(a); return this; }
    public ByteBuf readBytes(ByteBuf a, int b) { buf.readBytes(a, b); return this; }
    public ByteBuf readBytes(ByteBuf a, int b, int c) { buf.readBytes(a, b, c); return this; }
    public ByteBuf readBytes(byte[] a) { buf.readBytes(a); return this; }
    public ByteBuf readBytes(byte[] a, int b, int c) { buf.readBytes(a, b, c); return this; }
    public ByteBuf readBytes(ByteBuffer a) { buf.readBytes(a); return this; }
    public ByteBuf readBytes(OutputStream a, int b) throws IOException { buf.readBytes(a, b); return this; }
    public int readBytes(GatheringByteChannel a, int b) throws IOException { return buf.readBytes(a, b); }
    public ByteBuf skipBytes(int a) { buf.skipBytes(a); return this; }
    public ByteBuf writeBoolean(boolean a) { buf.writeBoolean(a); return this; }
    /**
     * The var-int and var-long writers send each of their bytes through here.
     */
    public ByteBuf writeByte(int a) { buf.writeByte(a); return this; }
    public ByteBuf writeShort(int a) { buf.writeShort(a); return this; }
    public ByteBuf writeMedium(int a) { buf.writeMedium(a); return this; }
    public ByteBuf writeInt(int a) { buf.writeInt(a); return this; }
    public ByteBuf writeLong(long a) { buf.writeLong(a); return this; }
    public ByteBuf writeChar(int a) { buf.writeChar(a); return this; }
    public ByteBuf writeFloat(float a) { buf.writeFloat(a); return this; }
    public ByteBuf writeDouble(double a) { buf.writeDouble(a); return this; }
    public ByteBuf writeBytes(ByteBuf a) { buf.writeBytes(a); return this; }
    public ByteBuf writeBytes(ByteBuf a, int b) { buf.writeBytes(a, b); return this; }
    public ByteBuf writeBytes(ByteBuf a, int b, int c) { buf.writeBytes(a, b, c); return this; }
    public ByteBuf writeBytes(byte[] a) { buf.writeBytes(a); return this; }
    public ByteBuf writeBytes(byte[] a, int b, int c) { buf.writeBytes(a, b, c); return this; }
    public ByteBuf writeBytes(ByteBuffer a) { buf.writeBytes(a); return this; }
    public int writeBytes(InputStream a, int b) throws IOException { return buf.writeBytes(a, b); }
    public int writeBytes(ScatteringByteChannel a, int b) throws IOException { return buf.writeBytes(a, b); }
    public ByteBuf writeZero(int a) { buf.writeZero(a); return this; }
    public int indexOf(int a, int b, byte c) { return buf.indexOf(a, b, c); }
    public int bytesBefore(byte a) { return buf.bytesBefore(a); }
    public int bytesBefore(int a, byte b) { return buf.bytesBefore(a, b); }
    public int bytesBefore(int a, int b, byte c) { return buf.bytesBefore(a, b, c); }
    public int forEachByte(ByteBufProcessor a) { return buf.forEachByte(a); }
    public int forEachByte(int a, int b, ByteBufProcessor c) { return buf.forEachByte(a, b, c); }
    public int forEachByteDesc(ByteBufProcessor a) { return buf.forEachByteDesc(a); }
    public int forEachByteDesc(int a, int b, ByteBufProcessor c) { return buf.forEachByteDesc(a, b, c); }
    public ByteBuf copy() { return buf.copy(); }
    public ByteBuf copy(int a, int b) { return buf.copy(a, b); }
    public ByteBuf slice() { return buf.slice(); }
    public ByteBuf slice(int a, int b) { return buf.slice(a, b); }
    public ByteBuf duplicate() { return buf.duplicate(); }
    public int nioBufferCount() { return buf.nioBufferCount(); }
    public ByteBuffer nioBuffer() { return buf.nioBuffer(); }
    public ByteBuffer nioBuffer(int a, int b) { return buf.nioBuffer(a, b); }
    public ByteBuffer internalNioBuffer(int a, int b) { return buf.internalNioBuffer(a, b); }
    public ByteBuffer[] nioBuffers() { return buf.nioBuffers(); }
    public ByteBuffer[] nioBuffers(int a, int b) { return buf.nioBuffers(a, b); }
    public boolean hasArray() { return buf.hasArray(); }
    public byte[] array() { return buf.array(); }
    public int arrayOffset() { return buf.arrayOffset(); }
    public boolean hasMemoryAddress() { return buf.hasMemoryAddress(); }
    public long memoryAddress() { return buf.memoryAddress(); }
    public String toString(Charset a) { return buf.toString(a); }
    public String toString(int a, int b, Charset c) { return buf.toString(a, b, c); }
    /**
     * hashCode and equals go to the wrapped buffer, so a PacketBuffer compares as its wrapped
     * buffer does.
     */
    public int hashCode() { return buf.hashCode(); }
    public boolean equals(Object a) { return buf.equals(a); }
    public int compareTo(ByteBuf a) { return buf.compareTo(a); }
    public String toString() { return buf.toString(); }
    /**
     * Reference counting belongs to the wrapped buffer, so retaining or releasing a PacketBuffer
     * changes the count of the buffer it wraps.
     */
    public ByteBuf retain(int a) { buf.retain(a); return this; }
    public ByteBuf retain() { buf.retain(); return this; }
    public int refCnt() { return buf.refCnt(); }
    public boolean release() { return buf.release(); }
    public boolean release(int a) { return buf.release(a); }

}
