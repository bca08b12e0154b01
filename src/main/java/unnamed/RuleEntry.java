package unnamed;

/**
 * One named value of a Config, as its iterator hands it out.
 */
public class RuleEntry {

    private final String name;
    private final BaseRule value;

    RuleEntry(String name, BaseRule value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return this.name;
    }

    public BaseRule getValue() {
        return this.value;
    }
}
