/*
 * Builds a settings screen with one option button per Element, arranged in a two-column grid with
 * MASTER in the first slot, plus a done button that saves settings and returns to the parent
 * screen. init sets offLabel, so getLabel depends on init having run first.
 */
package unnamed;

public class ElementSettingsScreen extends Screen {
   private final Screen parent;
   protected String title;
   private String offLabel;
   final ConfigFileLoader configLoader;
   private static final String CLASS_ID = "CL_00000716";

   public ElementSettingsScreen(Screen parent, ConfigFileLoader configLoader) {
      // This title is replaced by the translated one when init runs.
      this.title = StringDecoder.decode("ZWEyN2MzOTBlOWE1NmE1N2FhNmQ0OTg4MDQzMzU0OWMzOTFiYjIwYTdiYTQxSOSC");
      this.parent = parent;
      this.configLoader = configLoader;

   }

   @Override
   public void init() {
      int index = 0;
      title = Translator.translate(StringDecoder.decode("YThmMjhjNTk0YjZlNDlmMWRkMTllMTQ4YWUxZTczMGUyNjFhNDZjSOSC"));
      offLabel = Translator.translate(StringDecoder.decode("NjAwZThlZmViY2M3ZWUwYjk2YTVhOGFkNmQzODU5NzI2SOSC"));

      // 第一个按钮：默认配置
      buttons.add(new OptionButton(this,Element.MASTER.ordinal(), this.width / 2 - 155 + index % 2 * 160, this.height / 6 - 12 + 24 * (index >> 1), Element.MASTER, true));

      // 其他元素配置按钮
      int nextIndex = index + 2;
      // The other elements start at grid slot 2, leaving the right slot of row 0 empty; slot 3,
      // for example, lands at x = width/2 + 5 and y = height/6 + 12.
      for (Element element : Element.values()) {
         if (element != Element.MASTER) { // 跳过默认项
            buttons.add(new OptionButton(this,element.ordinal(), this.width / 2 - 155 + nextIndex % 2 * 160, this.height / 6 - 12 + 24 * (nextIndex >> 1), element, false));
            nextIndex++;
         }
      }

      buttons.add(new Button(200, this.width / 2 - 100, this.height / 6 + 168, Translator.translate(StringDecoder.decode("NGRlN2JlMDZhOGZiZGViZjU2Nzg3NTY5NWE5ZjUyZDE3MmM3ZWJiSOSC"))));
   }

   @Override
   protected void actionPerformed(Button button) {
      // Id 200 matches the done button added in init.
      if (button.enabled && button.id == 200) {
         this.mc.settings.writeReport();
         this.mc.displayGuiScreen(parent);
      }
   }

   @Override
   public void drawScreen(int mouseX, int mouseY, float partialTicks) {
      drawDefaultBackground();
      this.drawCenteredString(this.fontRenderer, title, this.width / 2, 15, 16777215);
      super.drawScreen(mouseX, mouseY, partialTicks);
   }

   /**
    * 将元素权重转换为显示标签
    */
   protected String getLabel(Element element) {
      float weight = configLoader.getWeight(element);
      // The cast truncates, so a weight of 0.456 shows as 45; only an exact zero shows offLabel.
      return weight == 0.0F ? offLabel : (int)(weight * 100.0F) + StringDecoder.decode("MzdiMDFmMTg2MGQ4YjM4MTAyYmUwNGZhYjJlNjNlMmUzZWRkSOSC");
   }
}
