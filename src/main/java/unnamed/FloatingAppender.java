/*
 * Writes each accepted character and its float value into a shared StringBuilder as separated
 * entries. A flag tracks whether the first entry has been written yet.
 */
package unnamed;

class FloatingAppender implements CharFilter2 {
    private boolean open;
    final StringBuilder builder;
    final ItemList2 list;

    FloatingAppender(ItemList2 c, StringBuilder builder) {
        this.list = c;
        this.builder = builder;
        this.open = true;
    }

    @Override
    public boolean accept(char character, float floatCount) {
        // separator goes before every entry except the first
        if (this.open) {
            // The flag is never set back to true, so one instance builds one list.
            this.open = false;
        } else {
            this.builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
        }

        this.builder.append(character);
        // This decoded text sits between the character and its number.
        this.builder.append(StringDecoder.decode("YWI0NDkzMmZjZGFiMDA4ODNkNTM1MjlkNDNkOGI2OGVjSOSC"));
        this.builder.append(floatCount);
        return true;
    }
}
