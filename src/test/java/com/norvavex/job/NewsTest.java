package com.norvavex.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.norvavex.job.Activity.Main.MainAC;
import com.norvavex.job.Activity.news.Controller.NewsDetailAC;

import org.junit.Test;

public class NewsTest extends AppTest {

    private XRecyclerView newsList(MainAC main) {
        click(main, R.id.tv_news);
        XRecyclerView list = shown(main).getView().findViewById(R.id.recyclerView);
        waitUntil("the first page", () -> list.getAdapter().getItemCount() == 15);
        return list;
    }

    @Test
    public void theNewsTabLoadsPageByPageAndAPullStartsAgain() {
        MainAC main = launch(MainAC.class, null);
        XRecyclerView list = newsList(main);
        assertTrue(main.findViewById(R.id.tv_news).isSelected());

        // Scrolling far past the end reaches the adapter's last item, so XRecyclerView's
        // onScrolled asks for the next page.
        list.scrollBy(0, 1000000);
        waitUntil("page 2, the last", () -> list.getAdapter().getItemCount() == 22);
        // Back at the top first, because a pull only refreshes when the list cannot scroll up any
        // further.
        list.scrollBy(0, -1000000);
        pullDown(list);
        list.scrollBy(0, 500); // before page 1 comes back
        waitUntil("page 1 again", () -> list.getAdapter().getItemCount() == 15);
    }

    @Test
    public void aPageThatFailsIsAskedForAgain() throws Exception {
        XRecyclerView list = newsList(launch(MainAC.class, null));
        // With the server stopped, the page-2 request fails as on a network error.
        stopServer();
        list.scrollBy(0, 1000000);
        // Idles the main thread for a second of real time so that the failure is delivered.
        long failed = System.currentTimeMillis() + 1000;
        waitUntil("the failure", () -> System.currentTimeMillis() > failed);
        startServer();
        // The list already sits at the bottom, so scrolling down alone would not move it or call
        // onScrolled; a short scroll up lets the next one reach the last item again.
        list.scrollBy(0, -100);
        list.scrollBy(0, 1000000);
        waitUntil("page 2", () -> list.getAdapter().getItemCount() == 22);
    }

    @Test
    public void aRowOpensTheNewsDetail() {
        MainAC main = launch(MainAC.class, null);
        XRecyclerView list = newsList(main);
        String title = text(list.getChildAt(0), R.id.tv_title);
        list.getChildAt(0).performClick();
        NewsDetailAC detail = next(main, NewsDetailAC.class);
        View screen = detail.getWindow().getDecorView();
        waitUntil("the news", () -> text(screen, R.id.tv_titles).equals(title));
        assertEquals("资讯", text(screen, R.id.tv_title));
        assertTrue(text(screen, R.id.tv_author).matches("作者：.+"));
        assertTrue(text(screen, R.id.tv_time).matches("时间：\\d{4}-\\d{2}-\\d{2}"));
        assertFalse(text(screen, R.id.tv_content).isEmpty());
        assertFalse(text(screen, R.id.tv_content).contains("<"));
        // Keeps only the digits of the count label, e.g. "点击：12次" gives 12.
        int counts = Integer.parseInt(text(screen, R.id.tv_counts).replaceAll("点击：(\\d+)次", "$1"));

        list.getChildAt(0).performClick();
        View again = next(main, NewsDetailAC.class).getWindow().getDecorView();
        // Opening the same row again must show the count one higher, e.g. 13.
        waitUntil("the count again", () -> text(again, R.id.tv_counts).equals("点击：" + (counts + 1) + "次"));
    }
}
