package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;

import org.junit.Test;

public class MenuEntriesTest {
    @Test
    public void setupTogglesSoundBothWaysAndGoesBack() throws InterruptedException {
        DiceGameCanvas c = GameTestSupport.menu();
        GameTestSupport.openMenuEntry(c, 1);
        assertEquals(DiceGameCanvas.STATE_SETUP, c.state);
        assertTrue(c.soundOn);
        GameTestSupport.press(c, Canvas.FIRE);
        assertFalse(c.soundOn);
        GameTestSupport.press(c, Canvas.LEFT);
        assertTrue(c.soundOn);
        c.keyPressed(DiceGameCanvas.KEY_SOFT_RIGHT);
        assertEquals(DiceGameCanvas.STATE_MENU, c.state);
    }

    @Test
    public void helpTurnsPagesAndStopsAtFirstAndLast() throws InterruptedException {
        DiceGameCanvas c = GameTestSupport.menu();
        GameTestSupport.openMenuEntry(c, 2);
        assertEquals(DiceGameCanvas.STATE_HELP, c.state);
        GameTestSupport.press(c, Canvas.UP);
        assertEquals(1, c.page);
        GameTestSupport.press(c, Canvas.DOWN);
        assertEquals(2, c.page);
        for (int i = 0; i < 20; i++) {
            GameTestSupport.press(c, Canvas.DOWN);
        }
        int last = c.page;
        assertNotNull(c.pageText(last));
        assertNull(c.pageText(last + 1));
        for (int i = 0; i < 20; i++) {
            GameTestSupport.press(c, Canvas.UP);
        }
        assertEquals(1, c.page);
    }

    @Test
    public void wrappedLineSplitsBlocksAtWidthAndNewline() throws InterruptedException {
        GameTestSupport.canvas();
        Font font = Font.getDefaultFont();
        int width = 3 * font.charWidth('a');
        int twoLines = 2 * font.getHeight() + GameConfig.lineSpacing;
        String text = "aaaaa\naaaaaaa";
        assertEquals("aaaaa", GameUtil.getTextBlock(width, twoLines, text, font, 1));
        assertEquals("aaaaaa", GameUtil.getTextBlock(width, twoLines, text, font, 2));
        assertEquals("a", GameUtil.getTextBlock(width, twoLines, text, font, 3));
        assertNull(GameUtil.getTextBlock(width, twoLines, text, font, 4));
    }
}
