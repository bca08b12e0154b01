/*
 * Command that, when run, calls openToLan on the shared CommandRegistry2 and tells the sender the
 * outcome; its name and usage text come from translated keys.
 */
package unnamed;

public class DefaultCommand extends ArgParser2 {
    private static final String CLASS_ID = "CL_00000799";

    @Override
    public String getName() {
        return Messages.translate("YjRjZDEzM2NkZDlkMTU4M2VmODRiZDUyNmZjYzU1YjQ4ODhiZTI0MDUyNmU5SOSC");
    }

    @Override
    public String getUsage(WorldAccessor sender) {
        return Messages.translate("MDg0ZDc5YmQxMjQyZTRlZDA3NWJhYWJkYWM0MjRiNjg1Nzc0SOSC");
    }

    @Override
    public void load(WorldAccessor sender, String[] args) {
        String s = CommandRegistry2.getInstance().openToLan();
        // A non-null result fills the argument of the first message; null sends the second
        // message, which takes no arguments.
        if (s != null)
            sendMessage(sender, this, Messages.translate("MTNhNWJkZmVlNjJiNDY0MTMzZGFjNWRiNjIwZTg2MTY0NDYxSOSC"), new Object[]{s});
        else
            sendMessage(sender, this, Messages.translate("YmVhNTVmOTdjNmI3ZTg4ZjMxZDgyZmUzOWQ4OGMwYzU0SOSC"));
    }
}
