/*
 * Adds player armor on top of a layered mob render: render draws the base layers, then
 * renderPlayerArmor draws armor only when the emitter is a PlayerWithSkin. registerInstances
 * finds, by reflection, a Map held by the session's BoxOutlineRenderer and puts two instances into
 * it, with variant false and true.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * A mob renderer that additionally renders player armor.
 */
public class HandlerMap extends LayeredMobRenderer {
    public HandlerMap(BoxOutlineRenderer renderer, boolean variant) {
        super(renderer, variant);
    }

    @Override
    protected void render(ParticleEmitter emitter,
                          float a1, float a2, float a3, float a4, float a5,
                          float scale, float a7)
    {
        super.render(emitter, a1, a2, a3, a4, a5, scale, a7);
        // Armor is drawn after the base render, passing a7 as value and a3 as t.
        renderPlayerArmor(emitter, a7, a3);
    }

    protected void renderPlayerArmor(ParticleEmitter emitter, float value,
                                     float t)
    {
        // Other emitters get only the base layers.
        if(emitter instanceof PlayerWithSkin) {
            PlayerWithSkin player = (PlayerWithSkin)emitter;
            GlStateHelper.setColor(1.0f, 1.0f, 1.0f, 1.0f);
            GlStateHelper.resetColor();
            ArmorRenderer.renderArmor((ArmorModel)armorModel, player, value, t);
        }
    }

    public static void registerInstances() {
        BoxOutlineRenderer renderer = GameHolder.getSession().getRenderer();
        Map map = findHandlerMap(renderer);
        // Null means no field matched or reflection threw, so nothing is registered and only a log
        // line is written.
        if(map == null) {
            GameHolder.log(StringDecoder.decode("ZDliMjM0MDQ0M2I0ZTBmODFiYmNiN2QzMjgyMWE3ZTI5N2Y3ZDA4NWQyYTY1SOSC"));
        } else {
            // This key is the one findHandlerMap checks, so the false-variant instance replaces
            // the entry that identified the map.
            map.put(StringDecoder.decode("MzhmZTE3YWEyZWJlZTU1NmRlNTQwMTU3ZGZhZDlkMDZjSOSC"), new HandlerMap(renderer, false));
            map.put(StringDecoder.decode("YmRkZTg4ZjIyZDA1MGVhNzA0MTkzZDRlZDNjNDhkM2YwSOSC"), new HandlerMap(renderer, true));
        }
    }

    private static Map findHandlerMap(BoxOutlineRenderer renderer) {
        try {
            // The first Map field whose value under the key is a LayeredMobRenderer wins; null
            // maps are skipped.
            Field[] fields = ReflectionHelper.getFieldsOfType(BoxOutlineRenderer.class, Map.class);
            for(Field f : fields) {
                Map map = (Map)f.get(renderer);
                if(map != null && map.get(StringDecoder.decode("MzhmZTE3YWEyZWJlZTU1NmRlNTQwMTU3ZGZhZDlkMDZjSOSC")) instanceof LayeredMobRenderer)
                    return map;
            }
        } catch (Exception e) {
            // Any exception ends the search, so later fields are not tried.
            GameHolder.log(StringDecoder.decode("NzYzYzA2NTMwYTAzMWJjY2FmMzBjYmYzYzExNTg5YTg0SOSC"));
            GameHolder.log(e.getClass().getName() + StringDecoder.decode("ODJkMjdiOTBlODg4MGE0ODBjMDAzMzNiMjg3NDAxN2QxYjQyYjQ5MjUyN2IzSOSC") + e.getMessage());
        }
        // no matching map found, or reflection failed
        return null;
    }
}
