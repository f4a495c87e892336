package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import javax.microedition.lcdui.Canvas;
import javax.microedition.media.Player;

import org.junit.Test;

public class MatchEndTest {
    @Test
    public void threeLostRoundsEndTheMatchAndFireChoosesAgain() throws InterruptedException {
        // she opens each 5个5: the player's five 5s hold, four 2s fail
        assertMatchEnd(new int[]{5, 5, 5, 5, 5}, DiceGameCanvas.STATE_WON);
        assertMatchEnd(new int[]{2, 2, 2, 2, 3}, DiceGameCanvas.STATE_LOST);
    }

    private static void assertMatchEnd(int[] playerDice, int endState) throws InterruptedException {
        DiceGameCanvas c = GameTestSupport.startMatch(1, true, playerDice, new int[]{2, 3, 4, 6, 6});
        for (int round = 0; round < DiceGameCanvas.ROUNDS_TO_LOSE; round++) {
            GameTestSupport.setDice(c, playerDice, new int[]{2, 3, 4, 6, 6});
            GameTestSupport.bid(c, 5, 5);
            GameTestSupport.stepUntil(c, () -> c.opened);
            GameTestSupport.press(c, Canvas.FIRE);
        }
        assertEquals(endState, c.state);
        assertNull(c.player);
        GameTestSupport.step(c, 10);

        GameTestSupport.press(c, Canvas.FIRE);
        assertEquals(DiceGameCanvas.STATE_CHOOSE, c.state);
        GameTestSupport.press(c, Canvas.FIRE);
        assertEquals(DiceGameCanvas.STATE_MATCH, c.state);
        assertEquals(0, c.playerLostRounds + c.girlLostRounds);
    }

    @Test
    public void herTunePlaysWhileTheMatchRunsWithSoundOn() throws InterruptedException {
        DiceGameCanvas c = GameTestSupport.startMatch(2, true, new int[]{1, 2, 3, 4, 5}, new int[]{1, 2, 3, 4, 5});
        Player player = c.player;
        assertEquals(Player.STARTED, player.getState());
        c.keyPressed(DiceGameCanvas.KEY_SOFT_RIGHT);
        assertEquals(Player.CLOSED, player.getState());
        assertNull(c.player);

        c = GameTestSupport.startMatch(2, false, new int[]{1, 2, 3, 4, 5}, new int[]{1, 2, 3, 4, 5});
        assertNull(c.player);
    }
}
