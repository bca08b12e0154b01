package unnamed;

/**
 * Break and place sounds are fixed strings; only label, min and max vary per instance.
 */
final class NamedSizedEntry extends RangeValue {

    private static final String classId = "CL_00000200";

    NamedSizedEntry(final String label, final float min, final float max) {
        super(label, min, max);
    }

    @Override
    public String getTitle() {
        return StringDecoder.decode("MjA4OWNkMmU0ZGY5NGRkODE2OTE5MTYzNzYyMTY4MDc5N2NmM2YxMGZmSOSC");
    }

    @Override
    public String getDisplayText() { return StringDecoder.decode("NDhmZDlhMDAzYzc3MmZmOTI1ZDdlNDkxNTQ2YzdjZGExSOSC"); }
}
