/*
 * Defines an entry whose use has two paths, both resetting the owner's progress and returning the
 * same trigger stack. With a controller present, its entry goes to the trigger's damage call.
 * Otherwise a sound plays, a model is spawned and a use stat is recorded.
 */
package unnamed;

public class RandomSpeedTask extends EntryRegistry5 {
    private static final String CLASS_KEY = "CL_00000034";

    public RandomSpeedTask() {
        this.setSize (64);
        this.setLevel (1);
        this.setAnchor (ItemKind.ENTRY_TEN);
    }

    @Override
    public boolean isActivated() {
        return true;
    }

    @Override
    public boolean isClosed() {
        return true;
    }

    @Override
    public ItemStack draw(ItemStack trigger, World2 world, AbstractHighlightWidget owner) {
        if (owner.controller != null) {
            // Hand the controller's entry over to the trigger
            trigger.damage (owner.controller.getEntry (), owner);
            owner.resetProgress ();
        } else {
            // Play a sound, spawn the model on the server side and reset the state
            world.playSound ((AbstractAnimatedWidget) owner,
                    StringDecoder.decode ("NzJhMDhmZGZjY2MzYjg3NTMwZmIzMTZhYTk1MTI4YzU2ZWIwM2ZiZGMzSOSC"),
                    0.5F,
                    0.4F / (RANDOM.nextFloat() * 0.4F + 0.8F));

            // The sound runs on both sides, but only a non-remote world spawns the model.
            if (!world.isRemote) {
                world.addEntity (new ArmModel2 (world, owner));
            }

            owner.resetProgress ();
            owner.addStat (Stats.USED[getId (this)]);
        }
        return trigger;
    }

    @Override
    public boolean isCompatibleWith(ItemStack trigger) {
        return super.isCompatibleWith (trigger);
    }

    @Override
    public int getEnchantability() {
        return 1;
    }

}
