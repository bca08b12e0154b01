/*
 * Dispatches a two- or three-word command: the first word picks one of two branches by a
 * case-insensitive match against decoded keywords, and the second word is tested with
 * Checks.isAllowed before Checks.verify may run and a decoded message is logged. Input shorter
 * than two words, an unmatched first word or a NullPointerException all end in buildSuffix.
 */
package unnamed;

public class CommandHandler3 extends CaseInsensitiveWordSet {
    
    public CommandHandler3(String[] aliases,String name) {
        
        super(aliases,name);
    }
    
    @Override
    public void execute(String[] args) {
        
        // Both branches read args[1], so at least two words are needed; a null or one-word array
        // goes straight to buildSuffix.
        if(args == null || args.length < 2) {
            
            buildSuffix();
            
            return;
        }
        
        try {
            
            if(args[0].equalsIgnoreCase(StringDecoder.decode("NDg2NDMyZDlhN2NkZGNhNjE4OTQ1MWZmOTFlN2Q3ZWRmN2I1MTY3YTU4SOSC")) || args[0].equalsIgnoreCase(StringDecoder.decode("ZDk4YzM1ZjczYWIxMGI2ZWY1YmE0MTJmNGM1OWY0NGNjNDhlZDU1ZjlkSOSC"))) {
                
                // In this branch an allowed name only gets a log line, and verify runs only when
                // isAllowed is false.
                if(Checks.isAllowed(args[1])) {
                    
                    Log.logger(StringDecoder.decode("MWFjNWZjMjZmNjc3MDc4NTRmMDA5MTlkOGUxY2JhZWQ0ZmRmYTVlNGRiNWUySOSC") + String.valueOf(args[1]) + StringDecoder.decode("OTQwZjgxNTdkMDM3NzBlMzk1YzA2YWRmNzU4NmFmNDQ0MzQ2YjljYjE1SOSC"));
                    
                    return;
                }
                
                Checks.verify(args[1]);
                
                // The optional third word becomes the second argument only when exactly three
                // words are given; [kw, a] gives verify(a, a), [kw, a, b] gives verify(a, b), and
                // four or more words fall back to args[1].
                Checks.verify(args[1],(args.length == 3 ? args[2] : args[1]));
                
                Log.logger(StringDecoder.decode("N2ViNWVjNTIwYWJlMjk0YzQzMDBlOTExODg4ZmNhMTVlSOSC") + args[1]);
                
                return;
            }
            
            if(args[0].equalsIgnoreCase(StringDecoder.decode("NmQyYWMzNTQ0YmI2NjAxNTJiMTY2MDdhYTZlYTNhN2IxSOSC")) || args[0].equalsIgnoreCase(StringDecoder.decode("MjNkZGI3NGNhZTg2ZjAwZDc3MWIwYjBiOGZjZTYxMDVhODNmSOSC"))) {
                
                // The test is the reverse of the first branch: verify runs only for an allowed
                // name, otherwise only a message is logged.
                if(Checks.isAllowed(args[1])) {
                    
                    Checks.verify(args[1]);
                    
                    Log.logger(StringDecoder.decode("OTFmYzE1M2ZkZDU1MzY1MWM0YWYyZmEwN2JhZmJiNGU4Mzk5YmU3SOSC") + args[1]);
                    return;
                }
                
                Log.logger(StringDecoder.decode("MWFjNWZjMjZmNjc3MDc4NTRmMDA5MTlkOGUxY2JhZWQ0ZmRmYTVlNGRiNWUySOSC") + String.valueOf(args[1]) + StringDecoder.decode("YTgxZDE1OTVmNGNiYjgwOWU5NTFlYmJjMWE2ZGIyZGUyMGY2M2MxSOSC"));
                return;
            }
            
        } catch (NullPointerException ex) {
            
            buildSuffix();
        }
        
        // Reached when args[0] matches none of the four keywords.
        buildSuffix();
    }
    
    @Override
    public String getUsage() {
        
        return StringDecoder.decode("YTlhMmJjNWMyNWFjNzNlZDZiNWQ5YjZkMTUyY2EzOGFhYTI4NjM0MzczMmNkSOSC");
    }
    
    @Override
    public void handleEvent(Event event) {}
}
