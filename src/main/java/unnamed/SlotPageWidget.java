/*
 * Turns a two-dimensional layout of TaggedFlag options into a paged, scrollable list whose rows
 * each hold a left and a right widget. The constructor creates the widgets for every page at once,
 * keying each by its option index and keeping every CharValidator field in layout order. The
 * visible rows are then rebuilt from the current page only, and paging rebuilds them, switches the
 * old page's widgets off and the new page's on, and resets the scroll. Mouse clicks decide which
 * widget has focus, and typed keys go to a focused CharValidator, where pasting spreads text
 * across fields and keyCode 15 cycles focus through them.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class SlotPageWidget extends AbstractSlot {

   private final List entries = Lists.newArrayList();
   /**
    * Maps option index to its widget for every page, so rows can be rebuilt and components looked
    * up without creating them again.
    */
   private final IntHashMap slotsByIndex = new IntHashMap();
   /**
    * Every CharValidator across all pages, in layout order, which fixes the order of focus cycling
    * and of paste distribution.
    */
   private final List charValidators = Lists.newArrayList();
   private final TaggedFlag[][] layout;
   private int page;
   private PropertyWriter writer;
   private GuiDrawUtils focused;
   private static final String CLASS_ID = "CL_00001950";


   public SlotPageWidget(AppBootstrap client, int width, int height, int top, int bottom, int entryHeight, PropertyWriter writer, TaggedFlag[] ... layout) {
      super(client, width, height, top, bottom, entryHeight);
      this.writer = writer;
      this.layout = layout;
      this.dirty = false;
      // buildSlots must run first because rebuildEntries finds each widget in slotsByIndex;
      // rebuildEntries then replaces the rows buildSlots added with those of page 0 alone.
      this.buildSlots();
      this.rebuildEntries();
   }

   private void buildSlots() {
      TaggedFlag[][] pages = this.layout;
      int pageCount = pages.length;

      for(int pageIndex = 0; pageIndex < pageCount; ++pageIndex) {
         TaggedFlag[] options = pages[pageIndex];

         // options are laid out in pairs: left column and right column
         for(int i = 0; i < options.length; i += 2) {
            TaggedFlag left = options[i];
            // An odd-length page leaves the last row without a right option, for example five
            // options give rows (0,1), (2,3) and (4,null).
            TaggedFlag right = i < options.length - 1?options[i + 1]:null;
            // A left option with no right partner is built full width; the right column sits 160
            // pixels to the right of the left one.
            GuiDrawUtils leftComponent = this.createComponent(left, 0, right == null);
            GuiDrawUtils rightComponent = this.createComponent(right, 160, left == null);
            BlockRenderer3 entry = new BlockRenderer3(leftComponent, rightComponent);
            this.entries.add(entry);
            if(left != null && leftComponent != null) {
               this.slotsByIndex.put(left.getIndex(), leftComponent);
               if(leftComponent instanceof CharValidator) {
                  this.charValidators.add((CharValidator)leftComponent);
               }
            }

            if(right != null && rightComponent != null) {
               this.slotsByIndex.put(right.getIndex(), rightComponent);
               if(rightComponent instanceof CharValidator) {
                  this.charValidators.add((CharValidator)rightComponent);
               }
            }
         }
      }

   }

   private void rebuildEntries() {
      this.entries.clear();

      // Walks only the current page in pairs and reuses the widgets made by buildSlots.
      for(int i = 0; i < this.layout[this.page].length; i += 2) {
         TaggedFlag left = this.layout[this.page][i];
         TaggedFlag right = i < this.layout[this.page].length - 1?this.layout[this.page][i + 1]:null;
         GuiDrawUtils leftComponent = (GuiDrawUtils)this.slotsByIndex.get(left.getIndex());
         GuiDrawUtils rightComponent = right != null?(GuiDrawUtils)this.slotsByIndex.get(right.getIndex()):null;
         BlockRenderer3 entry = new BlockRenderer3(leftComponent, rightComponent);
         this.entries.add(entry);
      }

   }

   public int getPage() {
      return this.page;
   }

   public int getPageCount() {
      return this.layout.length;
   }

   public GuiDrawUtils getFocused() {
      return this.focused;
   }

   public void previousPage() {
      if(this.page > 0) {
         // The post-decrement keeps the page being left in oldPage, and the rows must be rebuilt
         // before visibility is swapped and the scroll reset to the top.
         int oldPage = this.page--;
         this.rebuildEntries();
         this.swapPageVisibility(oldPage, this.page);
         this.scrollOffset = 0.0F;
      }

   }

   public void nextPage() {
      if(this.page < this.layout.length - 1) {
         int oldPage = this.page++;
         this.rebuildEntries();
         this.swapPageVisibility(oldPage, this.page);
         this.scrollOffset = 0.0F;
      }

   }

   public GuiDrawUtils getComponent(int index) {
      return (GuiDrawUtils)this.slotsByIndex.get(index);
   }

   /**
    * Every non-null option on the old page, in either column, is switched off and every one on the
    * new page switched on, whatever its option's own enabled value was.
    */
   private void swapPageVisibility(int oldPage, int newPage) {
      TaggedFlag[] options = this.layout[oldPage];
      int count = options.length;

      int i;
      for(i = 0; i < count; ++i) {
         TaggedFlag option = options[i];
         if(option != null) {
            this.setComponentState((GuiDrawUtils)this.slotsByIndex.get(option.getIndex()), false);
         }
      }

      options = this.layout[newPage];
      count = options.length;

      for(i = 0; i < count; ++i) {
         TaggedFlag option = options[i];
         if(option != null) {
            this.setComponentState((GuiDrawUtils)this.slotsByIndex.get(option.getIndex()), true);
         }
      }

   }

   /**
    * Only Button, CharValidator and WrappedText are affected; any other widget type is left
    * unchanged.
    */
   private void setComponentState(GuiDrawUtils component, boolean enabled) {
      if(component instanceof Button) {
         ((Button)component).active = enabled;
      } else if(component instanceof CharValidator) {
         ((CharValidator)component).setEnabled2(enabled);
      } else if(component instanceof WrappedText) {
         ((WrappedText)component).shadow = enabled;
      }

   }

   private GuiDrawUtils createComponent(TaggedFlag option, int xOffset, boolean fullWidth) {
      // The first matching option type wins, and an unmatched or null option yields null. With
      // width 400 the left column starts at x 45 and the right at 205.
      return option instanceof Transition?this.createSlider(this.width / 2 - 155 + xOffset, 0, (Transition)option):(option instanceof ToggleOption?this.createToggle(this.width / 2 - 155 + xOffset, 0, (ToggleOption)option):(option instanceof PredicateFilter?this.createCharValidator(this.width / 2 - 155 + xOffset, 0, (PredicateFilter)option):(option instanceof NamedOption?this.createText(this.width / 2 - 155 + xOffset, 0, (NamedOption)option, fullWidth):null)));
   }

   @Override
   public boolean handleMouseClick(int mouseX, int mouseY, int button) {
      boolean handled = super.handleMouseClick(mouseX, mouseY, button);
      int slotIndex = this.getSlotIndex(mouseX, mouseY);
      if(slotIndex >= 0) {
         BlockRenderer3 entry = this.getEntry(slotIndex);
         // A CharValidator losing focus to a different row's lastBlock is deselected first, so
         // only one field shows as selected.
         if(this.focused != entry.lastBlock && this.focused != null && this.focused instanceof CharValidator) {
            ((CharValidator)this.focused).setSelected(false);
         }

         this.focused = entry.lastBlock;
      }

      return handled;
   }

   private SliderButton createSlider(int x, int y, Transition option) {
      SliderButton slider = new SliderButton(this.writer, option.getIndex(), x, y, option.getLabel(), option.getMin(), option.getMax(), option.getDefault(), option.getFormatter());
      slider.active = option.isEnabled();
      return slider;
   }

   private ToggleButton createToggle(int x, int y, ToggleOption option) {
      ToggleButton toggle = new ToggleButton(this.writer, option.getIndex(), x, y, option.getLabel(), option.getDefaultValue());
      toggle.active = option.isEnabled();
      return toggle;
   }

   private CharValidator createCharValidator(int x, int y, PredicateFilter option) {
      // Fields are 150 wide and 20 high, so the two columns, 160 apart, leave a 10 pixel gap.
      CharValidator field = new CharValidator(option.getIndex(), this.client.fontRenderer, x, y, 150, 20);
      field.truncate(option.getLabel());
      field.setWriter(this.writer);
      field.setEnabled2(option.isEnabled());
      field.setFilter(option.getFilter());
      return field;
   }

   private WrappedText createText(int x, int y, NamedOption option, boolean fullWidth) {
      WrappedText text;
      if(fullWidth) {
         // A full-width label spans the panel minus equal margins, for example 400 - 45 * 2 = 310.
         text = new WrappedText(this.client.fontRenderer, option.getIndex(), x, y, this.width - x * 2, 20, -1);
      } else {
         text = new WrappedText(this.client.fontRenderer, option.getIndex(), x, y, 150, 20, -1);
      }

      // A label's shadow follows the option's enabled value, the same flag swapPageVisibility
      // toggles.
      text.shadow = option.isEnabled();
      text.addLine(option.getLabel());
      text.setCentered();
      return text;
   }

   public void handleKeyTyped(char typedChar, int keyCode) {
      if(this.focused instanceof CharValidator) {
         CharValidator current = (CharValidator)this.focused;
         if(SlotRules.isPaste(keyCode)) {
            // spread the pasted parts over the text fields, starting at the focused one
            String[] parts = SlotRules.getClipboard().split(StringDecoder.decode("ZDM3NWZiNDM4MmZhMThmNzk4MzlmNjk4NmQxODIxYzllZDNmMmNlNGFjSOSC"));
            // Writing starts at the focused field, wraps to the first field after the last, and
            // stops once back at the start, so at most one part lands in each field. With three
            // fields, focus on field 1 and five parts, fields 1, 2 and 0 get parts 0 to 2 and the
            // rest are dropped.
            int startIndex = this.charValidators.indexOf(this.focused);
            int fieldIndex = startIndex;
            String[] partsCopy = parts;
            int partCount = parts.length;

            for(int i = 0; i < partCount; ++i) {
               String part = partsCopy[i];
               ((CharValidator)this.charValidators.get(fieldIndex)).truncate(part);
               if(fieldIndex == this.charValidators.size() - 1) {
                  fieldIndex = 0;
               } else {
                  ++fieldIndex;
               }

               if(fieldIndex == startIndex) {
                  break;
               }
            }

            return;
         }

         if(keyCode == 15) {
            current.setSelected(false);
            int index = this.charValidators.indexOf(this.focused);
            // With shift held focus moves back, otherwise forward, wrapping at both ends of
            // charValidators.
            if(SlotRules.isShiftDown()) {
               if(index == 0) {
                  index = this.charValidators.size() - 1;
               } else {
                  --index;
               }
            } else if(index == this.charValidators.size() - 1) {
               index = 0;
            } else {
               ++index;
            }

            this.focused = (GuiDrawUtils)this.charValidators.get(index);
            CharValidator next = (CharValidator)this.focused;
            next.setSelected(true);
            int fieldBottom = next.stackLimit + this.limit;
            int fieldTop = next.stackLimit;
            // If the new field's bottom passes angleKey the list scrolls down by the overflow, for
            // example stackLimit 180, limit 20 and angleKey 190 add 10; if its top is above
            // blueFactor the offset is set to that top.
            if(fieldBottom > this.angleKey) {
               this.scrollOffset += (float)(fieldBottom - this.angleKey);
            } else if(fieldTop < this.blueFactor) {
               this.scrollOffset = fieldTop;
            }
         } else {
            // Any other key goes to the focused field's own character handling.
            current.isAcceptedChar(typedChar, keyCode);
         }
      }

   }

   public BlockRenderer3 getEntry(int index) {
      return (BlockRenderer3)this.entries.get(index);
   }

   @Override
   public int getEntryCount() {
      return this.entries.size();
   }

   @Override
   public int getContentWidth() {
      return 400;
   }

   @Override
   protected int getContentTop() {
      // Rows start 32 pixels below the default content top.
      return super.getContentTop() + 32;
   }

   @Override
   public RegionEditor getEntryRegion(int index) {
      return this.getEntry(index);
   }

}
