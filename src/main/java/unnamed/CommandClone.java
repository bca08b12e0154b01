/*
 * Implements a command that spawns particles. load checks for at least eight arguments and matches
 * the first against the ParticleType values. It then parses a position relative to the caller,
 * four float parameters, an optional count and an optional flag. It passes everything to the
 * world's batch spawner and notifies admins. resolve supplies tab completions for the particle
 * name, the coordinates and one later position.
 */
package unnamed;

import java.util.List;

public class CommandClone
extends ArgParser2
{
    @Override
    public String getName()
    {
        return StringDecoder.decode("ZjYyZjYxMTEzNzMzZjM4ZGJhZTJjNzZjYmJhZmMwMzY0MzAwODhlSOSC");
    }

    @Override
    public int getRequiredPermissionLevel()
    {
        return 2;
    }

    @Override
    public String getUsage(WorldAccessor wa)
    {
        return StringDecoder.decode("YzAyOTNkMDIzY2RjZDE2ZjViNzg0YTllNTA1OGY3ZjdlMmUyZGE1SOSC");
    }

    private static final String logger = "CL_00002341";
    
    @Override
    public void load(WorldAccessor wa, String[] args) throws FormattedException
    {
        if (args.length < 8)
            throw new WrongUsageException(getUsage(wa));
        
        // Find the requested particle type.
        boolean found = false;
        ParticleType pt = null;
        ParticleType[] values = ParticleType.values();
        // Types are checked in values() order and the first match wins. Prefixed types match any
        // first argument that begins with their name, because extra data fields may follow the
        // name. Other types need an exact match.
        for (int l = 0, ln = values.length; l < ln; l++)
        {
            ParticleType t = values[l];
            if (t.isPrefixed())
            {
                if (args[0].startsWith(t.getName()))
                {
                    found = true;
                    pt = t;
                    break;
                }
            }
            else
            {
                if (args[0].equals(t.getName()))
                {
                    found = true;
                    pt = t;
                    break;
                }
            }
        }
        
        if (!found)
            throw new FormattedException(StringDecoder.decode("NDM4NzljMmU2YzhiNmYzZTkxMTU2MGU1OWEwNTMxMTJjNTFlMjQ0SOSC"), args[0]);
        
        String name = args[0];
        
        // Retrieve our position.
        Vec32 pos = wa.getVelocity();
        // Each axis is parsed against the matching component of the vector returned by
        // wa.getVelocity(), which serves as the base position.
        float x = (float)parseCoordinate(pos.xCoord, args[1], true);
        float y = (float)parseCoordinate(pos.yCoord, args[2], true);
        float z = (float)parseCoordinate(pos.zCoord, args[3], true);
        
        // Retrieve the arguments.
        float velocity = (float)parseDouble(args[4]);
        float angle = (float)parseDouble(args[5]);
        float spread = (float)parseDouble(args[6]);
        float gravity = (float)parseDouble(args[7]);
        int count = 0;
        // When the ninth argument is omitted, count stays 0.
        if (args.length > 8)
            count = parseInt(args[8], 0);
        boolean overrideLimiter = false;
        // The limiter override turns on only when the tenth argument equals this exact word. Any
        // other word leaves it off.
        if (args.length > 9 && StringDecoder.decode("ZTJjNWJlNjc1OTJmNWZiZmRhMjJmYjhmMzc1NDMxYTMxNWZhSOSC").equals(args[9]))
            overrideLimiter = true;
        
        World2 world = wa.getWorld();
        // If the world is not a BatchFlusher, nothing is spawned and no notification is sent, with
        // no error.
        if (world instanceof BatchFlusher)
        {
            BatchFlusher bf = (BatchFlusher)world;
            // The array length comes from the type. A non-prefixed type leaves every entry at
            // zero.
            int[] data = new int[pt.getArgCount()];
            if (pt.isPrefixed())
            {
                // With a limit of 3, at most two pieces after the name are read, into data[0] and
                // data[1]. A non-numeric piece is reported with the same message as an unknown
                // type.
                String[] sa = args[0].split(StringDecoder.decode("YzkzMDFlYzNmMzFiMDZjNDUwYWQ1NWY4YjZmODc5NzM2ODU4MGQ0SOSC"), 3);
                for (int l = 1; l < sa.length; l++)
                {
                    try
                    {
                        data[l - 1] = Integer.parseInt(sa[l]);
                    }
                    catch (NumberFormatException e)
                    {
                        throw new FormattedException(StringDecoder.decode("NDM4NzljMmU2YzhiNmYzZTkxMTU2MGU1OWEwNTMxMTJjNTFlMjQ0SOSC"), args[0]);
                    }
                }
            }
            bf.spawn(pt, overrideLimiter, x, y, z, count, velocity, angle, spread, gravity, data);
            // The reported count is at least 1, so an omitted or zero count is shown as 1.
            notifyAdmins(wa, this, StringDecoder.decode("YzNjNmVmMjc2YTI1N2I2YjA1YzQ4ODY0MmNjNDVhZWZhSOSC"), new Object[]{name, Integer.valueOf(Math.max(count, 1))});
        }
    }
    
    @Override
    public List resolve(WorldAccessor wa, String[] args, Vec3 pos)
    {
        // The first token completes to particle names and tokens two to four complete as
        // coordinates. A ninth token offers two fixed words, and any other position returns null.
        if (args.length == 1)
            return ArgParser2.completeWords(args, ParticleType.getNames());
        else if (args.length > 1 && args.length <= 4)
            return ArgParser2.completeCoordinates(args, 1, pos);
        else if (args.length == 9)
            return ArgParser2.completeWords(args, new String[]{StringDecoder.decode("MGM1NzNhMWE2ZDA1OTA4ZDkzZjE4ODYxNjllYWEyMzQwMzJmYzY3NmRiSOSC"), StringDecoder.decode("ZTJjNWJlNjc1OTJmNWZiZmRhMjJmYjhmMzc1NDMxYTMxNWZhSOSC")});
        else
            return null;
    }
}
