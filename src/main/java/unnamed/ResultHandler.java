/*
 * On each subscribed event, registers the context target's position with Hooks when the feature
 * toggle is enabled.
 */
package unnamed;

public class ResultHandler extends ConfigurableEntity {
   public ResultHandler(WeightedOption var1) {
      super(var1);
   }

   @Override
   @Subscribe(ByteSourceBase.class)
   public void handle(ToggleState event) {
      if (!context.settings.featureToggle.isEnabled()) {
         return;
      }

      // A missing target or position skips registration without any error.
      if (context.target == null) {
         return;
      }

      Vec3 position = context.target.getPosition();
      if (position == null) {
         return;
      }

      Hooks.register(position);
   }
}
