/*
 * Exercises login, registration, the agreement link and password reset against the local job
 * server, each with a fresh random mobile so that accounts made by earlier tests rarely clash.
 * Checks the app makes before any request are read from the latest toast right after a click;
 * server answers are awaited by polling the toast or whether the screen is finishing. The reset
 * test captures System.out to read the code the server prints for the mobile.
 */
package com.norvavex.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.norvavex.job.Activity.Login.Controller.ForgetAC;
import com.norvavex.job.Activity.Login.Controller.LoginAC;
import com.norvavex.job.Activity.Login.Controller.RegisterAC;
import com.norvavex.job.Activity.Login.Presenter.RegisterPresenter;
import com.norvavex.job.Activity.Login.View.RegisterView;
import com.norvavex.job.Activity.Login.ServiceMessageActivity;
import com.norvavex.job.Activity.Main.MainAC;
import com.norvavex.job.Base.BaseModel;
import com.norvavex.job.User.UserInfo;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginTest extends AppTest {

    private LoginAC loginScreen(MainAC main) {
        // While logged out, the my tab opens the login screen instead of showing itself.
        click(main, R.id.tv_my);
        return next(main, LoginAC.class);
    }

    @Test
    public void loginStoresTheUserClosesAndShowsTheMyTab() {
        String mobile = newMobile();
        MainAC main = loggedIn(mobile, "secret1");
        UserInfo user = UserInfo.getInstance(main);
        assertTrue(user.isLogin());
        // Right after registration the nickname is the mobile itself.
        assertEquals(mobile, user.getNickName());
        assertFalse(user.getToken().isEmpty());
        assertEquals("登录成功", lastToast());
        // Back on main, the my tab is the selected one.
        assertTrue(main.findViewById(R.id.tv_my).isSelected());
    }

    @Test
    public void emptyFieldsAreRefusedAndNothingIsSent() {
        LoginAC login = loginScreen(launch(MainAC.class, null));
        ViewGroup content = login.findViewById(android.R.id.content);
        click(login, R.id.tv_login);
        assertEquals("请输入用户名", lastToast());
        type(login, R.id.et_userName, "13900000000");
        click(login, R.id.tv_login);
        assertEquals("请输入密码", lastToast());
        // Each empty field stops the login before any request: one child in the content frame
        // shows no loading popup appeared.
        assertEquals("no loading popup, no request", 1, content.getChildCount());
        assertFalse(login.isFinishing());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStays() {
        String mobile = newMobile();
        LoginAC login = loginScreen(launch(MainAC.class, null));
        RegisterAC register = register(login, mobile, "right1");
        waitUntil("registration", register::isFinishing);
        logIn(login, mobile, "wrong1");
        // The toast carries the server's own message; the screen stays open and no user is stored.
        waitUntil("the server's answer", () -> "用户名或密码错误".equals(lastToast()));
        assertFalse(login.isFinishing());
        assertFalse(UserInfo.getInstance(login).isLogin());
    }

    @Test
    public void theAgreementLineOpensTheAgreement() {
        LoginAC login = loginScreen(launch(MainAC.class, null));
        click(login, R.id.tv_version);
        ServiceMessageActivity agreement = next(login, ServiceMessageActivity.class);
        assertEquals("用户协议", text(agreement.getWindow().getDecorView(), R.id.tv_title));
        // The agreement text is the string resource itself.
        assertEquals(agreement.getString(R.string.user_agreement), text(agreement.getWindow().getDecorView(), R.id.tv_content));
    }

    @Test
    public void registerChecksItsFieldsInOrderAndRefusesATakenName() {
        String mobile = newMobile();
        LoginAC login = loginScreen(launch(MainAC.class, null));
        // Empty name and password are typed and submitted, so the first check fires; the checks
        // then run name, password, repeat, match.
        RegisterAC register = register(login, "", "");
        assertEquals("请输入用户名", lastToast());
        type(register, R.id.et_userName, mobile);
        click(register, R.id.tv_register);
        assertEquals("请输入密码", lastToast());
        type(register, R.id.et_password, "abc123");
        click(register, R.id.tv_register);
        assertEquals("请再次输入密码", lastToast());
        type(register, R.id.et_password2, "abc124");
        click(register, R.id.tv_register);
        assertEquals("两次输入的密码不一致", lastToast());
        // A mismatch keeps the screen open.
        assertFalse(register.isFinishing());
        type(register, R.id.et_password2, "abc123");
        click(register, R.id.tv_register);
        waitUntil("registration", register::isFinishing);
        // Success closes the screen and shows its toast.
        assertEquals("注册成功", lastToast());

        // The same mobile with another password is refused by the server, and the screen stays
        // open.
        RegisterAC again = register(login, mobile, "other1");
        waitUntil("the refusal", () -> "该手机号已注册".equals(lastToast()));
        assertFalse(again.isFinishing());
    }

    @Test
    public void aRegistrationThatCannotReachTheServerTellsItsView() throws Exception {
        LoginAC login = loginScreen(launch(MainAC.class, null));
        boolean[] failed = new boolean[1];
        // A view built here records the failure callback, so the presenter's error path is checked
        // without the register screen.
        RegisterPresenter presenter = new RegisterPresenter(new RegisterView() {
            @Override
            public void onHttpRegisterSuccess(BaseModel model) {
            }

            @Override
            public void onHttpRegisterFailed(String msg) {
                failed[0] = true;
            }
        });
        // With the server stopped, only the failure callback should run.
        stopServer();
        presenter.httpRegisterData(login, newMobile(), "abc123");
        waitUntil("the failure", () -> failed[0]);
    }

    @Test
    public void aForgottenPasswordIsResetWithTheTextedCode() throws Exception {
        String mobile = newMobile();
        LoginAC login = loginScreen(launch(MainAC.class, null));
        RegisterAC register = register(login, mobile, "old111");
        waitUntil("registration", register::isFinishing);
        click(login, R.id.tv_forget);
        ForgetAC forget = next(login, ForgetAC.class);
        assertEquals("找回密码", text(forget.getWindow().getDecorView(), R.id.tv_title));

        // The server prints the code that an SMS would carry.
        PrintStream console = System.out;
        ByteArrayOutputStream sms = new ByteArrayOutputStream();
        // Autoflush and UTF-8 match the decoding below, so the printed code is read whole.
        System.setOut(new PrintStream(sms, true, "UTF-8"));
        try {
            type(forget, R.id.et_mobile, mobile);
            click(forget, R.id.tv_code);
            waitUntil("the countdown", () -> text(forget.getWindow().getDecorView(), R.id.tv_code).endsWith("秒后重发"));
        } finally {
            // Restoring in finally keeps later output on the console even if the wait times out.
            System.setOut(console);
        }
        // The code button stays disabled while it counts down.
        assertFalse(forget.findViewById(R.id.tv_code).isEnabled());
        // Finds the line the server printed for this mobile and captures its digits.
        Matcher code = Pattern.compile("\\+63 " + mobile + ": (\\d+)").matcher(sms.toString("UTF-8"));
        assertTrue(code.find());

        type(forget, R.id.et_password, "new222");
        type(forget, R.id.et_password2, "new223");
        click(forget, R.id.tv_commit);
        // The mismatch is caught before the code is checked.
        assertEquals("两次输入的密码不一致", lastToast());
        type(forget, R.id.et_password2, "new222");
        // Picks a code sure to differ from the real one: 111111 if the real code is 000000, else
        // 000000.
        type(forget, R.id.et_code, "000000".equals(code.group(1)) ? "111111" : "000000");
        click(forget, R.id.tv_commit);
        waitUntil("the wrong code's refusal", () -> "验证码错误".equals(lastToast()));
        assertFalse(forget.isFinishing());
        type(forget, R.id.et_code, code.group(1));
        click(forget, R.id.tv_commit);
        // The reset closes the screen only after the server accepts the real code.
        waitUntil("the reset", forget::isFinishing);

        logIn(login, mobile, "new222");
        // Logging in with the new password proves the reset reached the server.
        waitUntil("login with the new password", login::isFinishing);
    }
}
