/*
 * Builds a command tree by registering a fixed set of command handlers in its constructor, then
 * hands the finished tree to ArgParser2. The server's isActive state picks which extra handlers
 * are added. sendMessage builds a gray, italic notice from the sender's name and a message. It can
 * relay that notice to other permitted players, write it to the server log, and echo the plain
 * message back to the sender, each depending on game rules, the sender's type and the flags.
 */
package unnamed;

import java.util.List;

public class ModuleRegistry extends CommandTree implements ModuleContract
{
    private static final String classId = "CL_00000922";

    /**
     * Handlers are registered one by one in this order. The server-dependent group below depends
     * on server state at construction time.
     */
    public ModuleRegistry()
    {
        // this.register(new CommandTime()); no class of this name in the code
        this.register(new TargetedCommand());
        this.register(new CommandToggle());
        this.register(new GameModeCommand());
        this.register(new PlayerTargetCommand());
        // this.register(new SelectorCommand()); no class of this name in the code
        this.register(new RandomDelayCommand());
        this.register(new SimpleCommand());
        this.register(new TeleportCommand());
        this.register(new CommandPlaySound());
        this.register(new NameIndexCommand());
        this.register(new PlayerArgumentCommand());
        this.register(new CommandSpawnMob());
        this.register(new ServerCommand2());
        this.register(new CommandClone());
        this.register(new CommandArgsHandler());
        this.register(new ValueTag());
        this.register(new PagedHelpCommand());
        this.register(new TimingsCommand());
        this.register(new ChatCommand());
        this.register(new ServerCommand());
        this.register(new ArgumentCommand2());
        this.register(new ConsoleCommand());
        this.register(new ArgumentCommand());
        this.register(new SetBlockCommand());
        this.register(new CommandRunner());
        this.register(new RandomClusterCommand());
        this.register(new CommandSpreadPlayers());
        // this.register(new ArgumentBinder()); no class of this name in the code
        this.register(new Command());
        this.register(new CommandTarget());
        this.register(new CommandPlayerTag());
        // this.register(new CommandCoordinates()); no class of this name in the code
        this.register(new CommandSetBlock());
        this.register(new CloneCommand());
        // this.register(new TokenStreamParser()); no class of this name in the code
        // this.register(new ChunkedArgParser()); no class of this name in the code
        // this.register(new KeyCommand()); no class of this name in the code
        this.register(new BlockDataCommand());
        this.register(new CommandTell());
        this.register(new TimeCommand());
        this.register(new CommandHandler7());
        this.register(new CommandHandler());

        // When the server reports active, a larger group of handlers is added; otherwise
        // DefaultCommand is registered in its place.
        if (CommandRegistry2.getInstance().isActive())
        {
            this.register(new WhitelistAddCommand());
            this.register(new CommandPlayerProfile());
            this.register(new CommandHandler2());
            this.register(new FlushCommand());
            // this.register(new ConfigLoader()); no class of this name in the code
            this.register(new CommandParser());
            this.register(new CommandOp());
            this.register(new CommandHandler5());
            this.register(new BanPlayerCommand());
            this.register(new CommandStatus());
            this.register(new OpCommand());
            this.register(new CommandHandler4());
            // this.register(new StringListEntry()); no class of this name in the code
            this.register(new WhitelistCommand());
            this.register(new PermissionCommand());
        }
        else
        {
            this.register(new DefaultCommand());
        }

        // Runs after every register call, so the tree passed in already holds all handlers.
        ArgParser2.attach(this);
    }

    @Override
    public void sendMessage(WorldAccessor sender, EntryProvider provider, int flags, String messageKey, Object... args)
    {
        // Despite its name, this flag controls relaying to other players. It starts at 1 and is
        // cleared when the sender is not client side.
        int logToConsole = 1;
        CommandRegistry2 minecraftServer = CommandRegistry2.getInstance();

        if (!sender.isClientSide())
            logToConsole = 0;

        // Wraps the sender's name and a nested text built from messageKey and args under a key
        // decoded at runtime.
        final FormattedText textComponent =
                new FormattedText(StringDecoder.decode("MTg5MjlkZjJkNTAzYzJmNTMwNTI3NTAxNDlmY2RlYTdkZmY4YzljOGY3SOSC"),
                        sender.getName(), new FormattedText(messageKey, args));
        // Styling is set only on the component returned by first().
        textComponent.first().setColor(Messages2.GRAY);
        textComponent.first().setItalic(true);

        if (logToConsole != 0)
        {
            // Relays to every player except the sender who passes hasPermission(1, provider name),
            // and only while provider.isValid(sender) holds.
            for (ClientPlayer object : (List<ClientPlayer>) minecraftServer.getPlayerManager().players)
                if (object != sender)

                    if (object.hasPermission(1, provider.getName()))
                        if (provider.isValid(sender))
                            object.sendMessage(textComponent);
        }

        // Logs only when the sender is not the server itself and a game rule of the first world is
        // true.
        if (sender != minecraftServer && minecraftServer.worlds[0].getGameRules().getBoolean(StringDecoder.decode("ZGFlMzk1M2VhYjY4Y2UxNzg4NjZkZDU0NzM3NWQwZWUyYzEySOSC")))
            CommandRegistry2.logger.info(textComponent.getLabel());

        // The default for echoing back to the sender comes from another game rule of the first
        // world.
        boolean notifySender = minecraftServer.worlds[0].getGameRules().getBoolean(StringDecoder.decode("ZDI3ODQ3MzJjMGEzYTM1MDY5Yjk5ODEyOGY2OGRmMTczSOSC"));

        // For AbstractPacket senders, isHandled() replaces the game-rule value.
        if (sender instanceof AbstractPacket)
            notifySender = ((AbstractPacket) sender).isHandled();

        // Bit 0 of flags suppresses the echo: flags 1 or 3 skip it, while 0 or 2 echo it when
        // notifySender is true. The echo is the unstyled message without the name wrapper.
        if ((flags & 1) != 1)
            if (notifySender)
                sender.sendMessage(new FormattedText(messageKey, args));
    }
}
