/*
 * Covers the my tab and the profile screen of a logged-in user: the shown name, signature, version
 * and cache size, clearing the cache, logout, editing nickname and signature, uploading a picture,
 * a refused token and the mobile popup. Each test logs in a new random user through
 * AppTest.loggedIn, then drives screens by clicks and waits for the server's toast or a UserInfo
 * field. Results between activities are passed by hand with receiveResult, since Robolectric does
 * not deliver them.
 */
package com.norvavex.job;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;

import com.lxj.xpopup.XPopup;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.norvavex.job.Activity.Index.Controller.IndexFC;
import com.norvavex.job.Activity.Login.Controller.LoginAC;
import com.norvavex.job.Activity.Main.MainAC;
import com.norvavex.job.Activity.My.Controller.PersonAC;
import com.norvavex.job.User.UserInfo;
import com.norvavex.job.Utils.Xpopup.MobilePopup;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

public class MyTest extends AppTest {

    private PersonAC profile(MainAC main) {
        // The settings icon on the my tab opens the profile screen.
        click(main, R.id.iv_setting);
        return next(main, PersonAC.class);
    }

    /** Types into the nickname/signature popup that the row opens, and confirms. */
    private static void edit(PersonAC person, int row, String value) {
        click(person, row);
        type(person, R.id.et_nick, value);
        ShadowToast.reset(); // the toast of an earlier edit reads the same
        click(person, R.id.confirmBtn);
        // The success toast means the server accepted the value before the caller checks the
        // screen.
        waitUntil("the server's answer", () -> "修改成功".equals(lastToast()));
    }

    @Test
    public void theMyTabShowsTheUserAndClearsTheCache() throws Exception {
        String mobile = newMobile();
        MainAC main = loggedIn(mobile, "pass11");
        View my = shown(main).getView();
        assertEquals(mobile, text(my, R.id.tv_username));
        // A new user's signature is empty.
        assertEquals("", text(my, R.id.tv_content));
        assertEquals("V1.0", text(my, R.id.tv_version));
        // The cache size is shown with one decimal and a KB unit, for example 12.3KB.
        assertTrue(text(my, R.id.tv_huancun).matches("\\d+\\.\\dKB"));

        File cached = new File(main.getCacheDir(), "page.tmp");
        // A 20 KB file in the cache dir must be gone after the clear row is tapped, and the size
        // then reads 0.0KB.
        Files.write(cached.toPath(), new byte[20 * 1024]);
        click(main, R.id.lv_clear);
        assertFalse(cached.exists());
        assertEquals("0.0KB", text(my, R.id.tv_huancun));
        assertEquals("清除缓存成功", lastToast());
    }

    @Test
    public void logoutForgetsTheUserKeepsTheCityAndShowsHome() {
        MainAC main = loggedIn(newMobile(), "pass11");
        UserInfo.getInstance(main).saveCity("武汉");
        click(main, R.id.tv_exit);
        waitUntil("home", () -> shown(main) instanceof IndexFC);
        assertFalse(UserInfo.getInstance(main).isLogin());
        assertEquals("", UserInfo.getInstance(main).getToken());
        // Logout clears the login state and token but keeps the city saved while logged in.
        assertEquals("武汉", UserInfo.getInstance(main).getCity());
    }

    @Test
    public void nicknameAndSignatureGoToTheServerAndShowOnReturn() {
        String mobile = newMobile();
        MainAC main = loggedIn(mobile, "pass11");
        PersonAC person = profile(main);
        assertEquals(mobile, text(person.getWindow().getDecorView(), R.id.tv_nick));
        edit(person, R.id.lv_nick, "小王");
        // The row updates as soon as the server accepts the edit.
        assertEquals("小王", text(person.getWindow().getDecorView(), R.id.tv_nick));
        edit(person, R.id.lv_qm, "认真工作");
        assertEquals("认真工作", text(person.getWindow().getDecorView(), R.id.tv_qm));
        click(person, R.id.FL_Back);
        assertTrue(person.isFinishing());

        click(main, R.id.tv_index);
        click(main, R.id.tv_my);
        // After switching to home and back, the my tab shows the new values.
        assertEquals("小王", text(shown(main).getView(), R.id.tv_username));
        assertEquals("认真工作", text(shown(main).getView(), R.id.tv_content));

        // The server keeps them: a new login brings them back.
        click(main, R.id.tv_exit);
        waitUntil("home", () -> shown(main) instanceof IndexFC);
        click(main, R.id.tv_my);
        LoginAC login = next(main, LoginAC.class);
        logIn(login, mobile, "pass11");
        waitUntil("login", login::isFinishing);
        // After logout and a fresh login, UserInfo holds the edited values again.
        assertEquals("小王", UserInfo.getInstance(main).getNickName());
        assertEquals("认真工作", UserInfo.getInstance(main).getSignature());
    }

    @Test
    public void aPickedImageIsUploadedAndSavedAsTheUsersPicture() throws Exception {
        // The same bytes are placed in the public pictures folder for the picker to list, and are
        // later compared with the uploaded copy.
        byte[] image = Files.readAllBytes(Paths.get("stubs/server/jobserver/banner/2.png"));
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        Files.write(new File(pictures, "me.png").toPath(), image);
        MainAC main = loggedIn(newMobile(), "pass11");
        PersonAC person = profile(main);

        click(person, R.id.lv_img);
        Intent request = shadowOf(person).peekNextStartedActivityForResult().intent;
        ImageGridActivity picker = next(person, ImageGridActivity.class);
        GridView grid = (GridView) ((android.view.ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        // Tapping the first cell picks that image and finishes the picker with RESULT_OK.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

        // The picker's result intent, carrying the picked image, is handed to the profile screen.
        shadowOf(person).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // A picture URL containing /uploads/ in UserInfo means the upload finished and its URL was
        // saved.
        waitUntil("the saved picture", () -> UserInfo.getInstance(person).getUserPic().contains("/uploads/"));
        assertEquals("修改成功", lastToast());
        // Fetching the saved URL must return exactly the bytes that were picked.
        try (InputStream stored = new URL(UserInfo.getInstance(person).getUserPic()).openStream()) {
            assertArrayEquals(image, stored.readAllBytes());
        }
    }

    @Test
    public void aRequestWithABadTokenShowsTheServersMessage() {
        MainAC main = loggedIn(newMobile(), "pass11");
        // An unknown token makes the server refuse the edit.
        UserInfo.getInstance(main).saveToken("expired");
        PersonAC person = profile(main);
        click(person, R.id.lv_qm);
        type(person, R.id.et_nick, "新签名");
        click(person, R.id.confirmBtn);
        waitUntil("the refusal", () -> "登录已失效，请重新登录".equals(lastToast()));
        // The signature row stays empty because the edit was refused.
        assertEquals("", text(person.getWindow().getDecorView(), R.id.tv_qm));
    }

    @Test
    public void theMobilePopupCountsDownAndClosesOnCancel() {
        PersonAC person = profile(loggedIn(newMobile(), "pass11"));
        MobilePopup popup = new MobilePopup(person, null);
        XPopup.get(person).asCustom(popup).show();
        // The country spinner starts on 中国(+86).
        assertEquals("中国(+86)", ((android.widget.Spinner) popup.findViewById(R.id.spinner_qh)).getSelectedItem());
        popup.findViewById(R.id.tv_code).performClick();
        waitUntil("the countdown", () -> text(popup, R.id.tv_code).endsWith("秒后重发"));
        // While counting down, the code button is disabled.
        assertFalse(popup.findViewById(R.id.tv_code).isEnabled());
        popup.findViewById(R.id.cancelBtn).performClick();
        // Cancel closes the popup and detaches it from the window.
        assertNull(popup.getParent());
    }

    @Test
    public void theMobilePopupAlsoOpensWithOnlyAContext() {
        MainAC main = launch(MainAC.class, null);
        // The one-argument constructor works on the main screen with no one logged in.
        MobilePopup popup = new MobilePopup(main);
        XPopup.get(main).asCustom(popup).show();
        assertEquals("中国(+86)", ((android.widget.Spinner) popup.findViewById(R.id.spinner_qh)).getSelectedItem());
    }
}
