/*
 * Drives SMS login end to end against the Backend through the Run helpers. A wrong code is refused
 * with a toast and starts nothing. The issued code opens MainActivity. A launch after a saved
 * login skips the login screen.
 */
package com.qualelin.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.qualelin.Run;
import com.qualelin.backend.Backend;
import com.qualelin.module.login.view.SMSActivity;
import com.qualelin.module.main.view.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    @Before
    public void setUp() throws Exception {
        Run.backend();
    }

    @Test
    public void smsLoginRefusesAWrongCodeThenOpensTheMainScreen() throws Exception {
        Activity sms = Run.launch();
        assertTrue(sms instanceof SMSActivity);
        ((EditText) sms.findViewById(R.id.etTel)).setText("13800000000");
        sms.findViewById(R.id.tvGetCode).performClick();
        Run.settle();
        // Reads the issued code from the backend. The first attempt types whichever of two fixed
        // codes differs from it, so that attempt fails whatever code was sent.
        String code = Backend.smsCode("13800000000");
        ((EditText) sms.findViewById(R.id.etCode)).setText(code.equals("000000") ? "111111" : "000000");
        sms.findViewById(R.id.ivAgreementCheck).performClick();
        sms.findViewById(R.id.tvLogin).performClick();
        Run.settle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // Confirms the refusal started no activity.
        assertNull(Run.next());

        ((EditText) sms.findViewById(R.id.etCode)).setText(code);
        sms.findViewById(R.id.tvLogin).performClick();
        Run.settle();
        assertTrue(Run.next() instanceof MainActivity);
    }

    @Test
    public void startingAgainWithASavedUserSkipsTheLogin() throws Exception {
        // The login saves the user, so the second launch starts MainActivity instead of
        // SMSActivity.
        Run.login(Run.launch(), "13800000000");
        assertTrue(Run.launch() instanceof MainActivity);
    }
}
