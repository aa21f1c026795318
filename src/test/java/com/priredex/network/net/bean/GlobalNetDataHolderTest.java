/*
 * Checks that a token set on GlobalNetDataHolder is still returned after init runs again with the
 * same context, and that clear followed by init leaves no token.
 */
package com.priredex.network.net.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GlobalNetDataHolderTest {

    @Test
    public void tokenSurvivesRestartAndLogoutForgetsIt() {
        Context context = RuntimeEnvironment.getApplication();
        GlobalNetDataHolder.init(context);
        GlobalNetDataHolder.getInstance().setToken("t-1");

        GlobalNetDataHolder.init(context);
        assertEquals("t-1", GlobalNetDataHolder.getInstance().getToken());

        GlobalNetDataHolder.getInstance().clear();
        GlobalNetDataHolder.init(context);
        assertNull(GlobalNetDataHolder.getInstance().getToken());
    }
}
