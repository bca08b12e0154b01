/*
 * Presents one short-to-float pair as a Map.Entry whose key is the weight and whose value is the
 * score, which starts as the Float passed as key. Setting the value replaces the local score and
 * writes it through the owning table reached via slot. Equality and hash code use the weight and
 * current score, so both change after setValue.
 */
package unnamed;

import java.util.Map;

class MapEntryHolder implements Map.Entry {
    private Float score;

    final Float key;
    final Short weight;
    final ShortFloatEntryIterator slot;

    MapEntryHolder(ShortFloatEntryIterator slot, Float key, Short weight) {
        this.slot = slot;
        this.key = key;
        this.weight = weight;
        score = key;
    }

    @Override public boolean equals(Object o) {
        return o instanceof Map.Entry && ((Map.Entry) o).getKey().equals(weight) &&
                ((Map.Entry) o).getValue().equals(score);
    }

    public Short getWeight() {
        return weight;
    }

    public Float getScore() {
        return score;
    }

    @Override public int hashCode() {
        return weight.hashCode() + score.hashCode();
    }

    // Stores the new score locally and writes it through to the owning table.
    public Float setScore(Float score) {
        this.score = score;
        // Returns the result of the table's update rather than the score this holder held before.
        return slot.owner.table.update(weight, score);
    }

    @Override public Object setValue(Object value) {
        return setScore((Float) value);
    }

    @Override
    public Object getValue() {
        return getScore();
    }

    @Override
    public Object getKey() {
        return getWeight();
    }
}
