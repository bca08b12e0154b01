package unnamed;

public class DefaultBatchFlusher extends BatchFlusher
{
    private CommandRegistry2 registry;

    public DefaultBatchFlusher(CommandRegistry2 registry, ResourceLocator2 locator, StateSnapshot snapshot, int entriesPerPacket, Profiler profiler)
    {
        super(registry, locator, snapshot, entriesPerPacket, profiler);
        this.registry = registry;
    }

    @Override
    public void prepare()
    {
        super.prepare();

        if (!Config.shouldApplyDefaults())
        {
            this.applyDefaults();
        }

        if (Config.flushPending)
        {
            // Cleared before registering, so each raised flag registers one handler.
            Config.flushPending = false;
            Registrar.register(Config.createHandler(), this);
        }
    }

    @Override
    protected void buildEntries()
    {
        if (!Config.isSyncSuppressed())
        {
            this.syncState();
        }

        // Syncing first lets the built entries see the reset state.
        super.buildEntries();
    }

    private void syncState()
    {
        if (this.tiles.isEmpty() || this.tiles.hasPending())
        {
            this.tiles.reset(0);
            this.tiles.setFirst(false);
            this.setAlpha(0.0f);
            this.tiles.setFlag(0);
            this.tiles.setFlag2(false);
            this.setEnabled(0f);

            this.registry.layout().add(new ByteFloatPair(0x02, 0.0f));
            this.registry.layout().add(new ByteFloatPair(0x07, 0.0f));
            this.registry.layout().add(new ByteFloatPair(0x08, 0.0f));
        }
    }

    private void applyDefaults()
    {
        if (this.tiles.getGroup().getCount() == 1)
        {
            long time = this.currentTime();
            // position within the 24000-tick cycle
            long phase = time % 24000;

            if (Config.isDayCycle())
            {
                // A day-cycle phase of 500 at time 48500 becomes 48001, phase 1001 of the same
                // cycle; phase 11000 or later moves to phase 1001 of the next cycle.
                if (phase <= 1000) this.setTime(time - phase + 1001);
                if (phase >= 11000) this.setTime(time - phase + 24001);
            }
            // Both blocks test the phase read before any setTime, so when both modes apply, these
            // later calls win.
            if (Config.isNightCycle())
            {
                if (phase <= 14000) this.setTime(time - phase + 14001);
                if (phase >= 22000) this.setTime(time - phase + 24000 + 14001);
            }
        }
    }
}
