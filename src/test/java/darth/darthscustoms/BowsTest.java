/*
 * Drives each bow custom through Host and checks the printed lines: the End bow moves the shooter
 * to what the arrow hit, the Zeus bow strikes lightning there and the Boomer bow explodes there,
 * the last two never inside Alex's claim.
 */
package darth.darthscustoms;

import static darth.darthscustoms.Host.assertNotPrinted;
import static darth.darthscustoms.Host.assertPrinted;

import org.junit.Test;

public class BowsTest {

    @Test
    public void endBowTeleportsTheShooterWhereTheArrowHits() throws Exception {
        // Steve is #1, so the pig is #2; a block hit puts him one above it, so 10 63 10 gives 10
        // 64 10.
        String printed = Host.fresh("join Steve 0 64 0", "op Steve", "summon PIG 5 64 5", "Steve /cgive end bow",
                "Steve shoot 10 63 10", "Steve shoot #2");
        assertPrinted(printed, "[Steve] teleported to 10.0 64.0 10.0", "[Steve] teleported to 5.0 64.0 5.0");
    }

    @Test
    public void zeusBowStrikesBlocksAndMobsButNotPlayersOrOthersClaims() throws Exception {
        // Steve is #1, Alex #2, the pig #3 and the cow #4, which stands inside Alex's claim with
        // 25 63 25; the default allowpvp false refuses the shot at Alex.
        String[] lines = {"join Steve 0 64 0", "join Alex 3 64 3", "op Steve", "summon PIG 5 64 5", "claim Alex 20 20 30 30",
                "summon COW 25 64 25", "Steve /cgive zeus bow", "Steve shoot 10 63 10", "Steve shoot #3", "Steve shoot Alex",
                "Steve shoot 25 63 25", "Steve shoot #4", "Steve hold 1", "Steve shoot 10 63 10"};
        String printed = Host.fresh(lines);
        assertPrinted(printed, "[world] lightning at 10.0 63.0 10.0", "[world] lightning at 5.0 64.0 5.0",
                "[to Steve] PVP is disabled for this item!");
        assertNotPrinted(printed, "lightning at 3.0", "lightning at 0.0", "lightning at 25.0", "Could not pass event");
        // With punishpvp on, shooting Alex strikes Steve at 0 64 0 instead, and still never Alex.
        printed = Host.with("ZeusBow: {name: Zeus Bow, lore: Zeus, punishpvp: true, allowpvp: false, iscrossbow: false}\n", lines);
        assertPrinted(printed, "[world] lightning at 0.0 64.0 0.0");
        assertNotPrinted(printed, "lightning at 3.0");
    }

    @Test
    public void boomerBowExplodesWithTheConfiguredPowerOutsideOthersClaims() throws Exception {
        String printed = Host.with("BoomerBow: {name: Boomer Bow, lore: Boom, power: 5, iscrossbow: false}\n",
                "join Steve 0 64 0", "op Steve", "summon PIG 5 64 5", "claim Alex 20 20 30 30", "Steve /cgive boomer bow",
                "Steve shoot 10 63 10", "Steve shoot #2", "Steve shoot 25 63 25");
        assertPrinted(printed, "[world] explosion of power 5.0 at 10.0 63.0 10.0", "[world] explosion of power 5.0 at 5.0 64.0 5.0");
        assertNotPrinted(printed, "at 25.0");
    }
}
