/*
 * Gliding without the cloak does nothing; once it is worn, gliding adds invisibility and shows
 * Alex an empty chest, and landing shows the elytra, removes the effect and cancels task 1.
 */
package darth.darthscustoms;

import static darth.darthscustoms.Host.assertPrinted;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PhantomsCloakTest {

    @Test
    public void glidingInTheCloakHidesTheWearerUntilLanding() throws Exception {
        String printed = Host.with("enablenmsitems: true\n", "join Steve 0 64 0", "join Alex 3 64 3", "op Steve",
                "Steve /cgive phantoms cloak", "Steve glide", "Steve land", "Steve wear", "Steve glide", "Steve land", "wait 40");
        // Exactly one 'added', so the glide before wearing must not count.
        assertEquals(1, printed.split("effect INVISIBILITY added").length - 1);
        assertPrinted(printed, "[packet to Alex] equipment of #1: CHEST = AIR", "[Steve] effect INVISIBILITY added",
                "[packet to Alex] equipment of #1: CHEST = ELYTRA", "[Steve] effect INVISIBILITY removed", "[Server] task 1 cancelled");
    }
}
