package unnamed;

public class Container4
extends Biome {
    private static final String CLASS_ID = "CL_00000184";

    public Container4(int n) {
        super(n);
        // Runs after super(n), so anything the superclass constructor stored in slots or counters
        // is replaced.
        this.slots.clear();
        this.first = Defaults.PROVIDER.create();
        this.second = Defaults.PROVIDER.create();
        this.counters.lastIndex = -999;
        this.counters.headCount = 0;
        this.counters.tailCount = 0;
        this.counters.pending = 0;
    }
}
