/*
 * Builds a screen with a title, a wrapped description, a scrollable list and two buttons. initGui
 * fills the parallel entryKeys and entryValues lists from the client's stats entries and, when a
 * world scoreboard exists, from its entries too, each sorted by key. It then creates the list
 * widget, which updateScreen and drawScreen use afterwards, so initGui must run first. One button
 * applies the sync setting and relabels itself; the other saves the config and returns to the
 * parent screen.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ButtonMenuScreen2 extends Screen
{
    private final Screen parentScreen;
    private final ConfigFileLoader screenSettings;
    /**
     * entryKeys and entryValues are parallel lists: index i of each forms one row, and they are
     * always appended in pairs, so their sizes stay equal.
     */
    final List entryKeys = Lists.newArrayList();
    final List entryValues = Lists.newArrayList();
    private String title;
    private String[] descriptionLines;
    private StringListWidget statsSlotGUI;
    private Button syncButton;
    private static final String CLASS_ID = "CL_00000714";

    public ButtonMenuScreen2(Screen parentScreen, ConfigFileLoader settings)
    {
        this.parentScreen = parentScreen;
        this.screenSettings = settings;
    }

    @Override
    public void initGui()
    {
        this.title = Translator.translate(StringDecoder.decode("MjhkOGYyYjQ0MDA5ZmY1MDQ5YmQ0OTBjNmMxMjg3OTI3MGRjODFiMDY5MjZjSOSC"));
        String description = Translator.translate(StringDecoder.decode("M2Q4OTQ4MWNjNzkwMjBjYWRkOWZhZDk1N2ZkYTFkZWM5ODFiMGJkNDg0MDhhSOSC"));
        ArrayList lines = Lists.newArrayList();

        // Wraps to width - 30 pixels; a 320-wide screen gives 290-pixel lines.
        for (String line : (List<String>) this.fontRenderer.wrapLines(description, this.width - 30))
        {
            lines.add(line);
        }

        this.descriptionLines = (String[]) lines.toArray(new String[0]);
        // Cleared so that a repeated initGui call rebuilds the rows instead of duplicating them.
        this.entryKeys.clear();
        this.entryValues.clear();
        // Both buttons sit 30 pixels above the bottom edge, each 150 wide, at centre - 152 and
        // centre + 2, leaving a 4-pixel gap between them.
        this.buttonList.add(this.syncButton = new Button(1, this.width / 2 - 152, this.height - 30, 150, 20, this.screenSettings.floatFor(Setting.SYNC_SETTING)));
        this.buttonList.add(new Button(2, this.width / 2 + 2, this.height - 30, 150, 20, Translator.translate(StringDecoder.decode("NGRlN2JlMDZhOGZiZGViZjU2Nzg3NTY5NWE5ZjUyZDE3MmM3ZWJiSOSC"))));
        // hasScoreboard picks which prefix the stats keys get and whether scoreboard rows are
        // added.
        boolean hasScoreboard = this.client.getWorld() != null && this.client.getWorld().getScoreboard() != null;
        // Copying into a TreeMap sorts the rows by the keys' natural string order.
        Iterator iterator = (new TreeMap(this.client.getStats().getEntries())).entrySet().iterator();

        while (iterator.hasNext())
        {
            Map.Entry entry = (Map.Entry) iterator.next();
            this.entryKeys.add((hasScoreboard ? StringDecoder.decode("Y2EyMWI2ZWZhMjJiOGYzNTJkMDg4NDM1ZjRhMDIzNjFhSOSC") : StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC")) + (String) entry.getKey());
            // Values are trimmed to width - 220 pixels; a 320-wide screen leaves 100.
            this.entryValues.add(this.fontRenderer.trimToWidth((String) entry.getValue(), this.width - 220));
        }

        // With a world scoreboard present, its entries are listed as well
        if (hasScoreboard)
        {
            iterator = (new TreeMap(this.client.getWorld().getScoreboard().getEntries())).entrySet().iterator();

            while (iterator.hasNext())
            {
                Map.Entry entry = (Map.Entry) iterator.next();
                this.entryKeys.add(StringDecoder.decode("OTllMWY2NTExOTViMTk5NDY3ZTI4NTg5YTBlMmNmZTRkYjEyYzcxSOSC") + (String) entry.getKey());
                this.entryValues.add(this.fontRenderer.trimToWidth((String) entry.getValue(), this.width - 220));
            }
        }

        // The widget is built last, after both lists are complete.
        this.statsSlotGUI = new StringListWidget(this);
    }

    @Override
    public void updateScreen()
    {
        super.updateScreen();
        // statsSlotGUI is only set by initGui, so this call depends on initGui having run.
        this.statsSlotGUI.update();
    }

    @Override
    protected void actionPerformed(Button button)
    {
        // Clicks on disabled buttons are ignored.
        if (button.enabled)
        {
            if (button.id == 2)
            {
                this.screenSettings.saveConfig();
                this.screenSettings.saveConfig();
                this.client.displayScreen(this.parentScreen);
            }

            if (button.id == 1)
            {
                this.screenSettings.applySyncState(Setting.SYNC_SETTING, 1);
                // The label is re-read after the change so it shows the new setting.
                this.syncButton.displayString = this.screenSettings.floatFor(Setting.SYNC_SETTING);
            }
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        // Drawing order sets layering: background, then list, then title and description, and the
        // super call last, so its output lies on top.
        this.drawBackground();
        this.statsSlotGUI.drawScreen(mouseX, mouseY, partialTicks);
        this.drawCenteredString(this.fontRenderer, this.title, this.width / 2, 8, 16777215);
        // Description lines start at y 22, below the title at y 8, and each line moves down one
        // font height.
        int lineY = 22;
        String[] lines = this.descriptionLines;
        int lineCount = lines.length;

        for (int index = 0; index < lineCount; ++index)
        {
            String line = lines[index];
            this.drawCenteredString(this.fontRenderer, line, this.width / 2, lineY, 8421504);
            lineY += this.fontRenderer.FONT_HEIGHT;
        }

        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
