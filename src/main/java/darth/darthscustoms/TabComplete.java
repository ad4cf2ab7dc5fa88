/*
 * Offers tab completions of custom item names word by word: the typed arguments are matched as one
 * phrase against each name.
 */
package darth.darthscustoms;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class TabComplete implements TabCompleter {

    // the customs that cgive gives
    private static final String[] customs = {"end bow", "zeus bow", "hedge trimmers", "light stick", "auto smelt shovel",
            "timber axe", "phantoms cloak", "reggiball", "boomer bow"};

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        List<String> words = new ArrayList<String>();
        String typed = String.join(" ", args).toLowerCase();
        for (String custom : customs) {
            if (custom.startsWith(typed)) {
                // Takes the name's word at the argument now being typed: args "timber" and "a"
                // join to "timber a", which matches "timber axe" and yields "axe".
                words.add(custom.split(" ")[args.length - 1]);
            }
        }
        return words;
    }
}
