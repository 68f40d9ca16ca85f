/*
 * Starts the app under Robolectric and prints its action bar title, the URL the WebView was asked
 * to load, and the visible titles of the drawer and bottom bar menus. It makes no assertions, so
 * it passes unless startup or a lookup throws.
 */
package com.selleza.android;

import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.view.Menu;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app under Robolectric and prints what its screen holds. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("Action bar title: " + activity.getSupportActionBar().getTitle());
        WebView webView = activity.findViewById(R.id.webview);
        System.out.println("WebView asked to load: " + shadowOf(webView).getLastLoadedUrl());
        NavigationView drawer = activity.findViewById(R.id.nav_view);
        System.out.println("Drawer: " + titles(drawer.getMenu()));
        BottomNavigationView bottom = activity.findViewById(R.id.navigation);
        System.out.println("Bottom bar: " + titles(bottom.getMenu()));
    }

    /**
     * Each visible item adds " | " plus its title, and the first three characters are cut off; for
     * items A, hidden B and C this gives " | A | C", which becomes "A | C".
     */
    private static String titles(Menu menu) {
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < menu.size(); i++) {
            titles.append(menu.getItem(i).isVisible() ? " | " + menu.getItem(i).getTitle() : "");
        }
        return titles.substring(3);
    }
}
