package unnamed;

/**
 * Marker interface.
 */
public interface Marker5 extends GroupData
{ }
