/*
 * Exercises the library's primitive and object collections through JUnit 5 tests: hash maps and
 * sets keyed by every primitive type and by objects, array-backed and linked lists, boxed
 * java.util views over primitive stores, read-only and synchronized wrappers, and their toString
 * text. The assertions check put, get and remove results, what comes back for an absent key,
 * growth and rehashing, in-place writes and removal during iteration, and
 * ConcurrentModificationException when the backing store changes under a live iterator. Every test
 * builds its own collections, so tests share no state and may run in any order. Several tests
 * compare output against strings produced by StringDecoder.decode rather than against literals.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import org.junit.jupiter.api.Test;

/**
 * JUnit creates a new instance of this class for each test method, and no test reads fields, so
 * each test stands alone.
 */
class CollectionsTest {
	@Test
	void mapPutGetRemoveAndNoEntryValue() {
		// The assertions show that the third constructor argument, -1, is what put, get and remove
		// return when a key has no entry. The first put of key 3 returns -1 because the key was
		// absent; the second put returns the old value 30.
		ShortList2 map = new ShortList2(10, 0.5F, (short) -1);
		assertEquals(-1, map.put((short) 3, (short) 30));
		assertEquals(30, map.put((short) 3, (short) 31));
		assertEquals(31, map.get((short) 3));
		assertEquals(-1, map.get((short) 4));
		// remove hands back the stored value 31 while the key is present. Once the key is gone,
		// the same call returns the no-entry value -1 instead of throwing.
		assertEquals(31, map.remove((short) 3));
		assertFalse(map.containsKey((short) 3));
		assertEquals(-1, map.remove((short) 3));
		assertTrue(map.isEmpty());
	}

	@Test
	void mapGrowsAndRehashesKeepingEntries() {
		// An initial size argument of 1 with load factor 0.5 forces many resizes during the 400
		// puts from -200 to 199. Every entry must survive each rehash, and capacity() must end
		// above its starting value.
		ShortList2 map = new ShortList2(1, 0.5F, (short) 0);
		int before = map.capacity();
		for (short k = -200; k < 200; k++) {
			map.put(k, (short) (k * 2));
		}
		// Removing the even keys leaves exactly the 200 odd keys, so size() must drop from 400 to
		// 200.
		for (short k = -200; k < 200; k += 2) {
			map.remove(k);
		}
		assertTrue(map.capacity() > before);
		assertEquals(200, map.size());
		// Example: for k = -199 the stored value is -398, which still fits in a short, and k - 1 =
		// -200 is one of the removed even keys.
		for (short k = -199; k < 200; k += 2) {
			assertEquals(k * 2, map.get(k));
			assertFalse(map.containsKey((short) (k - 1)));
		}
	}

	@Test
	void iteratorViewsWalkWriteAndRemove() {
		ShortList2 map = new ShortList2();
		for (short k = 1; k <= 50; k++) {
			map.put(k, k);
		}
		// On each pass, rewind is called before nextShort reads the key. peekShort then reads that
		// entry's value without moving on, and setShort writes value + 100 back into the map. The
		// seen map holding 50 distinct keys shows that the walk reached every entry.
		ShortIterator entries = map.iterator();
		Map<Short, Short> seen = new HashMap<>();
		while (entries.hasNext()) {
			entries.rewind();
			seen.put(entries.nextShort(), entries.peekShort());
			entries.setShort((short) (entries.peekShort() + 100));
		}
		assertEquals(50, seen.size());
		// Key 7 started with value 7, and the write-back added 100.
		assertEquals(107, map.get((short) 7));
		ShortProvider keys = map.keyIterator();
		// On this key iterator, getValue moves to the next key and returns it, and remove drops
		// that key's entry. Removing the even keys 2 to 50 leaves 25 entries.
		while (keys.hasNext()) {
			if (keys.getValue() % 2 == 0) {
				keys.remove();
			}
		}
		assertEquals(25, map.size());
		assertFalse(map.containsKey((short) 8));
		ShortProvider values = map.valueIterator();
		int sum = 0;
		while (values.hasNext()) {
			sum += values.getValue();
		}
		// The 25 surviving odd keys 1, 3 … 49 each hold key + 100. That gives 25 × 100 from the
		// added part, plus 625 (which is 25²) from the odd numbers.
		assertEquals(25 * 100 + 625, sum);
	}

	@Test
	void iteratorFailsFastOnOutsideChange() {
		ShortList2 map = new ShortList2();
		map.put((short) 1, (short) 1);
		// The iterator is created before the second put. Its next hasNext must therefore detect
		// the outside change and throw.
		ShortProvider keys = map.keyIterator();
		map.put((short) 2, (short) 2);
		assertThrows(ConcurrentModificationException.class, keys::hasNext);
		// The value iterator has already returned one value. Removing that key through the map
		// makes the iterator's own remove throw, not remove a different entry.
		ShortProvider values = map.valueIterator();
		values.getValue();
		map.remove((short) 1);
		assertThrows(ConcurrentModificationException.class, values::remove);
	}

	@Test
	void listReadsNoValueAsNullAndShifts() {
		// -1F is the list's no-value marker, so an element holding -1F reads back as null through
		// this boxed list. Inserting at index 1 shifts 3.5 right, which gives 1.5, 2.5, 3.5.
		FloatValueList list = new FloatValueList(new FloatArray(2, -1F));
		list.add(0, 1.5F);
		list.add(1, 3.5F);
		list.add(1, 2.5F);
		assertEquals(2.5F, list.get(1));
		// set returns the old 2.5. Storing the marker -1F makes get(1) return null.
		assertEquals(2.5F, list.set(1, -1F));
		assertNull(list.get(1));
		// Removing index 0 shifts the rest left, giving -1F, 3.5. Only indices 0 and 1 are then
		// valid, so get(2) throws.
		assertEquals(1.5F, list.remove(0));
		assertEquals(3.5F, list.get(1));
		assertEquals(2, list.size());
		assertThrows(IndexOutOfBoundsException.class, () -> list.get(2));
	}

	@Test
	void listIteratorRemovesAndWrappedArrayCannotGrow() {
		// A wrapped fixed array of three floats refuses add with IllegalStateException instead of
		// growing.
		FloatArray array = FloatArray.wrap(new float[] {1F, 2F, 3F}, 0F);
		assertThrows(IllegalStateException.class, () -> array.add(4F));
		FloatProvider it = array.iterator();
		// remove before any value has been read has nothing to remove, so it throws. After 1F is
		// read, remove drops it, and the iterator goes on with 2F.
		assertThrows(IllegalStateException.class, it::remove);
		it.getFloatValue();
		it.remove();
		assertEquals(2F, it.getFloatValue());
		assertEquals(2, array.size());
		// After the first element is removed, the others shift left, so 3F now sits at raw index
		// 1.
		assertEquals(3F, array.getRaw(1));
		// Index 2 is past the two wrapped longs, yet get returns the no-value -1L instead of
		// throwing, as this assertion expects.
		LongArrayBase longs = LongArrayBase.wrap(new long[] {1L, 2L}, -1L);
		assertThrows(IllegalStateException.class, () -> longs.add(3L));
		assertEquals(-1L, longs.get(2));
		// Two adds into a holder created with size argument 1 must grow it; the second value, 6D,
		// is read back at index 1.
		DoubleArrayHolder doubles = new DoubleArrayHolder(1, 0D);
		doubles.add(5D);
		doubles.add(6D);
		assertEquals(6D, doubles.get(1));
	}

	@Test
	void setOfIntsAddsRemovesAndIterates() {
		// The set starts at size argument 1 with load factor 0.5, and the 40 multiples of 7 from 0
		// to 273 force repeated growth. Each add returns true only for a new value.
		IntSetWrapper set = new IntSetWrapper(new IndexedTable(1, 0.5F));
		for (int i = 0; i < 40; i++) {
			assertTrue(set.add(i * 7));
		}
		assertFalse(set.add(14));
		// A null Integer cannot be stored in the primitive set, so addInteger returns false.
		assertFalse(set.addInteger(null));
		assertTrue(set.contains(21));
		assertFalse(set.contains(22));
		assertTrue(set.remove(21));
		assertFalse(set.remove(21));
		assertEquals(39, set.size());
		// The boxed iterator removes the odd multiples, that is 7 × i for odd i. That is 20
		// values, but 21 is already gone, so 19 are removed and 39 − 19 = 20 remain.
		for (Iterator<Integer> it = set.iterator(); it.hasNext();) {
			if (it.next() % 2 == 1) {
				it.remove();
			}
		}
		assertEquals(20, set.size());
		Set<Integer> even = new java.util.HashSet<>();
		for (int i = 0; i < 40; i += 2) {
			even.add(i * 7);
		}
		// JUnit calls set.equals(even) here, so the primitive set must compare equal to a
		// java.util.HashSet holding the same boxed values.
		assertEquals(set, even);
	}

	@Test
	void primitiveSetGrowsKeepsKeysByBitsAndRemovesWhileWalking() {
		// The 100 values 0, 0.5 … 49.5 force growth from size argument 1. Adding 10F again is
		// refused as a duplicate.
		FloatHashTable set = new FloatHashTable(1, 0.5F);
		for (int i = 0; i < 100; i++) {
			assertTrue(set.add(i * 0.5F));
		}
		assertFalse(set.add(10F));
		// Values are matched by their bits: -0F is stored apart from 0F, and NaN can be stored and
		// then found although NaN != NaN. That gives 100 + 2 = 102.
		assertTrue(set.add(-0F));
		assertTrue(set.add(Float.NaN));
		assertTrue(set.contains(Float.NaN));
		assertEquals(102, set.size());
		// Removing -0F must leave the separate 0F entry in place.
		assertTrue(set.remove(-0F));
		assertTrue(set.contains(0F));
		FloatProvider it = set.iterator();
		int seen = 0;
		// The walk sees 101 values: the 100 halves plus NaN. It removes NaN (f != f) and the 50
		// values with a .5 part, which leaves the 50 whole numbers 0 to 49.
		while (it.hasNext()) {
			float f = it.getFloatValue();
			seen++;
			if (f != f || f % 1 != 0) {
				it.remove();
			}
		}
		assertEquals(101, seen);
		assertEquals(50, set.size());
		assertTrue(set.contains(49F));
		assertFalse(set.contains(48.5F));
		// This iterator is taken before the add, so its hasNext must fail fast once the set
		// changes.
		FloatProvider stale = set.iterator();
		set.add(7.25F);
		assertThrows(ConcurrentModificationException.class, stale::hasNext);
	}

	@Test
	void mapValuesStayWithKeysThroughRehashAndEntryWalk() {
		ArrayStore map = new ArrayStore();
		for (int i = 0; i < 100; i++) {
			// Keys are i × 0.5 and values are '0' + i, so key k maps to '0' + 2k. Example: key 0.5
			// holds '1'.
			map.put(i * 0.5F, (char) ('0' + i));
		}
		assertEquals('0', map.put(0F, '#'));
		assertEquals(100, map.size());
		// The cursor is given the map for both of its constructor arguments. refresh moves to the
		// next entry, getScale reads its key and getChar reads its value.
		CharListIterator3 it = new CharListIterator3(map, map);
		while (it.hasNext()) {
			it.refresh();
			// Keys 25 and above (50 entries) are removed. For keys above 0, mapChar writes value +
			// 1 and returns the old value, which must equal '0' + 2k. Key 0 keeps '#'.
			if (it.getScale() >= 25F) {
				it.remove();
			} else if (it.getScale() > 0F) {
				assertEquals((char) ('0' + it.getScale() * 2), it.mapChar((char) (it.getChar() + 1)));
			}
		}
		// Keys 25 to 99.5 are 150 new entries on top of the 50 left, giving 200. Key 0.5 now holds
		// '1' + 1 = '2'.
		for (int i = 50; i < 200; i++) {
			map.put(i * 0.5F, 'x');
		}
		assertEquals('#', map.get(0F));
		assertEquals('2', map.get(0.5F));
		assertEquals('x', map.get(25F));
		assertEquals(200, map.size());
	}

	@Test
	void entryAppenderSeparatesEntriesNotTheFirst() {
		StringBuilder out = new StringBuilder();
		// The writer appends each entry as key, pair text, value. Every entry except the first
		// gets the separator text in front. accept returns true, which a walk driven by its result
		// would read as "continue".
		TextEntryWriter writer = new TextEntryWriter(null, out);
		assertTrue(writer.accept((byte) -1, 2.5F));
		writer.accept((byte) 3, 4F);
		// Both texts come from StringDecoder.decode, so the expected string is built from them
		// instead of from literals.
		String pair = StringDecoder.decode("YWI0NDkzMmZjZGFiMDA4ODNkNTM1MjlkNDNkOGI2OGVjSOSC");
		String sep = StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC");
		assertEquals("-1" + pair + "2.5" + sep + "3" + pair + "4.0", out.toString());
	}

	@Test
	void boxedViewWritesThroughToPrimitiveMap() {
		BackingList4 map = new BackingList4();
		// The boxed view writes straight into the primitive double map. put returns null for a key
		// that was absent, and setValue on a view entry returns the old value and changes the
		// backing map.
		ValueMap2 view = new ValueMap2(map);
		assertNull(view.put(1.5, 2.5));
		assertEquals(2.5, map.get(1.5));
		Map.Entry<Double, Double> e = view.entrySet().iterator().next();
		assertEquals(1.5, e.getKey());
		assertEquals(2.5, e.setValue(4.0));
		assertEquals(4.0, map.get(1.5));
		// Removing the entry through the view's entrySet empties the backing map.
		assertTrue(view.entrySet().remove(e));
		assertTrue(map.isEmpty());
	}

	@Test
	void readOnlyCursorReadsButRefusesWritesAndValuesViewWalksValues() {
		ByteList map = new ByteList();
		map.put((short) 7, (byte) 70);
		// The read-only cursor reads as usual: reset positions it, nextShort gives the key and
		// nextByte the value. Writing or removing throws, and the backing map keeps 70.
		Cursor2 cursor = new ByteSource2(map).cursor();
		assertTrue(cursor.hasNext());
		cursor.reset();
		assertEquals(7, cursor.nextShort());
		assertEquals(70, cursor.nextByte());
		assertThrows(UnsupportedOperationException.class, () -> cursor.putByte((byte) 1));
		assertThrows(UnsupportedOperationException.class, cursor::remove);
		assertEquals(70, map.get((short) 7));
		EntryList5 ints = new EntryList5();
		ints.put((short) 1, 10);
		ints.put((short) 2, 20);
		// Here size() on this value iterator returns the next value and moves on, so the loop adds
		// 10 + 20.
		Countable values = new ShortIntValues(ints).iterator();
		int sum = 0;
		while (values.hasNext()) {
			sum += values.size();
		}
		assertEquals(30, sum);
	}
	@Test
	void objectMapKeepsEntriesThroughRemovalsAndRehash() {
		// The object map starts at size argument 1 and must keep all 300 entries through each
		// rehash. Removing every third key, i = 0, 3 … 297, drops 100 of them.
		BackingMap4<String, Integer> map = new BackingMap4<>(1, 0.5F);
		for (int i = 0; i < 300; i++) {
			map.put("k" + i, i);
		}
		for (int i = 0; i < 300; i += 3) {
			assertEquals(i, map.remove("k" + i));
		}
		// A null key is allowed, so 200 string keys plus the null key make 201.
		map.put(null, -1);
		assertEquals(201, map.size());
		assertEquals(-1, map.get(null));
		assertNull(map.get("k3"));
		assertEquals(4, map.get("k4"));
		// Value 299 belongs to a key that was kept. 297 is a multiple of 3, so its entry is gone.
		assertTrue(map.containsValue(299));
		assertFalse(map.containsValue(297));
		// equals and hashCode must agree in both directions with a java.util.HashMap holding the
		// same entries.
		Map<String, Integer> copy = new HashMap<>(map);
		assertEquals(copy, map);
		assertEquals(map, copy);
		assertEquals(copy.hashCode(), map.hashCode());
	}

	@Test
	void objectMapViewsWriteThroughAndFailFast() {
		BackingMap4<String, Integer> map = new BackingMap4<>();
		for (int i = 0; i < 20; i++) {
			map.put("k" + i, i);
		}
		// setValue on each entry writes the new value into the map during the walk, so k7 now
		// holds 70.
		for (Map.Entry<String, Integer> e : map.entrySet()) {
			e.setValue(e.getValue() * 10);
		}
		assertEquals(70, map.get("k7"));
		Iterator<String> keys = map.keySet().iterator();
		// Only k1 and k11 end with "1" among k0 to k19, so 18 entries remain.
		while (keys.hasNext()) {
			if (keys.next().endsWith("1")) {
				keys.remove();
			}
		}
		assertEquals(18, map.size());
		assertFalse(map.containsKey("k11"));
		// The stale iterator has returned one key before the outside put, so its next call must
		// throw.
		Iterator<String> stale = map.keySet().iterator();
		stale.next();
		map.put("new", 1);
		assertThrows(ConcurrentModificationException.class, stale::next);
		assertTrue(map.keySet().remove("new"));
		assertFalse(map.keySet().remove("new"));
		// Values are distinct multiples of 10, so once the dropped value's entry is removed,
		// containsValue must not find it anywhere.
		Iterator<Integer> values = map.values().iterator();
		Integer dropped = values.next();
		values.remove();
		assertEquals(17, map.size());
		assertFalse(map.containsValue(dropped));
	}

	@Test
	void objectSetMatchesJavaSetsAndRemovesWhileWalking() {
		// The object set is checked against a java.util.HashSet fed the same operations. A null
		// element can be added and then removed.
		Scope<String> set = new Scope<>();
		java.util.Set<String> expected = new java.util.HashSet<>();
		for (int i = 0; i < 100; i++) {
			assertTrue(set.add("s" + i));
			expected.add("s" + i);
		}
		assertFalse(set.add("s5"));
		assertTrue(set.add(null));
		assertTrue(set.remove(null));
		// s7, s17 … s97 end with "7", so 10 elements go and 90 remain in each set. Equality is
		// checked both ways, together with matching hash codes.
		set.removeIf(s -> s.endsWith("7"));
		expected.removeIf(s -> s.endsWith("7"));
		assertEquals(expected, set);
		assertEquals(set, expected);
		assertEquals(expected.hashCode(), set.hashCode());
	}

	@Test
	void linkedLongListWalksHeadToTailAndUnlinks() {
		LinkedValueList list = new LinkedValueList();
		for (long v = 1; v <= 5; v++) {
			list.add(v * 10);
		}
		// getSeed returns the next value in insertion order, and remove unlinks the value just
		// returned. Removals in the middle of the walk must not change the order of what is still
		// to come.
		SeedSource it = list.iterator();
		StringBuilder order = new StringBuilder();
		while (it.hasNext()) {
			long v = it.getSeed();
			order.append(v).append(' ');
			if (v == 10 || v == 30 || v == 50) {
				it.remove();
			}
		}
		assertEquals("10 20 30 40 50 ", order.toString());
		// Out of 10 … 50, removing 10, 30 and 50 leaves 20 and 40.
		assertEquals(2, list.size());
		assertFalse(list.contains(50));
		LinkedValueList other = new LinkedValueList();
		other.add(30);
		// containsAny is true as soon as one element of the other list is present; 30 was removed
		// and 40 was not.
		assertFalse(list.containsAny(other));
		other.add(40);
		assertTrue(list.containsAny(other));
		CharDecoder chars = new CharDecoder();
		for (char c : "abc".toCharArray()) {
			chars.add(c);
		}
		// The char list iterator's getSymbol returns the next char. Removing 'a' makes the walk go
		// on with 'b'.
		CharProvider walk = chars.iterator();
		assertEquals('a', walk.getSymbol());
		walk.remove();
		assertEquals('b', walk.getSymbol());
		assertEquals(2, chars.size());
		assertFalse(chars.contains('a'));
		NodeChain ints = new NodeChain();
		ints.add(1);
		ints.add(2);
		// On this int list iterator, size() returns each next element in turn.
		Countable intWalk = ints.iterator();
		assertEquals(1, intWalk.size());
		assertEquals(2, intWalk.size());
		intWalk.remove();
		assertFalse(ints.contains(2));
	}

	@Test
	void strategyMapComparesKeysByIdentity() {
		// Under the identity equivalence, two distinct String objects with equal text are separate
		// keys, so both puts create entries.
		Context3<String, Integer> map = new Context3<>(IdentityEquivalence.INSTANCE);
		String a = new String("x");
		String b = new String("x");
		map.put(a, 1);
		map.put(b, 2);
		assertEquals(2, map.size());
		assertEquals(1, map.get(a));
		// Removing value 2 through values() deletes the entry keyed by b, the second object.
		assertTrue(map.values().remove(2));
		assertFalse(map.containsKey(b));
	}

	@Test
	void primitiveValuedObjectMapsReturnNoEntryValueAndWalkEntries() {
		Accessor<String> ints = new Accessor<>();
		// With no-entry value 0, the first put of "a" returns 0. A get of the missing key "b" also
		// returns 0, not null.
		assertEquals(0, ints.put("a", 5));
		assertEquals(5, ints.put("a", 6));
		assertEquals(0, ints.get("b"));
		Accessor<String> copy = new Accessor<>();
		copy.putAll(ints);
		assertEquals(6, copy.get("a"));
		Context2<String> byFloat = new Context2<>();
		byFloat.put(0.5F, "half");
		Context2<String> floatCopy = new Context2<>();
		floatCopy.putAll(byFloat);
		assertEquals("half", floatCopy.get(0.5F));
		// -0.5F was never put, so the float-keyed copy returns null for it.
		assertNull(floatCopy.get(-0.5F));
		BackingCollection6<String> byInt = new BackingCollection6<>();
		byInt.put(-3, "x");
		BackingCollection6<String> intCopy = new BackingCollection6<>();
		intCopy.putAll(byInt);
		assertEquals("x", intCopy.get(-3));
		DoubleObjectMap<String> byDouble = new DoubleObjectMap<>();
		byDouble.put(2.5, "y");
		DoubleObjectMap<String> doubleCopy = new DoubleObjectMap<>();
		doubleCopy.putAll(byDouble);
		assertEquals("y", doubleCopy.get(2.5));
		assertTrue(ints.keySet().remove("a"));
		assertFalse(ints.keySet().remove("a"));
		BackingSet<String> longs = new BackingSet<>();
		longs.put("x", 1L);
		longs.put("y", 2L);
		// refresh moves to the next entry, and setAmount overwrites its long value in place. Here
		// each value grows by 10, so "y" goes from 2 to 12.
		Handle<String> it = longs.iterator();
		while (it.hasNext()) {
			it.refresh();
			it.setAmount(it.getAmount() + 10);
		}
		assertEquals(12L, longs.get("y"));
		DataTable<String> shorts = new DataTable<>();
		// The boxed view returns null from put for a new key and from get for a missing key,
		// instead of the primitive no-entry value.
		BackingMap6<String> boxed = new BackingMap6<>(shorts);
		assertNull(boxed.put("s", (short) 4));
		for (Map.Entry<String, Short> e : boxed.entrySet()) {
			assertEquals((short) 4, e.setValue((short) 9));
		}
		assertEquals(9, shorts.get("s"));
		assertNull(boxed.get("t"));
	}

	@Test
	void boxedByteMapEntriesWriteThroughAndRemove() {
		ByteByteMap bytes = new ByteByteMap();
		ByteMap boxed = new ByteMap(bytes);
		// Values are k × 3. Example: key -4 holds -12, and key 3 holds 9.
		for (byte k = -5; k < 5; k++) {
			boxed.put(k, (byte) (k * 3));
		}
		// A null value can be put under key 9 and reads back as null. The key still counts as an
		// entry, as the final size of 10 shows: 10 keys, plus 9, minus -4.
		assertNull(boxed.put((byte) 9, null));
		assertNull(boxed.get((byte) 9));
		for (Map.Entry<Byte, Byte> e : boxed.entrySet()) {
			if (e.getKey() != null && e.getKey() == 2) {
				e.setValue((byte) 100);
			}
		}
		assertEquals(100, bytes.get((byte) 2));
		// Entry removal needs both key and value to match. (-4, -12) matches, but (3, 0) does not,
		// because key 3 holds 9.
		assertTrue(boxed.entrySet().remove(new java.util.AbstractMap.SimpleEntry<>((byte) -4, (byte) -12)));
		assertFalse(boxed.entrySet().remove(new java.util.AbstractMap.SimpleEntry<>((byte) 3, (byte) 0)));
		assertFalse(boxed.containsKey((byte) -4));
		assertEquals(10, boxed.size());
	}
	@Test
	void boxedSetViewsWalkAndRemoveThroughThePrimitiveSet() {
		ShortHashTable shorts = new ShortHashTable();
		Sequence boxed = new Sequence(shorts);
		for (short s = 0; s < 30; s++) {
			assertTrue(boxed.add(s));
		}
		assertFalse(boxed.add((short) 3));
		// The argument 3 boxes to an Integer, not a Short, so the Short set does not report it as
		// contained.
		assertFalse(boxed.contains(3));
		Iterator<Short> it = boxed.iterator();
		int seen = 0;
		// The walk visits all 30 values and removes the 15 even ones through the boxed iterator.
		while (it.hasNext()) {
			if (it.next() % 2 == 0) {
				it.remove();
			}
			seen++;
		}
		assertEquals(30, seen);
		assertEquals(15, shorts.size());
		assertTrue(shorts.contains((short) 29));
		assertFalse(boxed.contains((short) 28));
		ShortHashTable drop = new ShortHashTable();
		drop.add((short) 29);
		drop.add((short) 500);
		// removeAll returns true if anything was removed. 29 is present and 500 is not, so the
		// second call removes nothing and returns false.
		assertTrue(shorts.removeAll(drop));
		assertFalse(shorts.removeAll(drop));
		assertEquals(14, shorts.size());
		ElementSource doubles = new ElementSource(new DoubleHashTable());
		doubles.add(1.5);
		assertTrue(doubles.remove(1.5));
		assertTrue(doubles.isEmpty());
		FloatSetView floats = new FloatSetView(new FloatHashTable());
		// The float set view matches values by bits. NaN is found, and 0f is not found when only
		// -0f is stored.
		floats.add(Float.NaN);
		floats.add(-0f);
		assertTrue(floats.contains(Float.NaN));
		assertFalse(floats.contains(0f));
		Iterator<Float> floatWalk = floats.iterator();
		floatWalk.next();
		floatWalk.remove();
		assertEquals(1, floats.provider.size());
		Cursor4<String> byLong = new Cursor4<>();
		byLong.put(7L, "a");
		byLong.put(8L, "b");
		// Removing the first value through values() deletes its whole entry. The key that held it
		// then gives null.
		Iterator<String> values = byLong.values().iterator();
		String first = values.next();
		values.remove();
		assertEquals(1, byLong.size());
		assertNull(byLong.get(first.equals("a") ? 7L : 8L));
		DoubleByteMap levels = new DoubleByteMap();
		// Keys are i / 4.0 and values are i. Example: key 0.75 holds 3, and key 0.5 holds 2.
		for (int i = 0; i < 40; i++) {
			levels.put(i / 4.0, (byte) i);
		}
		// refresh moves to the next entry. Even levels are removed and odd ones are negated in
		// place, which leaves 20 entries. Key 0.75 now reads -3, and the removed key 0.5 reads the
		// no-entry value 0.
		MeasurableValues walk = levels.iterator();
		while (walk.hasNext()) {
			walk.refresh();
			if (walk.getLevel() % 2 == 0) {
				walk.remove();
			} else {
				walk.setLevel((byte) -walk.getLevel());
			}
		}
		assertEquals(20, levels.size());
		assertEquals(-3, levels.get(0.75));
		assertEquals(0, levels.get(0.5));
	}

	@Test
	void boxedMapViewsWriteEntriesThroughUnderTheirOwnKeys() {
		Context2<String> byFloat = new Context2<>();
		// The boxed float view also accepts a null key. The backing map's final size of 2 (keys
		// 2.5 and null) shows the null-key entry is kept in the primitive map as well.
		FloatKeyMap<String> boxed = new FloatKeyMap<>(byFloat);
		boxed.put(1.5F, "a");
		boxed.put(2.5F, "b");
		boxed.put(null, "none");
		for (Object o : boxed.entrySet()) {
			Map.Entry e = (Map.Entry) o;
			if (e.getKey() == null) {
				assertEquals("none", e.getValue());
			} else if ((Float) e.getKey() == 2.5F) {
				assertEquals("b", e.setValue("c"));
			}
		}
		assertEquals("c", byFloat.get(2.5F));
		// Entry removal matches on both key and value, and the change is made in the backing map.
		assertTrue(boxed.entrySet().remove(new java.util.AbstractMap.SimpleEntry<>(1.5F, "a")));
		assertFalse(boxed.containsKey(1.5F));
		assertEquals(2, byFloat.size());
		PropertyMap2<String> scores = new PropertyMap2<>(new BackingCollection<>());
		assertNull(scores.put("x", 1F));
		Map.Entry entry = (Map.Entry) scores.entrySet().iterator().next();
		assertEquals(1F, entry.setValue(4F));
		assertEquals(4F, scores.get("x"));
		assertNull(scores.get("y"));
		// Clearing the entrySet view empties the map behind it.
		scores.entrySet().clear();
		assertTrue(scores.isEmpty());
		LevelMap levels = new LevelMap(new DoubleByteMap());
		// A null byte value is accepted, and the entry walk reads it back as null. Key 1.5 reads
		// back 7.
		levels.put(0.5, null);
		levels.put(1.5, (byte) 7);
		for (Object o : levels.entrySet()) {
			Map.Entry e = (Map.Entry) o;
			assertEquals((Double) e.getKey() == 0.5 ? null : (Byte) (byte) 7, e.getValue());
		}
		assertTrue(levels.entrySet().remove(new java.util.AbstractMap.SimpleEntry<>(1.5, (byte) 7)));
		assertEquals(1, levels.size());
		BackingMap8<String> counts = new BackingMap8<>(new BackingSet<>());
		counts.put("k", 5L);
		Map.Entry count = (Map.Entry) counts.entrySet().iterator().next();
		assertEquals("k", count.getKey());
		assertEquals(5L, count.setValue(6L));
		assertEquals(6L, counts.storage.get("k"));
		ObjectMap<String> letters = new ObjectMap<>(new BackingMap7<>());
		DelegatingMap<String> ints = new DelegatingMap<>(new Accessor<>());
		letters.put("a", 'x');
		ints.put("a", 3);
		// setValue on the char and int entries returns the old value and writes the new one into
		// each backing store.
		assertEquals('x', ((Map.Entry) letters.entrySet().iterator().next()).setValue('y'));
		assertEquals(3, ((Map.Entry) ints.entrySet().iterator().next()).setValue(4));
		assertEquals('y', letters.storage.get("a"));
		assertEquals(4, ints.delegate.get("a"));
		assertTrue(ints.entrySet().remove(new java.util.AbstractMap.SimpleEntry<>("a", 4)));
		assertTrue(ints.isEmpty());
		ByteValueMap<String> flags = new ByteValueMap<>(new BackingStore<>());
		flags.put("f", (byte) 1);
		flags.put("g", (byte) 2);
		// setValue returns the old value, so the two sides of this assertion match. After remove
		// through the same iterator, that key is gone and one entry is left.
		Iterator walk = flags.entrySet().iterator();
		Map.Entry flag = (Map.Entry) walk.next();
		assertEquals(flag.getValue(), flag.setValue((byte) 9));
		assertEquals(9, flags.storage.get(flag.getKey()));
		walk.remove();
		assertFalse(flags.containsKey(flag.getKey()));
		assertEquals(1, flags.size());
		LongMap2 totals = new LongMap2(new ByteLongMap());
		totals.put((byte) 3, 30L);
		// The null byte key is kept as its own entry. Its value reads back as null through the
		// view, while key 3 reads 30.
		totals.put(null, 0L);
		for (Object o : totals.entrySet()) {
			Map.Entry e = (Map.Entry) o;
			assertEquals(e.getKey() == null ? null : (Long) 30L, e.getValue());
			if (e.getKey() != null) {
				assertEquals(30L, e.setValue(31L));
			}
		}
		assertEquals(31L, totals.map.get((byte) 3));
		assertTrue(totals.entrySet().remove(new java.util.AbstractMap.SimpleEntry<>((byte) 3, 31L)));
		assertEquals(1, totals.size());
		ByteDoubleMap alphas = new ByteDoubleMap(new ByteDoubleTable());
		alphas.put((byte) 4, 0.5);
		Map.Entry alpha = (Map.Entry) alphas.entrySet().iterator().next();
		assertEquals(0.5, alpha.setValue(0.25));
		assertEquals(0.25, alphas.map.get((byte) 4));
		assertTrue(alphas.entrySet().remove(alpha));
		assertTrue(alphas.isEmpty());
		FloatLongMap spans = new FloatLongMap(new FloatLongTable());
		spans.put(2.5F, 7L);
		Map.Entry span = (Map.Entry) spans.entrySet().iterator().next();
		assertEquals(2.5F, span.getKey());
		assertEquals(7L, span.setValue(8L));
		assertEquals(8L, spans.map.get(2.5F));
		assertTrue(spans.entrySet().remove(span));
		assertTrue(spans.isEmpty());
		CharCollection marks = new CharCollection();
		DoubleCharMap byDouble = new DoubleCharMap(marks);
		// A '\0' value is stored and returned like any other char, and setValue returns it as the
		// old value.
		byDouble.put(0D, '\0');
		Map.Entry mark = (Map.Entry) byDouble.entrySet().iterator().next();
		assertEquals(0D, mark.getKey());
		assertEquals('\0', mark.setValue('m'));
		assertEquals('m', marks.get(0D));
		ShortCharMap byShort = new ShortCharMap(new CharSource());
		byShort.put((short) 0, 'a');
		// The short-keyed char view's entry iterator can remove the entry it just returned, which
		// leaves the map empty.
		Iterator shortWalk = byShort.entrySet().iterator();
		assertEquals((short) 0, ((Map.Entry) shortWalk.next()).getKey());
		shortWalk.remove();
		assertTrue(byShort.isEmpty());
	}
	@Test
	void intShortMapKeepsValuesThroughRehashAndRemovesWhileWalking() {
		ShortValueMap heights = new ShortValueMap(new IntShortTable());
		for (int i = 0; i < 100; i++) {
			// Keys are i × 7 + 1 and values are i + 100. Example: key 295 gives i = 42, so it
			// holds 142.
			heights.put(i * 7 + 1, (short) (i + 100));
		}
		assertEquals(Short.valueOf((short) 142), heights.get(295));
		Iterator it = heights.entrySet().iterator();
		// Values are odd exactly when i is odd, so the walk removes 50 entries. Key 302 (i = 43,
		// value 143) is gone, while 295 stays.
		while (it.hasNext()) {
			Map.Entry e = (Map.Entry) it.next();
			if ((Short) e.getValue() % 2 == 1) {
				it.remove();
			}
		}
		assertEquals(50, heights.size());
		assertNull(heights.get(302));
		assertEquals(Short.valueOf((short) 142), heights.get(295));
	}
	@Test
	void charIntMapEntriesCountUpAndStaleEntriesAreNotRemoved() {
		CharIntegerMap counts = new CharIntegerMap(new CharIntTable());
		// Letter counts in "abracadabra" are a 5, b 2, r 2, c 1 and d 1, which gives 5 entries.
		for (char c : "abracadabra".toCharArray()) {
			Integer n = counts.get(c);
			counts.put(c, n == null ? 1 : n + 1);
		}
		assertEquals(Integer.valueOf(5), counts.get('a'));
		for (Object o : counts.entrySet()) {
			Map.Entry e = (Map.Entry) o;
			if (e.getKey().equals('b')) {
				assertEquals(2, e.setValue(7));
			}
		}
		assertEquals(7, counts.storage.get('b'));
		// Entry removal compares values. After b was set to 7, the entry (b, 2) no longer matches,
		// and (b, 7) does.
		assertFalse(counts.entrySet().remove(new java.util.AbstractMap.SimpleEntry<>('b', 2)));
		assertTrue(counts.entrySet().remove(new java.util.AbstractMap.SimpleEntry<>('b', 7)));
		assertEquals(4, counts.size());
	}
	@Test
	void floatKeyedMapsFindKeysByTheirBits() {
		FloatMap scales = new FloatMap(new FloatFloatTable());
		// A NaN key is found again, although NaN compares unequal to itself with ==.
		scales.put(Float.NaN, 2f);
		scales.put(1.5f, 3f);
		assertEquals(Float.valueOf(2f), scales.get(Float.NaN));
		for (Object o : scales.entrySet()) {
			Map.Entry e = (Map.Entry) o;
			if (e.getKey().equals(1.5f)) {
				assertEquals(3f, e.setValue(4f));
			}
		}
		assertEquals(4f, scales.storage.get(1.5f));
		EntryMap2 totals = new EntryMap2(new DoubleLongTable());
		totals.put(-0.25, 9L);
		assertTrue(totals.entrySet().contains(new java.util.AbstractMap.SimpleEntry<>(-0.25, 9L)));
		// Only -0.25 was stored, so looking up 0.25 returns null.
		assertNull(totals.get(0.25));
	}

	@Test
	void synchronizedSetViewsDelegateUnderTheirLock() throws InterruptedException {
		ByteHashTable bytes = new ByteHashTable();
		bytes.add((byte) 5);
		Object lock = new Object();
		// The wrapper takes a separate lock object. equals and hashCode must agree with the
		// wrapped set.
		SynchronizedWrapper3 synced = new SynchronizedWrapper3(bytes, lock);
		assertTrue(synced.equals(bytes));
		assertEquals(bytes.hashCode(), synced.hashCode());
		java.util.concurrent.atomic.AtomicBoolean done = new java.util.concurrent.atomic.AtomicBoolean();
		// While the main thread holds the lock, the reader's equals call cannot run, so done stays
		// false after 200 ms. Once the lock is released, the reader finishes within the longer
		// join.
		Thread reader = new Thread(() -> done.set(synced.equals(bytes)));
		synchronized (lock) {
			reader.start();
			reader.join(200);
			assertFalse(done.get());
		}
		reader.join(5000);
		assertTrue(done.get());
		ShortHashTable shorts = new ShortHashTable();
		SynchronizedWrapper5 own = new SynchronizedWrapper5(shorts);
		// Built without a lock argument, this wrapper uses itself as the lock.
		assertSame(own, own.lock);
		assertTrue(own.equals(shorts));
		IndexedTable ints = new IndexedTable();
		SynchronizedWrapper syncedInts = new SynchronizedWrapper(ints, lock);
		assertTrue(syncedInts.addValue(12));
		assertTrue(ints.containsValue(12));
		assertTrue(syncedInts.removeValue(12));
		assertEquals(0, ints.size());
	}

	@Test
	void readOnlyViewsWalkTheWrappedSetsButRefuseChanges() {
		// The view over the wrapped array 1, 2, 3 is cut by subList(1, 3) to 2, 3, so raw index 1
		// is 3F. The view stays random-access and refuses setRaw.
		BackingList2 floats = new RandomAccessListView2(FloatArray.wrap(new float[] {1F, 2F, 3F}, 0F)).subList(1, 3);
		assertTrue(floats instanceof java.util.RandomAccess);
		assertEquals(3F, floats.getRaw(1));
		assertThrows(UnsupportedOperationException.class, () -> floats.setRaw(0, 5F));
		DoubleArrayList ticks = new DoubleArrayList();
		ticks.put(0.5, 9L);
		PrimitiveLongIterator tickWalk = new LongSequence(ticks).iterator();
		// skip moves to the first entry. nextDouble then reads its key and nextLong its value, and
		// writes throw.
		tickWalk.skip();
		assertEquals(0.5, tickWalk.nextDouble());
		assertEquals(9L, tickWalk.nextLong());
		assertThrows(UnsupportedOperationException.class, () -> tickWalk.setLong(1L));
		LongIntTable stamps = new LongIntTable();
		stamps.put(40L, 4);
		Timestamped stampWalk = new Source4(stamps).iterator();
		stampWalk.refresh();
		assertEquals(40L, stampWalk.getTimestamp());
		assertEquals(4, stampWalk.getCount());
		assertThrows(UnsupportedOperationException.class, stampWalk::remove);
		ElementStore<String> weights = new ElementStore<>();
		weights.put("w", 2.5);
		MinMaxSource weightWalk = new DoubleSource2(weights).iterator();
		weightWalk.refresh();
		assertEquals("w", weightWalk.getSource());
		assertEquals(2.5, weightWalk.getMin());
		assertThrows(UnsupportedOperationException.class, () -> weightWalk.setValue(1));
		ItemStore spans = new ItemStore();
		spans.put(1.5, 0.25F);
		Cursor5 spanWalk = new ItemCollection2(spans).iterator();
		spanWalk.reset();
		assertEquals(1.5, spanWalk.nextDouble());
		assertEquals(0.25F, spanWalk.nextFloat());
		// The read-only byte view's iterator refuses remove, and the byte set still holds 7
		// afterwards.
		ByteHashTable bytes = new ByteHashTable();
		bytes.add((byte) 7);
		ByteReader byteWalk = new SerializableWrapper2(bytes).iterator();
		assertTrue(byteWalk.hasNext());
		assertEquals(7, byteWalk.readByte());
		assertThrows(UnsupportedOperationException.class, byteWalk::remove);
		assertTrue(bytes.contains((byte) 7));
		ShortHashTable shorts = new ShortHashTable();
		shorts.add((short) -3);
		ShortProvider shortWalk = new Sequence2(shorts).iterator();
		assertTrue(shortWalk.hasNext());
		assertEquals(-3, shortWalk.getValue());
		assertThrows(UnsupportedOperationException.class, shortWalk::remove);
		IndexedTable ints = new IndexedTable();
		ints.addValue(8);
		// The read-only int view answers containsValue but refuses addValue and iterator removal.
		// The table keeps its single element.
		RowCollection intView = new RowCollection(ints);
		assertTrue(intView.containsValue(8));
		assertThrows(UnsupportedOperationException.class, () -> intView.addValue(9));
		Countable intWalk = intView.iterator();
		assertTrue(intWalk.hasNext());
		assertThrows(UnsupportedOperationException.class, intWalk::remove);
		assertEquals(1, ints.size());
		LongHashTable longs = new LongHashTable();
		longs.add(1L << 40);
		SerializableDelegate longView = new SerializableDelegate(longs);
		assertTrue(longView.equals(longs));
		SeedSource longWalk = longView.iterator();
		assertEquals(1L << 40, longWalk.getSeed());
		assertThrows(UnsupportedOperationException.class, longWalk::remove);
		assertEquals(1, longs.size());
		Context2<String> byFloat = new Context2<>();
		byFloat.put(2.5F, "a");
		// first() returns a cursor, and reset positions it on the only entry. Writing through next
		// throws, and the map keeps "a".
		ProgressValue cursor = new CursorSource<>(byFloat).first();
		cursor.reset();
		assertEquals(2.5F, cursor.getProgress());
		assertEquals("a", cursor.getValue());
		assertThrows(UnsupportedOperationException.class, () -> cursor.next("b"));
		assertEquals("a", byFloat.get(2.5F));
		TickTable byLong = new TickTable();
		byLong.put(1L << 35, 6L);
		TickSource longLong = new LongCollection(byLong).iterator();
		longLong.refresh();
		assertEquals(1L << 35, longLong.getTicks());
		assertEquals(6L, longLong.getBudget());
		assertThrows(UnsupportedOperationException.class, () -> longLong.setTicks(1));
		ByteDoubleTable byByte = new ByteDoubleTable();
		byByte.put((byte) 2, 0.5);
		ColorSource byteDouble = new DoubleList(byByte).iterator();
		byteDouble.refresh();
		assertEquals(0.5, byteDouble.getAlpha());
		assertThrows(UnsupportedOperationException.class, byteDouble::remove);
		Collection3 floatInt = new Collection3();
		floatInt.put(1.5F, 12);
		NumericProvider floatWalk = new FloatSource2(floatInt).iterator();
		floatWalk.refresh();
		assertEquals(1.5F, floatWalk.getFactor());
		assertEquals(12, floatWalk.getSize());
		CharSource shortChar = new CharSource();
		shortChar.put((short) 9, 'k');
		CharCodec charWalk = new CharSource5(shortChar).iterator();
		charWalk.refresh();
		assertEquals(9, charWalk.getCodeLength());
		assertEquals('k', charWalk.getSymbol());
		assertThrows(UnsupportedOperationException.class, () -> charWalk.translate('z'));
		TextList intByte = new TextList();
		intByte.put(-7, (byte) 3);
		ByteValued intByteWalk = new ValueSource(intByte).iterator();
		intByteWalk.refresh();
		assertEquals(-7, intByteWalk.getCount());
		assertEquals(3, intByteWalk.getFlags());
		DoubleObjectMap<String> doubleObject = new DoubleObjectMap<>();
		doubleObject.put(-0.5, "h");
		ValueHolder9 doubleObjectWalk = new DataSource2(doubleObject).iterator();
		doubleObjectWalk.refresh();
		assertEquals(-0.5, doubleObjectWalk.doubleValue());
		assertEquals("h", doubleObjectWalk.getValue());
		assertThrows(UnsupportedOperationException.class, () -> doubleObjectWalk.setValue("i"));
		BackingList9 doubleShort = new BackingList9();
		doubleShort.put(0.25, (short) 11);
		Dimensional doubleShortWalk = new ShortList(doubleShort).iterator();
		doubleShortWalk.refresh();
		assertEquals(0.25, doubleShortWalk.getAngle());
		assertEquals(11, doubleShortWalk.getLevel());
		BackingList7 byteFloat = new BackingList7();
		byteFloat.put((byte) 4, 0.75F);
		// After the single entry is read, hasNext is false.
		FloatScaled byteFloatWalk = new ElementIterator(byteFloat).iterator();
		assertTrue(byteFloatWalk.hasNext());
		byteFloatWalk.refresh();
		assertEquals(4, byteFloatWalk.getMode());
		assertFalse(byteFloatWalk.hasNext());
		ItemList2 charFloat = new ItemList2();
		charFloat.put('f', 2F);
		FloatSource4 charFloatWalk = new UnmodifiableView(charFloat).iterator();
		charFloatWalk.refresh();
		assertEquals(2F, charFloatWalk.getScale());
		CharList byteChar = new CharList();
		byteChar.put((byte) 1, 'c');
		CharIterator2 byteCharWalk = new Buffer(byteChar).iterator();
		byteCharWalk.reset();
		assertEquals('c', byteCharWalk.readChar());
		assertThrows(UnsupportedOperationException.class, () -> byteCharWalk.writeChar('d'));
		BackingLongList charLong = new BackingLongList();
		charLong.put('L', 1L << 50);
		RandomSource charLongWalk = new Cursor(charLong).iterator();
		charLongWalk.refresh();
		assertEquals(1L << 50, charLongWalk.nextLong());
		BackingTable longFloat = new BackingTable();
		longFloat.put(-9L, 0.125F);
		Gauge longFloatWalk = new GaugeHolder(longFloat).iterator();
		longFloatWalk.refresh();
		assertEquals(-9L, longFloatWalk.getTimestamp());
		assertThrows(UnsupportedOperationException.class, () -> longFloatWalk.scale(1F));
		CharList2 longChar = new CharList2();
		longChar.put(1L << 45, 'w');
		CharSource3 longCharWalk = new LongCharSource(longChar).iterator();
		longCharWalk.refresh();
		assertEquals('w', longCharWalk.readChar());
		EntryList floatByte = new EntryList();
		floatByte.put(3.5F, (byte) 6);
		MeasurableRatio floatByteWalk = new ByteSource4(floatByte).iterator();
		floatByteWalk.refresh();
		assertEquals(6, floatByteWalk.getIndex());
		ItemList floatDouble = new ItemList();
		floatDouble.put(-1.5F, 8.0);
		Dimensions3 floatDoubleWalk = new FloatSource3(floatDouble).iterator();
		floatDoubleWalk.refresh();
		assertEquals(-1.5F, floatDoubleWalk.getScale());
		assertEquals(8.0, floatDoubleWalk.getDuration());
		ItemList4 shortFloat = new ItemList4();
		shortFloat.put((short) 5, 0.5F);
		Dimensioned shortFloatWalk = new ValueList(shortFloat).iterator();
		shortFloatWalk.refresh();
		assertEquals(5, shortFloatWalk.level());
	}

	@Test
	void tableTextSeparatesEntriesButNotTheFirst() {
		// These two texts are the ones assigned to sep and pair in
		// entryAppenderSeparatesEntriesNotTheFirst, with the names swapped. Here keyValue goes
		// between key and value, and pair goes between entries.
		String pair = StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC");
		String keyValue = StringDecoder.decode("YWI0NDkzMmZjZGFiMDA4ODNkNTM1MjlkNDNkOGI2OGVjSOSC");
		IntLongTable table = new IntLongTable();
		// An empty table prints only the braces, and one entry has no entry separator. With two
		// entries, either order is accepted, because iteration order follows the table's layout.
		assertEquals("{}", table.toString());
		table.put(4, 40L);
		assertEquals("{4" + keyValue + "40}", table.toString());
		table.put(-9, 90L);
		String text = table.toString();
		assertTrue(text.equals("{4" + keyValue + "40" + pair + "-9" + keyValue + "90}")
				|| text.equals("{-9" + keyValue + "90" + pair + "4" + keyValue + "40}"), text);
	}

	@Test
	void appenderTablesKeepKeysByTheirBitsThroughRehashAndWriteTheirText() {
		ItemStore byDouble = new ItemStore();
		// put returns the no-entry value 0F the first time, because NaN was absent, and 1F the
		// second time. Keys are matched by bits, so -0.0 is not found when only 0.0 is stored.
		assertEquals(0F, byDouble.put(Double.NaN, 1F));
		assertEquals(1F, byDouble.put(Double.NaN, 2F));
		byDouble.put(0.0, 3F);
		assertEquals(2F, byDouble.get(Double.NaN));
		assertFalse(byDouble.containsKey(-0.0));
		EntryList byFloat = new EntryList();
		for (int i = 0; i < 200; i++) {
			byFloat.put(i * 0.5F, (byte) i);
		}
		// Key 75 is i = 150, and its byte value is (byte) 150. Key 3.5 is i = 7. Removing it
		// returns 7, and removing it again returns the no-entry value 0.
		assertEquals((byte) 150, byFloat.get(75F));
		assertEquals((byte) 7, byFloat.remove(3.5F));
		assertEquals((byte) 0, byFloat.remove(3.5F));
		assertEquals(199, byFloat.size());
		int[] seen = {0};
		// forEachEntry stops as soon as the procedure returns false and then returns false itself.
		// The fifth call computes ++seen = 5, which is not < 5, so exactly five entries are
		// visited.
		assertFalse(byFloat.forEachEntry((key, tag) -> ++seen[0] < 5));
		assertEquals(5, seen[0]);
		EntryList small = new EntryList();
		small.put(1.5F, (byte) 3);
		small.put(-2F, (byte) 4);
		Map<Float, Byte> boxed = new FloatByteValueMap(small);
		// contains needs both key and value to match. The remove with the wrong value 9 therefore
		// leaves the entry in place.
		assertTrue(boxed.entrySet().contains(Map.entry(1.5F, (byte) 3)));
		assertFalse(boxed.entrySet().remove(Map.entry(1.5F, (byte) 9)));
		for (Iterator<Map.Entry<Float, Byte>> it = boxed.entrySet().iterator(); it.hasNext();) {
			Map.Entry<Float, Byte> entry = it.next();
			if (entry.getKey() == 1.5F) {
				assertEquals((byte) 3, entry.setValue((byte) 6));
			} else {
				it.remove();
			}
		}
		assertEquals(Map.of(1.5F, (byte) 6), new HashMap<>(boxed));
		assertEquals((byte) 6, small.get(1.5F));
		assertFalse(small.containsKey(-2F));
		BackingTable byLong = new BackingTable();
		byLong.put(1L << 40, 0.5F);
		assertEquals(Map.of(1L << 40, 0.5F), new HashMap<>(new LongFloatValueMap(byLong)));
		IntCharTable byInt = new IntCharTable();
		byInt.put(-3, 'q');
		assertEquals(Map.of(-3, 'q'), new HashMap<>(new IntCharMap(byInt)));
		Context4 byShort = new Context4();
		byShort.put((short) -2, 5000000000L);
		String keyValue = StringDecoder.decode("YWI0NDkzMmZjZGFiMDA4ODNkNTM1MjlkNDNkOGI2OGVjSOSC");
		// The long value 5000000000 is above the int range and must be printed in full.
		assertEquals("{-2" + keyValue + "5000000000}", byShort.toString());
	}

	@Test
	void boxedShortDoubleFloatShortAndDoubleShortViewsWriteThrough() {
		Formatter2 byShort = new Formatter2();
		byShort.put((short) 7, 2.5);
		byShort.put((short) -1, 4.0);
		Map<Short, Double> shortDouble = new ShortDoubleMap(byShort);
		// Entry removal through the boxed view requires the stored value. 9.0 does not match key
		// 7's value 2.5.
		assertFalse(shortDouble.entrySet().remove(Map.entry((short) 7, 9.0)));
		assertTrue(shortDouble.entrySet().remove(Map.entry((short) 7, 2.5)));
		assertFalse(byShort.containsKey((short) 7));
		assertEquals(Map.of((short) -1, 4.0), new HashMap<>(shortDouble));
		FloatShortTable byFloat = new FloatShortTable();
		byFloat.put(0.5F, (short) 3);
		Map<Float, Short> floatShort = new FloatShortMap(byFloat);
		Map.Entry<Float, Short> entry = floatShort.entrySet().iterator().next();
		assertEquals((short) 3, entry.setValue((short) 8));
		assertEquals((short) 8, byFloat.get(0.5F));
		BackingList9 byDouble = new BackingList9();
		byDouble.put(-0.25, (short) 0);
		assertEquals(Map.of(-0.25, (short) 0), new HashMap<>(new DoubleShortMap(byDouble)));
		CharLongTable byChar = new CharLongTable();
		byChar.put('z', 1L << 40);
		assertEquals(Map.of('z', 1L << 40), new HashMap<>(new CharLongMap(byChar)));
		FloatIntTable floatInt = new FloatIntTable();
		floatInt.put(-0.5F, 70000);
		assertEquals(Map.of(-0.5F, 70000), new HashMap<>(new FloatIntMap(floatInt)));
		CharCharTable charChar = new CharCharTable();
		charChar.put('a', 'b');
		Map<Character, Character> boxedChars = new CharCharMap(charChar);
		assertEquals('b', boxedChars.entrySet().iterator().next().setValue('c'));
		assertEquals('c', charChar.get('a'));
		ShortByteTable shortByte = new ShortByteTable();
		shortByte.put((short) 300, (byte) -4);
		assertTrue(new ShortByteMap(shortByte).entrySet().remove(Map.entry((short) 300, (byte) -4)));
		assertEquals(0, shortByte.size());
	}

	@Test
	void boxedLongObjectByteIntAndDoubleIntViewsWalkAndWriteThrough() {
		Cursor4<String> byLong = new Cursor4<>();
		byLong.put(1L << 33, "far");
		Map<Long, String> longObject = new LongObjectMap<>(byLong);
		Map.Entry<Long, String> far = longObject.entrySet().iterator().next();
		assertEquals(1L << 33, far.getKey());
		assertEquals("far", far.setValue("near"));
		assertEquals("near", byLong.get(1L << 33));
		assertTrue(longObject.entrySet().remove(Map.entry(1L << 33, "near")));
		assertFalse(byLong.containsKey(1L << 33));
		DataList byByte = new DataList();
		byByte.put((byte) -3, 70000);
		Map<Byte, Integer> byteInt = new ByteIntegerMap(byByte);
		assertEquals(Map.of((byte) -3, 70000), new HashMap<>(byteInt));
		assertEquals(70000, byteInt.entrySet().iterator().next().setValue(5));
		assertEquals(5, byByte.get((byte) -3));
		DoubleIntTable byDouble = new DoubleIntTable();
		byDouble.put(Double.NaN, 9);
		Map.Entry<Double, Integer> nan = new DoubleIntegerMap(byDouble).entrySet().iterator().next();
		assertEquals(Double.NaN, nan.getKey());
		assertEquals(9, nan.setValue(4));
		assertEquals(4, byDouble.get(Double.NaN));
		LongIntTable longInt = new LongIntTable();
		longInt.put(1L << 40, 3);
		Set<Map.Entry<Long, Integer>> longIntEntries = new BackingMap9(longInt).entrySet();
		assertEquals(3, longIntEntries.iterator().next().setValue(6));
		assertEquals(6, longInt.get(1L << 40));
		assertFalse(longIntEntries.remove(Map.entry(1L << 40, 3)));
		assertTrue(longIntEntries.remove(Map.entry(1L << 40, 6)));
		assertFalse(longInt.containsKey(1L << 40));
		ArrayStore floatChar = new ArrayStore();
		floatChar.put(Float.NaN, 'x');
		Map.Entry<Float, Character> nanChar = new CharByFloatMap(floatChar).entrySet().iterator().next();
		assertEquals('x', nanChar.setValue('y'));
		assertEquals('y', floatChar.get(Float.NaN));
		LongArray longDouble = new LongArray();
		longDouble.put(-5L, 0.5);
		Iterator<Map.Entry<Long, Double>> longDoubles = new BackingMap11(longDouble).entrySet().iterator();
		assertEquals(-5L, longDoubles.next().getKey());
		longDoubles.remove();
		assertFalse(longDouble.containsKey(-5L));
		DoubleObjectMap<String> doubleObject = new DoubleObjectMap<>();
		doubleObject.put(-0.0, "neg");
		SettingsMap<String> byDoubleBoxed = new SettingsMap<>(doubleObject);
		assertEquals("neg", byDoubleBoxed.entrySet().iterator().next().setValue("zero"));
		assertFalse(byDoubleBoxed.containsKey(0.0));
		assertTrue(byDoubleBoxed.entrySet().remove(Map.entry(-0.0, "zero")));
		assertTrue(doubleObject.isEmpty());
		CharListener<String> charObject = new CharListener<>();
		charObject.acceptChar('k', "v");
		// Once the key is removed directly from the map, the entry iterator's remove throws. The
		// entry already returned still equals ('k', "v").
		Iterator<Map.Entry<Character, String>> charObjects = new BackingMap<>(charObject).entrySet().iterator();
		Map.Entry<Character, String> kv = charObjects.next();
		charObject.remove('k');
		assertThrows(ConcurrentModificationException.class, charObjects::remove);
		assertEquals(Map.entry('k', "v"), kv);
		TextList intByte = new TextList();
		intByte.put(-9, (byte) 2);
		assertEquals((byte) 2, new IntByteMap(intByte).entrySet().iterator().next().setValue((byte) 8));
		assertEquals(8, intByte.get(-9));
		ItemList4 shortFloat = new ItemList4();
		shortFloat.put((short) 3, 1.5f);
		assertEquals(Map.of((short) 3, 1.5f), new HashMap<>(new ShortFloatMap(shortFloat)));
		CharList byteChar = new CharList();
		byteChar.put((byte) 4, 'z');
		assertEquals(Map.of((byte) 4, 'z'), new HashMap<>(new ByteCharMap(byteChar)));
		TickTable longLong = new TickTable();
		longLong.put(5L, 7L);
		assertEquals(Map.of(5L, 7L), new HashMap<>(new LongLongMap(longLong)));
		CharListener<String> byChar = new CharListener<>();
		byChar.acceptChar('q', "one");
		CharListener<String> copy = new CharListener<>();
		copy.putAll(byChar);
		assertEquals("one", copy.get('q'));
		assertEquals("{q" + StringDecoder.decode("YWI0NDkzMmZjZGFiMDA4ODNkNTM1MjlkNDNkOGI2OGVjSOSC") + "one}", copy.toString());
	}

	@Test
	void byteObjectMapCopiesWritesTextAndFailsFastOnItsValues() {
		BackingMap10<String> byByte = new BackingMap10<>();
		byByte.accept((byte) -1, "a");
		byByte.accept((byte) 7, "b");
		BackingMap10<String> copy = new BackingMap10<>();
		copy.putAll(byByte);
		assertEquals("b", copy.get((byte) 7));
		String sep = StringDecoder.decode("M2MyNjJmZTczYWM4NjkyMmUyZTVjNDc1MmVkNjgyZDUwMjQ2NGZkM2U1SOSC");
		// Splitting on the quoted separator, with limit -1 so that no empty parts are dropped,
		// gives one more part than the number of separators. Two entries must produce exactly one
		// separator.
		assertEquals(1, copy.toString().split(java.util.regex.Pattern.quote(sep), -1).length - 1);
		Iterator<String> values = copy.values().iterator();
		values.next();
		// Removing a key after the values iterator has started makes its next hasNext throw.
		assertEquals("a", copy.remove((byte) -1));
		assertThrows(ConcurrentModificationException.class, values::hasNext);
	}

	@Test
	void listWrappersShareMutexWriteThroughSubListsAndStayReadOnly() {
		// The list starts with no-value -1 and holds 0, 10, 20, 30.
		IntArrayBase ints = new IntArrayBase(4, -1);
		for (int i = 0; i < 4; i++) {
			ints.add(i * 10);
		}
		SyncRandomAccessList sync = new SyncRandomAccessList(ints);
		// The sublist covering indices 1 and 2 shares the parent's mutex. Its index 0 is index 1
		// of the base list, and its size is 2, so index 2 is out of range.
		SyncRandomAccessList sub = (SyncRandomAccessList) sync.subList(1, 3);
		assertSame(sync.mutex, sub.mutex);
		assertEquals(10, sub.set(0, 11));
		assertEquals(11, ints.get(1));
		assertThrows(IndexOutOfBoundsException.class, () -> sub.get(2));
		// The read-only sublist covers 20 and 30, so its index 1 reads 30, and set throws.
		BaseList2 view = new RandomAccessListView(ints).subList(2, 4);
		assertTrue(view instanceof java.util.RandomAccess);
		assertEquals(30, view.get(1));
		assertThrows(UnsupportedOperationException.class, () -> view.set(0, 1));
	}

	@Test
	void readOnlyMapCursorsReadEntriesAndRefuseWrites() {
		CharCharTable chars = new CharCharTable();
		chars.put('a', 'b');
		CharIterator4 charCursor = new CharSource2(chars).iterator();
		// reset puts the cursor on the only entry: nextChar reads the key and peekChar the value.
		// Nothing follows, so hasNext is false.
		charCursor.reset();
		assertEquals('a', charCursor.nextChar());
		assertEquals('b', charCursor.peekChar());
		assertThrows(UnsupportedOperationException.class, () -> charCursor.setChar('c'));
		assertFalse(charCursor.hasNext());
		DataTable<String> shorts = new DataTable<>();
		shorts.put("k", (short) 7);
		Accessor2<String> keyed = new ShortIterableView<>(shorts).iterator();
		keyed.reset();
		assertEquals("k", keyed.next());
		assertEquals(7, keyed.nextShort());
		assertThrows(UnsupportedOperationException.class, () -> keyed.add((short) 1));
		// The map's own writable cursor replaces the value through add, which returns the old 7.
		// The read-only view over the same map refuses that call.
		Accessor2<String> writable = shorts.shortIterator();
		writable.nextIndex();
		assertEquals(7, writable.add((short) 9));
		assertEquals(9, shorts.get("k"));
		Context4 longs = new Context4();
		longs.put((short) 3, 40L);
		ShortLongCursor longCursor = new ShortIterable(longs).iterator();
		longCursor.reset();
		assertEquals(3, longCursor.next());
		assertEquals(40L, longCursor.getValue());
		assertThrows(UnsupportedOperationException.class, longCursor::remove);
		DoubleHashTable doubles = new DoubleHashTable();
		doubles.add(2.5);
		DoubleValueProvider values = new DoubleSetView(doubles).iterator();
		assertTrue(values.hasNext());
		assertThrows(UnsupportedOperationException.class, values::remove);
		ListBacking<String> objects = new ListBacking<>();
		objects.put((short) 5, "v");
		Property2<String> slots = new ShortObjectView<>(objects).iterator();
		slots.advance();
		assertEquals(5, slots.getCode());
		assertEquals("v", slots.getValue());
		assertThrows(UnsupportedOperationException.class, () -> slots.setValue("w"));
		// getDelegate returns a writable cursor. After refresh, set replaces the value and returns
		// the old one.
		Property2<String> objectCursor = objects.getDelegate();
		objectCursor.refresh();
		assertEquals("v", objectCursor.set("w"));
		assertEquals("w", objects.get((short) 5));
		ItemList6 bytes = new ItemList6();
		bytes.put(8L, (byte) 2);
		Cursor3 byteCursor = new Holder(bytes).iterator();
		byteCursor.refresh();
		assertEquals(8L, byteCursor.getPosition());
		assertEquals(2, byteCursor.getByte());
		assertThrows(UnsupportedOperationException.class, () -> byteCursor.remap((byte) 1));
	}

	@Test
	void shortLinkedListIteratorRemovesTheValueItReturnedOnce() {
		ShortLinkedList list = new ShortLinkedList();
		list.add((short) 1);
		list.add((short) 2);
		ShortProvider it = list.iterator();
		// remove throws before any value is read and again straight after a removal. Each returned
		// value can be removed only once.
		assertThrows(IllegalStateException.class, it::remove);
		assertEquals(1, it.getValue());
		it.remove();
		assertThrows(IllegalStateException.class, it::remove);
		assertFalse(list.contains((short) 1));
		assertEquals(2, it.getValue());
		assertFalse(it.hasNext());
		assertEquals(1, list.size());
	}
}
