/*
 * Using the item, unless the user is hidden, spends one, plays a sound, spawns an entity when not
 * client side and records a use.
 */
package unnamed;

public class SpawnGenerator extends EntryRegistry5 {
    private static final String CLASS_ID = "CL_00000027";

    public SpawnGenerator() {
        level = 16;
        setAnchor(ItemKind.ENTRY_TEN);
    }

    @Override
    public ItemStack draw(ItemStack stack, World2 world, AbstractHighlightWidget widget) {
        if(widget.abilities.hidden)
            return stack;
        stack.count--;
        // Last argument lies in (0.33, 0.5]: the divisor spans 0.8 to under 1.2.
        world.playSound((AbstractAnimatedWidget)widget, StringDecoder.decode("NzJhMDhmZGZjY2MzYjg3NTMwZmIzMTZhYTk1MTI4YzU2ZWIwM2ZiZGMzSOSC"), 0.5F, 0.4F / (EntryRegistry5.random.nextFloat() * 0.4F + 0.8F));
        if(!world.isClientSide) {
            world.spawnEntity(new SpawnableEntity(world, widget));
        }
        widget.addStat(Stats.USED[EntryRegistry5.getId(this)]);
        return stack;
    }
}
