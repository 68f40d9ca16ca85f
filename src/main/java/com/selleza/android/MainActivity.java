/*
 * Wraps a website in a single WebView inside a toolbar, navigation drawer and bottom bar shell,
 * and routes drawer taps, bottom-bar taps and a share button into page loads, other activities or
 * share intents. onCreate wires everything once, but it configures and loads the WebView only when
 * a connection check passes. When that check fails, mwebView stays null and the tap and key
 * handlers must allow for that. MyWebviewClient keeps same-site links in the view, passes other
 * links to the system, and shows a progress dialog while a page loads. When a page finishes, it
 * injects scripts that hide parts of the page. File inputs on a page go through a WebChromeClient
 * that launches a chooser under request code FCR, and onActivityResult hands the picked URI back
 * through the callback waiting in mUM or mUMA.
 */
package com.selleza.android;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.selleza.android.about.AboutActivity;
import com.selleza.android.about.kunye;
import com.selleza.android.about.office;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The activity is itself the drawer's item listener, so drawer taps arrive in
 * onNavigationItemSelected below; the bottom bar uses the separate listener held in
 * mOnNavigationItemSelectedListener.
 */
public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    private ProgressBar progressbar;

    /**
     * Assigned only in the online branch of onCreate; it is read by onRefresh and onPageFinished,
     * which run only once that WebView has been set up.
     */
    SwipeRefreshLayout mySwipeRefreshLayout;

    private WebView mwebView;

    private static final String TAG = "MainActivity";
    private static final String TAGS = "MainActivity";

    /**
     * The only behaviour added to WebViewClient is a short toast when a load fails;
     * MyWebviewClient extends this class, so the installed client shows the toast too.
     */
    public class Callback extends WebViewClient{

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            Toast.makeText(MainActivity.this.getApplicationContext(), "Failed loading app!", Toast.LENGTH_SHORT).show();

        }


    }
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // getSupportActionBar is non-null here only because setSupportActionBar ran just above;
        // swapping those steps would make these calls throw.
        getSupportActionBar().setLogo( R.drawable.icon );
        getSupportActionBar().setDisplayUseLogoEnabled( true );

        // The first run finds no stored value, gets true, and stores false; every later launch
        // reads false.
        SharedPreferences pref = getSharedPreferences("firstTime", MODE_PRIVATE);
        Boolean first_launch = pref.getBoolean("first_launch", true);
        if (first_launch == true) {
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean("first_launch", false);
            editor.apply();

        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        // syncState runs after the toggle is registered, so the toolbar icon matches the drawer's
        // current open or closed state.
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // A null tint list shows the menu icons in their own colours instead of the navigation
        // view's default tint.
        navigationView.setItemIconTintList(null);

        // When there is no connection at start, the WebView is never configured or loaded and
        // mwebView and mySwipeRefreshLayout stay null; onKeyDown and the page entries of the drawer
        // and the bottom bar check mwebView for that case.
        if(!DetectConnection.checkInternetConnection(this)){
            Toast.makeText(getApplicationContext(), "İnternet Bağlantısı Yok", Toast.LENGTH_SHORT).show();
        }
        else {


            mwebView = findViewById(R.id.webview);
            mwebView.getSettings().setJavaScriptEnabled(true);
            mwebView.getSettings().setLoadWithOverviewMode(true);
            // Together with overview mode above, the page is laid out at its own viewport width
            // and then zoomed out to fit the screen.
            mwebView.getSettings().setUseWideViewPort(true);
            mwebView.getSettings().setSupportZoom(true);
            mwebView.getSettings().setBuiltInZoomControls(false);
            mwebView.getSettings().setDomStorageEnabled(true);
            mwebView.loadUrl("https://e-zayiflama.com/");
            mwebView.setWebViewClient(new MyWebviewClient());
            mwebView.getSettings().setJavaScriptEnabled(true);
            // Pinch zoom stays available through setSupportZoom, but no on-screen zoom buttons are
            // drawn.
            mwebView.getSettings().setDisplayZoomControls(false);
            // The chrome client answers file inputs on pages. Every launch uses request code FCR,
            // and the result comes back in onActivityResult.
            mwebView.setWebChromeClient(new WebChromeClient() {


                // Legacy file chooser callbacks, not part of the public WebChromeClient API
                public void openFileChooser(ValueCallback<Uri> uploadMsg) {

                    mUM = uploadMsg;
                    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                    i.addCategory(Intent.CATEGORY_OPENABLE);
                    i.setType("image/*");
                    startActivityForResult(Intent.createChooser(i, "File Chooser"), FCR);

                }

                // Same as the image-only variant above, except any MIME type may be picked; the
                // accept type passed in is not used.
                public void openFileChooser(ValueCallback uploadMsg, String acceptType) {

                    mUM = uploadMsg;
                    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                    i.addCategory(Intent.CATEGORY_OPENABLE);
                    i.setType("*/*");
                    startActivityForResult(Intent.createChooser(i, "File Browser"), FCR);

                }

                // Also accepts any type and ignores acceptType and capture; the callback in mUM is
                // answered by the pre-Lollipop branch of onActivityResult.
                public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {

                    mUM = uploadMsg;
                    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                    i.addCategory(Intent.CATEGORY_OPENABLE);
                    i.setType("*/*");
                    startActivityForResult(Intent.createChooser(i, "File Chooser"), MainActivity.FCR);

                }

                // This callback is used from Lollipop on; returning true tells the WebView that
                // filePathCallback will be answered later, from onActivityResult.
                public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {


                    // An earlier request that was never answered gets null first, so that its page
                    // input is not left waiting.
                    if (mUMA != null) {

                        mUMA.onReceiveValue(null);

                    }
                    mUMA = filePathCallback;
                    // A camera option is offered only if some app handles the capture and a target
                    // file could be created. The file's path is kept in mCM so onActivityResult
                    // can return it when the camera sends back no data.
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    if (takePictureIntent.resolveActivity(MainActivity.this.getPackageManager()) != null) {
                        File photoFile = null;
                        try {
                            photoFile = createImageFile();
                            takePictureIntent.putExtra("PhotoPath", mCM);
                        } catch (IOException ex) {
                            Log.e(TAG, "Image file creation failed", ex);
                        }
                        if (photoFile != null) {
                            // The "file:" prefix makes mCM parse straight into a file URI in
                            // onActivityResult.
                            mCM = "file:" + photoFile.getAbsolutePath();
                            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                        } else {
                            takePictureIntent = null;
                        }
                    } else {
                        // With no camera app there is no capture to offer either.
                        takePictureIntent = null;
                    }
                    Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
                    contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
                    contentSelectionIntent.setType("*/*");
                    Intent[] intentArray;
                    if (takePictureIntent != null) {
                        intentArray = new Intent[]{takePictureIntent};
                    } else {
                        intentArray = new Intent[0];
                    }
                    // The chooser's main entry is the content picker; the camera intent, when
                    // present, appears as an extra initial option, and an empty array simply
                    // offers none.
                    Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                    chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
                    chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
                    startActivityForResult(chooserIntent, FCR);
                    return true;

                }
            });


            /******* SWIPE REFRESH WebView *********/

            mySwipeRefreshLayout = findViewById(R.id.swipeContainer);

            // Set Listener to watch for swipe actions.
            mySwipeRefreshLayout.setOnRefreshListener(
                    new SwipeRefreshLayout.OnRefreshListener() {

                        // The spinner started by the swipe is stopped in onPageFinished once the
                        // reloaded page is done.
                        public void onRefresh() {
                            mwebView.reload();
                        }
                    }
            );


        } // Floating Action Button; When Clicked, It Will Share The App Link

        // Shares a short text plus a store listing URL built from the app's package name; this
        // works whether or not the WebView was set up.
        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "E-Zayıflama");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Paylaşmak İstediğiniz Programla Paylaşın" + "\n" + "\n" + Uri.parse("https://play.google.com/store/apps/details?id=" + getApplication().getPackageName() ));
                startActivity(Intent.createChooser(sendIntent, "Paylaş"));

            }
        });

        mTextMessage = findViewById(R.id.message);
        BottomNavigationView navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);



    }


// Here begins the execution of Upload Photo button on website. It contains Android Build version and resultcode

    private ValueCallback<Uri> mUM;
    /**
     * The pending callback for Lollipop and later. It is set by onShowFileChooser, answered once
     * in onActivityResult, and null when no request is waiting.
     */
    private ValueCallback<Uri[]> mUMA;
    /**
     * The "file:" URI of the latest camera target file, used when the camera result carries no
     * data URI.
     */
    private String mCM;
    /**
     * The request code shared by every chooser launch, checked in onActivityResult to recognise
     * those results.
     */
    private final static int FCR = 1;


    /**
     * Hands the chooser result back to the page input that asked for it. Which callback is
     * answered depends on the API level, matching which chrome client callback was used to start
     * the request.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // For example, a camera capture that returns RESULT_OK with a null intent yields a
        // one-element array holding the mCM URI; a picked file yields its data string; a cancel
        // leaves results null, which tells the page nothing was chosen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Uri[] results = null;
            //Check if response is positive
            if (resultCode == RESULT_OK) {
                if (requestCode == FCR) {
                    if (null == mUMA) {
                        return;
                    }
                    if (intent == null || intent.getData() == null) {
                        //Capture Photo if no image available
                        if (mCM != null) {
                            results = new Uri[]{Uri.parse(mCM)};
                        }
                    } else {
                        String dataString = intent.getDataString();
                        if (dataString != null) {
                            results = new Uri[]{Uri.parse(dataString)};
                        }
                    }
                }
            }
            // The callback is answered once and then cleared, so a later request starts from a
            // clean state.
            // mUMA is null when no request is waiting, e.g. after the activity was recreated.
            if (mUMA != null) {
                mUMA.onReceiveValue(results);
            }
            mUMA = null;
        } else {
            // Before Lollipop only a result for FCR with a waiting mUM is handled; anything else
            // is ignored.
            if (requestCode != FCR || mUM == null) {
                return;
            }
            // A cancelled or empty result sends null; otherwise the single picked URI is sent, and
            // mUM is cleared so the callback is answered only once.
            Uri result = intent == null || resultCode != MainActivity.RESULT_OK ? null : intent.getData();
            mUM.onReceiveValue(result);
            mUM = null;
        }
    }

    /**
     * Creates the empty target file for a camera capture. The prefix is "img_", then a
     * yyyyMMdd_HHmmss timestamp, then "_"; createTempFile adds random digits before ".jpg", so two
     * captures in the same second still get distinct names.
     */
    private File createImageFile() throws IOException {
        @SuppressLint("SimpleDateFormat")
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "img_"+timeStamp+"_";
        // The file goes into the shared public Pictures directory; a failure to create it throws
        // IOException, which onShowFileChooser catches before dropping the camera option.
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * The client installed on the WebView: it decides which links stay inside the app and wraps
     * each page load with a progress dialog and page-hiding scripts.
     */
    private class MyWebviewClient extends Callback {
        ProgressDialog progressDialog = null;

        /**
         * Returning false lets the WebView load the URL itself; returning true means the app dealt
         * with it. Only URLs starting with the site's base URL stay inside the view, so a link to
         * another host or a non-http scheme is passed to whichever app handles ACTION_VIEW.
         */
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if(url!=null && url.startsWith("https://e-zayiflama.com/")) {
                return false;
            } else {
                try {
                    view.getContext().startActivity(
                            new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    // No app handles the link, so the WebView stays on the current page.
                }
                // True is returned even when no app handled the link, so the WebView never tries
                // to load a foreign URL itself.
                return true;
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // A new dialog is created on every page start and replaces the field, and only the
            // latest one is dismissed in onPageFinished, so the one before it is dismissed here.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            progressDialog = new ProgressDialog(MainActivity.this);
            progressDialog.setIcon(R.drawable.logo);
            progressDialog.setCancelable(true);
            progressDialog.setTitle("");
            progressDialog.setMessage("Yükleniyor...");
            progressDialog.show();
            // The WebView stays hidden behind the dialog until onPageFinished makes it visible
            // again.
            mwebView.setVisibility(View.INVISIBLE);
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Each script hides the first element with the given class list, and only if it
            // exists, so pages without it are unaffected. The trailing void 0 makes the
            // javascript: URL evaluate to undefined, which keeps the WebView from replacing the
            // page with the script's result.
            mwebView.loadUrl("javascript:if (typeof(document.getElementsByClassName('bottomMenu dir-il-top-fix')[0]) != 'undefined' && document.getElementsByClassName('bottomMenu dir-il-top-fix')[0] != null){document.getElementsByClassName('bottomMenu dir-il-top-fix')[0].style.display = 'none';} void 0");
            mwebView.loadUrl("javascript:if (typeof(document.getElementsByClassName('inn-page-bg')[0]) != 'undefined' && document.getElementsByClassName('inn-page-bg')[0] != null){document.getElementsByClassName('inn-page-bg')[0].style.display = 'none';} void 0");
            mwebView.loadUrl("javascript:if (typeof(document.getElementsByClassName('web-app com-padd')[0]) != 'undefined' && document.getElementsByClassName('web-app com-padd')[0] != null){document.getElementsByClassName('web-app com-padd')[0].style.display = 'none';} void 0");
            mwebView.loadUrl("javascript:if (typeof(document.getElementsByClassName('site-footer clearfix')[0]) != 'undefined' && document.getElementsByClassName('site-footer clearfix')[0] != null){document.getElementsByClassName('site-footer clearfix')[0].style.display = 'none';} void 0");
            mwebView.loadUrl("javascript:if (typeof(document.getElementsByClassName('copy')[0]) != 'undefined' && document.getElementsByClassName('copy')[0] != null){document.getElementsByClassName('copy')[0].style.display = 'none';} void 0");
            mwebView.loadUrl("javascript:if (typeof(document.getElementsByClassName('col-md-3 dir-alp-con-left hidden-xs')[0]) != 'undefined' && document.getElementsByClassName('col-md-3 dir-alp-con-left hidden-xs')[0] != null){document.getElementsByClassName('col-md-3 dir-alp-con-left hidden-xs')[0].style.display = 'none';} void 0");
            mwebView.loadUrl("javascript:if (typeof(document.getElementsByClassName('col-md-3 dir-alp-con-left visible-xs')[0]) != 'undefined' && document.getElementsByClassName('col-md-3 dir-alp-con-left visible-xs')[0] != null){document.getElementsByClassName('col-md-3 dir-alp-con-left visible-xs')[0].style.display = 'none';} void 0");
            mwebView.loadUrl("javascript:if (typeof(document.getElementsByClassName('dir-alp-tit')[0]) != 'undefined' && document.getElementsByClassName('dir-alp-tit')[0] != null){document.getElementsByClassName('dir-alp-tit')[0].style.display = 'none';} void 0");
            mwebView.loadUrl("javascript:if (typeof(document.getElementsByClassName('at-share-dock atss atss-bottom at-shfs-large addthis-animated slideInUp')[0]) != 'undefined' && document.getElementsByClassName('at-share-dock atss atss-bottom at-shfs-large addthis-animated slideInUp')[0] != null){document.getElementsByClassName('at-share-dock atss atss-bottom at-shfs-large addthis-animated slideInUp')[0].style.display = 'none';} void 0");
            mwebView.loadUrl("javascript:if (typeof(document.getElementsByClassName('v3-list-ql')[0]) != 'undefined' && document.getElementsByClassName('v3-list-ql')[0] != null){document.getElementsByClassName('v3-list-ql')[0].style.display = 'none';} void 0");

            // These two scripts are not wrapped in an existence check; wrapping them in a function
            // that returns nothing keeps the current page in place, as void 0 does above.
            mwebView.loadUrl("javascript:(function() {document.getElementsByClassName(\"owl-stage-outer\")[0].style.marginTop=\"-15%\";})()");
            mwebView.loadUrl("javascript:(function() {document.getElementsByClassName(\"log-in-pop\")[0].style.width = \"100%\";})()");



            // Closes the dialog opened by the matching onPageStarted, then shows the WebView again
            // and stops any swipe-refresh spinner.
            progressDialog.dismiss();
            super.onPageFinished(view, url);
            view.setVisibility(View.VISIBLE);
            mySwipeRefreshLayout.setRefreshing(false);

        }

    }

    /**
     * When connected, this client loads every URL in the same view; when offline it only shows a
     * toast. Returning true in both cases means the WebView never loads the URL by itself.
     */
    private class CustomWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            if (!DetectConnection.checkInternetConnection(MainActivity.this)){
                Toast.makeText(getApplicationContext(), "İnternet Bağlantısı Yok", Toast.LENGTH_SHORT).show();
            }
            else {
                view.loadUrl(url);
            }
            return true;
        }
    }

    /**
     * With the drawer open, back closes it; otherwise the default behaviour applies. The back key
     * with the drawer closed is consumed by onKeyDown first.
     */
    @Override
    public void onBackPressed() {

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {

            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * Handles drawer taps in a fixed order. Group headers toggle their entries and keep the drawer
     * open; nav_com hides the group headers; with no WebView, page entries are skipped; the
     * remaining entries load a page, start an activity or share. Every path except a header toggle
     * then closes the drawer.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

            NavigationView navigationView = findViewById(R.id.nav_view);
            final Menu menunavi = navigationView.getMenu();
            int id = item.getItemId();


            // The group's new state is the opposite of its first entry's current state, applied to
            // all eleven entries. If populer is shown, one tap hides all of them and the next tap
            // shows them again; returning early keeps the drawer open so the change can be seen.
            if (id == R.id.va) {
                boolean visible = !menunavi.findItem(R.id.populer).isVisible();
                menunavi.findItem(R.id.populer).setVisible(visible);
                menunavi.findItem(R.id.Beslenme).setVisible(visible);
                menunavi.findItem(R.id.Diyet).setVisible(visible);
                menunavi.findItem(R.id.Saglik).setVisible(visible);
                menunavi.findItem(R.id.Spor).setVisible(visible);
                menunavi.findItem(R.id.Teknoloji).setVisible(visible);
                menunavi.findItem(R.id.Yasam).setVisible(visible);
                menunavi.findItem(R.id.Zayıflama_Programi).setVisible(visible);
                menunavi.findItem(R.id.Kamera_Arkasi).setVisible(visible);
                menunavi.findItem(R.id.Sokak_Roportajlari).setVisible(visible);
                menunavi.findItem(R.id.yemekvidyolari).setVisible(visible);
                return true;
            }
            // Same toggle for the twelve expert-group entries, keyed on the visibility of
            // Diyetisyen.
            if (id == R.id.zayiflama_uzmanlari) {
                boolean visible = !menunavi.findItem(R.id.Diyetisyen).isVisible();
                menunavi.findItem(R.id.Diyetisyen).setVisible(visible);
                menunavi.findItem(R.id.Uzman_Diyetisyen).setVisible(visible);
                menunavi.findItem(R.id.Bitkisel_Uzman).setVisible(visible);
                menunavi.findItem(R.id.Psikolog).setVisible(visible);
                menunavi.findItem(R.id.Sporcu).setVisible(visible);
                menunavi.findItem(R.id.Fitness_Egitmeni).setVisible(visible);
                menunavi.findItem(R.id.Guzellik_Uzmani).setVisible(visible);
                menunavi.findItem(R.id.Estetisyen).setVisible(visible);
                menunavi.findItem(R.id.Doktor).setVisible(visible);
                menunavi.findItem(R.id.Dans_Egitmeni).setVisible(visible);
                menunavi.findItem(R.id.Yasam_Kocu).setVisible(visible);
                menunavi.findItem(R.id.Diger).setVisible(visible);
                return true;


            }
            // Same toggle for four entries, keyed on Yabanci_unluler.
            if (id == R.id.magazin) {
                boolean visible = !menunavi.findItem(R.id.Yabanci_unluler).isVisible();
                menunavi.findItem(R.id.Yabanci_unluler).setVisible(visible);
                menunavi.findItem(R.id.Gundem).setVisible(visible);
                menunavi.findItem(R.id.Siradisi).setVisible(visible);
                menunavi.findItem(R.id.Yerli_unluler).setVisible(visible);
                return true;
            }
            // Same toggle for five entries, keyed on Puf_Noktalar.
            if (id == R.id.blog) {
                boolean visible = !menunavi.findItem(R.id.Puf_Noktalar).isVisible();
                menunavi.findItem(R.id.Puf_Noktalar).setVisible(visible);
                menunavi.findItem(R.id.Diyet_Hatalari).setVisible(visible);
                menunavi.findItem(R.id.Diyet_Listeleri).setVisible(visible);
                menunavi.findItem(R.id.Genel).setVisible(visible);
                menunavi.findItem(R.id.Kullanici_Makaleleri).setVisible(visible);
                return true;
            }
            // Same toggle for five entries, keyed on Hakkimizda; Reklam and iletisim in this group
            // still need the WebView.
            if (id == R.id.kurumsal) {
                boolean visible = !menunavi.findItem(R.id.Hakkimizda).isVisible();
                menunavi.findItem(R.id.Hakkimizda).setVisible(visible);
                menunavi.findItem(R.id.Kunye).setVisible(visible);
                menunavi.findItem(R.id.Ofisimiz).setVisible(visible);
                menunavi.findItem(R.id.Reklam).setVisible(visible);
                menunavi.findItem(R.id.iletisim).setVisible(visible);
                return true;
            }
            else if (id == R.id.nav_com) {
                menunavi.findItem(R.id.va).setVisible(false);
                menunavi.findItem(R.id.zayiflama_uzmanlari).setVisible(false);
                menunavi.findItem(R.id.magazin).setVisible(false);
                menunavi.findItem(R.id.blog).setVisible(false);
                menunavi.findItem(R.id.kurumsal).setVisible(false);

            } else if (mwebView == null && id != R.id.Hakkimizda && id != R.id.Kunye
                    && id != R.id.Ofisimiz && id != R.id.share) {
                // Offline at start there is no WebView, so a page entry only closes the drawer.

            } else if (id == R.id.populer) {
                // From here on each page entry loads a fixed URL into the current WebView; the
                // resulting page load goes through MyWebviewClient, so it gets the dialog and the
                // injected scripts.
                mwebView.loadUrl("https://e-zayiflama.com/kategori/populer/");

            } else if (id == R.id.Beslenme) {
                mwebView.loadUrl("https://e-zayiflama.com/kategori/beslenme/");

            } else if (id == R.id.Diyet) {
                mwebView.loadUrl("https://e-zayiflama.com/kategori/diyet/");

            } else if (id == R.id.Saglik) {
                mwebView.loadUrl("https://e-zayiflama.com/kategori/saglik/");

            } else if (id == R.id.Spor) {
                mwebView.loadUrl("https://e-zayiflama.com/kategori/spor/");

            } else if (id == R.id.Teknoloji) {
                mwebView.loadUrl("https://e-zayiflama.com/kategori/teknoloji/");

            } else if (id == R.id.Yasam) {
                mwebView.loadUrl("https://e-zayiflama.com/kategori/yasam/");

            } else if (id == R.id.Zayıflama_Programi) {
                mwebView.loadUrl("https://e-zayiflama.com/kategori/zayiflama-programi/");

            } else if (id == R.id.Kamera_Arkasi) {
                mwebView.loadUrl("https://e-zayiflama.com/kategori/kamera-arkasi/");

            } else if (id == R.id.Sokak_Roportajlari) {
                mwebView.loadUrl("https://e-zayiflama.com/kategori/sokak-roportajlari/");

            } else if (id == R.id.yemekvidyolari) {
                mwebView.loadUrl("https://e-zayiflama.com/kategori/yemek-videolari/");

            } else if (id == R.id.Diyetisyen) {
                mwebView.loadUrl("https://e-zayiflama.com/uzman-guruplari/diyetisyen/");

            } else if (id == R.id.Uzman_Diyetisyen) {
                mwebView.loadUrl("https://e-zayiflama.com/uzman-guruplari/uzman-diyetisyen/");

            } else if (id == R.id.Bitkisel_Uzman) {
                mwebView.loadUrl("https://e-zayiflama.com/uzman-guruplari/bitkisel-uzman/");

            } else if (id == R.id.Psikolog) {
                mwebView.loadUrl("https://e-zayiflama.com/uzman-guruplari/psikolog/");

            } else if (id == R.id.Sporcu) {
                mwebView.loadUrl("https://e-zayiflama.com/uzman-guruplari/sporcu/");

            } else if (id == R.id.Fitness_Egitmeni) {
                mwebView.loadUrl("https://e-zayiflama.com/uzman-guruplari/fitness-egitmeni/");

            } else if (id == R.id.Guzellik_Uzmani) {
                mwebView.loadUrl("https://e-zayiflama.com/uzman-guruplari/guzellik-uzmani/");

            } else if (id == R.id.Estetisyen) {
                mwebView.loadUrl("https://e-zayiflama.com/uzman-guruplari/estetisyen/");

            } else if (id == R.id.Doktor) {
                mwebView.loadUrl("https://e-zayiflama.com/uzman-guruplari/doktor/");

            } else if (id == R.id.Dans_Egitmeni) {
                mwebView.loadUrl("https://e-zayiflama.com/uzman-guruplari/dans-egitmeni/");

            } else if (id == R.id.Yasam_Kocu) {
                mwebView.loadUrl("https://e-zayiflama.com/uzman-guruplari/yasam-kocu/");

            } else if (id == R.id.Diger) {
                mwebView.loadUrl("https://e-zayiflama.com/uzman-guruplari/diger/");

            } else if (id == R.id.Yabanci_unluler) {
                mwebView.loadUrl("https://e-zayiflama.com/blog-kategori/yabanci-unluler/");

            } else if (id == R.id.Gundem) {
                mwebView.loadUrl("https://e-zayiflama.com/blog-kategori/gundem/");

            } else if (id == R.id.Siradisi) {
                mwebView.loadUrl("https://e-zayiflama.com/blog-kategori/siradisi/");

            } else if (id == R.id.Yerli_unluler) {
                mwebView.loadUrl("https://e-zayiflama.com/blog-kategori/yerli-unluler/");

            } else if (id == R.id.Puf_Noktalar) {
                mwebView.loadUrl("https://e-zayiflama.com/blog-kategori/puf-noktalar/");

            } else if (id == R.id.Diyet_Hatalari) {
                mwebView.loadUrl("https://e-zayiflama.com/blog-kategori/diyet-hatalari/");

            } else if (id == R.id.Diyet_Listeleri) {
                mwebView.loadUrl("https://e-zayiflama.com/blog-kategori/diyet-listeleri/");

            } else if (id == R.id.Genel) {
                mwebView.loadUrl("https://e-zayiflama.com/blog-kategori/genel/");

            } else if (id == R.id.Kullanici_Makaleleri) {
                mwebView.loadUrl("https://e-zayiflama.com/blog-kategori/makaleler");


            }else if (id == R.id.Hakkimizda) {
                // These three entries start separate activities and need no WebView, which is why
                // the offline branch above lets them through.
                startActivity(new Intent(this, AboutActivity.class));

            }else if (id == R.id.Kunye) {
                startActivity(new Intent(this, kunye.class));

            }else if (id == R.id.Ofisimiz) {
                startActivity(new Intent(this, office.class));

            }else if (id == R.id.Reklam) {
                mwebView.loadUrl("https://e-zayiflama.com/kurumsal/reklam/");

            }else if (id == R.id.iletisim) {
                mwebView.loadUrl("https://e-zayiflama.com/kurumsal/iletisim/");

            }

            else if (id == R.id.share) {

                // Unlike the floating button, this share text comes from string resources, with
                // the same store listing URL built from the package name.
                Intent sharing = new Intent(Intent.ACTION_SEND);
                sharing.setType("text/plain");
                sharing.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.subject));
                sharing.putExtra(Intent.EXTRA_TEXT, getString( R.string.share_app_using) + "\n"
                        + "\n" + Uri.parse("https://play.google.com/store/apps/details?id=" + getApplication().getPackageName()));

                startActivity(Intent.createChooser(sharing, getString(R.string.select_app)));
        }

        // The drawer is closed for every entry that gets here, including those that did nothing
        // because there was no WebView.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key steps back through WebView history first and closes the activity only when
        // there is none; returning true consumes the key here.
        // An open drawer leaves the key to onBackPressed, which closes it.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN
                && !drawer.isDrawerOpen(GravityCompat.START)) {
            // mwebView is not set up when there was no connection at start
            if(mwebView != null && mwebView.canGoBack()) {
                // Going back in history starts a new page load, so the dialog and the scripts from
                // MyWebviewClient run again.
                mwebView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    private TextView mTextMessage;

    /**
     * Bottom-bar tabs load fixed URLs into the current WebView. The populer, beslenme and diyet
     * tabs load the same pages as the matching drawer entries.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Returning true marks the tapped item as selected; unknown ids return false and leave
            // the selection unchanged, as does any tap when offline at start left no WebView.
            if (mwebView == null) {
                return false;
            }
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    mwebView.loadUrl("https://e-zayiflama.com/");
                    return true;

                case R.id.account:
                    // The account tab opens the site's login page inside the WebView, so any
                    // session cookies stay within that view.
                    mwebView.loadUrl("https://e-zayiflama.com/giris/");
                    return true;




                case R.id.populer:
                    mwebView.loadUrl("https://e-zayiflama.com/kategori/populer/");
                    return true;


                case R.id.beslenme:
                    mwebView.loadUrl("https://e-zayiflama.com/kategori/beslenme/");
                    return true;

                case R.id.diyet:
                    mwebView.loadUrl("https://e-zayiflama.com/kategori/diyet/");
                    return true;
            }
            return false;
        }
    };

}
