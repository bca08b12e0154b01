/*
 * Runs a command that, given exactly one argument, finds the first module whose name matches it
 * ignoring case. It calls begin on that module and reports the module's name and active state in
 * chat. Any other argument count, or no match, falls through to buildSuffix.
 */
package unnamed;

public class SubcommandCommand extends CaseInsensitiveWordSet {
   public SubcommandCommand(String[] aliases, String description) {
      super(aliases, description);
   }

   @Override
   public void execute(String[] args) {
      if (args != null && args.length == 1) {
         ConfigurableEntity[] subcommands = (ConfigurableEntity[]) AppBootstrap.getInstance().modules.getArray();

         for (ConfigurableEntity subcommand : subcommands) {
            if (subcommand.getName().equalsIgnoreCase(args[0])) {
               subcommand.begin();
               // The state is read after begin, so the message shows the state begin left behind.
               String namingFunc = subcommand.isActive() ? StringDecoder.decode("NjYzYzFjZTZhNzk2NTA5NWY1MjdhNzU4NjhmYjc4NTM5YWQ0NjkxNGUzSOSC") : StringDecoder.decode("Y2QzMTdkM2Q4NGE0ODhmMTJiNWM3Y2FkN2YyOTZiZjJjSOSC");
               ChatUtil.sendMessage(StringDecoder.decode("MWFjNWZjMjZmNjc3MDc4NTRmMDA5MTlkOGUxY2JhZWQ0ZmRmYTVlNGRiNWUySOSC") + subcommand.getName() + StringDecoder.decode("MTIyYzY5M2U0NWE4ZTA1MjQxYWIzNmEyZjhjOTlhZjRlYzQ5SOSC") + namingFunc + StringDecoder.decode("YWJlMWFiY2JlZmMxNjI3ZjVhNDM4ZTY2N2YyMGY0OGRmOTI0ZDc1SOSC"));
               // Returning here stops at the first match and skips buildSuffix.
               return;
            }
         }
      }

      this.buildSuffix();
   }

   @Override
   public String getSyntax() {
      return StringDecoder.decode("MzRjODM4NzExMjI5NDJkOWE3YmQ1NmNmYzE5MzUzNWMzM2Y5YTMyOWY3ZGIwSOSC");
   }

   @Override
   public void accept(ToggleState state) {
   }
}
