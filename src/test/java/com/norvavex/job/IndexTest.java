/*
 * Drives the home tab, the job list, the city picker, search and the job detail screen against the
 * local job server, checking row counts, tab states, saved user fields and toasts. Each test
 * launches the main screen through AppTest, then polls the main looper until the list's adapter
 * reaches the count it expects. Home's counts run one above the job list's: 21, 41, then 51 on
 * home, against 20 and 40 for the job list, so pages add 20, 20 and then 10 rows. Some helpers
 * return a second value through a one-slot array so that the wait lambdas can read it.
 */
package com.norvavex.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.norvavex.job.Activity.Index.Controller.SearchAC;
import com.norvavex.job.Activity.Index.Controller.WeiZhiAC;
import com.norvavex.job.Activity.Index.Controller.ZhiweiAC;
import com.norvavex.job.Activity.Index.Controller.ZwDetailsAC;
import com.norvavex.job.Activity.Main.MainAC;
import com.norvavex.job.User.UserInfo;
import com.youth.banner.Banner;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IndexTest extends AppTest {

    /** The given text view of every row on screen. */
    private static List<String> rows(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only children that hold the view are read, so a header or footer child without it is
            // skipped rather than failing in text(), which would get null.
            if (list.getChildAt(i).findViewById(id) != null) {
                texts.add(text(list.getChildAt(i), id));
            }
        }
        // The texts follow the children now laid out, in screen order, not the whole adapter.
        return texts;
    }

    private static void scrollToEnd(RecyclerView list) {
        // The distance is far beyond any page's height, so the list lands on its last row, which
        // is what sets off loading the next page.
        list.scrollBy(0, 1000000);
    }

    /**
     * The list goes back through list[0] because the method returns the screen and the tests'
     * lambdas need a reference they can capture.
     */
    private MainAC home(XRecyclerView[] list) {
        MainAC main = launch(MainAC.class, null);
        list[0] = main.findViewById(R.id.recyclerView);
        // Every caller starts with page 1 already in the list.
        waitUntil("the first page", () -> list[0].getAdapter().getItemCount() == 21);
        return main;
    }

    @Test
    public void homeShowsTheBannerAndLoadsThePagesAtTheEnd() {
        XRecyclerView[] list = new XRecyclerView[1];
        MainAC main = home(list);
        // With no city saved, the location label reads 全国.
        assertEquals("全国", text(main.getWindow().getDecorView(), R.id.tv_weizhi));
        Banner banner = main.findViewById(R.id.banner);
        // Three children, the first with a drawable, shows the banner's images have really been
        // loaded into its views, not just requested.
        waitUntil("the banner images", () -> banner.getChildCount() == 3
                && ((ImageView) banner.getChildAt(0)).getDrawable() != null);

        scrollToEnd(list[0]);
        // From 21 to 41 is a page of 20; from 41 to 51 is a page of only 10, the last one here.
        waitUntil("page 2", () -> list[0].getAdapter().getItemCount() == 41);
        scrollToEnd(list[0]);
        waitUntil("page 3, the last", () -> list[0].getAdapter().getItemCount() == 51);
        // Past the last page no request goes out: its loading popup would show at once.
        scrollToEnd(list[0]);
        // One child is the screen's own layout alone; a loading popup would make it two, as
        // failAPageThenScrollAgain checks.
        assertEquals(1, ((ViewGroup) main.findViewById(android.R.id.content)).getChildCount());
        assertEquals(51, list[0].getAdapter().getItemCount());
    }

    /** Scrolls to the end while the server is down, then again once it is back. */
    private void failAPageThenScrollAgain(Activity screen, RecyclerView list) throws Exception {
        ViewGroup content = screen.findViewById(android.R.id.content);
        // With the server down the page request fails as on a network error.
        stopServer();
        scrollToEnd(list);
        // The popup is counted right after the scroll, with no looper idling in between, while the
        // request is still out.
        assertEquals("the loading popup", 2, content.getChildCount());
        // The popup going away is the sign that the failure was handled.
        waitUntil("the failure", () -> content.getChildCount() == 1);
        startServer();
        // Moving the list back off its end first lets the next scroll arrive at the end again,
        // which is what starts a new page request.
        list.scrollBy(0, -100);
        scrollToEnd(list);
    }

    @Test
    public void aPageThatFailsIsAskedForAgain() throws Exception {
        XRecyclerView[] list = new XRecyclerView[1];
        failAPageThenScrollAgain(home(list), list[0]);
        // The failed attempt left the count at 21, so reaching 41 proves page 2 was asked for
        // again rather than skipped.
        waitUntil("page 2", () -> list[0].getAdapter().getItemCount() == 41);
    }

    @Test
    public void aTabReloadsTheListForItsIndustry() {
        XRecyclerView[] list = new XRecyclerView[1];
        MainAC main = home(list);
        click(main, R.id.tv_tj3);
        // The non-empty check is needed because allMatch is true on an empty list, so an empty
        // list alone would pass.
        waitUntil("the 兼职 jobs", () -> !rows(list[0], R.id.tv_industry).isEmpty()
                && rows(list[0], R.id.tv_industry).stream().allMatch("兼职"::equals));
        // The tab's selected state and its underline switch together, and the first tab loses
        // both.
        assertTrue(main.findViewById(R.id.tv_tj3).isSelected());
        assertFalse(main.findViewById(R.id.tv_tj1).isSelected());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_line3).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.tv_line1).getVisibility());
    }

    @Test
    public void aShortcutOpensTheJobListWithItsTitle() {
        MainAC main = launch(MainAC.class, null);
        click(main, R.id.lv_sx6);
        ZhiweiAC jobs = next(main, ZhiweiAC.class);
        assertEquals("精英竞拍", text(jobs.getWindow().getDecorView(), R.id.tv_title));
        XRecyclerView list = jobs.findViewById(R.id.recyclerView);
        // Unlike home, this list counts exactly its rows: one page of 20 gives 20.
        waitUntil("the jobs", () -> list.getAdapter().getItemCount() == 20);
    }

    @Test
    public void theJobListReloadsOnAPullAndAsksForAFailedPageAgain() throws Exception {
        MainAC main = launch(MainAC.class, null);
        click(main, R.id.lv_sx6);
        ZhiweiAC jobs = next(main, ZhiweiAC.class);
        XRecyclerView list = jobs.findViewById(R.id.recyclerView);
        ViewGroup content = jobs.findViewById(android.R.id.content);
        waitUntil("the jobs", () -> list.getAdapter().getItemCount() == 20);
        pullDown(list);
        // The scroll lands while the refresh request is still out; the wait then checks that it
        // did not add a page, leaving 20 rows and no popup.
        list.scrollBy(0, 500); // before page 1 comes back
        waitUntil("page 1 again", () -> list.getAdapter().getItemCount() == 20 && content.getChildCount() == 1);
        failAPageThenScrollAgain(jobs, list);
        // After the refresh and a failed page 2, reaching 40 shows that the retry fetched page 2
        // exactly once.
        waitUntil("page 2", () -> list.getAdapter().getItemCount() == 40);
    }

    @Test
    public void thePickedCityIsSavedAndHomeReloadsForIt() {
        XRecyclerView[] list = new XRecyclerView[1];
        MainAC main = home(list);
        click(main, R.id.tv_weizhi);
        // The request is peeked before next(), which takes it off the queue, because receiveResult
        // needs the original intent to match the pending request.
        Intent request = shadowOf(main).peekNextStartedActivityForResult().intent;
        WeiZhiAC picker = next(main, WeiZhiAC.class);
        assertEquals("全国", text(picker.getWindow().getDecorView(), R.id.tv_now_city));
        // Picking a city finishes the picker at once and saves the short name in UserInfo.
        click(picker, R.id.tv_city2);
        assertTrue(picker.isFinishing());
        assertEquals("北京", UserInfo.getInstance(picker).getCity());

        // Robolectric does not pass the result back between activities by itself, so the picker's
        // result code is handed to main here.
        shadowOf(main).receiveResult(request, shadowOf(picker).getResultCode(), null);
        // The label's text differs from the saved name 北京, so both values are checked.
        assertEquals("北京市", text(main.getWindow().getDecorView(), R.id.tv_weizhi));
        // The wait holds only once every row on screen shows the picked city, so rows from the old
        // list cannot pass it.
        waitUntil("the 北京 jobs", () -> !rows(list[0], R.id.tv_city).isEmpty()
                && rows(list[0], R.id.tv_city).stream().allMatch("北京"::equals));
    }

    @Test
    public void backFromTheCityPickerKeepsTheCity() {
        MainAC main = launch(MainAC.class, null);
        click(main, R.id.tv_weizhi);
        WeiZhiAC picker = next(main, WeiZhiAC.class);
        click(picker, R.id.FL_Back);
        assertTrue(picker.isFinishing());
        // Back gives RESULT_CANCELED, and the saved city stays the empty default.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
        assertEquals("", UserInfo.getInstance(picker).getCity());
    }

    /**
     * Opens search from home, types the term and taps the search icon, but waits for nothing;
     * callers check the toast or the next screen.
     */
    private SearchAC search(MainAC main, String term) {
        click(main, R.id.tv_search);
        SearchAC search = next(main, SearchAC.class);
        type(search, R.id.et_search, term);
        click(search, R.id.iv_search);
        return search;
    }

    @Test
    public void searchOpensTheResultsAndKeepsTheTermOnceAndLast() {
        MainAC main = launch(MainAC.class, null);
        // A term of spaces counts as empty: a toast, no screen started, the search screen still
        // open and nothing saved in the history.
        SearchAC search = search(main, "  ");
        assertEquals("请输入搜索内容", lastToast());
        assertNull(shadowOf(search).getNextStartedActivity());
        assertFalse(search.isFinishing());
        assertEquals(0, UserInfo.getInstance(search).getSearchList().size());

        search = search(main, " java ");
        // The term is trimmed before it is passed on as the industry extra, and the search screen
        // closes behind the results.
        assertTrue(search.isFinishing());
        ZhiweiAC results = next(search, ZhiweiAC.class);
        assertEquals("java", results.getIntent().getStringExtra("industry"));
        assertEquals("搜索结果", text(results.getWindow().getDecorView(), R.id.tv_title));
        XRecyclerView list = results.findViewById(R.id.recyclerView);
        waitUntil("the java jobs", () -> !rows(list, R.id.tv_title).isEmpty());
        // Lower-casing lets titles with Java or JAVA count as matches.
        assertTrue(rows(list, R.id.tv_title).stream().allMatch(t -> t.toLowerCase().contains("java")));

        search(main, "客服");
        search(main, "java");
        // The history held java, then got 客服, then java again; ending with 客服 then java shows a
        // repeated term is moved to the end, not added twice.
        assertEquals(Arrays.asList("客服", "java"), UserInfo.getInstance(search).getSearchList());
    }

    @Test
    public void hotTermsAndHistoryOpenResultsAndClearEmptiesTheHistory() {
        MainAC main = launch(MainAC.class, null);
        search(main, "运营");
        click(main, R.id.tv_search);
        SearchAC search = next(main, SearchAC.class);
        RecyclerView hot = search.findViewById(R.id.recyclerView);
        RecyclerView history = search.findViewById(R.id.recyclerView2);
        // The history shows the term from the search made just above.
        assertEquals(Arrays.asList("运营"), rows(history, R.id.tv_name));

        // The fourth hot term is 运维; tapping it opens results with no typing.
        hot.getChildAt(3).performClick();
        assertEquals("运维", next(search, ZhiweiAC.class).getIntent().getStringExtra("industry"));
        // A history row opens results for its own term.
        history.getChildAt(0).performClick();
        assertEquals("运营", next(search, ZhiweiAC.class).getIntent().getStringExtra("industry"));

        click(search, R.id.tv_clear);
        assertEquals("清除历史记录成功", lastToast());
        // Clearing empties both the on-screen list and the saved history.
        assertEquals(0, history.getAdapter().getItemCount());
        assertEquals(0, UserInfo.getInstance(search).getSearchList().size());
    }

    @Test
    public void anEmptyResultShowsTheNoDataLabel() {
        MainAC main = launch(MainAC.class, null);
        SearchAC search = search(main, "没有这个职位");
        ZhiweiAC results = next(search, ZhiweiAC.class);
        // A term that matches no job shows the no-data label instead of rows.
        waitUntil("the no-data label", () -> results.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aRowOpensTheJobWithItsDetails() {
        XRecyclerView[] list = new XRecyclerView[1];
        MainAC main = home(list);
        // Child 0 has no title view, so the first title read comes from child 1, the same row that
        // is clicked.
        String title = rows(list[0], R.id.tv_title).get(0);
        list[0].getChildAt(1).performClick();
        ZwDetailsAC detail = next(main, ZwDetailsAC.class);
        View screen = detail.getWindow().getDecorView();
        // The detail screen fills in after its request returns, so its title is polled until it
        // matches the row's.
        waitUntil("the job", () -> text(screen, R.id.tv_titles).equals(title));
        assertEquals("职业详情", text(screen, R.id.tv_title));
        assertFalse(text(screen, R.id.tv_pay).isEmpty());
        assertFalse(text(screen, R.id.tv_company).isEmpty());
        // The details text must contain no '<', so no raw tag reaches the screen.
        assertFalse(text(screen, R.id.tv_details).contains("<"));
        assertFalse(text(screen, R.id.tv_contact).isEmpty());
    }
}
