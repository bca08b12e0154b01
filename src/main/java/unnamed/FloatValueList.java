/*
 * Exposes a BackingList2 of primitive floats through the List interface. The backing list reserves
 * one "no value" float; reads, replacements and removals turn it into null. The untyped List
 * methods delegate to the boxed Float methods. Serialization writes a leading byte and then the
 * backing list.
 */
package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.AbstractList;
import java.util.List;

public class FloatValueList extends AbstractList implements Externalizable, Cloneable, List {
   
	static final long serialVersionUID = 1L;

    /**
     * Stays null after the no-arg constructor until readExternal fills it, so any list call before
     * that throws NullPointerException.
     */
    protected BackingList2 backingList;

    public FloatValueList() {
    }

    public FloatValueList(BackingList2 list) {
        this.backingList = list;
    }

    public BackingList2 getValues() {
        return this.backingList;
    }

    @Override
    public int size() {
        return this.backingList.size();
    }

    public Float getValue(int index) {
        float result = this.backingList.getRaw(index);
        // A stored value equal to the sentinel comes back as null, so callers cannot tell it apart
        // from an absent value.
        if (result == this.backingList.getNoValue())
            return null;
        return (Float) result;
    }

    public Float replaceValue(int index, Float Value) {
        // Value is unboxed here, so passing null throws NullPointerException instead of storing
        // the sentinel.
        float existing = this.backingList.setRaw(index, Value);
        if (existing == this.backingList.getNoValue())
            return null;
        return (Float) existing;
    }

    public void insertValue(int index, Float Value) {
        this.backingList.insert(index, Value);
    }

    public Float removeValue(int index) {
        float result = this.backingList.removeRaw(index);
        if (result == this.backingList.getNoValue())
            return null;
        return (Float) result;
    }

    @Override
    public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException {
        input.readByte(); // leading byte, ignored
        // Must read in the same order writeExternal writes: the byte first, then the list.
        this.backingList = (BackingList2) input.readObject();
    }

    @Override
    public void writeExternal(ObjectOutput output) throws IOException {
        output.writeByte(0); // leading byte
        output.writeObject(this.backingList);
    }

    @Override
    public Object remove(int index) {
        return this.removeValue(index);
    }

    @Override
    public void add(int index, Object element) {
        // Any element that is not a Float fails this cast with ClassCastException.
        this.insertValue(index, (Float) element);
    }

    @Override
    public Object set(int index, Object element) {
        return this.replaceValue(index, (Float) element);
    }

    @Override
    public Object get(int index) {
        return this.getValue(index);
    }
}
