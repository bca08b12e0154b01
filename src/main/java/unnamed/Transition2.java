/*
 * Renders a target model part scaled by a fixed amount, optionally preceded by post-rendering
 * another part chosen by the priority index.
 */
package unnamed;

public class Transition2 {
	private int priority = 0;
	private float amount = 0.0f;
	private ModelPart target = null;

	public Transition2(int priority, float amount, ModelPart target) {
		this.priority = priority;
		this.amount = amount;
		this.target = target;
	}
	
	public ModelPart getTarget() {
		return target;
	}
	
	public void applyTo(ArmorModel model, float f) {
		// A missing part skips only the post-render step, while the target still renders with f
		// multiplied by amount, for example 0.5 times 2.0 giving 1.0.
		ModelPart part = SpriteView.getPart(model, priority);
		if (part != null)
			part.postRender(f);
		target.render(f * amount);
	}
}
