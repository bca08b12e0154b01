/*
 * Scans the client's world entities on each accept call and reports every other
 * AbstractHighlightWidget holding a ToolWeapon in its main hand, once per widget. The
 * StringBundle2 label stored under secondaryKey picks how to report: one value sends a formatted
 * message through Messages.send using the primaryKey template, another prints locally through
 * Messages.print.
 */
package unnamed;

public class ThresholdEventHandler extends ConfigurableEntity {
    public ThresholdEventHandler(WeightedOption c) {
        super(c);
        entries.put(primaryKey, new ExposedValue<>(primaryKey, StringDecoder.decode("Mjk4MjFhNGU2MjkwMjQ0NjFmMDk4NzZlNjgyNDNjZDg0OGI1SOSC"), StringDecoder.decode("NTcwOTBhMjI5NTBiZGMyMjQ4MDg2ZTYzNTUyMTdkYTYzSOSC")));
        entries.put(secondaryKey, new ExposedValue<>(secondaryKey, new StringBundle2(StringDecoder.decode("NjQ4ZTBmMzZkNzEzYjIxNGIzYWQxYjFmNmJiYTRhYzdiYWM2ZTEwSOSC"), StringDecoder.decode("ZjAwMWRjNjJjOWEzZWQwMTY3ZTU4NzU2OWM4YzMzZjE1SOSC"), new String[]{StringDecoder.decode("ZjAwMWRjNjJjOWEzZWQwMTY3ZTU4NzU2OWM4YzMzZjE1SOSC"), StringDecoder.decode("Y2FjNWUyMDY1OTNhNzRlNDRhMDFiY2U3ZjY3ZmIwOWJkMTEwM2Y5SOSC")}), StringDecoder.decode("YWI3M2Y1YjM0YjBiYmVkNzU3Y2QwYzAyZDhkNDk0N2E4ZDk1NDBkNmJlMzkySOSC")));
    }

    private String primaryKey = StringDecoder.decode("ZmY4NGI2NDQ1NmI0NmY1YzYwZDMyOTMyYzhjNzc2MjhlMDkyZWYwMDQwOWM1SOSC");
    private String secondaryKey = StringDecoder.decode("YmYyMDJkMmJlMjM4YzhkODI4ZjUyMzlhZTMxMzRmMjFkMzdkODJmSOSC");
    private Registry registry = new Registry();

    @Tagged(ByteSourceBase.class)
    @Override
    public void accept(ToggleState c) {
        for (Object o : client.world.entities) {
            // Because of the short-circuit, getThreshold is only called for
            // AbstractHighlightWidget entities.
            if (o instanceof AbstractHighlightWidget && registry.getThreshold(15000.0F)) {
                AbstractHighlightWidget widget = ((AbstractHighlightWidget) o);

                if (widget == client.player)
                    continue;

                if (widget.getMainHandItem() == null)
                    continue;

                if (!(widget.getMainHandItem().getItem() instanceof ToolWeapon) || widget.handled)
                    continue;

                // Marking before reporting means each widget is reported at most once, even when
                // the label matches neither branch.
                widget.handled = true;

                // The cast assumes the value under secondaryKey is still a StringBundle2.
                String message = ((StringBundle2) entries.get(secondaryKey).getValue()).getLabel();

                if (message.equals(StringDecoder.decode("Y2FjNWUyMDY1OTNhNzRlNDRhMDFiY2U3ZjY3ZmIwOWJkMTEwM2Y5SOSC"))) {
                    // A substring of the template is replaced first, then String.format inserts
                    // the widget's name.
                    Messages.send(String.format(((String) entries.get(primaryKey).getValue()).replace(StringDecoder.decode("NjE2ZDczNDY5MGM1YTMwMjRmYWE0M2YxYzU3NzQ4MzBmN2QzOGI4MzRhSOSC"), StringDecoder.decode("ZDhmYzg5MjQ1NTE0ZjFhYTI5ZDg3MjUxZGM4NTdmNmEwSOSC")), widget.getName()));
                } else if (message.equals(StringDecoder.decode("ZjAwMWRjNjJjOWEzZWQwMTY3ZTU4NzU2OWM4YzMzZjE1SOSC"))) {
                    Messages.print(StringDecoder.decode("MThjZmY5NmJmMjZjNTNlYmQ1ZTI4Y2U4NGU0Nzg3NzU0SOSC") + widget.getName() + StringDecoder.decode("MDY2YmNiZjQ4N2Y1ODI3OTc5Y2ZiMTIxMzcxYzkyYWQ1SOSC"));
                }
            }
        }
    }
}
