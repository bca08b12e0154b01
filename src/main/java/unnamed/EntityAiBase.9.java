package unnamed;

import java.util.Calendar;
import java.util.List;

public class EntityAiBase extends BoatEntity {

    @Override
    public Marker5 applyRandomSpread(TimeLevel timeLevel, Marker5 marker) {
        Marker5 result = super.applyRandomSpread(timeLevel, marker);
        float progress = timeLevel.getProgress();
        setSpawning(random.nextFloat() < 0.55F * progress);
        
        // A null result from super is replaced with a ReadyState, so the checks below still run;
        // each flag has a 5% chance.
        if(result == null) {
            result = new ReadyState(this, world.random.nextFloat() < 0.05F, world.random.nextFloat() < 0.05F, null);
        }
    
        if(result instanceof ReadyState) {
            var state = (ReadyState)result;
            if(state.locked) {
                setEnabled6(true);
            }
        
            if(state.enabled) {
                setPressed(true);
            
                if (world.random.nextFloat() < 0.05D) {
                    List<DecorationFeature> pigs = world.getEntitiesByClass(DecorationFeature.class, getBox().expand(5.0D, 3.0D, 5.0D), Defaults.defaultPredicate);
                    if (!pigs.isEmpty()) {
                        var feature = (DecorationFeature)pigs.get(0);
                        feature.setJumping(true);
                        handleFeature(feature);
                    }
                } else if (world.random.nextFloat() < 0.05D) {
                    var feature = new DecorationFeature(world);
                    feature.wingAngle(originX, originY, width, height, 0.0F);
                    feature.applyRandomSpread(timeLevel, (Marker5)null);
                    feature.setJumping(true);
                    world.spawnEntity(feature);
                    handleFeature(feature);
                }
            }
        }
        setSelected2(random.nextFloat() < progress * 0.1F);
        rollChance(timeLevel);
        applyLevelEffects(timeLevel);
        // Slot 4 is filled only when empty, so an existing item is kept.
        if (getSlot(4) == null) {
            Calendar calendar = world.getCalendar();
            // October 31st (Calendar months are zero-based)
            if (1 + calendar.get(2) == 10 && calendar.get(5) == 31 && random.nextFloat() < 0.25F) {
                setSlot(4, new ItemStack(random.nextFloat() < 0.1F ? ItemKind.FIRST : ItemKind.SECOND));
                spawnChances[4] = 0.0F;
            }
        }

        getAttribute(Constants.ATTRIBUTE_PRIMARY).addModifier(new NamedItem(StringDecoder.decode("ODFkMzIyZjkyMmQwZGRlNzdmMTUzYjU1ZTNlYWFkMzUzSOSC"), random.nextDouble() * 0.05000000074505806D, 0));
        double scaleBonus = random.nextDouble() * 1.5D * progress;
        // scaleBonus ranges from 0 to 1.5 × progress, so it can pass 1.0 only when progress is
        // above 2/3. At progress 1.0 that happens a third of the time.
        if(scaleBonus > 1.0D) {
            getAttribute(Constants.ATTRIBUTE_SCALE).addModifier(new NamedItem(StringDecoder.decode("M2E1OGRkY2NlMzIxZTFjYjllYmJjY2E5MDMxZDY2YmVkMGIxMzg1ZmJmSOSC"), scaleBonus, 2));
        }

        // Can force the earlier setSelected2 roll to true.
        if(random.nextFloat() < progress * 0.05F) {
            getAttribute(ATTRIBUTE_SPEED).addModifier(new NamedItem(StringDecoder.decode("YzdiODNiNmZjOTQyYWY0ODQyYzcyOGRiZmZlMjBlMjU5ZjE0MzhhSOSC"), 0.5D + random.nextDouble() * 0.25D, 0));
            getAttribute(Constants.ATTRIBUTE_SECONDARY).addModifier(new NamedItem(StringDecoder.decode("YzdiODNiNmZjOTQyYWY0ODQyYzcyOGRiZmZlMjBlMjU5ZjE0MzhhSOSC"), 1.0D + random.nextDouble() * 3.0D, 2));
            setSelected2(true);
        }
    
        return result;
    }
}
