package unnamed;

class ReadyState implements Marker5
{

    public boolean enabled;

    public boolean locked;

    private static final String typeId = "CL_00001704";

    private ReadyState(EntityAiBase ai, boolean enabled, boolean locked) {
        this.ai = ai;
        this.enabled = false;
        this.locked = false;
        this.enabled = enabled;
        this.locked = locked;
    }

    final EntityAiBase ai;

    /**
     * The marker argument is ignored; this only passes the other three values to the private
     * constructor.
     */
    ReadyState(EntityAiBase ai, boolean enabled, boolean locked, Object marker) {
        this( ai, enabled, locked );
    }
}
