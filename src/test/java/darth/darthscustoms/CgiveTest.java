/*
 * Checks /cgive: items built from config values, slots filled in order, and the messages for a
 * non-op, a missing argument and an unknown custom.
 */
package darth.darthscustoms;

import static darth.darthscustoms.Host.assertNotPrinted;
import static darth.darthscustoms.Host.assertPrinted;

import org.junit.Test;

public class CgiveTest {

    @Test
    public void givesTheItemsAsConfigured() throws Exception {
        // '$b' in a name becomes '§b', iscrossbow true gives a CROSSBOW, material picks the tier
        // (iron gives IRON_SHOVEL), and the custom's words match in any case.
        String printed = Host.with("EndBow: {name: $bEnder, lore: $6Pearl, iscrossbow: true}\n"
                + "AutoSmeltShovel: {name: Digger, lore: Dig, material: iron}\n"
                + "TimberAxe: {name: Chopper, lore: Chop, material: stone}\n",
                "join Steve 0 64 0", "op Steve", "Steve /cgive end bow", "Steve /cgive Auto Smelt Shovel", "Steve /cgive timber axe",
                "Steve /cgive reggiball", "Steve inv");
        assertPrinted(printed, "[to Steve] \u00a7bEnder Was added to your inventory",
                "[Steve] slot 0: CROSSBOW \"\u00a7bEnder\" lore [\u00a76Pearl]",
                "[Steve] slot 1: IRON_SHOVEL \"Digger\" lore [Dig]",
                "[Steve] slot 2: STONE_AXE \"Chopper\" lore [Chop]");
        // The replaceAll drops a last lore line made only of § and digits, so the Reggiball line
        // compares without it.
        assertPrinted(printed.replaceAll(", (\u00a7\\d)+]", "]"), "[Steve] slot 3: PLAYER_HEAD \"Reggiball\" lore [Catch 'em all!, Empty] skin Regnitto");
    }

    @Test
    public void refusesWithoutPermissionAndExplainsBadInput() throws Exception {
        // Alex is not op; the unknown-custom message carries two spaces after 'foo bar'.
        String printed = Host.fresh("join Steve 0 64 0", "join Alex 1 64 1", "op Steve", "Alex /cgive end bow", "Alex inv",
                "Steve /cgive", "Steve /cgive foo bar", "Steve inv");
        assertPrinted(printed, "[to Alex] You do not have permission to do that!", "[to Steve] Usage: /cgive <Custom>",
                "[to Steve] foo bar  is not a valid darth custom!", "[to Steve] Please make sure it is defined in your config.yml!");
        assertNotPrinted(printed, "slot");
    }
}
