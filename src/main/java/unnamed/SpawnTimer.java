/*
 * Decides when a sound may be played for the host world and plays it, choosing a new random scale
 * once per countdown cycle.
 */
package unnamed;

class SpawnTimer extends AbstractSlot2 {
  private World host;
  private float scale;
  private int countdown;
  
  private static final String obfId = "CL_00002198";
  
  final World world;
  
  public SpawnTimer(World world) {
    super();
    this.world = world;
    this.host = this.world;
    this.setIndex(2);
  }
  
  @Override
  public boolean canUse(){
    // Use is allowed only while no entity is set and the host is on ground, peaceful, or has
    // players.
    return host.getEntity() == null
            && (host.onGround || host.isPeaceful() || host.hasPlayers());
  }

  @Override
  public void onDetach() {
    // The countdown starts at zero, so the first call picks a scale; it is then reset to 40 plus a
    // random draw bounded by 60.
    if (--countdown <= 0) {
      this.countdown = 40 +
                host.getRandom()
                    .nextInt(60);
      this.scale = host.getRandom()
                       .nextInt(360);
    }
    
    ((AmbientSoundTrigger) host.getSoundTrigger()).playSound(scale, false);
  }
}
