/*
 * Registers entries in Registry for any non-default colour scheme: a definition keyed on the
 * highlight part, three unit-axis vectors keyed on the midtone part, and an alias keyed on the
 * shadow part.
 */
package unnamed;

public class OverlayRenderer implements OverlayComponent {

    protected void renderBox(ColorScheme c) {

        // The DEFAULT scheme registers nothing.
        if (c != ColorScheme.DEFAULT) {

            // Each cast to NamedPart throws ClassCastException unless that part is a NamedPart,
            // which would stop every later registration in this method.
            Registry.define(((NamedPart) c.highlight).name
                    + nameSuffix,
                    c.highlight.label
                    + labelSuffix,
                    c.highlight.group
                    + groupSuffix);

            // Unit vectors along the Y, X and Z axes.
            Registry.defineVector(c.midtone.label
                    + upAxisSuffix,
                    0.0F, 1.0F, 0.0F);
            // Each axis key is built from a different midtone field: label for Y, name for X,
            // group for Z.
            Registry.defineVector(((NamedPart) c.midtone).name
                    + rightAxisSuffix,
                    1.0F, 0.0F, 0.0F);
            Registry.defineVector(c.midtone.group
                    + forwardAxisSuffix,
                    0.0F, 0.0F, 1.0F);

            Registry.defineAlias(((NamedPart) c.shadow).name
                    + shadowNameSuffix,
                    c.shadow.label
                    + shadowLabelSuffix,
                    c.shadow.group
                    + shadowGroupSuffix);
        }
    }
}
