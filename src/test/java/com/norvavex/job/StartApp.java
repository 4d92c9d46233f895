/*
 * Walks the home screen's views after launch and prints the visible text, one line per text view.
 * Any direct child of a RecyclerView that holds no banner is treated as a list row and printed
 * whole on one line.
 */
package com.norvavex.job;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvavex.job.Activity.Main.MainAC;

import org.junit.Test;

/**
 * The README's start: launches MainAC against the server stand-in, lets the home screen load and
 * prints what it shows (a list row on one line). Not one of the tests.
 */
public class StartApp extends AppTest {

    @Test
    public void start() {
        MainAC main = launch(MainAC.class, null);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // More than one item means the list has loaded beyond a single row.
        waitUntil("the home screen", () -> list.getAdapter().getItemCount() > 1);
        System.out.println("---- " + main.getString(R.string.app_name) + " ----");
        print(main.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A hidden view is skipped together with everything inside it.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getParent() instanceof RecyclerView && view.findViewById(R.id.banner) == null) {
            // The row's texts, e.g. "A\nB\n", are trimmed and joined with two spaces into "  A
            // B".
            System.out.println("  " + String.join("  ", texts(view, new StringBuilder()).toString().trim().split("\n")));
        } else if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * Collects each TextView's text depth first, one per line, whether shown or not.
     */
    private static StringBuilder texts(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
