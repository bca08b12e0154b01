package unnamed;

public interface ElementSource2 extends Resolver2, DoubleSequence {
    boolean isValid();
    
    void accept(final Inventory inventory);
    
    Inventory getInventory();
}
