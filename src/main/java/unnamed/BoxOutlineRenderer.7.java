/*
 * Renders a widget through a component looked up for it, in up to three passes: the component's
 * bounding box, the component's outline, and this class's own outline. Any failure becomes a
 * ProtocolException whose report also lists the component, the coordinates and both float values.
 * The widget's label is set from that report before it is thrown. Three getters expose stored
 * numbers.
 */
package unnamed;

public class BoxOutlineRenderer {

    /**
     * Renders the widget through its looked-up component. Failures are wrapped
     * into a report that records the component, position and both float values.
     */
    public boolean invokeGuarded(AbstractAnimatedWidget widget, double x, double y, double z, float tickDelta, float delta, boolean skipOutline) {
        AbstractNavigation component;
        block19 : {
            component = null;
            try {
                component = this.lookupType(widget);
                // A null component or handler skips every rendering step, and the result then
                // depends only on handler. It is true when handler is null and false otherwise, so
                // a missing component with a handler set yields false.
                if (component == null || this.handler == null) break block19;
                try {
                    // The component receives the configured flag before it draws, but only when it
                    // implements Config3.
                    if (component instanceof Config3) {
                        ((Config3)component).bindConfig(this.configured);
                    }
                    component.renderBoundingBox(widget, x, y, z, tickDelta, delta);
                }
                catch (Throwable throwable) {{
                    throw new ProtocolException(ErrorInfo.wrap(throwable, StringDecoder.decode("NWI4NGVlYjlmYWNlY2NhYTAxZTExY2Q4NWM4YmZkY2QyMDBiZDE4SOSC")));
                }}
                try {
                    // The component's own outline is drawn only when configured is false.
                    if (!this.configured) {
                        component.renderOutline(widget, x, y, z, tickDelta, delta);
                    }
                }
                catch (Throwable throwable) {{
                    throw new ProtocolException(ErrorInfo.wrap(throwable, StringDecoder.decode("NDZlNDFjYjU0YWVmMTgxOGY1M2IwNWE5Njc1Mjg5Njc1Mzg5ODVhSOSC")));
                }}
                // The own outline needs enabled true, a widget that is not visible, and
                // skipOutline false. For example, enabled with visible false and skipOutline false
                // draws it.
                if (this.enabled && !widget.visible() && !skipOutline) {
                    try {
                        this.drawOutline(widget, x, y, z, tickDelta, delta);
                    }
                    catch (Throwable throwable) {{
                        throw new ProtocolException(ErrorInfo.wrap(throwable, StringDecoder.decode("ZjEwNjJmYjBhYTljZDI0ZjU5ZTdiY2VhMWRiY2EwMmEzYmQ0ZjM3SOSC")));
                    }}
                }
                return true;
            }
            catch (Throwable throwable) {{
                ErrorInfo report = ErrorInfo.wrap(throwable, StringDecoder.decode("NWI4NGVlYjlmYWNlY2NhYTAxZTExY2Q4NWM4YmZkY2QyMDBiZDE4SOSC"));
                // The widget's label changes before the exception leaves, so the widget keeps the
                // new label even though the call fails.
                widget.setLabel(report.describe(StringDecoder.decode("NzQwNmJhMzIzYjAwNjgxYmFmMDZmY2U0Mzk2YzQ2ZWU3ZGIzNGQzMGRmSOSC")));
                CrashSection section = report.getSection(StringDecoder.decode("ODU5MzRhNDM4MThkODY3OTAwNjAyNDZhMGI4ZWIzMDI4ODlmODE4NTQzSOSC"));
                section.addSection(StringDecoder.decode("YWJhOTU2NmQ4OTEyM2FjYjU0NmY1NjQzZWEwOGJjYmM5NTg3ZmVlSOSC"), (Object)component);
                section.addSection(StringDecoder.decode("MTc2NjQyZjQ0NGVhNDIyZjgzYTE1MzBmYTcwMDVhODBkSOSC"), CrashSection.formatCoordinates(x, y, z));
                section.addSection(StringDecoder.decode("MmRjOGY3OTdlOWU4OTM4NjdjZTI2ZGFiNGU4ODFlYzY1ZTc4MGEzZjE3ZWViSOSC"), Float.valueOf(tickDelta));
                section.addSection(StringDecoder.decode("N2UwNWVjYTkzY2IyNmIwMmY1ODdiMTc4MGFiYWU0MzJjNmY0SOSC"), (Object)Float.valueOf(delta));
                throw new ProtocolException(report);
            }}
        }
        // This is reached only through the early exit above.
        if (this.handler == null) {
            return true;
        }
        return false;
    }

    /**
     * These getters return stored fields unchanged, and getRatio reads maxValue.
     */
    public double getDistance() {
        return this.distance;
    }

    public double getRadius() {
        return this.radius;
    }

    public double getRatio() {
        return this.maxValue;
    }
}
