package unnamed;

/** A mode setting: one value chosen from a fixed list of options. */
public class StringBundle2 {
    private final String name;
    private String value;
    private final String[] options;

    public StringBundle2(String name, String value, String[] options) {
        this.name = name;
        this.value = value;
        this.options = options;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    /** The chosen option under the name some modules read it by. */
    public String getLabel() {
        return value;
    }

    public String[] getOptions() {
        return options;
    }

    public void select(String value) {
        this.value = value;
    }
}
