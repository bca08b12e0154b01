package unnamed;
import com.google.common.collect.Maps;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class EntryRegistry5 {
    public static final BidirectionalMap resolver = new BidirectionalMap();
    private static final Map byKey = Maps.newHashMap();
    protected static final UUID uuid = UUID.fromString(Identifiers.fromText("ODE1ZDcxYzMyNWMyZWExNmQ2MjgyNzhlNTE5ODBiMDcwSOSC"));
    private ItemKind anchor;
    protected static Random random = new Random();
    protected int level = 64;
    private int index;
    protected boolean anyRequired;
    protected boolean triedResolve;
    private EntryRegistry5 parent;
    private String label;
    private String description;
    private static final String classId = "CL_00000041";

    public static int getId(EntryRegistry5 entry) {
        // A null entry maps to 0 instead of being looked up.
        return entry == null ? 0 : EntryRegistry5.resolver.getKeyFor(entry);
    }

    public static EntryRegistry5 getById(int id) {
        return (EntryRegistry5) EntryRegistry5.resolver.getAt(id);
    }

    public static EntryRegistry5 getByKey(Box key) {
        return (EntryRegistry5) EntryRegistry5.byKey.get(key);
    }

    public static EntryRegistry5 parse(String text) {
        // A key lookup comes first, so text that is both a registered key and an integer resolves
        // by key, not by id.
        EntryRegistry5 entry = (EntryRegistry5) EntryRegistry5.resolver.find(new ResourceKey(text));
        if (entry == null) {
            // fall back to a numeric id
            try {
                return getById(Integer.parseInt(text));
            } catch (NumberFormatException e) {
                // entry is still null here, so text that is neither a known key nor an integer
                // yields null.
                return entry;
            }
        }
        return entry;
    }

    public boolean matches(NbtCompound tag) {
        return false;
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public EntryRegistry5 setLevel(int level) {
        this.level = level;
        return this;
    }

    public boolean wouldProduce(Adversary entity, ItemRenderer player, World2 world, Position pos, Direction side,
                                float x, float y, float z) {
        return false;
    }

    public float getMultiplier(Adversary entity, Box key) {
        // 1.0F leaves whatever it scales unchanged.
        return 1.0F;
    }

    public Adversary draw(Adversary entity, World2 world, ItemRenderer player) {
        return entity;
    }

    public Adversary apply(Adversary entity, World2 world, ItemRenderer player) {
        return entity;
    }

    public int getLevel() {
        return level;
    }

    public int getByIndex(int index) {
        return 0;
    }

}
