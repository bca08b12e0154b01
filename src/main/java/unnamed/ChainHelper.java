package unnamed;

public class ChainHelper implements Provider {

    /**
     * Goes through the owner's chain; applyChain runs the instance's stage directly.
     */
    public static void process(Processor c) {
        CHAIN_HOLDER.getOwner().getChain().applyChain(c);
    }

    public static void applyChain(Processor e) {
        CHAIN_HOLDER.instance
                .stage
                .run(e);
    }

}
