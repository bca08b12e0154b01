/*
 * Tests the tag tree and its text form. Compounds are written to bytes and read back, typed
 * getters are called on missing or mistyped keys, and merge and copy are checked. The binary
 * reader is checked against a size budget and against deep nesting. Tag text is parsed through
 * ConfigParser, and a GameProfile goes through a compressed save and load. The two helpers pair
 * up: bytes writes a tag through its own write method, and read feeds those bytes into a fresh
 * NbtCompound at depth 0 with the given BitBudget.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class NbtTest {
    /**
     * Only the tag's own write output goes into the array, which is the form NbtCompound.read
     * takes back in the read helper.
     */
    private static byte[] bytes(Tag tag) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        tag.write(new DataOutputStream(out));
        return out.toByteArray();
    }

    /**
     * The depth starts at 0 here. Tests that must succeed pass BitBudget.ZERO, and the budget test
     * passes a limit of 64.
     */
    private static NbtCompound read(byte[] data, BitBudget budget) throws Exception {
        NbtCompound compound = new NbtCompound();
        compound.read(new DataInputStream(new ByteArrayInputStream(data)), 0, budget);
        return compound;
    }

    @Test
    void compoundWithEveryTagTypeWritesToBytesAndReadsBack() throws Exception {
        NbtCompound nbt = new NbtCompound();
        nbt.putByte("b", (byte) -3);
        nbt.putShort("s", (short) 300);
        nbt.putInt("i", 70000);
        nbt.putLong("l", 1L << 40);
        nbt.putFloat("f", 1.5F);
        nbt.putDouble("d", -2.25D);
        nbt.putByteArray("ba", new byte[] {1, 2});
        nbt.putString("str", "text");
        ListTag list = new ListTag();
        list.add(new IntTag(4));
        list.add(new IntTag(5));
        nbt.put("list", list);
        NbtCompound inner = new NbtCompound();
        inner.putBoolean("flag", true);
        nbt.put("inner", inner);
        nbt.putIntArray("ia", new int[] {7, 8, 9});

        // One tag of each kind is put in, so equality after the round trip covers every writer and
        // reader pair.
        NbtCompound back = read(bytes(nbt), BitBudget.ZERO);

        assertEquals(nbt, back);
        // Eleven keys, one for each put above, none lost or duplicated.
        assertEquals(11, back.keySet().size());
        assertEquals(70000, back.getInt("i"));
        assertEquals(1L << 40, back.getLong("l"));
        assertEquals("text", back.getString("str"));
        // The list of IntTags is fetched by passing 3 as the type number.
        assertEquals(5, ((IntTag) back.getList("list", 3).get(1)).asInt());
        assertTrue(back.getCompound("inner").getBoolean("flag"));
        assertArrayEquals(new int[] {7, 8, 9}, back.getIntArray("ia"));
        assertArrayEquals(new byte[] {1, 2}, back.getByteArray("ba"));
    }

    @Test
    void wrongTypeOrMissingKeyGivesEmptyValues() {
        NbtCompound nbt = new NbtCompound();
        nbt.putString("name", "x");
        nbt.putDouble("d", 2.9D);
        ListTag list = new ListTag();
        list.add(new StringTag("a"));
        nbt.put("list", list);

        // A mistyped key gives an empty value, not an exception: 0 for a string and "" for a
        // double. The double 2.9 read as an int is narrowed to 2.
        assertEquals(0, nbt.getInt("name"));
        assertEquals("", nbt.getString("d"));
        assertEquals(2, nbt.getInt("d"));
        // Under the type number 99 the double key counts as present but the string key does not.
        assertTrue(nbt.contains("d", 99));
        assertFalse(nbt.contains("name", 99));
        // The list holds StringTags, so asking for type 10 returns an empty list.
        assertEquals(0, nbt.getList("list", 10).size());
        assertTrue(nbt.getCompound("name").isEmpty());
        assertEquals(0, nbt.getIntArray("missing").length);
    }

    @Test
    void mergeJoinsNestedCompoundsAndCopyIsDeep() {
        NbtCompound a = new NbtCompound();
        NbtCompound ai = new NbtCompound();
        ai.putInt("x", 1);
        a.put("in", ai);
        NbtCompound b = new NbtCompound();
        NbtCompound bi = new NbtCompound();
        bi.putInt("y", 2);
        b.put("in", bi);

        // Both sides hold a compound under "in". Merging joins their keys, so "in" ends with both
        // x and y and is not replaced by b's copy.
        a.merge(b);
        NbtCompound copy = (NbtCompound) a.copy();
        // Changing a's nested compound after copying leaves the copy's x at 1, which shows the
        // copy reaches into nested compounds.
        a.getCompound("in").putInt("x", 9);

        assertEquals(1, copy.getCompound("in").getInt("x"));
        assertEquals(2, copy.getCompound("in").getInt("y"));
    }

    @Test
    void readingPastTheBudgetOrTooDeepFails() throws Exception {
        NbtCompound nbt = new NbtCompound();
        // The 100 ints make a payload far above the budget of 64, so reading must throw.
        nbt.putIntArray("big", new int[100]);
        byte[] data = bytes(nbt);
        assertThrows(RuntimeException.class, () -> read(data, new BitBudget(64L)));

        NbtCompound deep = new NbtCompound();
        // Each pass wraps the previous compound, giving 600 levels. The read fails on depth even
        // with the ZERO budget that lets the first test pass.
        for (int i = 0; i < 600; ++i) {
            NbtCompound outer = new NbtCompound();
            outer.put("c", deep);
            deep = outer;
        }
        byte[] deepData = bytes(deep);
        assertThrows(RuntimeException.class, () -> read(deepData, BitBudget.ZERO));
    }

    @Test
    void tagTextParsesIntoTypedTags() throws Exception {
        // The suffixes b, s, L and f pick byte, short, long and float. A plain decimal becomes a
        // double, padded " -7 " becomes an int, true becomes byte 1, brackets give an int array,
        // and an escaped quote stays inside a quoted string.
        assertEquals(new ByteTag((byte) 12), ConfigParser.parseValue("k", "12b").createPlacement());
        assertEquals(new ShortTag((short) 3), ConfigParser.parseValue("k", "3s").createPlacement());
        assertEquals(new LongTag(5L), ConfigParser.parseValue("k", "5L").createPlacement());
        assertEquals(new FloatTag(1.5F), ConfigParser.parseValue("k", "1.5f").createPlacement());
        assertEquals(new DoubleTag(2.5D), ConfigParser.parseValue("k", "2.5").createPlacement());
        assertEquals(new IntTag(-7), ConfigParser.parseValue("k", " -7 ").createPlacement());
        assertEquals(new ByteTag((byte) 1), ConfigParser.parseValue("k", "true").createPlacement());
        assertEquals(new IntArrayTag(new int[] {1, 2, 3}), ConfigParser.parseValue("k", "[1,2,3]").createPlacement());
        assertEquals(new StringTag("a\"b"), ConfigParser.parseValue("k", "\"a\\\"b\"").createPlacement());
        // out of range for a byte: kept as text
        assertEquals(new StringTag("300b"), ConfigParser.parseValue("k", "300b").createPlacement());
    }

    @Test
    void parsedNodesBuildCompoundsAndLists() throws Exception {
        // The NodeGroup becomes a compound and the ParsedMap becomes a list, here of two ints read
        // back under type 3.
        NodeGroup group = new NodeGroup("root");
        ParsedMap list = new ParsedMap("l");
        // List elements are parsed with empty names.
        list.children.add(ConfigParser.parseValue("", "1"));
        list.children.add(ConfigParser.parseValue("", "2"));
        group.children.add(list);
        group.children.add(ConfigParser.parseValue("name", "\"n\""));

        NbtCompound nbt = (NbtCompound) group.createPlacement();

        assertEquals("n", nbt.getString("name"));
        assertEquals(2, nbt.getList("l", 3).size());
    }

    @Test
    void badTagTextIsRejected() {
        // Text without surrounding braces is refused by parse. countEntries refuses an unclosed
        // bracket, quote or brace.
        assertThrows(ConfigurationException.class, () -> ConfigParser.parse("a:1"));
        assertThrows(ConfigurationException.class, () -> ConfigParser.countEntries("{a:[1}"));
        assertThrows(ConfigurationException.class, () -> ConfigParser.countEntries("{a:\"1}"));
        assertThrows(ConfigurationException.class, () -> ConfigParser.countEntries("{a:1"));
    }

    @Test
    void countEntriesSkipsBracketsInQuotes() throws Exception {
        // Two top-level compounds count as 2, while braces inside a quoted string are not counted.
        assertEquals(2, ConfigParser.countEntries("{a:1}{b:2}"));
        assertEquals(1, ConfigParser.countEntries("{a:\"}{\"}"));
    }

    @Test
    void profileSavesCompressedAndLoadsBack() throws Exception {
        GameProfile profile = new GameProfile(UUID.randomUUID(), "name");
        // Two properties share one key. The second has no signature, so reading back gives
        // "vsigwnull", with both properties in order.
        profile.getProperties().put("textures", new Property("textures", "v", "sig"));
        profile.getProperties().put("textures", new Property("textures", "w"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        CompressedTagIo.writeCompressed(GameProfileSerializer.writeGameProfile(new NbtCompound(), profile), out);

        GameProfile back = GameProfileSerializer.readGameProfile(
                CompressedTagIo.readCompressed(new ByteArrayInputStream(out.toByteArray())));

        assertEquals(profile, back);
        StringBuilder values = new StringBuilder();
        for (Property property : back.getProperties().get("textures")) {
            values.append(property.getValue()).append(property.getSignature());
        }
        assertEquals("vsigwnull", values.toString());
        // An empty compound gives no profile.
        assertNull(GameProfileSerializer.readGameProfile(new NbtCompound()));
    }
}
