/*
 * Packages a processor and a visitor as a Runnable; each run passes the stored visitor to the
 * processor's visit method.
 */
package unnamed;

final class HandlerTask implements Runnable
{
    private static final String CLASS_ID = "CL_00002305";
    final Processor processor;
    final ValueVisitor2 visitor;

    HandlerTask(final Processor processor, final ValueVisitor2 visitor) {
        this.processor = processor;
        this.visitor = visitor;
    }

    @Override
    public void run() {
        this.processor.visit(this.visitor);
    }
}
