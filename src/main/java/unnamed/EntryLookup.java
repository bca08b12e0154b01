package unnamed;

public class EntryLookup<E extends ConfigurableEntity> extends TypedArray<ConfigurableEntity> {
    private boolean registered;

    public EntryLookup(Class<ConfigurableEntity> c) {
        super(c, 0);
    }

    @Override
    public void reset() {
        // The commented-out modules come in with their files (most need the client player and world).
        // Which module class stands behind each commented name is chosen for this build.
//        append(new KillAura(new WeightedOption(Category.COMBAT,
//                StringDecoder.decode("NmVjOTNlYjM5NjVlZGM3N2Q5MmY0OWQ5MzFmOTExMDZiODU5NTA4SOSC"),
//                StringDecoder.decode("Mjg2N2Q2MGZjMmJhN2NlODIwZGM3ZjM2NWYwMDRiNmIwZDc0SOSC"))));
//        append(new Sprint(new WeightedOption(Category.MOVEMENT,
//                StringDecoder.decode("Y2M4OTk4NGUzNTBhMzljYTFlYjlkZTg1Y2IxMGUyNGM2NTk4MDRkMjM2SOSC"),
//                StringDecoder.decode("ZWNmYmI4NDk3ZWZjZDgwOTk3NzAwY2YwZDhjOGJhZDM4MzEyNWUwNDY1SOSC"))));
//        append(new Esp(new WeightedOption(Category.RENDER,
//                StringDecoder.decode("ZDllZmI5ZjRhOGE2OWI5OGRjYzk4MzUzMzc3NDcwYzBiN2U1YjFmNTMxNzJiSOSC"),
//                StringDecoder.decode("YzY1NTk5NmI4NWViYzVjYzhlMzAwMzZjZjUzNDcyOTA0NWE1Mzg3SOSC"))));
//        append(new Velocity(new WeightedOption(Category.COMBAT,
//                StringDecoder.decode("ZmQ2YTU3ZTk4MmU2NmNlZDhlMDgyNDdmMWIxMTI1NTZkY2QwMjI5NzAxOGY1SOSC"),
//                StringDecoder.decode("MjllMTRkYTJkYjkzZDA0YTYwYzZmMjU4ZWUxNmM5ODBjZDg3ZDcxNDBiYTU2SOSC"))));
//        append(new Flight(new WeightedOption(Category.MOVEMENT,
//                StringDecoder.decode("NjYxZGUxZTI1ODY5ZDM1OWQwOTc2YTkwYWFkMDRmY2NhSOSC"),
//                StringDecoder.decode("NTNkMGQ4NzMzMDUzNjA2NTA4NTc0NGY5OTkyMGE2NjJjNTJkSOSC"))));
//        append(new AutoEat(new WeightedOption(Category.PLAYER,
//                StringDecoder.decode("OWMyODFlOWU0NDYxNDU2ZDkxZjU0NTA2Y2U0MDJjZmM1SOSC"),
//                StringDecoder.decode("YjE0Zjk4YmIwYjIyNTZjYjk0ODkwMWE2MjAyMWJkYzA2MWRkNDBkYzUxSOSC"))));
        append(new ClickSpeedModule(new WeightedOption(Category.PLAYER, // this name for it is chosen for this build
                StringDecoder.decode("NDlkZWVhYWJkNzBkMWUyNzhkYTAxNGRlNjZmYWZkZjM1NzZmN2Q0SOSC"),
                StringDecoder.decode("Y2ViMWZmNDQ3NjIxOTQzNThhZjhmNmQ4MmVlOWQxZThlSOSC"))));
//        append(new Tracers(new WeightedOption(Category.RENDER,
//                StringDecoder.decode("YzEzY2Y3NjIwZWZjNzVhYjQ3N2U5MTQ5ODQ4YzE1NGRjZjdhSOSC"),
//                StringDecoder.decode("MzdkNWVjOWM2MTE5NzliZDkxYzg1YWRkY2Y2ZGZhOTBmNmE0MTI1MjNhSOSC"))));
//        append(new Criticals(new WeightedOption(Category.COMBAT,
//                StringDecoder.decode("ZjRlYWE1YjJkYWVjZTI1ZjJiMjc0ZjAyMzQ1ZTM2MWY4ZDBlYjBlODUwZDc0SOSC"),
//                StringDecoder.decode("ZWUzMmZhZTE4MzBkMjY1ZTZhMTRjZmMwMGMzYjkzZTMxODI0NWUwMTllSOSC"))));
//        append(new Spammer(new WeightedOption(Category.MISC,
//                StringDecoder.decode("YmI1NTJhNzQ0NDM2NjY1MDIxNjllYzI1MmM2NTQ2MWI3ZGJlYTg3YTY5MzQxSOSC"),
//                StringDecoder.decode("MmM4YWIzZDM5YzBkMTFjYTM0YTEzMDQ2MjVmZWM2YTc5MmMxYjJiZWFkSOSC"))));
        append(new MoveInputHandler(new WeightedOption(Category.MOVEMENT, // this name for it is chosen for this build
                StringDecoder.decode("MjFjM2NiMWM4ZTdkMTRlMjNkZDViMGU5MjcyZGQwOWFiN2M2NGUwMjgxNTM2SOSC"),
                StringDecoder.decode("YTQ0NTg2MGY0N2FmOGVkMmE1Mzg4YzlkY2YzMjQwNmViMGRkOTg4MDU3SOSC"))));
//        append(new AutoTool(new WeightedOption(Category.PLAYER,
//                StringDecoder.decode("NTE1ZGJhNDcyMTY3MmU0ODg0MzVmODY0YzI4Njk4MGI4SOSC"),
//                StringDecoder.decode("MjcyMzI5MzZkMzY5OGVjMTM5NTczZGIxZDI4OWVkYmJjNzQzOTAySOSC"))));
//        append(new AutoReconnect(new WeightedOption(Category.MISC,
//                StringDecoder.decode("YzJjMDM3ZGRjYWE1NjQxMWZiMzFlZTRjYTYyYTZlODc0YmVlNzUxOTI4SOSC"),
//                StringDecoder.decode("OTY0Y2Y3Mzg0OGIzZGZjYWZhYjdlMzVkOTMxNGJjNjJkSOSC"))));
//        append(new FullBright(new WeightedOption(Category.RENDER,
//                StringDecoder.decode("MDRlMTI2ZDM0ZTlmNzFmYWZlNDVmMWMxOWRhYzk0NzdlY2Y1SOSC"),
//                StringDecoder.decode("NDkyM2YxNDFiMzYwYjQ1NWU0MTUzYjc5MDg3YzJlOTMyY2JlZGQwSOSC"))));
        append(new ActivationHandler(new WeightedOption(Category.MOVEMENT, // this name for it is chosen for this build
                StringDecoder.decode("N2FmMzkyM2Y1YzQwYTk5MTU0ZmU5ZjgxZTZjNjE5ZTE5NTFiSOSC"),
                StringDecoder.decode("ZmIwZGNlYmE2M2NjMzYyNjFiN2FjZjViOGFkZGU3ZDFkOTI1SOSC"))));
//        append(new ChestStealer(new WeightedOption(Category.PLAYER,
//                StringDecoder.decode("ODE4NTNjYmRjZTRjMTNjMTA3ZGJkYjE1OWJjOWI4NzA5YzM3SOSC"),
//                StringDecoder.decode("YzgzZGRlOWUyYTc4ZTFkYzk2ODVkYWVlMGY3ZGM1MWJjZTZjNGY4SOSC"))));
        append(new EffectRule(new WeightedOption(Category.RENDER, // the name tags module
                StringDecoder.decode("YTIwZGYwM2JhMTAwOWM5ZTNiMDVmYzYwOWIzM2FlY2QyMjAwZjcwZWVhSOSC"),
                StringDecoder.decode("N2FkNTMwNDBkYjIwOTJiYjMyMDllYjQyYTNmOWM4OTBkNDVlMGYwNDE3SOSC"))));
//        append(new AutoLog(new WeightedOption(Category.MISC,
//                StringDecoder.decode("YzA3NDlmYjQyY2FiODQxMWEzNDNiNWY1OWE2YTU4NGVkZWIxY2VjYmM5MGZlSOSC"),
//                StringDecoder.decode("ZGQyZDI3MGFhNTE2YTQ5MmZjNDliYWFjOTE5YzFmZjMwZjM2SOSC"))));
//        append(new ChatSuffix(new WeightedOption(Category.MISC,
//                StringDecoder.decode("ODRjN2ViMmIwYWMwMDg1MzE0Mzg2ZGU3YjlhMWY3Nzg2ODQ4YTFhMzRiZmRmSOSC"),
//                StringDecoder.decode("NzYyMDJkMzJjYzNlNTdiYjlmOWQ1M2Q3ZWQ2OWIyMjQ3ZWUxSOSC"))));
//        append(new InventoryCleaner(new WeightedOption(Category.PLAYER,
//                StringDecoder.decode("MmZhMjEyNGZkMjFjZDMwMTg0ZDNkMzI2NTE5OWMyOTlhMTQ5MTdkNjBjMTc0SOSC"),
//                StringDecoder.decode("NDRlYTBjMGI0OWY3Y2YwNjM3ZTEyZDViNjI5YTdkZDgzSOSC"))));
        append(new ModuleSettingsHandler(new WeightedOption(Category.MOVEMENT, // the step module; this name for it is chosen for this build
                StringDecoder.decode("NTNhNjg3ODcxODgyOTRjNTJlZmQyYjIxMzMzZTc3MTNmOTM3YzE5SOSC"),
                StringDecoder.decode("NTJjMGVkMzU3ZjMyY2JkMWVlZTNlOTYxMGM1NWM3MzgxZWZlSOSC"))));
//        append(new AutoTotem(new WeightedOption(Category.COMBAT,
//                StringDecoder.decode("ZTRlZDM0ZGYxNjBmZDY4ZGRhYzZiY2FkMTAzNTRmZWNlNjJjSOSC"),
//                StringDecoder.decode("NzRjYmVmZmY1NGQ2NjliN2QyODNhMzEzODZjMTRkM2FhMWZlODI5MGJkMmRjSOSC"))));
        append(new PolygonOffsetLayer(new WeightedOption(Category.RENDER,
                StringDecoder.decode("MjVhZGI5MjNjNzE4MjUzNTVjMzc0NzQ4ZTI3MzcyNWE3SOSC"),
                StringDecoder.decode("ZjMyMDU5YjRlOTY3YTE5MDY2YzRiODYxYTkzNThiYTI4NGY3MjA4MWFkSOSC"))));
//        append(new LongJump(new WeightedOption(Category.MOVEMENT,
//                StringDecoder.decode("NzA3ZmYzYzc2YmM3M2VlZTUwMWE2OTBiZGY4MzgxZjRjYmZkYTAwYTRiMTdjSOSC"),
//                StringDecoder.decode("MDAwYjIzN2VmZjQ1YWQxYTQxNmI2YmUxMzg3N2FjZTdmZTMyZWEyZGViOGI5SOSC"))));
//        append(new Blink(new WeightedOption(Category.PLAYER,
//                StringDecoder.decode("MmM4NTIxYjEzYTAwYjUxMGUyMjJkZDBjMzBiZmIyOGI3NmU3SOSC"),
//                StringDecoder.decode("YWE4NThkN2E3OTdjNDgyYTcwNzQzNDAzNWFjOGQzM2RiSOSC"))));
//        append(new ItemEsp(new WeightedOption(Category.RENDER,
//                StringDecoder.decode("MDI4OThmNjE1NzY3YWI4YTE2NDNlZmNiMDBhZDkxN2RmYTRhZDM0NzI5SOSC"),
//                StringDecoder.decode("OGM0ZTJjYzU2MTAxYmY5NzBhYjM3OTEzYTNjYzE0YjAySOSC"))));
//        append(new TriggerBot(new WeightedOption(Category.COMBAT,
//                StringDecoder.decode("OTUxNmZmMWYzMGZiYmI2M2M4NjU5NDk1ZjM4MGY1YjQ1MWJlZmQxNDYwSOSC"),
//                StringDecoder.decode("MzY5MGI4MjA3Nzk0OWM2MzljNWNjOGE5MjYyYWY1MmYyM2JmSOSC"))));
//        append(new Timer(new WeightedOption(Category.MISC,
//                StringDecoder.decode("YjUzYjQ4MmYzYWY4NmVlOGU4NzE4OGQxN2IyNmUyODVlYWYyN2FiSOSC"),
//                StringDecoder.decode("MGJhYmM5MjE1NmM4YjdjZmY1NWIxMDc5Y2ZiMGNhNjkwSOSC"))));
//        append(new AimAssist(new WeightedOption(Category.COMBAT,
//                StringDecoder.decode("Njc3OGFkZGY5NjcwOTAyOWIyMDlmODU1ZWNlZTY2NzU3SOSC"),
//                StringDecoder.decode("ODVlZTEwNmZmOTEzNGYzNGQ5MDJkODE4M2YzNjVlZTNhMjExSOSC"))));
//        append(new AutoArmor(new WeightedOption(Category.COMBAT,
//                StringDecoder.decode("YmZjYjY2MjFiYjRlZWQ5NTg4NDkxZmZjODhmZmExMGJmYWY0SOSC"),
//                StringDecoder.decode("Mzg5MWM0NDg2MjNmMGIzZGYwNmMyOTVjYThjODg4ZDEzZGFlSOSC"))));
//        append(new WaterWalk(new WeightedOption(Category.MOVEMENT,
//                StringDecoder.decode("N2ZmMmY0NzA3ODBlM2ZmY2RmNzg1MTY5OTY3OGM1MGIxYjQxYzA5Nzc0SOSC"),
//                StringDecoder.decode("MTg1NTJlZGE5ODA5MjhkNjI3YTNjMjc2NjViNDdmNmMxSOSC"))));
//        append(new Spider(new WeightedOption(Category.MOVEMENT,
//                StringDecoder.decode("MjNlZGZmM2M5YzAwOTJjZmYxOTQ5YmU5YTliNmRmMTc0YzM4MzY5ODE3SOSC"),
//                StringDecoder.decode("NjBlZWY5ZTVkMWM1YmYwZjdlNjVmN2U0NmI5ZDI1YjMxOTVkSOSC"))));
//        append(new Reach(new WeightedOption(Category.COMBAT,
//                StringDecoder.decode("NWQzMWI5YjNlMzkxNDg2NjM5NzViZWY0ZGVmZWQ5M2RmYjZiMzY0SOSC"),
//                StringDecoder.decode("YzE0MDI2NjI3YTM2NDRmZDVmOWY0Mzc4NDU4NWMzMDJiMThkSOSC"))));
//        append(new FakePlayer(new WeightedOption(Category.MISC,
//                StringDecoder.decode("OTJmY2U1ZWM1ZmM0MjZhZjVkZmIyNzk4NDAxOTViMzE1N2E4SOSC"),
//                StringDecoder.decode("MDFhOWNhMGY1N2ZlMmJiNmZiYjNlMWIzNGNkMTdhMDI3Yzc3MTBmYTg2SOSC"))));
//        append(new AutoRespawn(new WeightedOption(Category.PLAYER,
//                StringDecoder.decode("MTdjNDU5OWVkZDJiOGNhZWJlOGQxNzM3MTgxY2RmZjgyNDc0SOSC"),
//                StringDecoder.decode("NGJkZjdjYTQzYzZiOWEzYTJmYTlmMDg5ODBkMzE5MzdjZGJlOTgySOSC"))));
//        append(new HitBoxes(new WeightedOption(Category.COMBAT,
//                StringDecoder.decode("ODgxMzc0MzgwNzlmZGRlNmUzYmY4ZTdkYmU2NTM2M2YzSOSC"),
//                StringDecoder.decode("Yjg4OWQyOWJhNGRkZjFkMGJjNjI0ZWQ1NmI3MjFjMTRhMzc3SOSC"))));
//        append(new FreeCam(new WeightedOption(Category.PLAYER,
//                StringDecoder.decode("NGY2NTY3MDQwZWFmYmQyZWEwN2E0Zjk1NDA1YzMzMzgzNmMxZjgyMDZiZmFiSOSC"),
//                StringDecoder.decode("MTNkZjhkZWI3NmQ0M2UzYTNjNDc0Nzk5OTFkNTM0NzIxOTIxMmMxSOSC"),
//                45,
//                BindMode.TOGGLE)));
//        append(new ChatFilter(new WeightedOption(Category.MISC,
//                StringDecoder.decode("YjliMWRkODE2ZTFkOTY4ZjI2NGExYTNlZmM1YzdhNGRjYTgzSOSC"),
//                StringDecoder.decode("MWU4YzA2ZmEyNzVhMzMyOWYwNWVlOTMwZDljN2EyYmM2NDZjMWVhSOSC"))));
//        append(new HighJump(new WeightedOption(Category.MOVEMENT,
//                StringDecoder.decode("Y2M2OTNmNDU0YTc2MTY5MDc3ZjY0YTk0NTBjNTU2MDdkSOSC"),
//                StringDecoder.decode("MTk2YWZjNzY3MmYxNTAyOGQ3M2I1MDM0ZGY4MGNlYzQ2ZDA3N2JmNjRhODIySOSC"))));
        append(new HealthBarRenderer(new WeightedOption(Category.RENDER,
                StringDecoder.decode("MWJiY2QyZDc5N2M2OWYyMGQ4Y2I5NTE3OGU5Zjc0NmIxMDZmNzZhYjZlMTdhSOSC"),
                StringDecoder.decode("ZWZhYzBmMDNlNjhmOTEwNmMzMDY3NmI2NTAyZDk4OTdjZGIyNmNmSOSC"))));
        append(new CommandRouter(new WeightedOption(Category.PLAYER,
                StringDecoder.decode("NjJjY2VmYzgzYmJkYzhhODY2NzZhY2JlNjBlYzllOGUyZGMxNTVmMjkxSOSC"),
                StringDecoder.decode("OTZlZDk2NWI3Y2Q3MmJkZmZkYzMzNjY3NTBlYzJmNjAwNDg2SOSC"))));
//        append(new NoFall(new WeightedOption(Category.MOVEMENT,
//                StringDecoder.decode("MjFhMzU3YWYwZTU1MDUxYWJmMTA4NzRlMDU0NDQ5MmJlZGI1NGY5SOSC"),
//                StringDecoder.decode("ZGNjNjFlNTlhMzJmYzE2YmY0NDkxNzU0MDdhYTFjNjQxODY5NzkzSOSC"))));
        append(new ListenerHandler(new WeightedOption(Category.PLAYER,
                StringDecoder.decode("MTEwNTUyMTM0MWY0NzkxOWM1NjliNGEyMGNjYzQxMzI0MThkSOSC"),
                StringDecoder.decode("OTFhYzRlYmYxMzgyOTQ1NjIyZDY0MzdjMjI5NTUyZWU4MWIzYmNkOGY3SOSC"))));
//        append(new FastUse(new WeightedOption(Category.PLAYER,
//                StringDecoder.decode("Y2UyYmJlYTcwMzBlZGI3YmUzMzJjODQzMDU2NTI1ZWM0MWZiSOSC"),
//                StringDecoder.decode("NzgzYWQ4ZDMzMmE1ODQ1NjRkM2EwMjkyYmQ2NDdiY2I4SOSC"))));
        append(new MotionHandler2(new WeightedOption(Category.MOVEMENT, // this name for it is chosen for this build
                StringDecoder.decode("NTJlZGU2YTliMjRlYzRmYjFlMzk4MGQ0MjI3M2EyODhkNDNkSOSC"),
                StringDecoder.decode("ZDk1ZGNlZWNkODM5YmU5YWMwOTJlM2QzNzkyN2YyZjE4MWJiYmNiZTgwSOSC"))));
        append(new CameraKeyHandler(new WeightedOption(Category.MOVEMENT,
                StringDecoder.decode("MjNjNGJiY2IxMzE1ODBjMDE1ZmM4NDkzYjEzMGYzODQ2YzU3MjlmSOSC"),
                StringDecoder.decode("MWZhNTBmZGZjMTZhNGZkNGQ2NmVlZTBkOGJmOTgwM2I0NzZkNzk1NTliZDVlSOSC"))));
//        append(new AutoFish(new WeightedOption(Category.PLAYER,
//                StringDecoder.decode("NDEyZWYxZGNhMjM2ZWJmNGMzMjg3MDkyMGNiMzYyYzk2YTU2ZGI1MDI2SOSC"),
//                StringDecoder.decode("MDIyYjZkMTE1NGYyMDc1ODU0YTZhNGU5NzM4NGMzNjg4OWNlNmFjZTYzNjhlSOSC"))));
        append(new EmptyListener(new WeightedOption(Category.MISC,
                StringDecoder.decode("YzM0MWJkYWVkYzMxOWZhNTYwYzE4ZGJmM2VkNzhkYzIyOGUyYmE3SOSC"),
                StringDecoder.decode("OTExNjAxODVlNzMyMDQzNDIxOTAyMzA2ODVkZWNkYjU2MDdhYTQ1ZTMzSOSC"))));
//        append(new SafeWalk(new WeightedOption(Category.MOVEMENT,
//                StringDecoder.decode("ZTIyOTA1NzhjMmU0NTlkZDRmNzlhNWU3MjIyNWQ5YzY1OGEzZGE4Y2NhYjI0SOSC"),
//                StringDecoder.decode("YTYzOGI0MTlhNjQyZmFkYzc5NGI2NTY2MjRkMWU3NDBmNjIwOTcyZjJlSOSC"))));
//        append(new AntiBot(new WeightedOption(Category.COMBAT,
//                StringDecoder.decode("NTg3ZDFhYmI2ZWUxODgzODg3ZDQ5Y2Y5ZmZkYjBmMmQ2OWQ1SOSC"),
//                StringDecoder.decode("YTA4ZTE4NzgzMTJiOTM1MTQ2ZjEyNDkzNTUyNWM2ZmVkYzY4SOSC"))));
//        append(new AntiVanish(new WeightedOption(Category.MISC,
//                StringDecoder.decode("NDAyZDIzOGMzMzk2MGI2NDQ0YzAwZTJlNWMyNmMxNGYzNzI1NWIzSOSC"),
//                StringDecoder.decode("ODllMmM0M2IxMWQzOTk1ZWQ2MTI0ZGI0Y2UzZWNkYTc2OTZjMmM5MjFhY2Q1SOSC"))));
//        append(new Scaffold(new WeightedOption(Category.PLAYER,
//                StringDecoder.decode("NTc3OGI5YjhiM2ExNTViOTdiODU1ZTJlN2UwNTNiZjAzMzlhSOSC"),
//                StringDecoder.decode("YjFiYzdlOGQwMTc0NjQ2YzQwMDRhNWRkMDhlMjM5ZTliYTU0SOSC"))));
        append(new TypeFilterHandler(new WeightedOption(Category.PLAYER,
                StringDecoder.decode("ZTIxNWM5Yzg1NGZmMDlmNDdkOGEyOGRjYjgwYzVmZTkwNzk4OGI0SOSC"),
                StringDecoder.decode("ZWI0ZGViMjRlMDIxYTZlOTUzNWI1OGI2NTkwMWZmNDRkNzNkNDEwZDMyYTU1SOSC"))));
//        append(new StorageEsp(new WeightedOption(Category.RENDER,
//                StringDecoder.decode("NDQ0MGJiODQ4YzQ2MmM4ZDRjNDk5ODAzNTk4NTQ3MmQ0ZmQ0SOSC"),
//                StringDecoder.decode("ZDU3MjNlOTBiYTEyNGJhMDUyYWQzNWQ5ZGViZDU0YzgwZGU2NjI1OThlSOSC"))));
//        append(new Parkour(new WeightedOption(Category.MOVEMENT,
//                StringDecoder.decode("NmYyMWQ4NWRjMzAxZjdlZmJjZDk3YTRiYjU4ZjAzYzllNWU1SOSC"),
//                StringDecoder.decode("MjVjNTM0N2Q3OTMxMWQ4NjlkNjRhMDBkYjhiNTZlZDcwSOSC"))));
//        append(new AutoMine(new WeightedOption(Category.PLAYER,
//                StringDecoder.decode("MjlkNGViZDZkOGQ0ZjM2MDMyNDE1NjUwYjE3ODlhOWFlODQzMmFiZmFiYmRkSOSC"),
//                StringDecoder.decode("YzAxOTQ2Yzg0MDQwYzRmZWJmNWM3ZDUyNzg5YTBkMTA5NDk4NTlmSOSC"))));
//        append(new NameProtect(new WeightedOption(Category.PLAYER,
//                StringDecoder.decode("MGEwYWViZmZjZWVjYTcxODZhODA1ZGQ2MTBiMDQ3YzFkN2FhSOSC"),
//                StringDecoder.decode("MDU3YWUyZTE3YzViZjY3MzgwNGQ0MGY1MDUzMDdkOGU1ODc2YmNhOWMwMzJlSOSC"))));
//        append(new CrystalAura(new WeightedOption(Category.COMBAT,
//                StringDecoder.decode("ZDIwNTZkNDI5MjRlNmFiM2I3NDc2NWY3Nzc1NWI4ZWEzMjA5SOSC"),
//                StringDecoder.decode("MDk4NGEzMTVmNTAyZDAwMTgyYzcxZjU0NTBmZWI4NGU3SOSC"))));
//        append(new Nuker(new WeightedOption(Category.WORLD,
//                StringDecoder.decode("MThkNDM0ZWZiMmUyODZlNDYxMDA3ZmEwOWUyNTc0NzM2OTBhN2ZmSOSC"),
//                StringDecoder.decode("NDA5Y2ExYWEzNmE1MGY5NDFhODQwOTA2YjFjYjI1YjJlZTZjZDZiSOSC"))));
//        append(new BlockOverlay(new WeightedOption(Category.RENDER,
//                StringDecoder.decode("ZWNkNzg4M2QwN2NmNzM3MjQwMmNjMGJiYTBkNDQzYzkwMDQ1SOSC"),
//                StringDecoder.decode("ZDk2YjczZGUzYTNiMjg1MzFkMWMzM2U3OWUwN2RkZDc1SOSC"))));
//        append(new ElytraFly(new WeightedOption(Category.MOVEMENT,
//                StringDecoder.decode("Y2JkMTBjMDk1ZDhmZDIxMzU5YjMyMDY3OTRmMWNjZjgzNDhiODUxNjc5MzMzSOSC"),
//                StringDecoder.decode("Zjg2ZGNmNzhlNzlkNTE0NWI3YmY1ZmZlYTc0YTBiOGE3SOSC"))));
        append(new KeySequenceHandler(new WeightedOption(Category.MISC,
                StringDecoder.decode("YTNjOWMzNTljYTIxOTFlMTA0NzUzZGMyMDU4OGZjMzllYmYyMWU0MDdkZTkwSOSC"),
                StringDecoder.decode("YzUzMzZlN2RhMjVlYmI1YWM0ODE0NmQyNjhmODEzMzNhSOSC"))));
        append(new SliderSettingsModule(new WeightedOption(Category.COMBAT, // this name for it is chosen for this build
                StringDecoder.decode("Y2E5ZmMyOTRmMThmNmU3YWFjMDdiMTllYjMzN2Y1OTc3SOSC"),
                StringDecoder.decode("YzA2Y2Q3NTliZTdhYmVkODhiYjIxOWY1MTg2ZjNkODM3MzQ2SOSC"))));
//        append(new Surround(new WeightedOption(Category.COMBAT,
//                StringDecoder.decode("NTFmMTU3NzMxYzAwNjQ4MDZiMmRkOGM4NzAzYWRhZDNlMDhiNzAxNTFlSOSC"),
//                StringDecoder.decode("YWMzZDY2ZGNhODc4NGY2NDYwMDgwZmVkYzJiYzdkMzcyYTRlZWVhSOSC"))));
        append(new DefaultOptions(new WeightedOption(Category.WORLD,
                StringDecoder.decode("MTUzZmQyZWNhOGVlNzM5YmE2NWM2MDc5ZmExMTk1ZTE4N2MySOSC"),
                StringDecoder.decode("NWYyZmEyNmVhMGY0ZGEzMWE1YzlhZDc0MjcyMTc5NGFlSOSC"))));
//        append(new BowAimbot(new WeightedOption(Category.COMBAT,
//                StringDecoder.decode("OTZiZmQwMjQxM2IwNDY4YzBhNzU5MDk2Njc5Yjk5MmFlOGVjZWViSOSC"),
//                StringDecoder.decode("Y2Y2ZWQ1MzdiNWFmOGVjMjNhMDZhNjM1YTU4NjA5NzZhNDdjMTdlSOSC"))));
//        append(new NoRender(new WeightedOption(Category.RENDER,
//                StringDecoder.decode("M2VmMjEyOTExMDgxYzRhZTMxNTRjNzlhZjczNDk2Yjk1NDc2NGNmSOSC"),
//                StringDecoder.decode("Y2NhNjBlNjM2ZjdjZmY1NmM2OGM4NGVhNDQyOTkyMGUxMzRlZTY3MGM0YTVkSOSC"))));
        append(new MiddleClickHandler(new WeightedOption(Category.PLAYER,
                StringDecoder.decode("YzQ3NDM1OGMwMzYzMjAzOTIxMjEzNTIwNzg1Yjk1Yjk4SOSC"),
                StringDecoder.decode("M2U0MjM3MTdiMTk1NzZlZDMyNzM3MTlhNDRkOWNlMGExNGY2SOSC"))));
//        append(new ClickGui(new WeightedOption(Category.RENDER,
//                StringDecoder.decode("YWFmYjE4ZTYxOTdjNjI4MDljOWMxOWUxNDZkYmU4NDAzOTYxMGY0SOSC"),
//                StringDecoder.decode("Njk4YTIyN2ZjM2U0MzBkYWE0ZTAxMjhhODIxOWRkZmQySOSC"),
//                54,
//                BindMode.TOGGLE)));
        append(new ThresholdEventHandler(new WeightedOption(Category.MISC, // this name for it is chosen for this build
                StringDecoder.decode("MGNiYmFlYzdiYmJjMzUyN2FiMjllMTJhYTAxYjc0MDJiNTcySOSC"),
                StringDecoder.decode("ZGFjNDgxZTAzYjFmY2NlODgwZjc4YzJlN2Q4MDJlOWI3SOSC"))));
//        append(new NoFall(new WeightedOption(Category.MOVEMENT,
//                StringDecoder.decode("MjFhMzU3YWYwZTU1MDUxYWJmMTA4NzRlMDU0NDQ5MmJlZGI1NGY5SOSC"),
//                StringDecoder.decode("YTMwYzk0ZjBhMmFhYWIwYjU3OGJlZTIwNWQ4NTQ5ZWIxYjQ3YWIxSOSC"))));
        append(new PlayerHandler(new WeightedOption(Category.PLAYER, // this name for it is chosen for this build
                StringDecoder.decode("MzU5NGUxMGZjMzk3YWFlYmY3OTAxYmI3NGE2OWQ0M2M0NGE2SOSC"),
                StringDecoder.decode("YmQ2ZTJjM2U1Y2JmMjFkMDZhYWZkMGNkYTdlYzVjZmQ2MTJiZTljYWM0SOSC"))));
//        append(new Xray(new WeightedOption(Category.RENDER,
//                StringDecoder.decode("ODhiNTdhZDYzM2QwZjRkNzIwNWU0YjRiNmU5OWNiMzFhN2ZmMzlmSOSC"),
//                StringDecoder.decode("MzU0MzE5ZWRkNmI4ZTYxYTg2MjUyNTUyNTY3MjIyZjY1NDczMjQxSOSC"))));
        append(new DelegatingHandler(new WeightedOption(Category.MISC,
                StringDecoder.decode("NjliOWQxMjhiYjA0NGU3ODUxYzRhODJkMDAxNmFjOWVhMDc5NTkyOWU3SOSC"),
                StringDecoder.decode("NzNmN2RhNDA0NDllMzA4OTQwYWU5OTUwZmM2ZjMzZTFiSOSC"))));
//        append(new AutoFarm(new WeightedOption(Category.WORLD,
//                StringDecoder.decode("MmI2ZWIxMWU5ZmJiOGU3MjJkOGYzMDc5MGMwOWQyMWMwYWI0YTgwSOSC"),
//                StringDecoder.decode("MDc1OWZiYWZkZjFjZGVjNWFlYWIwNDRlZGQ4OWEyZjhkMTMzMTlhSOSC"))));
//        append(new Trajectories(new WeightedOption(Category.RENDER,
//                StringDecoder.decode("NWUzZjAyMDE4NGEwMjZhMGJlMGEwMzRhZjY2MDg5MjE2MjA1Y2YyNDYxNTQ1SOSC"),
//                StringDecoder.decode("MTMwOTVmNWUwN2NmZGViNjc0NzFkYWIxOWEwYTgzNGQzN2RiN2ExODc0NWEzSOSC"))));
        append(new LayoutPanel(new WeightedOption(Category.RENDER, // this name for it is chosen for this build
                StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC"),
                StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC"))));
        append(new NameTagModule(new WeightedOption(Category.RENDER, "HudList", // the HUD list of modules and effects; name and text chosen for this build
                "Lists the modules that are on and the active effects")));
        append(new NodeUtils(new WeightedOption(Category.RENDER, "HudAlpha", // name and text chosen for this build
                "Draws the HUD list see-through")));
        new RecordStore(); // the waypoint store the radar reads
        append(new RadialMenu(new WeightedOption(Category.RENDER, "Radar", // name and text chosen for this build
                "Shows other players and waypoints around you")));
        append(new ArmorSlotRenderer(new WeightedOption(Category.RENDER, "ArmorHud", // name and text chosen for this build
                "Shows the worn armour and the held item above the hotbar")));
        append(new ColorRingAnimator(new WeightedOption(Category.RENDER, "RingMenu", // name and text chosen for this build
                "Arrow keys turn rings of categories, modules and settings; enter toggles a module")));
        registered = true;
        // modules that start enabled
        if (!findByClass(NameTagModule.class).isActive()) {
            findByClass(NameTagModule.class).begin();
        }
//        if (!findByClass(NameProtect.class).isEnabled()) {
//            findByClass(NameProtect.class).toggle();
//        }
        if (!findByClass(HealthBarRenderer.class).isActive()) {
            findByClass(HealthBarRenderer.class).begin();
        }
        if (!findByClass(CommandRouter.class).isActive()) {
            findByClass(CommandRouter.class).begin();
        }
//        ModuleHooks.INSTANCE.get().run();
        ConfigurableEntity.loadConfigFile();
//        ConfigurableEntity.postInitAll();
        // modules that start disabled
//        if (findByClass(BowAimbot.class).isEnabled()) {
//            findByClass(BowAimbot.class).toggle();
//        }
//        if (findByClass(CrystalAura.class).isEnabled()) {
//            findByClass(CrystalAura.class).toggle();
//        }
//        if (findByClass(Blink.class).isEnabled()) {
//            findByClass(Blink.class).toggle();
//        }
//        if (findByClass(Flight.class).isEnabled()) {
//            findByClass(Flight.class).toggle();
//        }
    }


    public boolean isRegistered() {
        return registered;
    }

    public boolean isValid(final Class<? extends ConfigurableEntity> type) {
        final ConfigurableEntity found = (ConfigurableEntity) findByClass(type);
        // Missing and inactive entries both count as invalid.
        return found != null && found.isActive();
    }

    // Case-insensitive lookup by entry name
    public ConfigurableEntity findByName(final String name) {
        for (final ConfigurableEntity e : (ConfigurableEntity[]) this.getArray()) {
            // First match wins; a null name throws if any entries exist, and lowercasing uses the
            // default locale.
            if (e.getName().toLowerCase().equals(name.toLowerCase())) {
                return e;
            }
        }
        return null;
    }
}
