package unnamed;

public class MobEntity extends PassiveCreature2
{
    private static final String registryName = "CL_00001645";
    
    public MobEntity(World2 world)
    {
        super(world);
        this.setSize(0.9F, 1.3F);
        this.spawnEgg = Items.SPAWN_EGG;
    }
    
    @Override
    public boolean trySpawn(AbstractHighlightWidget itemstackWidget)
    {
        ItemStack stack = itemstackWidget.inventory.getStack();
        
        if (stack != null && stack.getType() == ItemType.EMPTY_VESSEL
                && getMaxDamage() >= 0)
        {
            
            // A single vessel is swapped for a filled one in the current slot; larger stacks fall
            // through to the next check.
            if (stack.count == 1)
            {
                itemstackWidget.inventory.damage(itemstackWidget.inventory.currentSlot,
                        new ItemStack(ItemType.FILLED_VESSEL));
                return true;
            }
            if (itemstackWidget.inventory.contains(new ItemStack(ItemType.FILLED_VESSEL))
                    && !itemstackWidget.state.unlimited)
            {
                itemstackWidget.inventory.give(itemstackWidget.inventory.currentSlot, 1);
                return true;
            }
        }
        
        if (stack != null && stack.getType() == ItemType.CUTTING_TOOL
                && getMaxDamage() >= 0)
        {
            prepare();
            this.world.spawnParticle(ParticleType.PUFF, this.originX,
                    this.originY + this.lastAngle / 2.0F, this.width, 0.0, 0.0, 0.0, new int[0]);
            
            // Entities spawn only when the world is not client-side; the client shows just the
            // puff, yet both sides return true.
            if (!this.world.clientSide)
            {
                // put a plain creature in this one's place, keeping its state
                final PassiveCreature2 replacement = new PassiveCreature2(this.world);
                replacement.init(this.originX, this.originY, this.width, this.yaw, this.pitch);
                replacement.setHealth(getHealth());
                replacement.scale2 = this.scale2;
                
                // The label carries over only when isReady() holds.
                if (isReady())
                {
                    replacement.setLabel(getLabel());
                }
                
                this.world.spawnEntity(replacement);
                
                // Five separate drop entities, each holding one item.
                for (int i = 0; i < 5; ++i)
                {
                    this.world.spawnEntity(new ConfigApplier(this.world, this.originX,
                            this.originY + this.lastAngle, this.width,
                            new ItemStack(Items.SHEARED_DROP)));
                }
                
                stack.setStack(1, itemstackWidget);
                configureDefaults(StringDecoder.decode("Y2M1ZmRhNzBmYmUxMDVkNTlhOGNkYTgwOTkxMjkxYTQ1ODViOWNmZjc1NWNkSOSC"), 1.0F, 1.0F);
            }
            return true;
        }
        // Reached on a null stack, other item types, negative getMaxDamage(), or an empty vessel
        // matching neither branch.
        return super.trySpawn(itemstackWidget);
    }
    
    @Override
    public MobEntity createChild(ScrollBarBase par1EntityAgeable)
    {
        // The partner is ignored; the child is always a fresh MobEntity in this world.
        return new MobEntity(this.world);
    }
}
