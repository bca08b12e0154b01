package unnamed;

/** Add-on command output under the name the id list command uses (= ChatUtil.sendMessage). */
public final class Console {
    private Console() {
    }

    public static void print(String message) {
        ChatUtil.sendMessage(message);
    }
}
