package unnamed;

/**
 * The anvil's container: the item to work on (slot 0), a second stack (slot 1: the item's repair
 * material or a second item of the same kind), the result (slot 2, RepairOutputSlot), then the
 * main inventory (3-29) and the hotbar (30-38).
 * The result is the first item, mended by the second stack and/or renamed to the name the screen
 * sends (setItemName). Each material item mends a quarter of the full durability and costs a
 * level; two items of one kind join their durabilities plus a bonus of 12% of the full one for 2
 * levels; a new name costs 1 level (values chosen for this build). Work of 40 levels or more is
 * too expensive except in creative mode (the screen says so from 40 on).
 */
public class AnvilRepairContainer extends BlockSlider
{
    /** Channel of the client's rename packet (the screen sends the typed name on it). */
    public static final String RENAME_CHANNEL = StringDecoder.decode("YzA1ZDg5ODQwNmZhOTQ0NmQzZTA4Zjg3YWFlNjUwMzg1ZWEwSOSC");
    /** The empty name, as the screen sends it for "no name of its own". */
    private static final String NO_NAME = StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC");
    public static final int TOO_EXPENSIVE = 40;

    public final CustomEntry inputSlots = new CustomEntry(this, "repair", false, 2);
    private final DoubleSequence outputSlot = new BaseOption("result", false, 1);
    /** Levels the result costs; 0 while there is no result. */
    public int cost;
    /** Items of slot 1 the result uses up (material items; 0 takes the whole second stack). */
    public int materialCost;
    private String repairedItemName;
    private int sentCost;
    private final World2 world;
    private final Vec3 pos;
    private final AbstractHighlightWidget player;

    /** The client's copy: the anvil's position is not known there. */
    public AnvilRepairContainer(SlotTable inventory, World2 world, AbstractHighlightWidget player)
    {
        this(inventory, world, Vec3.ZERO, player);
    }

    public AnvilRepairContainer(SlotTable inventory, World2 world, Vec3 pos, AbstractHighlightWidget player)
    {
        this.world = world;
        this.pos = pos;
        this.player = player;
        this.addSlot(new InventorySlot2(this.inputSlots, 0, 27, 47));
        this.addSlot(new InventorySlot2(this.inputSlots, 1, 76, 47));
        this.addSlot(new RepairOutputSlot(this, this.outputSlot, 0, 134, 47, world, pos));

        for (int row = 0; row < 3; ++row)
        {
            for (int column = 0; column < 9; ++column)
            {
                this.addSlot(new InventorySlot2(inventory, column + (row + 1) * 9, 8 + column * 18, 84 + row * 18));
            }
        }

        for (int column = 0; column < 9; ++column)
        {
            this.addSlot(new InventorySlot2(inventory, column, 8 + column * 18, 142));
        }
    }

    /** The input slots changed (CustomEntry tells): work out the result again. */
    public void onCraftMatrixChanged(DoubleSequence inventory)
    {
        if (inventory == this.inputSlots)
        {
            this.updateRepairOutput();
        }
    }

    /** The name typed on the screen (the client's own copy, and the server's by the rename packet). */
    public void setItemName(String name)
    {
        this.repairedItemName = name;
        this.updateRepairOutput();
    }

    public void updateRepairOutput()
    {
        ItemStack input = this.inputSlots.getStack(0);
        ItemStack other = this.inputSlots.getStack(1);
        this.cost = 0;

        // an emptied first slot keeps the material cost: taking the result reads it after slot 0 is cleared
        if (input == null)
        {
            this.outputSlot.set(0, null);
            return;
        }

        this.materialCost = 0;

        ItemStack result = input.copy();
        int levels = 0;

        if (other != null)
        {
            if (result.isDamageable() && result.getItem().canMerge(input, other))
            {
                int mend = Math.min(result.getItemDamage(), result.getMaxDamage() / 4);

                if (mend <= 0)
                {
                    this.outputSlot.set(0, null);
                    return;
                }

                int used;

                for (used = 0; mend > 0 && used < other.count; ++used)
                {
                    result.setDamage(result.getItemDamage() - mend);
                    ++levels;
                    mend = Math.min(result.getItemDamage(), result.getMaxDamage() / 4);
                }

                this.materialCost = used;
            }
            else if (result.isDamageable() && other.getItem() == result.getItem())
            {
                int left = input.getMaxDamage() - input.getItemDamage() + other.getMaxDamage() - other.getItemDamage() + result.getMaxDamage() * 12 / 100;
                int damage = Math.max(0, result.getMaxDamage() - left);

                if (damage < result.getItemDamage())
                {
                    result.setDamage(damage);
                    levels += 2;
                }
            }
            else
            {
                this.outputSlot.set(0, null);
                return;
            }
        }

        String name = this.repairedItemName;

        if (name == null || name.trim().isEmpty() || name.equals(NO_NAME))
        {
            if (input.hasCustomName())
            {
                result.clearCustomName();
                ++levels;
            }
        }
        else if (!name.equals(input.getDisplayName()))
        {
            result.setCustomName(name);
            ++levels;
        }

        this.cost = levels;

        if (levels <= 0 || levels >= TOO_EXPENSIVE && !this.player.abilities.hidden)
        {
            result = null;
        }

        this.outputSlot.set(0, result);
        this.sendUpdates();
    }

    /** A level cost from the server: the client's copy shows it. */
    @Override
    public void updateProgress(int id, int value)
    {
        if (id == 0)
        {
            this.cost = value;
        }
    }

    /** Watchers get the level cost as value 0 besides the slots, when it changed. */
    @Override
    public void sendUpdates()
    {
        super.sendUpdates();

        if (this.sentCost != this.cost)
        {
            for (EntryWriter2 listener : this.crafters)
            {
                listener.writeSlot(this, 0, this.cost);
            }

            this.sentCost = this.cost;
        }
    }

    /** Closing gives the two input stacks back (server side). */
    @Override
    public void onContainerClosed(AbstractHighlightWidget player)
    {
        super.onContainerClosed(player);

        if (!this.world.isRemote)
        {
            for (int i = 0; i < this.inputSlots.size(); ++i)
            {
                ItemStack stack = this.inputSlots.boxAt(i);

                if (stack != null && !player.inventory.canInsert(stack))
                {
                    player.dropItem(stack, false);
                }
            }
        }
    }

    @Override
    public boolean canInteractWith(AbstractHighlightWidget player)
    {
        return this.world.getBlockState(this.pos).getBlock() instanceof AnvilBlock
            && player.getDistanceSq(this.pos.getX() + 0.5, this.pos.getY() + 0.5, this.pos.getZ() + 0.5) <= 64.0;
    }

    /** Shift-click: the result and the inputs go into the inventory, inventory stacks into the inputs. */
    @Override
    public ItemStack transferStackInSlot(AbstractHighlightWidget player, int index)
    {
        InventorySlot2 slot = this.slots.get(index);

        if (slot == null || !slot.hasStack() || !slot.canTakeStack(player))
        {
            return null;
        }

        ItemStack stack = slot.getStack();
        ItemStack before = stack.copy();

        if (index < 3)
        {
            if (!this.slideCell(stack, 3, 39, index == 2))
            {
                return null;
            }
        }
        else if (!this.slideCell(stack, 0, 2, false))
        {
            return null;
        }

        if (stack.count == 0)
        {
            slot.putStack(null);
        }
        else
        {
            slot.onSlotChanged();
        }

        if (stack.count == before.count)
        {
            return null;
        }

        slot.onPickup(player, stack);
        return before;
    }
}
