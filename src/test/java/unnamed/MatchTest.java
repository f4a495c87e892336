package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class MatchTest {
    private static final int[] GIRL_SIXES = {6, 6, 6, 2, 3};
    private static final int[] PLAYER_STRAIGHT = {1, 2, 3, 4, 5};

    @Test
    public void choosingTheSecondGirlStartsAMatchWithHerGreeting() throws InterruptedException {
        DiceGameCanvas c = GameTestSupport.startMatch(1, false, PLAYER_STRAIGHT, GIRL_SIXES);
        assertEquals(DiceGameCanvas.STATE_MATCH, c.state);
        assertEquals(1, c.girlIndex);
        assertEquals(GameConfig.dialogTexts[1][4], c.dialogText);
        assertTrue(c.playerTurn);
        assertEquals(0, c.playerLostRounds + c.girlLostRounds);
    }

    @Test
    public void aBidThatDoesNotRaiseIsRefusedAndTheTurnStays() throws InterruptedException {
        DiceGameCanvas c = GameTestSupport.startMatch(0, false, PLAYER_STRAIGHT, GIRL_SIXES);
        GameTestSupport.bid(c, 2, 3);
        GameTestSupport.bid(c, 2, 5);
        assertEquals(GameConfig.dialogTexts[3][2], c.dialogText);
        assertTrue(c.playerTurn);
        assertEquals(2, c.bidCount);
        assertEquals(6, c.bidFace);
    }

    @Test
    public void sheRaisesWithinHerEstimateAndOpensOverIt() throws InterruptedException {
        // her estimate of 3 is one of hers plus 2 unseen: 3
        DiceGameCanvas c = GameTestSupport.startMatch(0, false, PLAYER_STRAIGHT, GIRL_SIXES);
        GameTestSupport.bid(c, 2, 3);
        assertEquals("大概是2个6吧？你觉得呢？", c.dialogText);
        assertTrue(c.playerTurn);

        // 5个6 is within her estimate of 6 (5), but her least raise, 6个6, is not
        GameTestSupport.bid(c, 5, 6);
        assertEquals(GameConfig.dialogTexts[0][2], c.dialogText);
        assertEquals(DiceGameCanvas.ACTION_OPEN, c.pendingAction);
        GameTestSupport.stepUntil(c, () -> c.opened);

        GameTestSupport.press(c, Canvas.FIRE);
        GameTestSupport.setDice(c, PLAYER_STRAIGHT, GIRL_SIXES);
        GameTestSupport.bid(c, 4, 3);
        assertEquals(GameConfig.dialogTexts[0][2], c.dialogText);
    }

    @Test
    public void afterAFaceOneBidOnesAreNotWild() throws InterruptedException {
        DiceGameCanvas c = GameTestSupport.startMatch(0, false, new int[]{1, 1, 2, 3, 4}, new int[]{1, 4, 4, 4, 5});
        GameTestSupport.bid(c, 2, 1);
        assertTrue(c.zhai);
        assertEquals(4, c.bidFace);
        c.keyPressed(DiceGameCanvas.KEY_SOFT_LEFT);
        assertEquals("呵呵，是4个4呀，你输啦！快喝！", c.dialogText);
    }

    @Test
    public void eachResultLineCountsTheLostRoundOfTheRightSide() throws InterruptedException {
        // she opens and the player's bid fails: two 3s, one of them a wild 1
        DiceGameCanvas c = GameTestSupport.startMatch(2, false, PLAYER_STRAIGHT, GIRL_SIXES);
        GameTestSupport.bid(c, 5, 3);
        GameTestSupport.stepUntil(c, () -> c.opened);
        assertEquals("3个3拉，你别喝那么快拉，我们可不是在比谁先喝完哦。哈哈！", c.dialogText);
        assertEquals(1, c.playerLostRounds);

        // she opens and the player's bid holds
        nextRound(c, new int[]{5, 5, 5, 5, 5}, new int[]{2, 3, 4, 6, 6});
        GameTestSupport.bid(c, 5, 5);
        GameTestSupport.stepUntil(c, () -> c.opened);
        assertEquals(GameConfig.dialogTexts[2][3], c.dialogText);
        assertEquals(1, c.girlLostRounds);

        // the player opens her 4个6, which fails
        nextRound(c, new int[]{2, 2, 3, 3, 4}, new int[]{6, 6, 6, 5, 5});
        GameTestSupport.bid(c, 4, 5);
        assertEquals(6, c.bidFace);
        c.keyPressed(DiceGameCanvas.KEY_SOFT_LEFT);
        assertEquals("好厉害！总共是3个6,你赢了！唉，真的要罚我喝酒吗？", c.dialogText);
        assertEquals(2, c.girlLostRounds);

        // the player opens her 3个6, which holds
        nextRound(c, new int[]{2, 2, 3, 3, 4}, new int[]{6, 6, 6, 5, 5});
        GameTestSupport.bid(c, 3, 5);
        c.keyPressed(DiceGameCanvas.KEY_SOFT_LEFT);
        assertEquals("呵呵，是3个6呀，你输啦！快喝！", c.dialogText);
        assertEquals(2, c.playerLostRounds);
        assertEquals(2, c.girlLostRounds);
    }

    private static void nextRound(DiceGameCanvas c, int[] playerDice, int[] girlDice) {
        GameTestSupport.press(c, Canvas.FIRE);
        assertTrue(c.playerTurn);
        assertEquals(0, c.bidCount);
        GameTestSupport.setDice(c, playerDice, girlDice);
    }
}
