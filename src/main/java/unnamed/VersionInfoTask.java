/*
 * Formats a text line from a state snapshot's fourth count, picking a label for the counts 19132
 * and 19133 and a default label for any other count; call returns that text so the task can run as
 * a Callable.
 */
package unnamed;

import java.util.concurrent.Callable;

class VersionInfoTask implements Callable{
    private static final String logger = "CL_00000594";

    final StateSnapshot snapshot;

    VersionInfoTask(StateSnapshot state){
        this.snapshot = state;
    }

    public String buildMessage(){
        String brand = StringDecoder.decode("NGRiYjFjM2I5MzY2MWVkZmNkMDk0MzZiODczNGJhMjRmZmQ3OWY4SOSC");
        try{
            // Any exception while reading the count is swallowed, keeping the default label; the
            // format call below reads the count again outside this guard.
            switch(snapshot.getFourthCount()){
            case 19132:
                brand = StringDecoder.decode("MmJmNGY5YWUwMWIyZGQ0YTAwZmMxYjM5ZTAwYTgwODkwMmJjSOSC");
                break;
            case 19133:
                brand = StringDecoder.decode("YTc5ZjU4ZGUxOTQ5NjdkYWM2OTk2YzM1MzliODNkZDQ3MTczNmVkSOSC");
                break;
            default:
                break;
            }
        }
        catch(Throwable e){
        }

        return String.format(StringDecoder.decode("MTc3ZDVjNzQ5YmQzMWE5OGIyMjhjMjAxMjEwMzg0MWU5ZGZjMDM4ODlhM2YzSOSC"), snapshot.getFourthCount(), brand);
    }

    @Override
    public Object call(){
        return buildMessage();
    }
}
