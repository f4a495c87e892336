package unnamed;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

import belnora.BelnoRa_MIDlet;

public class LaunchTest {
    @Test
    public void unpaidLaunchEndsAtTheBillingCheck() {
        assertFalse(GameTestSupport.launch(false) instanceof BelnoRa_MIDlet);
    }
}
