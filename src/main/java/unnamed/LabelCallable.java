/*
 * Callable whose result is a label string chosen by an index given at construction.
 */
package unnamed;

import java.util.concurrent.Callable;

class LabelCallable implements Callable {
    private static final String classId = "CL_00000917";
    final int index;
    final CacheLevels levels;

    LabelCallable(final CacheLevels levels, final int index) {
        super();
        this.levels = levels;
        this.index = index;
    }

    public String getLabel() {
        // Indices 0, 1 and 3 each map to their own fixed decoded string; any other index,
        // including 2, gets a fourth decoded string with the index appended.
        return (this.index == 0)?StringDecoder.decode("YTc1YWE5YTYwNGFhMTc5YmFhNDQ5OTMxZGM0YjVjYjBkMTYzZjhmNDgySOSC"):(this.index == 1)?StringDecoder.decode("ZmMyOTI2YmIyMjkxMGQwYjljM2EyMThmNzc2NjViOWRiNmMwSOSC"):((this.index == 3)?StringDecoder.decode("NmI2NzlkNzNmNzhmNjczYTE2YWEyMWMwYTliZWQwNzJjNGQxSOSC"):StringDecoder.decode("ZTFlZWE0YjA0YTY5MWMwMDUxNmYzMjA1OTFjNjU2ZDc2MDI5NDc0SOSC") + this.index);
    }

    @Override
    public Object call() {
        return this.getLabel();
    }
}
