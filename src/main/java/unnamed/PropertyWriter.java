package unnamed;

/** Told by a text field of option pages when its text changes, with the field's id. */
public interface PropertyWriter {
    void onValueChanged(int id, String text);
}
