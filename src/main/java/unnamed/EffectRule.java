package unnamed;
import java.util.List;

public class EffectRule extends ConfigurableEntity
{
	@Override
	@Handles(events = {TransformState.class, DefaultWrapper.class})
	public void apply(ToggleState event){
		if (event instanceof TransformState){
			TransformState transform = (TransformState) event;
			// Every entity must be an AbstractHighlightWidget, or the loop throws
			// ClassCastException. Example: minX 2, maxX 6, scale 0.5, offsetX 1 gives x 3.
			for (AbstractHighlightWidget widget : (List<AbstractHighlightWidget>) client.world.entities){
				// hidden widgets and animation styles are skipped unless the option is on
				if (!(boolean) settings.get(enabledKey).getValue() && (widget.isHidden() || widget instanceof AnimationStyle)) continue;
				// position interpolated by the transform's scale, relative to the render offset
				renderAt(widget,
								/***/	widget.minX + (widget.maxX - widget.minX) * transform.scale - RenderOffset.offsetX,
								/***/	widget.minY + (widget.maxY - widget.minY) * transform.scale - RenderOffset.offsetY,
								/***/	widget.minZ + (widget.maxZ - widget.minZ) * transform.scale - RenderOffset.offsetZ
						);
			}
		}
		if (event instanceof DefaultWrapper) event.setEnabled(true);
	}

	/**
	 * Field initializers run after super(context) returns, so both keys are set before the
	 * constructor registers them.
	 */
	private String enabledKey = StringDecoder.decode("MzBmMGE4YWQyNjUzNWQ4NmY2ZGMwNDI4MGYwYWRhZTk2OGJmSOSC");
	private String valueKey = StringDecoder.decode("YjgzN2E5NzE1MmNhYzUwNjA5ZGRhZWJhZDFmYzJmZjhhOGZhNzljSOSC");

	public EffectRule(WeightedOption context){
		super(context);
		this.settings.put(this.valueKey, new ExposedValue<Object>(this.valueKey, true, StringDecoder.decode("ZTMzOGM3ZTkyOGU2NTNjNmQ4YzEyMmI2YjUyZTc0NjgyZTJiSOSC")));
		// Off by default, so hidden widgets and animation styles are skipped until it is enabled.
		// The value must remain a Boolean for the cast in apply.
		this.settings.put(this.enabledKey, new ExposedValue<Object>(this.enabledKey, false, StringDecoder.decode("MjUyMzViMDUxYWJmNjlkMjdhMDBiODM1MDRkNzE5NmFkMzA0NWViNzhlSOSC")));
	}

}
