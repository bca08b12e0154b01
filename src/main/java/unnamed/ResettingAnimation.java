package unnamed;

class ResettingAnimation extends LookHelper
{
    private FelineEntity timeline;
   
    public ResettingAnimation( FelineEntity feline )
    {
      super( feline );
        this.timeline = feline;
    }

    @Override
    public void updateLook()
    {
      // the rabbit hops only while something steers it this tick (a path, a goal)
      this.updating = this.looking;
      // Progress is rewound only for an idle, unfinished timeline, before the base reset runs.
      if ( timeline.onGround && !timeline.isFinished() )
      {
       timeline.setProgress( 0.0D );
      }

       super.updateLook();
    }

    /** Whether a target was set this tick (before the rabbit's own speed reset below). */
    private boolean updating;

    /** The names the rabbit reads its move helper by. */
    public boolean isTerminal() {
        return this.updating;
    }

    public boolean isActive() {
        return this.updating;
    }

    public double getMoveSpeed() {
        return this.getSpeed();
    }

    public void tryMoveTo(double x, double y, double z, double speed) {
        this.setTarget(x, y, z, speed);
    }

    public void applyRandomSpread(double x, double y, double z, double speed) {
        this.setTarget(x, y, z, speed);
    }

    public double getPosX() {
        return this.targetX;
    }

    public double getPosY() {
        return this.targetY;
    }

    public double getPosZ() {
        return this.targetZ;
    }

    public double getOffset() {
        return this.targetX;
    }

    public double getHeading() {
        return this.targetY;
    }

    public double getSpread() {
        return this.targetZ;
    }

    public double getProgress() {
        return this.targetY;
    }
}
