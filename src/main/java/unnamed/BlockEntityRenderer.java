/*
 * Renders a sign-like board for a cell: emitParticle forwards to render, which places the board
 * standing or wall-mounted, sways it by a position-and-time sine and binds a layered texture taken
 * from a static cache. The cache holds at most 256 entries keyed by texture name, each stamped
 * with its last use. When it is full, entries unused for over 60 seconds are deleted from the
 * texture manager before a new one is built. render pushes and pops the matrix in matching pairs
 * so the caller's transform is restored.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BlockEntityRenderer extends AbstractParticleEmitter {

    private SignModel signModel = new SignModel();
    private static final String ID = "CL_00002473";
    private static final Map textureCache = Maps.newHashMap(); //Liste des textures déjà chargées
    private static final ResourceKey signTexture = new ResourceKey(StringDecoder.decode
            ("NmI4ZDg2ZWFhZWNjMzEyMDVhMjE5YzY0OGI3OTFiMzVhSOSC")); 
    
    /**
     * Dessine le panneau
     */
    public void render(CellUtil c, double x, double y, double z, float partialTicks, int destroyStage)
    {
       // Without a holder the board is drawn standing, facing 0, with time 0.
       boolean hasHolder = c.getHolder() != null;
       
       //debout
       boolean standing = !hasHolder || c.getBlockType() == Blocks.STANDING_BANNER;
       
       //Direction d'origine
       int facing = hasHolder ? c.getFacing() : 0;
       
       long time = hasHolder ? c.getHolder().getTime() : 0L;
       GlState.pushMatrix();
       float f1 = 0.6666667F;
       //On met en la position des pannneaux, facing etant une direction sur les faces
       if (standing)
       {
           GlState.translate((float)x + 0.5F, (float)y + 0.75F * f1, (float)z + 0.5F);
           // facing counts sixteenths of a turn, so facing 4 gives -90 degrees about Y.
           GlState.rotate(-((float)(facing * 360) / 16.0F), 0.0F, 1.0F, 0.0F);
           signModel.signStick.visible = true;
       }
       else
       {
    	   //on met a zero les direction
           float f2 = 0.0F;
           
           // Only wall facings 2, 4 and 5 rotate; any other value, such as 3, keeps 0 degrees.
           if (facing == 2)
           {
               f2 = 180.0F;
           }

           if (facing == 4)
           {
               f2 = 90.0F;
           }

           if (facing == 5)
           {
               f2 = -90.0F;
           }
           GlState.translate((float)x + 0.5F, (float)y - 0.25F * f1, (float)z + 0.5F);
           GlState.rotate(-f2, 0.0F, 1.0F, 0.0F);
           // Moves the board back and down so it sits against the wall instead of on the block
           // centre.
           GlState.translate(0.0F, -0.3125F, -0.4375F);
           signModel.signStick.visible = false;
       }
       Vec3 pos = c.getPos();
       //pour la rotation
       float f3 = (float)(pos.getX() * 7 + pos.getY() * 9 + pos.getZ() * 13) + (float) time + partialTicks;
       // The sine repeats every 100 ticks, so the tilt swings between -0.0225π and -0.0025π.
       signModel.signBoard.rotateAngleX = (-0.0125F + 0.01F * MathUtil.sin(f3 * (float)Math.PI * 0.02F)) * (float)Math.PI;
       GlState.enableLighting();
       ResourceKey key = getCachedTexture(c);//On obtient une clef unique pour le bloc

       //si la texture est disponible
       if (key != null)
       {
           registerEntry(key);
           GlState.pushMatrix();
           GlState.scale(f1, -f1, -f1);
           signModel.setDefaultPose();
           GlState.popMatrix();
       }

        GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
        GlState.popMatrix();
    }

    private ResourceKey getCachedTexture(CellUtil c)
    {
        String name = c.getTextureName();
        // An empty name yields null, and render then skips the texture step.
        if (name.isEmpty())
        {
            return null;
        }
        StampedLocation entry = (StampedLocation) textureCache.get(name);

        //si la texture n'a pas encore etait chargee 
        if (entry == null)
        {
            if (textureCache.size() >= 256)
            {
                long now = System.currentTimeMillis();
                Iterator iterator = textureCache.keySet().iterator();
                while (iterator.hasNext())
                {
                    String k = (String) iterator.next();
                    StampedLocation old = (StampedLocation) textureCache.get(k);
                    if (now - old.stamp > 60000L) //on supprime les vieilles textures si elles ne sont plus utilisee
                    {
                    	//On supprime la texture
                        this.context.textureManager.deleteTexture(old.key);
                        // Removing through the iterator keeps the key-set loop valid while entries
                        // are deleted.
                        iterator.remove();
                    }
                }
                // If no entry was old enough to go, no texture is returned for this frame.
                if (textureCache.size() >= 256)
                {
                	//On rend null
                    return null;
                }
            }

            //On obtient les histoires de jeux de calques pour le panneau
            List elements = c.getElements();
            List options = c.getOptions();
            ArrayList names = Lists.newArrayList();

            for(ModelElement element : (List<ModelElement>) elements)
            {
                // Each element name is wrapped between two fixed strings to form one layer path,
                // and options go along with the names.
                names.add(StringDecoder.decode("NTViMTU5NDRjZDc5ZDc0YWU2MWMwNzNhMDgwYWYwMWMwMTFmMGI1YWEwN2JlSOSC") + element.getName() + StringDecoder.decode("OGJhOTZmYjI3MjNhNzllZmNkNWU3MmM1MWVlODdlY2IxYmFiSOSC"));
            }
            entry = new StampedLocation(null);
            entry.key = new ResourceKey(name);
            
            //On charge la texture
            this.context.textureManager.loadTexture(entry.key, new LayeredTexture(signTexture, names, options));
            textureCache.put(name, entry);
        }
        // Refreshing the stamp on every lookup keeps textures in use from being evicted.
        entry.stamp = System.currentTimeMillis();
        return entry.key;
    }

	@Override
	public void emitParticle(TileEntity c, double x, double y, double z,
			float partialTicks, int destroyStage) 
	{
		// Throws ClassCastException if the tile entity is not a CellUtil.
		render((CellUtil) c,
                x, y, z, partialTicks, destroyStage);		
	}

}
