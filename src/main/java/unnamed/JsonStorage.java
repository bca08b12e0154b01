package unnamed;

/** Base of objects whose exposed fields are stored, recording the form they are written in. */
public abstract class JsonStorage {
    private DataFormat data;

    public DataFormat getData() {
        return data;
    }

    public void setData(DataFormat data) {
        this.data = data;
    }
}
