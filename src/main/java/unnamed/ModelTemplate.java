/*
 * Parses model templates from JSON through a Gson instance with custom deserializers, then links
 * each template to a parent looked up by its location key. Element lists, the gui3d flag and the
 * four color schemes fall back to the parent when one is linked, but ambient occlusion comes only
 * from the template itself. Texture names are resolved through this template's map, then its
 * ancestors, following '#' references until a plain value appears. linkParent has to run on the
 * templates before parent fallback or checkForCycles can see any parent.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Reader;
import java.io.StringReader;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ModelTemplate {
   private static final Logger logger = LogManager.getLogger();
   /**
    * Each registered adapter controls how its type is read; fromReader relies on the ModelTemplate
    * adapter to build the whole template.
    */
   static final Gson GSON = (new GsonBuilder()).registerTypeAdapter(ModelTemplate.class, new ContainerJsonDeserializer()).registerTypeAdapter(FaceCache.class, new SettingsDeserializer2()).registerTypeAdapter(ComponentSpec.class, new ResultDeserializer()).registerTypeAdapter(RotatedValues.class, new RotatedRegionDeserializer()).registerTypeAdapter(ColorScheme.class, new ItemTransformsDeserializer()).registerTypeAdapter(Quadruple.class, new QuadDeserializer()).create();
   private final List elements;
   private final boolean ambientOcclusion;
   private final boolean gui3d;
   private Quadruple colors;
   public String name = StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC");
   protected final Map textures;
   /**
    * Stays null until linkParent finds a template for location.
    */
   protected ModelTemplate parent;
   /**
    * Used by linkParent as the map key for the parent, so a null location means no parent is ever
    * linked.
    */
   protected ResourceKey location;
   private static final String CLASS_ID = "CL_00002503";

   public static ModelTemplate fromReader(Reader reader) {
      return (ModelTemplate)GSON.fromJson(reader, ModelTemplate.class);
   }

   public static ModelTemplate fromString(String json) {
      return fromReader(new StringReader(json));
   }

   protected ModelTemplate(List elements, Map textures, boolean gui3d, boolean ambientOcclusion, Quadruple colors) {
      this((ResourceKey)null, elements, textures, gui3d, ambientOcclusion, colors);
   }

   protected ModelTemplate(ResourceKey location, Map textures, boolean gui3d, boolean ambientOcclusion, Quadruple colors) {
      this(location, Collections.emptyList(), textures, gui3d, ambientOcclusion, colors);
   }

   private ModelTemplate(ResourceKey location, List elements, Map textures, boolean gui3d, boolean ambientOcclusion, Quadruple colors) {
      this.elements = elements;
      this.gui3d = gui3d;
      this.ambientOcclusion = ambientOcclusion;
      this.textures = textures;
      this.location = location;
      this.colors = colors;
   }

   public List getElements() {
      return this.hasParent() ? this.parent.getElements() : this.elements;
   }

   private boolean hasParent() {
      return this.parent != null;
   }

   public boolean isGui3d() {
      return this.hasParent() ? this.parent.isGui3d() : this.gui3d;
   }

   public boolean isAmbientOcclusion() {
      return this.ambientOcclusion;
   }

   public boolean isTopLevel() {
      // A template with a location whose parent was not found in the map is not top level.
      return this.location == null || this.parent != null && this.parent.isTopLevel();
   }

   public void linkParent(Map models) {
      if (this.location != null) {
         // A missing key makes get return null, leaving parent null.
         this.parent = (ModelTemplate)models.get(this.location);
      }

   }

   public boolean isResolved(String texture) {
      // resolve returns this same fallback value whenever a lookup fails or loops, so any other
      // result counts as resolved.
      return !StringDecoder.decode("MDc3MzY0NmE3NjQ1ZDRlMmY1ZTZkNDIzMjQ2M2ZjNWFjNTYxYmM2Y2U5YWQ0SOSC").equals(this.resolve(texture));
   }

   public String resolve(String texture) {
      if (!this.isReference(texture)) {
         // A bare name such as "all" becomes "#all" so it is looked up as a reference; the holder
         // starts with this template as primary and no secondary.
         texture = '#' + texture;
      }

      return this.resolve(texture, new ValueHolder5(this, null));
   }

   private String resolve(String texture, ValueHolder5 holder) {
      if (this.isReference(texture)) {
         // secondary is the last template that finished a lookup; meeting it again with a
         // reference means the chain has looped.
         if (this == holder.secondary) {
            logger.warn(StringDecoder.decode("OTJiNmIwNzQ4OTYwM2Y3OTdiYTQ3YmFhOTc4Njk4ZDI4Yjg1SOSC") + texture + StringDecoder.decode("MzcyZjJiYjQ4YTMyNWJmOWZlNzc2ZTUyZTdiNzQ1YzdhN2YwSOSC") + this.name);
            return StringDecoder.decode("MDc3MzY0NmE3NjQ1ZDRlMmY1ZTZkNDIzMjQ2M2ZjNWFjNTYxYmM2Y2U5YWQ0SOSC");
         } else {
            String s = (String)this.textures.get(texture.substring(1));
            // Only a missing entry falls through to the parent, so a child's entry hides the
            // parent's.
            if (s == null && this.hasParent()) {
               s = this.parent.resolve(texture, holder);
            }

            holder.secondary = this;
            if (s != null && this.isReference(s)) {
               // Reference values restart from the original template, so child entries override.
               // Example: child maps "particle" to "#side", parent maps "side" to "stone";
               // resolving "particle" on the child yields "stone".
               s = holder.primary.resolve(s, holder);
            }

            return s != null && !this.isReference(s) ? s : StringDecoder.decode("MDc3MzY0NmE3NjQ1ZDRlMmY1ZTZkNDIzMjQ2M2ZjNWFjNTYxYmM2Y2U5YWQ0SOSC");
         }
      } else {
         return texture;
      }
   }

   private boolean isReference(String texture) {
      // An empty string throws StringIndexOutOfBoundsException here.
      return texture.charAt(0) == '#';
   }

   public ResourceKey getLocation() {
      return this.location;
   }

   public ModelTemplate getRootModel() {
      return this.hasParent() ? this.parent.getRootModel() : this;
   }

   public ColorScheme getColorScheme() {
      // DEFAULT means inherit from the parent; at the root DEFAULT itself is returned, and colors
      // must be non-null.
      return this.parent != null && this.colors.first == ColorScheme.DEFAULT ? this.parent.getColorScheme() : this.colors.first;
   }

   public ColorScheme getHighlightScheme() {
      return this.parent != null && this.colors.second == ColorScheme.DEFAULT ? this.parent.getHighlightScheme() : this.colors.second;
   }

   public ColorScheme getShadowScheme() {
      return this.parent != null && this.colors.third == ColorScheme.DEFAULT ? this.parent.getShadowScheme() : this.colors.third;
   }

   public ColorScheme getDefaultScheme() {
      return this.parent != null && this.colors.fourth == ColorScheme.DEFAULT ? this.parent.getDefaultScheme() : this.colors.fourth;
   }

   public static void checkForCycles(Map models) {
      for (ModelTemplate model : (Collection<ModelTemplate>)models.values()) {
         try {
            // A template without a parent throws NullPointerException at once and is skipped.
            ModelTemplate slow = model.parent;
            ModelTemplate fast = slow.parent;

            // the chain ends in a null parent (NullPointerException) unless the two walkers meet in a cycle
            for (; slow != fast; slow = slow.parent, fast = fast.parent.parent) {
            }

            // Reached only when the pointer advancing two parents per step meets the one advancing
            // one parent per step, which needs a cycle.
            throw new CycleDetectedException();
         } catch (NullPointerException e) {
         }
      }
   }
}
