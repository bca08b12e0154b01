/*
 * Wraps a structure-placement check as a Callable: call() asks the generator whether a structure
 * can spawn for the stored index and end values and returns one of two decoded strings depending
 * on the answer.
 */
package unnamed;

import java.util.concurrent.Callable;

class DeferredLabel implements Callable {
    private static final String labelClassTag = "CL_00000506";

    final StructureGenerator4 generator;
    final int index;
    final int end;

    DeferredLabel(StructureGenerator4 widget, int childIndex, int endChildIndex) {
        this.generator = widget;
        this.index = childIndex;
        this.end = endChildIndex;
    }

    public String buildLabel() {
        // The check runs on each call, not at construction, so the label reflects the generator's
        // state whenever it is requested.
        var selection = this.generator.canSpawnStructureAtCoords(this.index, this.end);
        if (selection) {
            return StringDecoder.decode("YjAyMTkwMGZjNWY4NzY1ZDM0Njg4NjQwZDgxMThiNjhhZGExMDI4SOSC");
        }
        return StringDecoder.decode("MDVkZWFlOWUwMjFlMDdhMDJiMTMxNmEzYTBjZTE2YzU3SOSC");
    }

    @Override
    public Object call() {
        return this.buildLabel();
    }
}
