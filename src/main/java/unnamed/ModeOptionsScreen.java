/*
 * Builds an options screen with one toggle button per SkinPart value, laid out in two columns,
 * plus a done button with id 200. Clicking a toggle flips that part in the settings and rebuilds
 * its label through getStatusText. The done button writes the settings and returns to the parent
 * screen. The title is only set in init, so drawScreen relies on init having run first.
 */
package unnamed;

public class ModeOptionsScreen extends Screen
{
    private final Screen parent;
    private String title;
    private static final String CLASS_ID = "CL_00001932";

    public ModeOptionsScreen(final Screen parent) {
        this.parent = parent;
    }

    @Override
    public void init() {
    	int i = 0;
        this.title = Messages.format(StringDecoder.decode("Mzk2YjM5YTZhMWM4ZjFlM2Y4NmIyMTQ4MWIzZjY4MzFjMjNkM2I3ODM5NTk0SOSC"));
        
        SkinPart[] flags = SkinPart.values();
        for (SkinPart flag : flags) {
			// The even/odd index picks the left or right column and i >> 1 picks the row: i=0 and
			// i=1 share row 0, and i=2 drops 24 pixels to row 1.
			this.buttons.add(new ContainerSlot(this, flag.getId(), this.width / 2 - 155 + i % 2 * 160, this.height / 6 + 24 * (i >> 1), 150, 20, flag, null));
			++i;
		}
        
        // start the done button on a fresh row
        if ((i % 2) == 1) {
			++i;
		}
        
        // With three parts, i ends at 4, so the centered done button lands on row 2.
        this.buttons.add(new Button(200, this.width / 2 - 100, this.height / 6 + 24 * (i >> 1), Messages.format(StringDecoder.decode("NGRlN2JlMDZhOGZiZGViZjU2Nzg3NTY5NWE5ZjUyZDE3MmM3ZWJiSOSC"))));
    }

    @Override
    protected void actionPerformed(final Button button) {
        if (button.enabled) {
            if (button.id == 200) {
                this.mc.settings.writeReport();
                this.mc.displayGuiScreen(this.parent);
            }
            else if (button instanceof ContainerSlot) {
            	SkinPart flag = ((ContainerSlot)button).kind;
            	this.mc.settings.switchModelPart(flag);
                // The label is rebuilt after the switch so it shows the new state.
                button.displayString = this.getStatusText(flag);
            }
        }
    }

    @Override
    public void drawScreen(final int n, final int n2, final float n3) {
        this.drawDefaultBackground();
        this.drawCenteredString(this.fontRenderer, this.title, this.width / 2, 20, 16777215);
        super.drawScreen(n, n2, n3);
    }
    
    String getStatusText(SkinPart flag) {
    	String s = null;
    	
    	// Which of the two messages is used depends on whether the part is in the current
    	// model-part set.
    	if (this.mc.settings.getModelParts().contains(flag)) {
			s = Messages.format(StringDecoder.decode("N2Y2N2NmYjJjYjgxYTEwMmQwNDRiYmRhZmQ4YTBmZmQ0SOSC"));
		}
		else {
			s = Messages.format(StringDecoder.decode("NjAwZThlZmViY2M3ZWUwYjk2YTVhOGFkNmQzODU5NzI2SOSC"));
		}
    	
    	return flag.getDisplayName() + StringDecoder.decode("ODJkMjdiOTBlODg4MGE0ODBjMDAzMzNiMjg3NDAxN2QxYjQyYjQ5MjUyN2IzSOSC") + s;
    }
}
