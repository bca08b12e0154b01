package unnamed;

public class FeatureGenerator2 extends SpacePiece {

    @Override
    protected void writeToNbt(Class907 c) {
        super.writeToNbt(c);
        // Each key string must match its counterpart in readFromNbt exactly; changing one side
        // alone leaves that field unread.
        c.put(NbtKeys.keyOf("NjA3MTAyOWQxNjgxZjMxMjkxYTM4NTA2MmFhODJiY2IwYTA4ODFiMjVmSOSC"),
                valueA);
        c.put(NbtKeys.keyOf("MjEwZTU3YjAyYzllNDhhNDgwZWI5MjcyNDMxNThiMjMyY2Q3SOSC"),
                isLocked);
        c.put(NbtKeys.keyOf("ZTcyYjNhOWMwNTMxNGYyZGZjZDg5OWE3Y2UwM2ZhMzEwNzEzNDJkSOSC"),
                valueB);
        c.put(NbtKeys.keyOf("Zjc0ZTIwZWRkNmRhYzY3ZGMwYWM2YzM0OGNiMDlhMGFhSOSC"),
                isDirty);
    }

    @Override
    protected void readFromNbt(Class907 c) {
        // The base state is restored before this class's four fields, in the same order that
        // writeToNbt uses.
        super.readFromNbt(c);
        valueA = c.get(NbtKeys.keyOf("NjA3MTAyOWQxNjgxZjMxMjkxYTM4NTA2MmFhODJiY2IwYTA4ODFiMjVmSOSC"));
        isLocked = c.get(NbtKeys.keyOf("MjEwZTU3YjAyYzllNDhhNDgwZWI5MjcyNDMxNThiMjMyY2Q3SOSC"));
        valueB = c.get(NbtKeys.keyOf("ZTcyYjNhOWMwNTMxNGYyZGZjZDg5OWE3Y2UwM2ZhMzEwNzEzNDJkSOSC"));
        isDirty = c.get(NbtKeys.keyOf("Zjc0ZTIwZWRkNmRhYzY3ZGMwYWM2YzM0OGNiMDlhMGFhSOSC"));
    }
}
