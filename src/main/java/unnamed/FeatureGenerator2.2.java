package unnamed;

public class FeatureGenerator2 extends SpacePiece {

    @Override
    protected void writeToNbt(Class907 c) {
        super.writeToNbt(c);
        // Each key string must match its counterpart in readFromNbt exactly; changing one side
        // alone leaves that field unread.
        c.put(StringDecoder.decode("NjA3MTAyOWQxNjgxZjMxMjkxYTM4NTA2MmFhODJiY2IwYTA4ODFiMjVmSOSC"),
                valueA);
        c.put(StringDecoder.decode("MjEwZTU3YjAyYzllNDhhNDgwZWI5MjcyNDMxNThiMjMyY2Q3SOSC"),
                isLocked);
        c.put(StringDecoder.decode("ZTcyYjNhOWMwNTMxNGYyZGZjZDg5OWE3Y2UwM2ZhMzEwNzEzNDJkSOSC"),
                valueB);
        c.put(StringDecoder.decode("Zjc0ZTIwZWRkNmRhYzY3ZGMwYWM2YzM0OGNiMDlhMGFhSOSC"),
                isDirty);
    }

    @Override
    protected void readFromNbt(Class907 c) {
        // The base state is restored before this class's four fields, in the same order that
        // writeToNbt uses.
        super.readFromNbt(c);
        valueA = c.get(StringDecoder.decode("NjA3MTAyOWQxNjgxZjMxMjkxYTM4NTA2MmFhODJiY2IwYTA4ODFiMjVmSOSC"));
        isLocked = c.get(StringDecoder.decode("MjEwZTU3YjAyYzllNDhhNDgwZWI5MjcyNDMxNThiMjMyY2Q3SOSC"));
        valueB = c.get(StringDecoder.decode("ZTcyYjNhOWMwNTMxNGYyZGZjZDg5OWE3Y2UwM2ZhMzEwNzEzNDJkSOSC"));
        isDirty = c.get(StringDecoder.decode("Zjc0ZTIwZWRkNmRhYzY3ZGMwYWM2YzM0OGNiMDlhMGFhSOSC"));
    }
}
