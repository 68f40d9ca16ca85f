/*
 * Robolectric tests drive MainActivity through its lifecycle and check its toolbar, drawer, bottom
 * bar, WebView clients, file chooser and back key. They do this by reading shadows of the views,
 * the main looper, toasts and started intents. Each test gets a fresh activity from the field
 * initializers, because JUnit builds a new test instance for every test method. The helpers below
 * replay drawer choices, back presses and chooser calls on that activity. Started intents are read
 * from a queue in launch order, and the file chooser tests record every value handed back to the
 * WebView in a shared list.
 */
package com.selleza.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.selleza.android.about.AboutActivity;
import com.selleza.android.about.kunye;
import com.selleza.android.about.office;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Base address that the page URLs in these tests are built from, as in HOME plus a path.
     */
    private static final String HOME = "https://e-zayiflama.com/";

    /**
     * setup() runs create, start, resume and visible, so the views looked up below already exist
     * and the first page load has been requested.
     */
    private MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private WebView webView = activity.findViewById(R.id.webview);
    private DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
    private Menu drawerMenu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();

    /**
     * Calls the navigation listener directly with the menu item, so no click or layout pass is
     * needed.
     */
    private void selectDrawer(int id) {
        activity.onNavigationItemSelected(drawerMenu.findItem(id));
    }

    /**
     * Sends a full press, down and then up, as a hardware key would deliver it.
     */
    private void pressBack() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    // Lets a drawer that is closing finish its slide.
    private boolean drawerOpenAfterSettling() {
        // Advancing the looper clock lets queued animation frames run; computeScroll then moves
        // the drawer toward its resting place for the elapsed time, and the final idle runs
        // whatever that schedules.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        shadowOf(activity.getMainLooper()).idle();
        return drawer.isDrawerOpen(GravityCompat.START);
    }

    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startOnlineSetsUpToolbarDrawerAndHomePage() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(activity.getString(R.string.app_name), activity.getSupportActionBar().getTitle());
        assertNotNull(toolbar.getLogo());
        assertNotNull(toolbar.getNavigationIcon());
        // The default of true is passed, so reading false proves the first start wrote the flag.
        SharedPreferences pref = activity.getSharedPreferences("firstTime", Context.MODE_PRIVATE);
        assertFalse(pref.getBoolean("first_launch", true));
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertEquals(HOME, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void startOfflineShowsToastLoadsNothingAndBackFinishes() {
        // Clearing the active network makes the connection check return false for the second
        // activity built below; the field activity was already built while online.
        ConnectivityManager manager = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        MainActivity offline = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("İnternet Bağlantısı Yok", ShadowToast.getTextOfLatestToast());
        // A drawer page and a bottom bar page are both chosen offline, and the null last URL shows
        // that neither of them loaded anything.
        offline.onNavigationItemSelected(
                ((NavigationView) offline.findViewById(R.id.nav_view)).getMenu().findItem(R.id.Diyet));
        ((BottomNavigationView) offline.findViewById(R.id.navigation)).setSelectedItemId(R.id.diyet);
        assertNull(shadowOf((WebView) offline.findViewById(R.id.webview)).getLastLoadedUrl());
        // Only the down event is sent here, so the activity must act on key down to finish.
        offline.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(offline.isFinishing());
    }

    @Test
    public void pullToRefreshReloadsThePage() {
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeContainer);
        // The refresh listener has no getter, so it is read from the private field and invoked
        // directly to stand for a pull gesture.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        assertEquals(1, shadowOf(webView).getReloadInvocations());
    }

    @Test
    public void groupHeadersToggleTheirChildrenAndNavComHidesHeaders() {
        // Passing false opens the drawer without animation, so it is open at once.
        drawer.openDrawer(GravityCompat.START, false);
        selectDrawer(R.id.magazin);
        assertTrue(drawerMenu.findItem(R.id.Yabanci_unluler).isVisible());
        assertTrue(drawerMenu.findItem(R.id.Yerli_unluler).isVisible());
        assertFalse(drawerMenu.findItem(R.id.Puf_Noktalar).isVisible());
        // A group header leaves the drawer open, unlike the page entries, and selecting it a
        // second time hides its children again.
        assertTrue(drawerOpenAfterSettling());
        selectDrawer(R.id.magazin);
        assertFalse(drawerMenu.findItem(R.id.Yerli_unluler).isVisible());

        selectDrawer(R.id.nav_com);
        // After nav_com, all five group headers are hidden.
        for (int header : new int[]{R.id.va, R.id.zayiflama_uzmanlari, R.id.magazin, R.id.blog, R.id.kurumsal}) {
            assertFalse(drawerMenu.findItem(header).isVisible());
        }
    }

    @Test
    public void drawerPageLoadsItsUrlAndClosesTheDrawer() {
        drawer.openDrawer(GravityCompat.START, false);
        selectDrawer(R.id.Zayıflama_Programi);
        assertEquals(HOME + "kategori/zayiflama-programi/", shadowOf(webView).getLastLoadedUrl());
        // Choosing a page entry closes the drawer, and the settle step lets that close finish
        // before the check.
        assertFalse(drawerOpenAfterSettling());
    }

    @Test
    public void drawerScreensOpenTheAboutActivities() {
        // These are parallel arrays: index i pairs a drawer entry with the activity it starts, its
        // text resource and its expected title.
        int[] entries = {R.id.Hakkimizda, R.id.Kunye, R.id.Ofisimiz};
        Class<?>[] screens = {AboutActivity.class, kunye.class, office.class};
        int[] texts = {R.string.about_text, R.string.kunye_text, R.string.office_text};
        String[] titles = {"Hakkımızda", "Künye", "Ofisimiz"};
        for (int i = 0; i < entries.length; i++) {
            selectDrawer(entries[i]);
            Intent started = nextStarted();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // The screen is built from the captured intent, so it starts just as the real launch
            // would.
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), started).setup().get();
            assertEquals(titles[i], screen.getTitle().toString());
            // The first child of the content frame is the layout root, which this cast expects to
            // be a TextView.
            TextView text = (TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals(screen.getString(texts[i]), text.getText().toString());
        }
    }

    @Test
    public void drawerShareAndFabShareTheStoreLink() {
        selectDrawer(R.id.share);
        activity.findViewById(R.id.fab).performClick();
        // The queue yields the drawer share first and then the button share; both must wrap an
        // ACTION_SEND in a chooser with the same text and subject.
        for (Intent chooser : new Intent[]{nextStarted(), nextStarted()}) {
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("Paylaşmak İstediğiniz Programla Paylaşın\n\n"
                            + "https://play.google.com/store/apps/details?id=com.selleza.android",
                    send.getStringExtra(Intent.EXTRA_TEXT));
            assertEquals("E-Zayıflama", send.getStringExtra(Intent.EXTRA_SUBJECT));
        }
    }

    @Test
    public void bottomBarLoadsItsUrl() {
        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        navigation.setSelectedItemId(R.id.account);
        assertEquals(HOME + "giris/", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void pageLoadShowsDialogThenRunsScriptsAndShowsThePage() {
        WebViewClient client = shadowOf(webView).getWebViewClient();
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeContainer);
        // Refreshing is turned on first, so that clearing it on finish can be observed.
        swipe.setRefreshing(true);
        client.onPageStarted(webView, HOME, null);
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.INVISIBLE, webView.getVisibility());

        client.onPageFinished(webView, HOME);
        // The scripts run on finish go through loadUrl, so they become the last loaded URL and a
        // known fragment in it shows they ran.
        assertTrue(shadowOf(webView).getLastLoadedUrl().contains("log-in-pop"));
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void siteLinksStayInTheWebViewOthersGoOut() {
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // A false return lets the WebView load same-site links itself, and nothing is started.
        assertFalse(client.shouldOverrideUrlLoading(webView, HOME + "blog/"));
        assertNull(nextStarted());
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://example.org/"));
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.org/", view.getDataString());
        // With activity checking on, starting an intent that no activity resolves throws; the true
        // return for the tel: link shows the client still handles it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:123"));
    }

    @Test
    public void loadErrorShowsToast() {
        // The error code and description are arbitrary; only the toast text is checked.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "failed", HOME);
        assertEquals("Failed loading app!", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Records every value handed to the WebView callback in order, null included, across the
     * chooser calls of a single test.
     */
    private final List<Uri[]> answers = new ArrayList<>();
    private final ValueCallback<Uri[]> callback = answers::add;

    private Intent showFileChooser() {
        // Null is passed for the chooser parameters.
        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, callback, null);
        return nextStarted();
    }

    @Test
    public void fileChooserOffersCameraWhenItCanAndHandsBackTheChoice() {
        Intent chooser = showFileChooser();
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // With no camera app registered, the chooser offers no extra intents and only wraps
        // ACTION_GET_CONTENT.
        assertEquals(0, chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS).length);
        Uri chosen = Uri.parse("content://media/1");
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(chosen));
        assertEquals(chosen, answers.get(0)[0]);

        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "Camera";
        // Registering a handler for image capture makes the package manager report a camera, so
        // the next chooser adds a capture intent with an output file.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        chooser = showFileChooser();
        Intent capture = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        Uri photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(1, answers.size()); // the answered callback was cleared, not answered again
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, null);
        // An OK result with no data hands back the camera's output file; only paths are compared,
        // so the check does not depend on how the two Uri objects are built.
        assertEquals(photo.getPath(), answers.get(1)[0].getPath());

        shadowOf(activity).receiveResult(showFileChooser(), Activity.RESULT_CANCELED, null);
        // A cancelled chooser hands null back to the callback.
        assertNull(answers.get(2));
        // A result that arrives while no callback is waiting must not throw.
        activity.onActivityResult(1, Activity.RESULT_CANCELED, null); // no request is waiting
    }

    @Test
    public void backClosesDrawerThenStepsBackInHistoryThenFinishes() {
        drawer.openDrawer(GravityCompat.START, false);
        // The page has history, yet the first press must only close the drawer, which the zero
        // goBack count confirms.
        shadowOf(webView).setCanGoBack(true);
        pressBack();
        assertFalse(drawerOpenAfterSettling());
        assertEquals(0, shadowOf(webView).getGoBackInvocations());

        pressBack();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // With no history left, back finishes the activity instead of navigating.
        shadowOf(webView).setCanGoBack(false);
        pressBack();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void optionsMenuIsInflatedIntoTheActionBar() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // A true return means the inflated menu is to be shown.
        assertTrue(activity.onCreateOptionsMenu(toolbar.getMenu()));
    }
}
