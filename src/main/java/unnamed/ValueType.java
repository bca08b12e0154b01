package unnamed;

/**
 * The kind of value a game rule holds: any text, a number or true/false.
 */
public enum ValueType {
    ANY_VALUE,
    NUMERICAL_VALUE,
    BOOLEAN_VALUE;
}
