package unnamed;

public class PatchFeature2 extends EntryRegistry5 {

    private static final String ID = "CL_00000069";

    public PatchFeature2() {
        this.level = 16;
        setAnchor(ItemKind.ENTRY_TEN);
    }

    @Override
    public ItemStack draw(ItemStack stack, World2 world, AbstractHighlightWidget widget) {
        // The stack shrinks by one only when the widget's hidden ability is off; otherwise the
        // same count is returned.
        if (!widget.abilities.hidden) {
            stack.count--;
        }
        // Pitch is 0.4 divided by a random value in [0.8, 1.2), so it falls between about 0.33 and
        // 0.5.
        world.playSound((AbstractAnimatedWidget) widget, StringDecoder.decode("NzJhMDhmZGZjY2MzYjg3NTMwZmIzMTZhYTk1MTI4YzU2ZWIwM2ZiZGMzSOSC"), 0.5F, 0.4F / (EntryRegistry5.random.nextFloat() * 0.4F + 0.8F));
        // Spawning happens only on a world that is not remote.
        if (!world.isRemote) {
            world.spawnEntity(new SpawnedEntity(world, widget));
        }
        widget.addStat(Stats.USED[EntryRegistry5.getId(this)]);
        return stack;
    }
}
