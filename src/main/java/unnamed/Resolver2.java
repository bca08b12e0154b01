/*
 * NamedResource that builds a BlockSlider from a SlotTable and widget, plus text.
 */
package unnamed;

public interface Resolver2 extends NamedResource {
	BlockSlider resolve(SlotTable inventory, AbstractHighlightWidget widget);
	
	String describe();
}
