package unnamed;

/** Meta of the stronghold stones' rare block (ChanceDecorator). */
enum RareType {
    STANDARD;

    int value() {
        return this.ordinal();
    }
}
