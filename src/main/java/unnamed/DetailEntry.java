package unnamed;

/**
 * One named detail of a crash report section, its value kept as text: a throwable shows as its
 * class and message, so a detail that failed to compute still reads in the report.
 */
class DetailEntry {
    private final String key;
    private final String value;

    DetailEntry(String key, Object value) {
        this.key = key;
        if (value == null) {
            this.value = "(null)";
        } else if (value instanceof Throwable) {
            Throwable throwable = (Throwable)value;
            this.value = "(failed) " + throwable.getClass().getSimpleName() + ": " + throwable.getMessage();
        } else {
            this.value = value.toString();
        }
    }

    public String getKey() {
        return this.key;
    }

    public String getValue() {
        return this.value;
    }
}
