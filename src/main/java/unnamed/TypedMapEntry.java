/*
 * A Map.Entry pairing an Integer key with a Byte value, whose setters update the local value and
 * write it through to the owner's storage.
 */
package unnamed;

import java.util.Map;

class TypedMapEntry implements Map.Entry {
	final Byte flag;
	final Integer keyId;
	private Byte value;
	final EntryOwner2 owner;

	TypedMapEntry(EntryOwner2 c, Byte b, Integer integer) {
		owner = c;
		flag = b;
		keyId = integer;
		// The value starts as the construction byte, and flag keeps that initial byte after later
		// sets.
		value = flag;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Map.Entry && ((Map.Entry) o).getKey().equals(keyId)
				&& ((Map.Entry) o).getValue().equals(value);
	}

	public Integer getKeyId() {
		return keyId;
	}

	public Byte getByteValue() {
		return value;
	}

	@Override
	public int hashCode() {
		return keyId.hashCode() + value.hashCode();
	}

	/**
	 * Returns whatever the owner's storage putByte returns.
	 */
	public Byte setByteValue(Byte value) {
		this.value = value;
		// write the new value through to the owner's backing storage
		return owner.entries.storage.putByte(keyId, value);
	}

	@Override
	public Object setValue(Object o) {
		// The cast throws ClassCastException for any non-Byte argument.
		return setByteValue((Byte) o);
	}

	@Override
	public Object getValue() {
		return getByteValue();
	}

	@Override
	public Object getKey() {
		return getKeyId();
	}
}
