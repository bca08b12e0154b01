package unnamed;

public class CountdownTimer extends GroundPathNavigator
{
    boolean active;

    int remaining;

    public CountdownTimer(AbstractGenome c, boolean active) {
        super(c);
        host = c;
        this.active = active;
    }

    @Override
    public boolean isRunning() {
        return active && remaining > 0 && super.isRunning();
    }

    @Override
    public void tick() {
        // restart the countdown
        remaining = 20;
        target.applyState( host.context, location, true );
    }

    @Override
    public void reset() {
        // Inactive timers leave the applied state untouched.
        if ( active )
            target.applyState( host.context, location, false );
    }

    @Override
    public void onDetach() {
        // Each detach uses up one of the 20 set by tick; isRunning reports false once this reaches
        // zero.
        remaining--;
        super.onDetach();
    }

    private static final String typeId = "CL_00001603";
}
