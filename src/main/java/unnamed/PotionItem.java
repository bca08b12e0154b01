package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The potion: drunk like milk (32 ticks), it puts the effects its damage value names on the
 * drinker and is used up. The damage value (chosen for this build): bits 0-4 the effect id
 * (ColorStyle.values; an id with no effect = plain water), bit 5 level II, bit 6 lasts long, bit 7
 * splash: thrown (Alpha) instead of drunk. Drunk, it hands back the glass bottle.
 */
public class PotionItem extends EntryRegistry5 {
    public static final int LEVEL_TWO = 32;
    public static final int LONG = 64;
    public static final int SPLASH = 128;

    public PotionItem() {
        this.setLevel(1);
        this.setAnchor(ItemKind.ENTRY_TEN);
    }

    /** The effects the potion of that damage value gives; empty for water. */
    public List<StackCount> getEntries(ItemStack stack) {
        return getEffects(stack.getDamage());
    }

    /** Durations chosen for this build: 3 minutes, 8 long, 1.5 at level II; instant kinds 1 tick. */
    public static List<StackCount> getEffects(int value) {
        List<StackCount> effects = new ArrayList<StackCount>();
        ColorStyle kind = ColorStyle.values[value & 31];
        if (kind != null) {
            int level = (value & LEVEL_TWO) != 0 ? 1 : 0;
            int ticks = (value & LONG) != 0 ? 9600 : level > 0 ? 1800 : 3600;
            effects.add(new StackCount(kind.id, kind.appliesImmediately() ? 1 : ticks, level));
        }
        return effects;
    }

    @Override
    public ItemStack apply(ItemStack stack, World2 world, AbstractHighlightWidget player) {
        if (!player.abilities.hidden) {
            --stack.count;
        }
        if (!world.isRemote) {
            for (StackCount effect : this.getEntries(stack)) {
                player.addEffect(new StackCount(effect));
            }
        }
        player.addStat(Stats.USED[EntryRegistry5.getId(this)]);
        // the empty bottle comes back
        if (!player.abilities.hidden) {
            if (stack.count <= 0) {
                return new ItemStack(Items.GLASS_BOTTLE);
            }
            if (!player.inventory.canInsert(new ItemStack(Items.GLASS_BOTTLE))) {
                player.dropItem(new ItemStack(Items.GLASS_BOTTLE), false);
            }
        }
        return stack;
    }

    @Override
    public ItemStack draw(ItemStack stack, World2 world, AbstractHighlightWidget player) {
        if (ItemChecks.check(stack.getDamage())) {
            // a splash potion is thrown at once (sound as the snowball's)
            if (!player.abilities.hidden) {
                --stack.count;
            }
            world.playSound((AbstractAnimatedWidget) player, StringDecoder.decode("NzJhMDhmZGZjY2MzYjg3NTMwZmIzMTZhYTk1MTI4YzU2ZWIwM2ZiZGMzSOSC"), 0.5F, 0.4F / (EntryRegistry5.random.nextFloat() * 0.4F + 0.8F));
            if (!world.isRemote) {
                world.spawnEntity(new Alpha(world, player, stack.copy()));
            }
            player.addStat(Stats.USED[EntryRegistry5.getId(this)]);
            return stack;
        }
        player.setItemInUse(stack, this.getMaxUseDuration(stack));
        return stack;
    }

    @Override
    public int getMaxUseDuration(ItemStack stack) {
        return 32;
    }

    @Override
    public ChildState getChildState(ItemStack stack) {
        return ChildState.OPEN;
    }

    /** Tinted in the colour of its effect. */
    @Override
    public int getColor(ItemStack stack, int pass) {
        ColorStyle kind = ColorStyle.values[stack.getDamage() & 31];
        return kind != null ? kind.getColor() : super.getColor(stack, pass);
    }

    /** Water, then each effect plain, at level II and long. */
    @Override
    public void addPlacement(EntryRegistry5 item, ItemKind tab, List<ItemStack> out) {
        out.add(new ItemStack(item, 1, 0));
        for (ColorStyle kind : ColorStyle.values) {
            if (kind != null) {
                out.add(new ItemStack(item, 1, kind.id));
                out.add(new ItemStack(item, 1, kind.id | LEVEL_TWO));
                out.add(new ItemStack(item, 1, kind.id | LONG));
                out.add(new ItemStack(item, 1, kind.id | SPLASH));
            }
        }
    }
}
