/*
 * Checks that the main screen opens on the home tab with its button selected, and that tapping the
 * my tab while logged out opens the login screen and leaves that tab unselected.
 */
package com.norvavex.job;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norvavex.job.Activity.Index.Controller.IndexFC;
import com.norvavex.job.Activity.Login.Controller.LoginAC;
import com.norvavex.job.Activity.Main.MainAC;

import org.junit.Test;

public class MainACTest extends AppTest {

    @Test
    public void opensOnHomeAndTheMyTabAsksForALogin() {
        MainAC main = launch(MainAC.class, null);
        assertTrue(shown(main) instanceof IndexFC);
        assertTrue(main.findViewById(R.id.tv_index).isSelected());

        click(main, R.id.tv_my);
        next(main, LoginAC.class);
        assertFalse(main.findViewById(R.id.tv_my).isSelected());
    }
}
