package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import com.sincetimes.billing.midp.TrialOnLaunches;

/**
 * Starts the MIDlet in MicroEmulator, headless, once per test JVM, and drives its canvas by
 * ticks and keys with the canvas's own thread stopped.
 */
final class GameTestSupport {
    private static DiceGameCanvas canvas;
    private static Graphics graphics;

    static final MIDlet launch(boolean paid) {
        TrialOnLaunches.setPaid(paid);
        Headless.main(new String[]{"--appclassloader", "system", "belnora.BelnoRa_MIDlet"});
        return MIDletBridge.getCurrentMIDlet();
    }

    static final DiceGameCanvas canvas() throws InterruptedException {
        if (canvas == null) {
            MIDlet midlet = launch(true);
            Displayable current = null;
            for (int i = 0; i < 250 && current == null; i++) {
                Thread.sleep(20); // Display.setCurrent reaches the emulator's event queue
                current = Display.getDisplay(midlet).getCurrent();
            }
            canvas = (DiceGameCanvas) current;
            Thread thread = canvas.thread;
            canvas.hideNotify();
            thread.interrupt();
            thread.join();
            graphics = Image.createImage(176, 208).getGraphics();
        }

        return canvas;
    }

    static final void step(DiceGameCanvas c, int ticks) {
        for (int i = 0; i < ticks; i++) {
            c.tick();
            c.paint(graphics);
        }
    }

    static final void stepUntil(DiceGameCanvas c, BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            step(c, 1);
        }
        assertTrue(done.getAsBoolean());
    }

    static final void press(DiceGameCanvas c, int gameAction) {
        c.keyPressed(c.getKeyCode(gameAction));
    }

    /** The title menu, from wherever the previous test left the canvas. */
    static final DiceGameCanvas menu() throws InterruptedException {
        DiceGameCanvas c = canvas();
        if (c.state == DiceGameCanvas.STATE_LOGO) {
            step(c, 2 * DiceGameCanvas.LOGO_TICKS);
        }
        if (c.state >= DiceGameCanvas.STATE_WON) {
            press(c, Canvas.FIRE);
        }
        if (c.state != DiceGameCanvas.STATE_MENU) {
            c.keyPressed(DiceGameCanvas.KEY_SOFT_RIGHT);
        }
        assertEquals(DiceGameCanvas.STATE_MENU, c.state);
        return c;
    }

    static final void openMenuEntry(DiceGameCanvas c, int index) {
        while (c.menuIndex != index) {
            press(c, Canvas.RIGHT);
        }
        press(c, Canvas.FIRE);
    }

    /** Starts a match with the girl from the title menu, then sets the dice of its first round. */
    static final DiceGameCanvas startMatch(int girl, boolean soundOn, int[] playerDice, int[] girlDice) throws InterruptedException {
        DiceGameCanvas c = menu();
        c.soundOn = soundOn;
        openMenuEntry(c, 0);
        while (c.girlIndex != girl) {
            press(c, Canvas.RIGHT);
        }
        press(c, Canvas.FIRE);
        setDice(c, playerDice, girlDice);
        return c;
    }

    static final void setDice(DiceGameCanvas c, int[] playerDice, int[] girlDice) {
        System.arraycopy(playerDice, 0, c.playerDice, 0, 5);
        System.arraycopy(girlDice, 0, c.girlDice, 0, 5);
    }

    /** The player bids, then the ticks run until she has raised or said that she opens. */
    static final void bid(DiceGameCanvas c, int count, int face) {
        c.inputCount = count;
        c.inputFace = face;
        press(c, Canvas.FIRE);
        stepUntil(c, () -> c.playerTurn || c.pendingAction == DiceGameCanvas.ACTION_OPEN);
    }
}
