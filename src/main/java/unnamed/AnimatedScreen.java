/*
 * A screen that does not pause the game, ignores typed keys and counts its update ticks. On every
 * twentieth tick it hands a new Effect to its visitor. It draws one centered line of text 50
 * pixels above the middle before the base screen draws.
 */
package unnamed;

public class AnimatedScreen extends Screen {
    
    private ArrayVisitor visitor;
    /**
     * Only grows, so the modulo check fires at ticks 20, 40, 60 and so on.
     */
    private int tick;
    private static final String CLASS_ID = "CL_00000708";
    
    public AnimatedScreen(ArrayVisitor visitor) {
        this.visitor = visitor;
    }

    @Override
    protected void keyTyped(char typedChar, int keyCode) {
    }
    
    @Override
    public void reset() {
        this.entries.clear();
    }
    
    @Override
    public void update() {
        tick++;
        
        // Every 20 ticks, hand a new effect to the visitor
        if (tick % 20 == 0)  {
            visitor.add(new Effect());
        }
    }
    
    @Override
    public void render(int mouseX, int mouseY, float partialTicks) {
        // This calls the one-argument update overload, not the no-argument update() that advances
        // tick.
        update(0);
        drawCenteredString(this.font, Class1926.NBMdFcvZzJY4aDGcqzfghgIVG35llxxmHLqQ8Q61eew14PL5rqdcrHrZTUbsf6BhQofLo8SFqJH2JrauaQUUiUjcshmYAj95hwtyhu2orRVXYpasPgjOeYBykZhS0Cz3viyPUeEydOi7AENFZJyoQcwdFHr26h8ZCM0NLmUGyPuZoxh8aMXW63hgVQEQY7HMVzttKAFQ(StringDecoder.decode("ZWVjZWYzOGI5ZGRlOWZiMGY0NDNiYTQ5ZDJiMDJkMmUxOGYwOWFjMTY1YjVmSOSC")), this.width / 2, this.height / 2 - 50, 16777215);
        // Drawing the base screen last paints it over the text.
        super.render(mouseX, mouseY, partialTicks);
    }

    @Override
    public boolean isPauseScreen() {
        
        return false;
    }
}
