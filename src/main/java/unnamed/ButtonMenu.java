/*
 * Shows a two-choice screen: a centred heading, a wrapped message and two buttons whose choice
 * goes to the listener along with the stored index. init lays out the buttons and wraps the
 * message, drawScreen paints the text, and startCooldown with updateScreen temporarily disables
 * the buttons for a number of ticks.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

public class ButtonMenu extends Screen
{
    protected Listener4 listener;
    protected String text;
    private String label;
    private final List labels = Lists.newArrayList();
    protected String firstLabel;
    protected String secondLabel;
    protected int index;
    private int pendingTicks;
    private static final String __OBFID = "CL_00000684";

    public ButtonMenu(Listener4 listener, String text, String label, int index)
    {
        this.listener = listener;
        this.text = text;
        this.label = label;
        this.index = index;
        // Default button captions come from translation keys when the caller gives none.
        this.firstLabel = Translations.translate(StringDecoder.decode("ZmE4OGNlZWNhYjE2MmFjNmMwZTA0MjE1OTFkZTY3ZmQ5YzNmSOSC"));
        this.secondLabel = Translations.translate(StringDecoder.decode("YTE3YzMwOGJiNTMyMjA0MmU5MWMzOGM3MTg2ZDFlMWQwOWRiSOSC"));
    }

    public ButtonMenu(Listener4 listener, String text, String label, String firstLabel, String secondLabel, int index)
    {
        this.listener = listener;
        this.text = text;
        this.label = label;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.index = index;
    }

    @Override
    public void init()
    {
        // Both buttons sit at height/6+96, the second 160 pixels right of the first; with width
        // 320 they start at x 5 and x 165.
        this.buttons.add(new ButtonWidget2(0, this.width / 2 - 155, this.height / 6 + 96, this.firstLabel));
        this.buttons.add(new ButtonWidget2(1, this.width / 2 - 155 + 160, this.height / 6 + 96, this.secondLabel));
        // Clearing first keeps repeated init calls from stacking duplicate wrapped lines.
        this.labels.clear();
        this.labels.addAll(this.fontRenderer.wrapText(this.label, this.width - 50));
    }

    @Override
    protected void actionPerformed(Button button)
    {
        // Passes true for button id 0 and false for any other button, with the index from
        // construction.
        this.listener.update(button.id == 0, this.index);
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        this.drawDefaultBackground();
        this.drawCenteredString(this.fontRenderer, this.text, this.width / 2, 70, 16777215);
        // Message lines start at y 90 below the heading at 70, each next line one font line height
        // lower.
        int y = 90;

        for (Iterator iterator = this.labels.iterator(); iterator.hasNext(); y += this.fontRenderer.lineHeight)
        {
            String line = (String)iterator.next();
            this.drawCenteredString(this.fontRenderer, line, this.width / 2, y, 16777215);
        }

        super.drawScreen(mouseX, mouseY, partialTicks);
    }

	// Disables all buttons until the given number of ticks has passed.
	public void startCooldown(int i) {
		pendingTicks = i;
		for (Iterator iterator = buttons.iterator(); iterator.hasNext();)
			((Button) iterator.next()).enabled = false;

	}

	@Override
	public void updateScreen()
	{
		super.updateScreen();
        // Counts down once per tick and re-enables only when the counter reaches exactly zero;
        // after startCooldown(3) the third update turns the buttons back on.
        if(--pendingTicks == 0)
            {
                Iterator iterator = buttons.iterator();

                while(iterator.hasNext()) 
                {
                    Button buttonwidget = (Button)iterator.next();
                    buttonwidget.enabled = true;
                }
            }
	}
}
