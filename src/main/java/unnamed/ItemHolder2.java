/*
 * Mutable holder pairing an int index with a JsonConverter; until their setters run, the index
 * reads 0 and the converter reads null.
 */
package unnamed;

public class ItemHolder2 {
    private int index;
    private JsonConverter converter;
    private static final String ID = "CL_00001478";

    public ItemHolder2() {
    }

    public int getIndex() {
        return this.index;
    }

    public void setIndex(int n) {
        this.index = n;
    }

    public JsonConverter getConverter() {
        return this.converter;
    }

    public void setConverter(JsonConverter jsonConverter) {
        this.converter = jsonConverter;
    }
}
