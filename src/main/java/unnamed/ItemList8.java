/*
 * Keeps IntRange values in an array that ArrayHelper.append replaces on each add. contains asks
 * each range in turn through isOutOfRange. toString joins the ranges' own text between decoded
 * prefix, separator and suffix strings.
 */
package unnamed;

public class ItemList8 {
    /**
     * Starts empty, so contains returns false and toString yields only prefix and suffix.
     */
    private IntRange[] items = new IntRange[0];

    public void add(IntRange c) {
        items = (IntRange[]) 
                (IntRange[]) ArrayHelper.append(items, c);
    }

    public boolean contains(int i) {
        for (IntRange c : items) {
            // Stops at the first range whose isOutOfRange(i) is true; if none is, the loop ends
            // and false is returned.
            if (!c.isOutOfRange(i)) continue;
            return true;
        }
        return false;
    }

    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(StringDecoder.decode("MWY1ZWZkN2RmMTBmN2Q3NzU4OTg3NTU2ZDE3NWU2MTg3SOSC"));
        int i = 0;
        while (i < this.items.length) {
            IntRange c = this.items[i];
            // The separator goes before every range except the first.
            if (i > 0) {
                buffer.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
            }
            buffer.append(c.toString());
            ++i;
        }
        buffer.append(StringDecoder.decode("NzlkMmU0Y2I2NDg1M2RhMDc5YzY1OWE0MzY3OWMxNGU5N2YxSOSC"));
        return buffer.toString();
    }
}
