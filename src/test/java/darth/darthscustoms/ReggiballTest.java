/*
 * Catches and releases a mob with the Reggiball, leaving bosses, claimed mobs and players alone.
 */
package darth.darthscustoms;

import static darth.darthscustoms.Host.assertNotPrinted;
import static darth.darthscustoms.Host.assertPrinted;

import org.junit.Test;

public class ReggiballTest {

    @Test
    public void catchesAMobAndReleasesItButNotBossesOrOthersMobs() throws Exception {
        // Ids go Steve #1, pig #2, dragon #3, wither #4, cow #5 in Alex's claim, Alex #6; the
        // dragon and wither are refused, the cow belongs to Alex, and the caught pig, released by
        // left-clicking block 1 63 1, comes back as #7 at 1 65 1.
        String printed = Host.fresh("join Steve 0 64 0", "op Steve", "summon PIG 5 64 5", "summon ENDER_DRAGON 8 64 8",
                "summon WITHER 9 64 9", "claim Alex 20 20 30 30", "summon COW 25 64 25", "join Alex 3 64 3", "Steve /cgive reggiball",
                "Steve hit #3", "Steve hit #4", "Steve hit #5", "Steve hit Alex", "Steve hit #2", "Steve inv", "Steve left 1 63 1", "Steve inv");
        assertPrinted(printed, "[to Steve] This mob is far too powerful to be contained!", "[to Steve] This mob belongs too Alex",
                "[world] removed PIG #2", "[world] spawned PIG #7 at 1.0 65.0 1.0");
        assertNotPrinted(printed, "removed ENDER_DRAGON", "removed WITHER", "removed COW", "removed PLAYER");
        assertPrinted(printed.replaceAll(", (\u00a7\\d)+]", "]"), "[Steve] slot 0: PLAYER_HEAD \"Reggiball\" lore [Catch 'em all!, PIG] skin MHF_PIG",
                "[Steve] slot 0: PLAYER_HEAD \"Reggiball\" lore [Catch 'em all!, Empty] skin Regnitto");
    }
}
