package com.lorvefen.choppvn;

import static org.junit.Assert.assertEquals;

import com.lorvefen.choppvn.gui.activity.ActMain;

import org.junit.Test;

public class StartTest extends StandInTest {
    /** J1: the splash loads the catalogue from the backend and opens the main screen on the explore tab. */
    @Test
    public void splashLoadsDataAndOpensMain() {
        ActMain main = launch();
        assertEquals(0, main.binding.viewPagerMain.getCurrentItem());
    }
}
