/*
 * Handles a console command that edits the shared integer id list IdStore.ids and persists it to a
 * file, one id per line. execute matches the first argument against encoded keywords: one pair
 * adds an id, another pair removes one, and a third clears the list. Without a numeric argument,
 * adding or removing uses the selected block's id. saveIds writes the list out, and loadIds merges
 * the file back in.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class IdListCommand extends CaseInsensitiveWordSet {


    public IdListCommand(String[] aliases, String parentSuffix) {
        super(aliases, parentSuffix);
    }

    @Override
    public void execute(String[] param) {
        // A null argument array skips all parsing and only rebuilds the suffix; an empty array or
        // an unmatched keyword reaches the same call at the end.
        if (param == null)
            buildSuffix();
        else {
            if (param.length > 0) {
                if (param[0].equalsIgnoreCase(StringDecoder.decode("NDg2NDMyZDlhN2NkZGNhNjE4OTQ1MWZmOTFlN2Q3ZWRmN2I1MTY3YTU4SOSC")) || param[0].equalsIgnoreCase(StringDecoder.decode("ZDk4YzM1ZjczYWIxMGI2ZWY1YmE0MTJmNGM1OWY0NGNjNDhlZDU1ZjlkSOSC"))) {
                    // Exactly two arguments means an explicit id; a non-integer second argument
                    // adds nothing, yet the list is still saved below.
                    if (param.length == 2) {
                        if (NumberUtil.isInteger(param[1])) {
                            IdStore.ids.add(Integer.parseInt(param[1]));
                            Console.print(StringDecoder.decode("NTJjZGUzZGU4NzcyMDQ1ODIxMjFlOTgxM2U5YzZkYWI1MTA5SOSC") + param[1] + StringDecoder.decode("MTg3ZTMxZWM4ZDY1YmRhMjE2YWIxYjEyMDM5YmM1OTU0SOSC"));
                        }
                    } else if (IdStore.selected() != null) {
                        // no id given: use the currently selected block
                        Box bb = IdStore.selected();
                        int id = BaseBlock.getId(bb);
                        IdStore.ids.add(id);
                        Console.print(StringDecoder.decode("MGU0ZGUxNWZmYWFlOGYzMjE2NTU5NTM3MjVkNWUxYzkwSOSC") + BaseBlock.getId(bb) + StringDecoder.decode("MTg3ZTMxZWM4ZDY1YmRhMjE2YWIxYjEyMDM5YmM1OTU0SOSC"));
                    }
                    // The add branch returns here, so buildSuffix is not called after an add.
                    saveIds();
                    return;
                }
                if (param[0].equalsIgnoreCase(StringDecoder.decode("NmQyYWMzNTQ0YmI2NjAxNTJiMTY2MDdhYTZlYTNhN2IxSOSC")) || param[0].equalsIgnoreCase(StringDecoder.decode("MjNkZGI3NGNhZTg2ZjAwZDc3MWIwYjBiOGZjZTYxMDVhODNmSOSC"))) {
                    if (param.length == 2) {
                        if (NumberUtil.isInteger(param[1])) {
                            if (IdStore.ids.contains(Integer.parseInt(param[1]))) {
                                // Passing a boxed Integer matches remove(Object), so the number is
                                // taken as a value, not a position.
                                IdStore.ids.remove(new Integer(Integer.parseInt(param[1])));
                                Console.print(StringDecoder.decode("ZmNkN2M1YjVlM2VhNmZhOTdjZWY1NjY5N2Y2Yjk5NGJjSOSC") + param[1] + StringDecoder.decode("ZTM5MGFjNTY0MDE0ZTg2OTMxMGE3YjZhYWY0MTUyNTQ1ZTkzNjRiYjExSOSC"));
                            }
                        }
                    } else if (IdStore.selected() != null && IdStore.ids.contains(BaseBlock.getId(IdStore.selected()))) {
                        Box bb = IdStore.selected();
                        int id = BaseBlock.getId(bb);
                        IdStore.ids.remove(new Integer(id));
                        Console.print(StringDecoder.decode("ZmNkN2M1YjVlM2VhNmZhOTdjZWY1NjY5N2Y2Yjk5NGJjSOSC") + BaseBlock.getId(bb) + StringDecoder.decode("ZTM5MGFjNTY0MDE0ZTg2OTMxMGE3YjZhYWY0MTUyNTQ1ZTkzNjRiYjExSOSC"));
                        return;
                    }
                    saveIds();
                    return;
                }
                if (param[0].equalsIgnoreCase(StringDecoder.decode("ZjIwZGRiMGMxNGRmMDkyNzdjODVlNzc2NzQyOTY5Njg4SOSC"))) {
                    // Clearing an already empty list prints nothing and skips the save; either way
                    // control falls through to buildSuffix.
                    if (!IdStore.ids.isEmpty()) {
                        IdStore.ids.clear();
                        Console.print(StringDecoder.decode("YTQ1YzI5NWE4YTdjNDNmMWQxMGJhZGQzMzVkYzhjOGU5SOSC"));
                        saveIds();
                    }
                }
            }
            buildSuffix();
        }
    }

    // file the id list is persisted to
    private static final File idFile = FileUtil.toFile(StringDecoder.decode("NGY2NTY3MDQwZWFmYmQyZWEwN2E0Zjk1NDA1YzMzMzgzNmMxZjgyMDZiZmFiSOSC"));

    /**
     * Converts each id to its decimal text, e.g. 17 becomes "17", and writes them as lines to
     * idFile.
     */
    public static void saveIds() {
        List<String> objs = new ArrayList<String>();
        for (Integer integer : IdStore.ids) {
            objs.add(integer.toString());
        }
        FileUtil.writeLines(idFile, objs, true);
    }

    public static void loadIds() {
        // Any exception is only printed; ids read before it stay in the list.
        try {
            for (String string : FileUtil.readLines(idFile)) {
                // Non-integer lines and ids already present are skipped, so loading the same file
                // twice adds nothing new.
                if (NumberUtil.isInteger(string) && !IdStore.ids.contains(Integer.parseInt(string))) {
                    IdStore.ids.add(Integer.parseInt(string));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public String getName() {
        return StringDecoder.decode("ZjYyMmQ3MjIzNTQ0M2ZlNjE1ZTJhNDFiYTg0MDU4YWY2SOSC");
    }

    @Override
    public void onEvent(ToggleState tState) {
    }
}
