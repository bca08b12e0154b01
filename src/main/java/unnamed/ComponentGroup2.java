/*
 * Builds one NameCandidatePicker for each group in the world's name index when constructed, and
 * exposes these pickers as its items. It also supplies two fixed text components, draws an icon,
 * and takes its readiness from its children.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

public class ComponentGroup2 implements Processor2, ItemSource2 {

   private final List children = Lists.newArrayList();
   private static final String CLASS_ID = "CL_00001920";


   public ComponentGroup2() {
      // Children are built once, here, with each picker given this group as its parent.
      Iterator iterator = AppBootstrap.getInstance().world.getNameIndex().getAllGroups().iterator();

      while(iterator.hasNext()) {
         StyledText c = (StyledText)iterator.next();
         this.children.add(new NameCandidatePicker(this, c));
      }

   }

   @Override
   public List getItems() {
      // Returns the live list rather than a copy, so callers see, and can change, the same
      // children.
      return this.children;
   }

   @Override
   public ElementCollection getElements() {
      return new TextComponent(StringDecoder.decode("YWQ2NzNiODZhODRmYjc5MTY2MjM3MDIzODk5MTU2NjI2Mzg5ZTQ3SOSC"));
   }

   @Override
   public void applyTo(SlotContainer c) {
      c.reset(this);
   }

   @Override
   public ElementCollection getResult2() {
      return new TextComponent(StringDecoder.decode("NTU1MWI0ZmM3ZDIwNWQxYjJmZTJhMTRhZjg4ZTYwYzc5SOSC"));
   }

   @Override
   public void update(float partial, int mouseX) {
      AppBootstrap.getInstance().getTextureManager().bindTexture(Textures.ICON);
      DrawHelper.drawTexturedModalRect(0, 0, 16.0F, 0.0F, 16, 16, 256.0F, 256.0F);
   }

   // Ready as soon as any child is ready.
   @Override
   public boolean isReady() {
      Iterator iterator = this.children.iterator();

      boolean ready;
      do {
         if(!iterator.hasNext()) {
            // With no children, or with none of them ready, the loop ends here with false.
            return false;
         }

         Processor2 c = (Processor2)iterator.next();
         ready = c.isReady();
      } while(!ready);

      return true;
   }
}
