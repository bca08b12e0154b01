/*
 * Rebuilds a component tree with names substituted. A token entry whose name is a rule is resolved
 * to a single widget's name, and one decoded name maps to the given widget's name. Tree nodes
 * become looked-up elements, text is copied, and formatted-text arguments are substituted
 * recursively. The source's style and its recursively substituted children are then attached to
 * the result. Components of any other type are returned unchanged, with no child visit.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public class TypeSubstitutor {
    private static final String classId = "CL_00002310";

    public static ElementCollection substitute(
      WorldAccessor world, ElementCollection component, AbstractAnimatedWidget widget) throws RegistryRecord {
        Object result = null;

        if (component instanceof ResolvedTokenEntry) {
            ResolvedTokenEntry entry = (ResolvedTokenEntry)component;
            String name = entry.getName();
            if (ObfuscatedRuleParser.isRule(name)) {
                List matches = ObfuscatedRuleParser.findAll(
                    world, name, AbstractAnimatedWidget.class);
                // Exactly one matching widget is required; zero or two matches throw
                // RegistryRecord.
                if (matches.size() != 1) {
                    throw new RegistryRecord();
                }

                name = ((AbstractAnimatedWidget) matches.get(0)).getName();
            }

            // With a null widget, even the decoded special name is kept as it stands.
            if (widget != null && name.equals(StringDecoder.decode("ZDU3NmE2Y2JjOTUzODRmMzNkMTBmYTVmMWU5NzJlZGYxODc4MDViZDQ5OTNmSOSC"))) {
                result = new ResolvedTokenEntry(widget.getName(), entry.getLabel3());
            } else {
                result = new ResolvedTokenEntry(name, entry.getLabel3());
            }

            ((ResolvedTokenEntry)result).setResolvedName(entry.getKey());
        } else if (component instanceof TreeNode3) {
            result = ObfuscatedRuleParser.findElements(world, ((TreeNode3)component).getName());
            // When the lookup finds nothing, a text component holding a fixed decoded string is
            // used instead.
            if (result == null) {
                result = new TextComponent(StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC"));
            }
        } else if (component instanceof TextComponent) {
            result = new TextComponent(((TextComponent)component).getText());
        } else {
            if (!(component instanceof FormattedText)) {
                return component;
            }

            Object[] args = ((FormattedText)component).getArgs();

            for (int i = 0; i < args.length; ++i) {
                Object arg = args[i];
                // Only ElementCollection arguments are substituted; other argument values go into
                // the new FormattedText unchanged.
                if (arg instanceof ElementCollection) {
                    args[i] = substitute(world, (ElementCollection)arg, widget);
                }
            }

            result = new FormattedText(((FormattedText) component).getText(), args);
        }

        // The first style of the source, if any, is added to the result through copy() before any
        // children.
        ChatStyle style = component.first();
        if (style != null) {
            ((ElementCollection) result).addAll(style.copy());
        }

        Iterator children = component.getItems().iterator();

        // Children are substituted in iteration order and appended, so the result keeps the
        // source's tree shape.
        while (children.hasNext()) {
            ElementCollection child = (ElementCollection) children.next();
            ((ElementCollection) result).add(substitute(world, child, widget));
        }

        return (ElementCollection) result;
    }
}
