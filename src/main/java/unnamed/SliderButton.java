package unnamed;

/** The button of a slider option, showing the option's current value. */
public class SliderButton extends ButtonWidget2 {
    public SliderButton(int id, int x, int y, OptionType option) {
        super(id, x, y, option, AppBootstrap.getInstance().settings.floatFor(option));
    }
}
