package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.microemu.MIDletBridge;

import belnora.BelnoRa_MIDlet;

public class TitleMenuTest {
    @Test
    public void paidLaunchShowsLogosThenMenuAndQuitEnds() throws InterruptedException {
        DiceGameCanvas c = GameTestSupport.canvas();
        assertEquals(BelnoRa_MIDlet.class, MIDletBridge.getCurrentMIDlet().getClass());
        assertEquals(DiceGameCanvas.STATE_LOGO, c.state);
        GameTestSupport.press(c, Canvas.UP);
        assertEquals(1, c.logoIndex);
        GameTestSupport.step(c, DiceGameCanvas.LOGO_TICKS);
        assertEquals(DiceGameCanvas.STATE_MENU, c.state);

        GameTestSupport.press(c, Canvas.LEFT);
        assertEquals(4, c.menuIndex);
        GameTestSupport.press(c, Canvas.FIRE);
        assertFalse(MIDletBridge.getCurrentMIDlet() instanceof BelnoRa_MIDlet);
    }
}
