/*
 * Shows the saved bookmarks of one novel. It first picks a day or night layout, in English or
 * Urdu, from flags kept in SharedPreferences. It then fills a header (name, description, icon,
 * last page) and up to 18 bookmark slots from preference files named after novelKey. Separately,
 * it loads the rows of the SQLite table user_data into a searchable list backed by
 * BookmarkAdapter, and wires each slot's open and delete cards to listener objects that receive
 * this activity. onCreate must call refreshBookmarkInfo before setupViews, since it sets the
 * static novelKey, themeColor and bookName; the lifecycle callbacks toggle ad loading and can
 * re-run setupViews.
 */
package syradex.com.gradle7;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;

import app.novels.list.BookItem;
import app.novels.list.BookmarkAdapter;
import app.novels.list.BookmarkSlot1ClickListener;
import app.novels.list.BookmarkSlot2ClickListener;
import app.novels.list.BookmarkSlot3ClickListener;
import app.novels.list.BookmarkSlot4ClickListener;
import app.novels.list.BookmarkSlot5ClickListener;
import app.novels.list.BookmarkSlot6ClickListener;
import app.novels.list.BookmarkSlot7ClickListener;
import app.novels.list.BookmarkSlot8ClickListener;
import app.novels.list.BookmarkSlot9ClickListener;
import app.novels.list.BookmarkSlot10ClickListener;
import app.novels.list.BookmarkSlot11ClickListener;
import app.novels.list.BookmarkSlot12ClickListener;
import app.novels.list.BookmarkSlot13ClickListener;
import app.novels.list.BookmarkSlot14ClickListener;
import app.novels.list.BookmarkSlot15ClickListener;
import app.novels.list.BookmarkSlot16ClickListener;
import app.novels.list.BookmarkSlot17ClickListener;
import app.novels.list.BookmarkSlot18ClickListener;
import app.novels.list.NotifyDataRunnable;
import app.novels.list.NovelDatabaseHelper;

import com.areej.shah.urdu.novels.offline.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Holds the views, database helper and state shared by setupViews, refreshBookmarkInfo, showToast
 * and the lifecycle callbacks. Every field is public, and novelKey, themeColor and bookName are
 * static, so those three belong to the class rather than to one instance of the activity.
 */
public class bookmarksdownload extends Activity {
   /**
    * Found through R.id.rettry in setupViews and passed to each BookmarkAdapter built there.
    */
   public CardView retryCard;
   /**
    * Set to null by onStart when the ads flag is absent; onResume re-runs setupViews whenever this
    * field is null.
    */
   public InterstitialAd interstitialAd;
   /**
    * True only between an onStart that finds "adsareon" in the "adson" file and the next onStop;
    * setupViews requests an interstitial only while it is true.
    */
   public boolean adsEnabled ;
   /**
    * Scratch handle reassigned to many different preference files in turn, so after any method
    * returns it points at whichever file was opened last, for example "adson" after onStart.
    */
   public SharedPreferences prefs;
   public SearchView searchView;
   /**
    * Replaced on every setupViews run, which first closes the helper left by the previous run.
    */
   public NovelDatabaseHelper dbHelper;
   public ListView listView;
   public BookmarkAdapter bookmarkAdapter;
   /**
    * Rebuilt from user_data on each setupViews run and handed to the adapter, which filters over
    * it when the search text changes.
    */
   public ArrayList<BookItem> bookmarkItems ;
   /**
    * Suffix appended to every per-novel file and key name, such as "sharefile"+novelKey and
    * "bks_b3"+novelKey; refreshBookmarkInfo sets it before any of those names are built.
    */
   public static String novelKey = "" ;
   /**
    * Passed to Color.parseColor for the status bar and the top layout in the two day branches, so
    * it must hold a colour string that method accepts, such as "#3F51B5".
    */
   public static String themeColor = "";
   public static String bookName = "";
   /**
    * Set to 1 by the dlnk_recent_b and dlnk_recent_c branches when "bookmarksmain" exists, and
    * read by the final fallback branch; no line in this class sets it back to 0.
    */
   public int mainBookmarkFlag = 0;
   public TextView messageView;
   /**
    * Text that showToast displays; set it before calling showToast.
    */
   public String toastMessage = "" ;
   /**
    * Kept so that showToast can cancel a toast that is still on screen before showing the next
    * one.
    */
   public Toast toast;
   public SharedPreferences.Editor prefsEditor;
   /**
    * Gets the same OpenReaderClickListener as the mark card, so both views open the reader in the
    * same way.
    */
   public Button dummyButton;



   /**
    * Chooses the content view from four flags, checked in this order: "nighttemp", "daytemp", key
    * "savefor_night_eng" in "night_eng", then a day fallback. The first match wins, so night wins
    * when both nighttemp and daytemp exist. Each branch then takes the _ur layout variant when the
    * "ur" file holds "ur". setContentView has to run before refreshBookmarkInfo and setupViews,
    * because both resolve their views with findViewById from the chosen layout.
    */
   @SuppressLint({"ResourceAsColor", "SourceLockedOrientationActivity"})
   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      //Set Theme Color Here...

      if (getSharedPreferences("nighttemp",MODE_PRIVATE).contains("nighttemp")){  //NIGHT ON...
         if (getSharedPreferences("ur",MODE_PRIVATE).contains("ur")){
            setContentView(R.layout.bookmarksnight_ur);}
         else{
            setContentView(R.layout.bookmarksnight);}
         // Night styling: a dark navigation bar. The visibility call replaces the whole flag set
         // with LAYOUT_STABLE alone, which clears any light-navigation-bar flag, so the bar icons
         // are drawn light.
         getWindow().setNavigationBarColor(getResources().getColor(R.color.menubackground));
         View decorView = getWindow().getDecorView();
         decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
      }

      else if (getSharedPreferences("daytemp",MODE_PRIVATE).contains("daytemp")) {
         if (getSharedPreferences("ur",MODE_PRIVATE).contains("ur")){
            setContentView(R.layout.bookmarks_ur);}
         else{
            setContentView(R.layout.bookmarks);}
         // Day styling: a white navigation bar plus SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, so the
         // bar icons are drawn dark and stay visible on white.
         getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
         View decorView = getWindow().getDecorView();
         decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
      } else if (getSharedPreferences("night_eng",MODE_PRIVATE).contains("savefor_night_eng")) {
         if (getSharedPreferences("ur",MODE_PRIVATE).contains("ur")){
            setContentView(R.layout.bookmarksnight_ur);}
         else{
            setContentView(R.layout.bookmarksnight);}
         // Same night styling as the nighttemp branch, reached only when neither nighttemp nor
         // daytemp is present.
         getWindow().setNavigationBarColor(getResources().getColor(R.color.menubackground));
         View decorView = getWindow().getDecorView();
         decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
      } else {
         // No theme flag found: falls back to the day layout and the white navigation bar.
         if (getSharedPreferences("ur",MODE_PRIVATE).contains("ur")){
            setContentView(R.layout.bookmarks_ur);}
         else{
            setContentView(R.layout.bookmarks);}

         getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
         View decorView = getWindow().getDecorView();
         decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
      }



      // Runs first because it sets novelKey, themeColor and bookName, colours the status bar and
      // shows or hides the 18 slot cards before setupViews attaches their listeners.
      refreshBookmarkInfo();


      setupViews();



   }



   /**
    * Builds the list, the listeners and the search box. It may request an interstitial, opens a
    * fresh database helper, copies user_data rows into bookmarkItems, and sets a new adapter on
    * the list. It then attaches listeners to the mark card, the no-bookmarks button and each
    * slot's load and delete cards. It runs from onCreate and again from onResume whenever
    * interstitialAd is null, so each run replaces the adapter, the list contents and every click
    * listener set by the run before.
    */
   public final void setupViews() {

      //Ads set here...
      if (adsEnabled) {
         // Load an interstitial ad
         AdRequest adRequest = new AdRequest.Builder().build();
         // Requests an interstitial using the ad unit id in R.string.interstitial; the load result
         // is delivered to a BookmarkAdHolder built around this activity.
         InterstitialAd.load(this, getString(R.string.interstitial), adRequest, new BookmarkAdHolder(this));
      }




      // Found here and handed to both adapters below, so the adapter can reach this card.
      retryCard = findViewById(R.id.rettry);
      // The helper made by the previous call is closed before a new one is opened.
      if (dbHelper != null) dbHelper.close();
      // The new helper serves both queries below and is kept in the field until the next
      // setupViews run closes it.
      dbHelper = new NovelDatabaseHelper(this);


      // A fresh list per run, so rows from an earlier run are never shown twice.
      bookmarkItems = new ArrayList<>();
      listView = findViewById(R.id.listView);
      searchView = findViewById(R.id.search_view);

      // Set before any rows are read, so the list has an adapter (empty) even when user_data has
      // no rows and the load below is skipped.
      bookmarkAdapter = new BookmarkAdapter(this, bookmarkItems, retryCard);

      listView.setAdapter(bookmarkAdapter);


      int numRows;

      SQLiteDatabase db = dbHelper.getWritableDatabase();
      // Counts rows first; on an empty table the list load below is skipped.
      Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM user_data", null);
      // COUNT(*) yields a single row holding the count; if the cursor has no row at all, numRows
      // falls back to 0.
      if (cursor.moveToFirst()) {
         numRows = cursor.getInt(0);
      } else {
         numRows = 0;
      }
      cursor.close();


      // With, say, 3 rows the block below reads them all; with 0 the list keeps the empty adapter
      // set above.
      if (numRows > 0) {
         // Clear the bookmarkItems list and add data from the database

         bookmarkItems.clear();
         SQLiteDatabase dbx = dbHelper.getWritableDatabase();
         // Reads every column of every row; the column names below must match the table's schema.
         Cursor cursorx = dbx.rawQuery("SELECT * FROM user_data", null);


         if (cursorx != null && cursorx.moveToFirst()) {
            do {
               // getColumnIndex returns -1 for a column the cursor lacks. The indexes are the same
               // for every row, so the check below either keeps all rows or skips all of them.
               int nameIndex = cursorx.getColumnIndex("name");
               int addressIndex = cursorx.getColumnIndex("address");
               int linkIndex = cursorx.getColumnIndex("link");
               int downloadLinkIndex = cursorx.getColumnIndex("downloadlink");
               int downloadSizeIndex = cursorx.getColumnIndex("downloadsize");
               int fileNumberIndex = cursorx.getColumnIndex("filenumber");
               int catIndex = cursorx.getColumnIndex("cat");
               int premIndex = cursorx.getColumnIndex("prem");
               int nameUrIndex = cursorx.getColumnIndex("nameur");
               int addressUrIndex = cursorx.getColumnIndex("addressur");






               // Only name, address and link are required to exist; the other seven indexes are
               // read as they stand.
               if (nameIndex != -1 && addressIndex != -1 && linkIndex != -1) {
                  String name = cursorx.getString(nameIndex);
                  String address = cursorx.getString(addressIndex);
                  String link = cursorx.getString(linkIndex);
                  String downloadlink = cursorx.getString(downloadLinkIndex);
                  String downloadsize = cursorx.getString(downloadSizeIndex);
                  String filenumber = cursorx.getString(fileNumberIndex);
                  String cat = cursorx.getString(catIndex);
                  String prem = cursorx.getString(premIndex);
                  String nameur = cursorx.getString(nameUrIndex);
                  String addressur = cursorx.getString(addressUrIndex);


                  // Argument order must match the BookItem constructor: name, address, link,
                  // downloadlink, downloadsize, filenumber, cat, prem, nameur, addressur.
                  BookItem book = new BookItem(name, address, link, downloadlink,downloadsize,filenumber,cat,prem,nameur,addressur);
                  bookmarkItems.add(book);
               }
            } while (cursorx.moveToNext());

            // Notify the adapter that data has changed, but it must be done on the UI thread.
            bookmarkAdapter = new BookmarkAdapter(this, bookmarkItems, retryCard);

            // Replaces the adapter set before the load with one built over the now-filled list;
            // onQueryTextChange filters through whichever adapter the field holds at that moment.
            listView.setAdapter(bookmarkAdapter);

            // Posts a NotifyDataRunnable built with this activity and 0. When setupViews is
            // already on the main thread, as it is from the lifecycle callbacks here,
            // runOnUiThread runs it at once.
            runOnUiThread(new NotifyDataRunnable(this, 0));


         }

         // Closed only after the loop, because BookItem values are read from the cursor row by
         // row.
         if (cursorx != null) {
            cursorx.close();
         }
      }



         // The listeners are attached whatever user_data holds, so the bookmarks stay usable
         // when the table is empty.
         CardView markCardView = findViewById(R.id.mark);
         // The mark card opens the reader; refreshBookmarkInfo hides this card when
         // "bookmarksmain" is absent or when the fallback branch uses the default values.
         markCardView.setOnClickListener(new OpenReaderClickListener( this ));

         dummyButton = findViewById(R.id.dummybutton);
         dummyButton.setOnClickListener(new OpenReaderClickListener(this));

         Button nobookmarksbutton = findViewById(R.id.nobookmarksbutton);
         // This same button is passed into all 18 delete listeners below, along with the activity.
         nobookmarksbutton.setOnClickListener(new CheckBookmarksEmptyListener(this));


         // deleteButton1 to delete slot #1
         CardView deleteButton = findViewById(R.id.abehayat);
         // Each slot n has two cards: abehayat<n> carries the delete listener and abehayattext<n>
         // the load listener. refreshBookmarkInfo shows or hides both together, depending on
         // whether key "bks_b<n>"+novelKey exists.
         deleteButton.setOnClickListener(new BookmarkDeleteOneListener(this, nobookmarksbutton));

         // ShowButton1 to load different slots: slot #1...
         CardView loadslot1Button = findViewById(R.id.abehayattext);
         // Every slot listener gets only this activity, so any slot data it needs has to come
         // through this activity's public fields or its preference files.
         loadslot1Button.setOnClickListener(new BookmarkSlot1ClickListener(this));



         // deleteButton2 to delete slot #2
         CardView deleteButton2 = findViewById(R.id.abehayat2);
         deleteButton2.setOnClickListener(new BookmarkDeleteTwoListener(this,nobookmarksbutton));

         // ShowButton2 to show different slots: slot #2...
         CardView loadslot2Button = findViewById(R.id.abehayattext2);
         loadslot2Button.setOnClickListener(new BookmarkSlot2ClickListener(this));



         // deleteButton3 to delete slot #3
         CardView deleteButton3 = findViewById(R.id.abehayat3);
         deleteButton3.setOnClickListener(new BookmarkDeleteThreeListener(this,nobookmarksbutton));

         // ShowButton3 to show different slots: slot #3...
         CardView loadslot3Button = findViewById(R.id.abehayattext3);
         loadslot3Button.setOnClickListener(new BookmarkSlot3ClickListener(this));


         // ShowButton4 to show different slots: slot #4...
         CardView loadslot4Button = findViewById(R.id.abehayattext4);
         // From slot 4 on, the load card is wired before the delete card; the order has no effect,
         // since each card is a separate view with its own listener.
         loadslot4Button.setOnClickListener(new BookmarkSlot4ClickListener(this));


         // deleteButton4 to delete slot #4
         CardView deleteButton4 = findViewById(R.id.abehayat4);
         deleteButton4.setOnClickListener(new BookmarkDeleteFourListener(this,nobookmarksbutton));



         // ShowButton5 to show different slots: slot #5...
         CardView loadslot5Button = findViewById(R.id.abehayattext5);
         loadslot5Button.setOnClickListener(new BookmarkSlot5ClickListener(this));


         // deleteButton5 to delete slot #5
         CardView deleteButton5 = findViewById(R.id.abehayat5);
         // Slots 5 to 16 use the BookmarkDeleteListener<n> classes and slots 17 and 18 the
         // DeleteBookmark<n>Listener classes; all take the activity and nobookmarksbutton in the
         // same order.
         deleteButton5.setOnClickListener(new BookmarkDeleteListener5(this,nobookmarksbutton));

// ShowButton6 to show different slots: slot #6...
         CardView loadslot6Button = findViewById(R.id.abehayattext6);
         loadslot6Button.setOnClickListener(new BookmarkSlot6ClickListener(this));


// deleteButton6 to delete slot #6
         CardView deleteButton6 = findViewById(R.id.abehayat6);
         deleteButton6.setOnClickListener(new BookmarkDeleteListener6(this,nobookmarksbutton));


// ShowButton7 to show different slots: slot #7...
         CardView loadslot7Button = findViewById(R.id.abehayattext7);
         loadslot7Button.setOnClickListener(new BookmarkSlot7ClickListener(this));


// deleteButton7 to delete slot #7
         CardView deleteButton7 = findViewById(R.id.abehayat7);
         deleteButton7.setOnClickListener(new BookmarkDeleteListener7(this,nobookmarksbutton));


// ShowButton8 to show different slots: slot #8...
         CardView loadslot8Button = findViewById(R.id.abehayattext8);
         loadslot8Button.setOnClickListener(new BookmarkSlot8ClickListener(this));


// deleteButton8 to delete slot #8
         CardView deleteButton8 = findViewById(R.id.abehayat8);
         deleteButton8.setOnClickListener(new BookmarkDeleteListener8(this,nobookmarksbutton));



// ShowButton9 to show different slots: slot #9...
         CardView loadslot9Button = findViewById(R.id.abehayattext9);
         loadslot9Button.setOnClickListener(new BookmarkSlot9ClickListener(this));


// deleteButton9 to delete slot #9
         CardView deleteButton9 = findViewById(R.id.abehayat9);
         deleteButton9.setOnClickListener(new BookmarkDeleteListener9(this,nobookmarksbutton));




// ShowButton10 to show different slots: slot #10...
         CardView loadslot10Button = findViewById(R.id.abehayattext10);
         loadslot10Button.setOnClickListener(new BookmarkSlot10ClickListener(this));


// deleteButton10 to delete slot #10
         CardView deleteButton10 = findViewById(R.id.abehayat10);
         deleteButton10.setOnClickListener(new BookmarkDeleteListener10(this,nobookmarksbutton));


// ShowButton11 to show different slots: slot #11...
         CardView loadslot11Button = findViewById(R.id.abehayattext11);
         loadslot11Button.setOnClickListener(new BookmarkSlot11ClickListener(this));


// deleteButton11 to delete slot #11
         CardView deleteButton11 = findViewById(R.id.abehayat11);
         deleteButton11.setOnClickListener(new BookmarkDeleteListener11(this,nobookmarksbutton));



// ShowButton12 to show different slots: slot #12...
         CardView loadslot12Button = findViewById(R.id.abehayattext12);
         loadslot12Button.setOnClickListener(new BookmarkSlot12ClickListener(this));


// deleteButton12 to delete slot #12
         CardView deleteButton12 = findViewById(R.id.abehayat12);
         deleteButton12.setOnClickListener(new BookmarkDeleteListener12(this,nobookmarksbutton));



// ShowButton13 to show different slots: slot #13...
         CardView loadslot13Button = findViewById(R.id.abehayattext13);
         loadslot13Button.setOnClickListener(new BookmarkSlot13ClickListener(this));


// deleteButton13 to delete slot #13
         CardView deleteButton13 = findViewById(R.id.abehayat13);
         deleteButton13.setOnClickListener(new BookmarkDeleteListener13(this,nobookmarksbutton));



// ShowButton14 to show different slots: slot #14...
         CardView loadslot14Button = findViewById(R.id.abehayattext14);
         loadslot14Button.setOnClickListener(new BookmarkSlot14ClickListener(this));


// deleteButton14 to delete slot #14
         CardView deleteButton14 = findViewById(R.id.abehayat14);
         deleteButton14.setOnClickListener(new BookmarkDeleteListener14(this,nobookmarksbutton));




// ShowButton15 to show different slots: slot #15...
         CardView loadslot15Button = findViewById(R.id.abehayattext15);
         loadslot15Button.setOnClickListener(new BookmarkSlot15ClickListener(this));


// deleteButton15 to delete slot #15
         CardView deleteButton15 = findViewById(R.id.abehayat15);
         deleteButton15.setOnClickListener(new BookmarkDeleteListener15(this,nobookmarksbutton));




// ShowButton16 to show different slots: slot #16...
         CardView loadslot16Button = findViewById(R.id.abehayattext16);
         loadslot16Button.setOnClickListener(new BookmarkSlot16ClickListener(this));


// deleteButton16 to delete slot #16
         CardView deleteButton16 = findViewById(R.id.abehayat16);
         deleteButton16.setOnClickListener(new BookmarkDeleteListener16(this,nobookmarksbutton));




// ShowButton17 to show different slots: slot #17...
         CardView loadslot17Button = findViewById(R.id.abehayattext17);
         loadslot17Button.setOnClickListener(new BookmarkSlot17ClickListener(this));


// deleteButton17 to delete slot #17
         CardView deleteButton17 = findViewById(R.id.abehayat17);
         // Wired whether or not slot 17 is visible; a GONE card cannot be tapped, so the listener
         // waits until refreshBookmarkInfo shows the card.
         deleteButton17.setOnClickListener(new DeleteBookmark17Listener(this,nobookmarksbutton));




// ShowButton18 to show different slots: slot #18...
         CardView loadslot18Button = findViewById(R.id.abehayattext18);
         loadslot18Button.setOnClickListener(new BookmarkSlot18ClickListener(this));


// deleteButton18 to delete slot #18
         CardView deleteButton18 = findViewById(R.id.abehayat18);
         deleteButton18.setOnClickListener(new DeleteBookmark18Listener(this,nobookmarksbutton));










      // English hint built from R.string.appcatname; for a value "Book" it reads "Search Books or
      // Writers". The Urdu branch below overwrites it.
      searchView.setQueryHint("Search "+ getString(R.string.appcatname) +"s or Writers");
      int orientation = getResources().getConfiguration().orientation;
      // In portrait, the list is made as tall as the screen is wide; on a screen 1080 px wide, the
      // list height becomes 1080 px.
      if (orientation == Configuration.ORIENTATION_PORTRAIT) {
         // Portrait mode
         final DisplayMetrics m = new DisplayMetrics();
         getWindowManager().getDefaultDisplay().getMetrics(m);
         final int width = m.widthPixels;
         // Same view as the listView field; its existing LayoutParams object is changed in place.
         final ListView list = findViewById(R.id.listView);
         final ViewGroup.LayoutParams vparam = list.getLayoutParams();


         vparam.height = width;
      }



      //UR integration

      prefs =getSharedPreferences("ur",MODE_PRIVATE);



      // The "ur" flag switches the search box to an Urdu hint, a smaller text size and the noto
      // font from assets.
      if (prefs.contains("ur")){


         // Urdu hint: the app's Urdu category name followed by a fixed Urdu phrase written as
         // Unicode escapes.
         searchView.setQueryHint( getString(R.string.appcatname_ur)+ " \u06cc\u0627 \u0645\u0635\u0646\u0641 \u062a\u0644\u0627\u0634 \u06a9\u0631\u06cc\u06ba" );

         String fontPath = "fonts/noto.ttf";
         Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);

         // Set the font size for the text view
         TextView searchTextView = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
         // TextView.setTextSize(float) uses scaled pixels, so this gives 11 sp in the search
         // field.
         searchTextView.setTextSize(11);

         // Try to access the mSearchSrcTextView field in SearchView
         // and set Typeface for EditText text field
         try {
            // Reads SearchView's private field mSearchSrcTextView by reflection to reach its text
            // field. If the field is missing or cannot be read, the exception is caught and only
            // the typeface is left unset; the 11 sp size set above still applies.
            Field searchField = searchView.getClass().getDeclaredField("mSearchSrcTextView");
            searchField.setAccessible(true);
            SearchView.SearchAutoComplete searchAutoComplete =
                    (SearchView.SearchAutoComplete) searchField.get(searchView);
            searchAutoComplete.setTypeface(tf);
         } catch (NoSuchFieldException | IllegalAccessException e) {
            // Only the stack trace is printed; the screen carries on with the default font.
            e.printStackTrace();
         }



      }
      else

      {
         searchView.setQueryHint("Search "+ getString(R.string.appcatname) +"s or Writers");
      }


      // Submitting just clears focus from the search field; returning false from both methods
      // leaves SearchView's own default handling in place.
      searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
         @Override
         public boolean onQueryTextSubmit(String query) {
            searchView.clearFocus();
            return false;
         }

         @Override
         public boolean onQueryTextChange(String newText) {
            // Filters on every keystroke, so deleting all text filters with an empty string.
            bookmarkAdapter.filterList(newText);
            return false;
         }


      });



      // The close button empties the query without submitting it. SearchView reports that change
      // to onQueryTextChange, so the adapter is filtered with an empty string before the view
      // collapses to its icon.
      View btnClose = searchView.findViewById(R.id.search_close_btn);
      btnClose.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {

            searchView.setQuery("", false);
            searchView.setIconified(true);


         }
      });


   }

   // Function to refresh bookmark info from SharedPreferences
   public final void refreshBookmarkInfo() {
      // Decides which novel the header and slots describe. The order is: a "savefornovel"+key flag
      // for the key saved in "xx1", then "dlnk_recent", then "dlnk_recent_b", then
      // "dlnk_recent_c", then app defaults. Each branch sets themeColor and bookName and loads the
      // icon. It then colours the status bar, fills the name, description, last page and slot
      // texts, shows one card pair per saved slot, and toggles the no-bookmarks message.
      ScrollView scrollView = findViewById(R.id.mainsv);
      // Starts each refresh scrolled to the top of mainsv.
      scrollView.scrollTo(0, 0); // Scrolls to the top


      prefs = getSharedPreferences("xx1",MODE_PRIVATE);
      // May be null if "xx1" was never written; Java concatenation then builds the file name
      // "savenovelnull".
      novelKey = prefs.getString("xx1",null);

      prefs = getSharedPreferences("savenovel"+novelKey, MODE_PRIVATE);
      // First branch: novelKey keeps the "xx1" value, and colour, name and icon come from the
      // shared "color", "name" and "icon" files.
      if (prefs.contains("savefornovel"+novelKey)){

         prefs = getSharedPreferences("color", MODE_PRIVATE);
         themeColor = prefs.getString("color", null);
         prefs = getSharedPreferences("name", MODE_PRIVATE);
         bookName = prefs.getString("name", null);

         prefs = getSharedPreferences("icon", MODE_PRIVATE);
         String icon = prefs.getString("icon", "");
         ImageView imageView = findViewById(R.id.imagevvv);
         // Picasso loads the icon string asynchronously into imagevvv; the three recent branches
         // below do the same with their own icon files.
         Picasso.get().load(icon).into(imageView);




      } else if (getSharedPreferences("dlnk_recent",MODE_PRIVATE).contains("dlnk_recent")) {


         prefs = getSharedPreferences("dlnk_recent",MODE_PRIVATE);
         // From here on, every per-novel file name uses the key from "dlnk_recent" in place of the
         // "xx1" value.
         novelKey = prefs.getString("dlnk_recent", null  );
         prefs = getSharedPreferences("color_recent",MODE_PRIVATE);
         themeColor = prefs.getString("color_recent", null  );
         prefs = getSharedPreferences("name_recent",MODE_PRIVATE);
         bookName = prefs.getString("name_recent", null  );

         prefs = getSharedPreferences("icon_recent", MODE_PRIVATE);
         String icon = prefs.getString("icon_recent", "");
         ImageView imageView = findViewById(R.id.imagevvv);
         Picasso.get().load(icon).into(imageView);

      } else if (getSharedPreferences("dlnk_recent_b",MODE_PRIVATE).contains("dlnk_recent_b")) {

         // Both the _b and _c branches set mainBookmarkFlag when "bookmarksmain" exists, which
         // changes the fallback branch on any later call for this instance.
         if (getSharedPreferences("bookmarksmain",MODE_PRIVATE).contains("bookmarksmain")) {
            mainBookmarkFlag = 1;
         }

         prefs = getSharedPreferences("dlnk_recent_b",MODE_PRIVATE);
         novelKey = prefs.getString("dlnk_recent_b", null  );
         prefs = getSharedPreferences("color_recent_b",MODE_PRIVATE);
         themeColor = prefs.getString("color_recent_b", null  );
         prefs = getSharedPreferences("name_recent_b",MODE_PRIVATE);
         bookName = prefs.getString("name_recent_b", null  );

         prefs = getSharedPreferences("icon_recent_b", MODE_PRIVATE);
         String icon = prefs.getString("icon_recent_b", "");
         ImageView imageView = findViewById(R.id.imagevvv);
         Picasso.get().load(icon).into(imageView);

      }

      else if (getSharedPreferences("dlnk_recent_c",MODE_PRIVATE).contains("dlnk_recent_c")) {

         if (getSharedPreferences("bookmarksmain",MODE_PRIVATE).contains("bookmarksmain")) {
            mainBookmarkFlag = 1;
         }

         prefs = getSharedPreferences("dlnk_recent_c",MODE_PRIVATE);
         novelKey = prefs.getString("dlnk_recent_c", null  );
         prefs = getSharedPreferences("color_recent_c",MODE_PRIVATE);
         themeColor = prefs.getString("color_recent_c", null  );
         prefs = getSharedPreferences("name_recent_c",MODE_PRIVATE);
         bookName = prefs.getString("name_recent_c", null  );

         prefs = getSharedPreferences("icon_recent_c", MODE_PRIVATE);
         String icon = prefs.getString("icon_recent_c", "");
         ImageView imageView = findViewById(R.id.imagevvv);
         Picasso.get().load(icon).into(imageView);

      }


      else {

         // Fallback when no novel source matched. While the flag is 0, it shows app defaults,
         // blanks the description and message, sets a small bookmark icon and hides the mark card.
         // Otherwise it takes the shared colour and name, and resolves the icon string as a
         // drawable name instead of loading it through Picasso.
         if (mainBookmarkFlag == 0){
         // Use default values if no data is available
         themeColor = getString(R.string.color_Primary);
         bookName = getString(R.string.app_name);


         TextView descriptionView = findViewById(R.id.ttxtvvie);
         descriptionView.setText("");


         messageView = findViewById(R.id.nobookmarks);
         messageView.setText("");





            ImageView imageView = findViewById(R.id.imagevvv);
            imageView.setBackgroundResource(R.drawable.iconsmallbookmarka);

            CardView cardView = findViewById(R.id.mark);
            cardView.setVisibility(View.GONE);
         }

         else

         {

            prefs = getSharedPreferences("color", MODE_PRIVATE);
            themeColor = prefs.getString("color", null);
            prefs = getSharedPreferences("name", MODE_PRIVATE);
            bookName = prefs.getString("name", null);

            prefs = getSharedPreferences("icon", MODE_PRIVATE);
            String iconTxt = prefs.getString("icon", "");
            String packageName = getPackageName();
            ImageView imageView = findViewById(R.id.imagevvv);
            // getIdentifier returns 0 when no drawable has that name, and setBackgroundResource(0)
            // then removes the background.
            int drawable = bookmarksdownload.this.getResources().getIdentifier(iconTxt, "drawable", packageName);
            imageView.setBackgroundResource(drawable);

         }

      }

      // Set the color of status bar from theme color

      Window window = getWindow();
      // The system-bar-backgrounds flag must be on and the translucent-status flag off for
      // setStatusBarColor to take effect.
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);


      // Same flag order as onCreate, so the status bar and top layout match the layout chosen
      // there: dark colour at night, themeColor by day.
      if (getSharedPreferences("nighttemp", MODE_PRIVATE).contains("nighttemp")) {
         window.setStatusBarColor(getResources().getColor(R.color.darktop));
         findViewById(R.id.toplayout).setBackgroundColor(getResources().getColor(R.color.darktop));
      } else {
         if (getSharedPreferences("daytemp",MODE_PRIVATE).contains("daytemp")) {
            // Color.parseColor throws IllegalArgumentException on a string it cannot read, for
            // example "#12" with only two hex digits.
            window.setStatusBarColor(Color.parseColor(themeColor));
            findViewById(R.id.toplayout).setBackgroundColor(Color.parseColor(themeColor));
         } else if (getSharedPreferences("night_eng",MODE_PRIVATE).contains("savefor_night_eng")){
            window.setStatusBarColor(getResources().getColor(R.color.darktop));
            findViewById(R.id.toplayout).setBackgroundColor(getResources().getColor(R.color.darktop));
         } else {
            window.setStatusBarColor(Color.parseColor(themeColor));
            findViewById(R.id.toplayout).setBackgroundColor(Color.parseColor(themeColor));
         }


      }








      // Set label names from SharedPreferences



      //UR integration

      SharedPreferences descriptionPrefs;
      String descriptionKey;
      // Urdu mode shows the name from "nameur" and reads the description from "descriptionur";
      // English mode shows bookName and reads "description". Choosing the file and key here lets
      // one read below serve both modes. None of these four files is suffixed with novelKey.
      if (getSharedPreferences("ur",MODE_PRIVATE).contains("ur")){

         prefs = getSharedPreferences("nameur", MODE_PRIVATE);
         String urBookName = prefs.getString("nameur", "");

         TextView urName = findViewById(R.id.bkname);
         urName.setText(urBookName);

         prefs = getSharedPreferences("descriptionur", MODE_PRIVATE);
         descriptionPrefs = prefs;
         descriptionKey = "descriptionur";



      }
      else

      {

         TextView nameView = findViewById(R.id.bkname);
         nameView.setText(bookName);

         descriptionPrefs = getSharedPreferences("description", MODE_PRIVATE);
         descriptionKey = "description";

      }

      String description = descriptionPrefs.getString(descriptionKey, "");
      TextView descriptionView = findViewById(R.id.ttxtvvie);
      descriptionView.setText(description);

      prefs = getSharedPreferences("sharefile"+novelKey, MODE_PRIVATE);
      // The page is kept per novel under "intkey"+novelKey and shown plus one; a stored 0 reads
      // "from Page # 1" and a stored 41 reads "from Page # 42".
      int lastPage = prefs.getInt("intkey"+novelKey, 0);
      TextView pageView = findViewById(R.id.tv22bmark);
      pageView.setText("from Page # "+String.valueOf(lastPage+1));

      // Without "bookmarksmain", the screen shows only the selected novel: the search box, list
      // and mark card are hidden and the top layout shrinks to a fifth-and-a-bit of the screen.
      if (getSharedPreferences("bookmarksmain",MODE_PRIVATE).contains("bookmarksmain")) {
         // do nothing
      } else {
         // These locals shadow the fields of the same name but find the same views by id.
         SearchView searchView = findViewById(R.id.search_view);
         searchView.setVisibility(View.GONE);
         ListView listView = findViewById(R.id.listView);
         listView.setVisibility(View.GONE);
         final DisplayMetrics m = new DisplayMetrics();
         getWindowManager().getDefaultDisplay().getMetrics(m);
         final int height = m.heightPixels;
         final RelativeLayout list = findViewById(R.id.toplayout);
         final ViewGroup.LayoutParams vparam = list.getLayoutParams();

         final double maxHeight2 = height/5.5;
         // The cast drops the fraction: a screen 2340 px tall gives 2340 / 5.5 = 425.45, so the
         // top layout becomes 425 px tall.
         vparam.height = (int)maxHeight2;
         CardView cardView = findViewById(R.id.mark);
         cardView.setVisibility(View.GONE);
      }

      //Bookmarks text

      prefs = getSharedPreferences("bk_b1"+novelKey , MODE_PRIVATE);
      // Slot n keeps its page under "bks_b<n>", its note under "hints_b<n>" and its date under
      // "bkd_b<n>", all in file "bk_b<n>" with novelKey appended. A slot with no data gets the
      // texts "Page # 0 null" and "Added : null", but its cards are hidden by the visibility block
      // below.
      int intb1 = prefs.getInt("bks_b1"+novelKey, 0);
      String hints = prefs.getString("hints_b1"+novelKey, null);
      TextView bktxt1  = findViewById(R.id.bktxta1);
      bktxt1.setText("Page # " + intb1 + " " + hints);
      String dt = prefs.getString("bkd_b1"+novelKey, null);
      TextView bkdtxt  = findViewById(R.id.bkdtxta1);
      bkdtxt.setText("Added : " + dt);

      prefs = getSharedPreferences("bk_b2"+novelKey , MODE_PRIVATE);
      int intb2 = prefs.getInt("bks_b2"+novelKey, 0);
      String hints2 = prefs.getString("hints_b2"+novelKey, null);
      TextView bktxt2  = findViewById(R.id.bktxta2);
      bktxt2.setText("Page # " + intb2 + " " + hints2);
      String dt2 = prefs.getString("bkd_b2"+novelKey, null);
      TextView bkdtxt2  = findViewById(R.id.bkdtxta2);
      bkdtxt2.setText("Added : " + dt2);

      prefs = getSharedPreferences("bk_b3"+novelKey , MODE_PRIVATE);
      int intb3 = prefs.getInt("bks_b3"+novelKey, 0);
      String hints3 = prefs.getString("hints_b3"+novelKey, null);
      TextView bktxt3  = findViewById(R.id.bktxta3);
      bktxt3.setText("Page # " + intb3 + " " + hints3);
      String dt3 = prefs.getString("bkd_b3"+novelKey, null);
      TextView bkdtxt3  = findViewById(R.id.bkdtxta3);
      bkdtxt3.setText("Added : " + dt3);

      prefs = getSharedPreferences("bk_b4"+novelKey , MODE_PRIVATE);
      int intb4 = prefs.getInt("bks_b4"+novelKey, 0);
      String hints4 = prefs.getString("hints_b4"+novelKey, null);
      TextView bktxt4  = findViewById(R.id.bktxta4);
      bktxt4.setText("Page # " + intb4 + " " + hints4);
      String dt4 = prefs.getString("bkd_b4"+novelKey, null);
      TextView bkdtxt4  = findViewById(R.id.bkdtxta4);
      bkdtxt4.setText("Added : " + dt4);

      prefs = getSharedPreferences("bk_b5"+novelKey , MODE_PRIVATE);
      int intb5 = prefs.getInt("bks_b5"+novelKey, 0);
      String hints5 = prefs.getString("hints_b5"+novelKey, null);
      TextView bktxt5  = findViewById(R.id.bktxta5);
      bktxt5.setText("Page # " + intb5 + " " + hints5);
      String dt5 = prefs.getString("bkd_b5"+novelKey, null);
      TextView bkdtxt5  = findViewById(R.id.bkdtxta5);
      bkdtxt5.setText("Added : " + dt5);

      prefs = getSharedPreferences("bk_b6"+novelKey , MODE_PRIVATE);
      int intb6 = prefs.getInt("bks_b6"+novelKey, 0);
      String hints6 = prefs.getString("hints_b6"+novelKey, null);
      TextView bktxt6  = findViewById(R.id.bktxta6);
      bktxt6.setText("Page # " + intb6 + " " + hints6);
      String dt6 = prefs.getString("bkd_b6"+novelKey, null);
      TextView bkdtxt6  = findViewById(R.id.bkdtxta6);
      bkdtxt6.setText("Added : " + dt6);

      prefs = getSharedPreferences("bk_b7"+novelKey , MODE_PRIVATE);
      int intb7 = prefs.getInt("bks_b7"+novelKey, 0);
      String hints7 = prefs.getString("hints_b7"+novelKey, null);
      TextView bktxt7  = findViewById(R.id.bktxta7);
      bktxt7.setText("Page # " + intb7 + " " + hints7);
      String dt7 = prefs.getString("bkd_b7"+novelKey, null);
      TextView bkdtxt7  = findViewById(R.id.bkdtxta7);
      bkdtxt7.setText("Added : " + dt7);

      prefs = getSharedPreferences("bk_b8"+novelKey , MODE_PRIVATE);
      int intb8 = prefs.getInt("bks_b8"+novelKey, 0);
      String hints8 = prefs.getString("hints_b8"+novelKey, null);
      TextView bktxt8  = findViewById(R.id.bktxta8);
      bktxt8.setText("Page # " + intb8 + " " + hints8);
      String dt8 = prefs.getString("bkd_b8"+novelKey, null);
      TextView bkdtxt8  = findViewById(R.id.bkdtxta8);
      bkdtxt8.setText("Added : " + dt8);

      prefs = getSharedPreferences("bk_b9"+novelKey , MODE_PRIVATE);
      int intb9 = prefs.getInt("bks_b9"+novelKey, 0);
      String hints9 = prefs.getString("hints_b9"+novelKey, null);
      TextView bktxt9  = findViewById(R.id.bktxta9);
      bktxt9.setText("Page # " + intb9 + " " + hints9);
      String dt9 = prefs.getString("bkd_b9"+novelKey, null);
      TextView bkdtxt9  = findViewById(R.id.bkdtxta9);
      bkdtxt9.setText("Added : " + dt9);

      prefs = getSharedPreferences("bk_b10"+novelKey , MODE_PRIVATE);
      int intb10 = prefs.getInt("bks_b10"+novelKey, 0);
      String hints10 = prefs.getString("hints_b10"+novelKey, null);
      TextView bktxt10  = findViewById(R.id.bktxta10);
      bktxt10.setText("Page # " + intb10 + " " + hints10);
      String dt10 = prefs.getString("bkd_b10"+novelKey, null);
      TextView bkdtxt10  = findViewById(R.id.bkdtxta10);
      bkdtxt10.setText("Added : " + dt10);

      prefs = getSharedPreferences("bk_b11"+novelKey , MODE_PRIVATE);
      int intb11 = prefs.getInt("bks_b11"+novelKey, 0);
      String hints11 = prefs.getString("hints_b11"+novelKey, null);
      TextView bktxt11  = findViewById(R.id.bktxta11);
      bktxt11.setText("Page # " + intb11 + " " + hints11);
      String dt11 = prefs.getString("bkd_b11"+novelKey, null);
      TextView bkdtxt11 = findViewById(R.id.bkdtxta11);
      bkdtxt11.setText("Added : " + dt11);


      prefs = getSharedPreferences("bk_b12"+novelKey , MODE_PRIVATE);
      int intb12 = prefs.getInt("bks_b12"+novelKey, 0);
      String hints12 = prefs.getString("hints_b12"+novelKey, null);
      TextView bktxt12  = findViewById(R.id.bktxta12);
      bktxt12.setText("Page # " + intb12 + " " + hints12);
      String dt12 = prefs.getString("bkd_b12"+novelKey, null);
      TextView bkdtxt12  = findViewById(R.id.bkdtxta12);
      bkdtxt12.setText("Added : " + dt12);

      prefs = getSharedPreferences("bk_b13"+novelKey , MODE_PRIVATE);
      int intb13 = prefs.getInt("bks_b13"+novelKey, 0);
      String hints13 = prefs.getString("hints_b13"+novelKey, null);
      TextView bktxt13  = findViewById(R.id.bktxta13);
      bktxt13.setText("Page # " + intb13 + " " + hints13);
      String dt13 = prefs.getString("bkd_b13"+novelKey, null);
      TextView bkdtxt13  = findViewById(R.id.bkdtxta13);
      bkdtxt13.setText("Added : " + dt13);

      prefs = getSharedPreferences("bk_b14"+novelKey , MODE_PRIVATE);
      int intb14 = prefs.getInt("bks_b14"+novelKey, 0);
      String hints14 = prefs.getString("hints_b14"+novelKey, null);
      TextView bktxt14  = findViewById(R.id.bktxta14);
      bktxt14.setText("Page # " + intb14 + " " + hints14);
      String dt14 = prefs.getString("bkd_b14"+novelKey, null);
      TextView bkdtxt14  = findViewById(R.id.bkdtxta14);
      bkdtxt14.setText("Added : " + dt14);

      prefs = getSharedPreferences("bk_b15"+novelKey , MODE_PRIVATE);
      int intb15 = prefs.getInt("bks_b15"+novelKey, 0);
      String hints15 = prefs.getString("hints_b15"+novelKey, null);
      TextView bktxt15  = findViewById(R.id.bktxta15);
      bktxt15.setText("Page # " + intb15 + " " + hints15);
      String dt15 = prefs.getString("bkd_b15"+novelKey, null);
      TextView bkdtxt15  = findViewById(R.id.bkdtxta15);
      bkdtxt15.setText("Added : " + dt15);

      prefs = getSharedPreferences("bk_b16"+novelKey , MODE_PRIVATE);
      int intb16 = prefs.getInt("bks_b16"+novelKey, 0);
      String hints16 = prefs.getString("hints_b16"+novelKey, null);
      TextView bktxt16  = findViewById(R.id.bktxta16);
      bktxt16.setText("Page # " + intb16 + " " + hints16);
      String dt16 = prefs.getString("bkd_b16"+novelKey, null);
      TextView bkdtxt16  = findViewById(R.id.bkdtxta16);
      bkdtxt16.setText("Added : " + dt16);

      prefs = getSharedPreferences("bk_b17"+novelKey , MODE_PRIVATE);
      int intb17 = prefs.getInt("bks_b17"+novelKey, 0);
      String hints17 = prefs.getString("hints_b17"+novelKey, null);
      TextView bktxt17  = findViewById(R.id.bktxta17);
      bktxt17.setText("Page # " + intb17 + " " + hints17);
      String dt17 = prefs.getString("bkd_b17"+novelKey, null);
      TextView bkdtxt17  = findViewById(R.id.bkdtxta17);
      bkdtxt17.setText("Added : " + dt17);

      prefs = getSharedPreferences("bk_b18"+novelKey , MODE_PRIVATE);
      int intb18 = prefs.getInt("bks_b18"+novelKey, 0);
      String hints18 = prefs.getString("hints_b18"+novelKey, null);
      TextView bktxt18  = findViewById(R.id.bktxta18);
      bktxt18.setText("Page # " + intb18 + " " + hints18);
      String dt18 = prefs.getString("bkd_b18"+novelKey, null);
      TextView bkdtxt18  = findViewById(R.id.bkdtxta18);
      bkdtxt18.setText("Added : " + dt18);





      //show bookmarks card
      SharedPreferences slotPrefs;
      // A slot's pair of cards is shown only if its page key exists at all; the stored value is
      // not checked, so a slot saved with page 0 is still shown.
      slotPrefs = getSharedPreferences("bk_b1"+novelKey , MODE_PRIVATE);
      if (slotPrefs.contains("bks_b1"+novelKey)){
         CardView cardView = findViewById(R.id.abehayattext);
         CardView cardView2 = findViewById(R.id.abehayat);
         cardView.setVisibility(View.VISIBLE);
         cardView2.setVisibility(View.VISIBLE);
      }

      else

      {
         CardView cardView = findViewById(R.id.abehayattext);
         CardView cardView2 = findViewById(R.id.abehayat);
         cardView.setVisibility(View.GONE);
         cardView2.setVisibility(View.GONE);
      }

      slotPrefs = getSharedPreferences("bk_b2"+novelKey , MODE_PRIVATE);
      if (slotPrefs.contains("bks_b2"+novelKey)){
         CardView cardView = findViewById(R.id.abehayattext2);
         CardView cardView2 = findViewById(R.id.abehayat2);
         cardView.setVisibility(View.VISIBLE);
         cardView2.setVisibility(View.VISIBLE);
      }

      else

      {
         CardView cardView = findViewById(R.id.abehayattext2);
         CardView cardView2 = findViewById(R.id.abehayat2);
         cardView.setVisibility(View.GONE);
         cardView2.setVisibility(View.GONE);
      }

      slotPrefs = getSharedPreferences("bk_b3"+novelKey , MODE_PRIVATE);
      if (slotPrefs.contains("bks_b3"+novelKey)){
         CardView cardView = findViewById(R.id.abehayattext3);
         CardView cardView2 = findViewById(R.id.abehayat3);
         cardView.setVisibility(View.VISIBLE);
         cardView2.setVisibility(View.VISIBLE);
      }

      else

      {
         CardView cardView = findViewById(R.id.abehayattext3);
         CardView cardView2 = findViewById(R.id.abehayat3);
         cardView.setVisibility(View.GONE);
         cardView2.setVisibility(View.GONE);
      }

      slotPrefs = getSharedPreferences("bk_b4"+novelKey , MODE_PRIVATE);
      if (slotPrefs.contains("bks_b4"+novelKey)){
         CardView cardView = findViewById(R.id.abehayattext4);
         CardView cardView2 = findViewById(R.id.abehayat4);
         cardView.setVisibility(View.VISIBLE);
         cardView2.setVisibility(View.VISIBLE);
      }

      else

      {
         CardView cardView = findViewById(R.id.abehayattext4);
         CardView cardView2 = findViewById(R.id.abehayat4);
         cardView.setVisibility(View.GONE);
         cardView2.setVisibility(View.GONE);
      }

      slotPrefs = getSharedPreferences("bk_b5"+novelKey , MODE_PRIVATE);
      if (slotPrefs.contains("bks_b5"+novelKey)){
         CardView cardView = findViewById(R.id.abehayattext5);
         CardView cardView2 = findViewById(R.id.abehayat5);
         cardView.setVisibility(View.VISIBLE);
         cardView2.setVisibility(View.VISIBLE);
      }

      else

      {
         CardView cardView = findViewById(R.id.abehayattext5);
         CardView cardView2 = findViewById(R.id.abehayat5);
         cardView.setVisibility(View.GONE);
         cardView2.setVisibility(View.GONE);
      }


      slotPrefs = getSharedPreferences("bk_b6"+novelKey , MODE_PRIVATE);
      if (slotPrefs.contains("bks_b6"+novelKey)){
         CardView cardView = findViewById(R.id.abehayattext6);
         CardView cardView2 = findViewById(R.id.abehayat6);
         cardView.setVisibility(View.VISIBLE);
         cardView2.setVisibility(View.VISIBLE);
      }

      else

      {
         CardView cardView = findViewById(R.id.abehayattext6);
         CardView cardView2 = findViewById(R.id.abehayat6);
         cardView.setVisibility(View.GONE);
         cardView2.setVisibility(View.GONE);
      }

      slotPrefs = getSharedPreferences("bk_b7"+novelKey , MODE_PRIVATE);
      if (slotPrefs.contains("bks_b7"+novelKey)){
         CardView cardView = findViewById(R.id.abehayattext7);
         CardView cardView2 = findViewById(R.id.abehayat7);
         cardView.setVisibility(View.VISIBLE);
         cardView2.setVisibility(View.VISIBLE);
      }

      else

      {
         CardView cardView = findViewById(R.id.abehayattext7);
         CardView cardView2 = findViewById(R.id.abehayat7);
         cardView.setVisibility(View.GONE);
         cardView2.setVisibility(View.GONE);
      }

      slotPrefs = getSharedPreferences("bk_b8"+novelKey , MODE_PRIVATE);
      if (slotPrefs.contains("bks_b8"+novelKey)){
         CardView cardView = findViewById(R.id.abehayattext8);
         CardView cardView2 = findViewById(R.id.abehayat8);
         cardView.setVisibility(View.VISIBLE);
         cardView2.setVisibility(View.VISIBLE);
      }

      else

      {
         CardView cardView = findViewById(R.id.abehayattext8);
         CardView cardView2 = findViewById(R.id.abehayat8);
         cardView.setVisibility(View.GONE);
         cardView2.setVisibility(View.GONE);
      }

      slotPrefs = getSharedPreferences("bk_b9"+novelKey , MODE_PRIVATE);
      if (slotPrefs.contains("bks_b9"+novelKey)){
         CardView cardView = findViewById(R.id.abehayattext9);
         CardView cardView2 = findViewById(R.id.abehayat9);
         cardView.setVisibility(View.VISIBLE);
         cardView2.setVisibility(View.VISIBLE);
      }

      else

      {
         CardView cardView = findViewById(R.id.abehayattext9);
         CardView cardView2 = findViewById(R.id.abehayat9);
         cardView.setVisibility(View.GONE);
         cardView2.setVisibility(View.GONE);
      }

      slotPrefs = getSharedPreferences("bk_b10"+novelKey , MODE_PRIVATE);
      if (slotPrefs.contains("bks_b10"+novelKey)){
         CardView cardView = findViewById(R.id.abehayattext10);
         CardView cardView2 = findViewById(R.id.abehayat10);
         cardView.setVisibility(View.VISIBLE);
         cardView2.setVisibility(View.VISIBLE);
      }

      else

      {
         CardView cardView = findViewById(R.id.abehayattext10);
         CardView cardView2 = findViewById(R.id.abehayat10);
         cardView.setVisibility(View.GONE);
         cardView2.setVisibility(View.GONE);
      }

      slotPrefs = getSharedPreferences("bk_b11"+novelKey , MODE_PRIVATE);
      if (slotPrefs.contains("bks_b11"+novelKey)){
         CardView cardView = findViewById(R.id.abehayattext11);
         CardView cardView2 = findViewById(R.id.abehayat11);
         cardView.setVisibility(View.VISIBLE);
         cardView2.setVisibility(View.VISIBLE);
      }

      else

      {
         CardView cardView = findViewById(R.id.abehayattext11);
         CardView cardView2 = findViewById(R.id.abehayat11);
         cardView.setVisibility(View.GONE);
         cardView2.setVisibility(View.GONE);
      }

      slotPrefs = getSharedPreferences("bk_b12"+novelKey , MODE_PRIVATE);
      if (slotPrefs.contains("bks_b12"+novelKey)){
         CardView cardView = findViewById(R.id.abehayattext12);
         CardView cardView2 = findViewById(R.id.abehayat12);
         cardView.setVisibility(View.VISIBLE);
         cardView2.setVisibility(View.VISIBLE);
      }

      else

      {
         CardView cardView = findViewById(R.id.abehayattext12);
         CardView cardView2 = findViewById(R.id.abehayat12);
         cardView.setVisibility(View.GONE);
         cardView2.setVisibility(View.GONE);
      }


      slotPrefs = getSharedPreferences("bk_b13"+novelKey , MODE_PRIVATE);
      if (slotPrefs.contains("bks_b13"+novelKey)){
         CardView cardView = findViewById(R.id.abehayattext13);
         CardView cardView2 = findViewById(R.id.abehayat13);
         cardView.setVisibility(View.VISIBLE);
         cardView2.setVisibility(View.VISIBLE);
      }

      else

      {
         CardView cardView = findViewById(R.id.abehayattext13);
         CardView cardView2 = findViewById(R.id.abehayat13);
         cardView.setVisibility(View.GONE);
         cardView2.setVisibility(View.GONE);
      }


      slotPrefs = getSharedPreferences("bk_b14"+novelKey , MODE_PRIVATE);
      if (slotPrefs.contains("bks_b14"+novelKey)){
         CardView cardView = findViewById(R.id.abehayattext14);
         CardView cardView2 = findViewById(R.id.abehayat14);
         cardView.setVisibility(View.VISIBLE);
         cardView2.setVisibility(View.VISIBLE);
      }

      else

      {
         CardView cardView = findViewById(R.id.abehayattext14);
         CardView cardView2 = findViewById(R.id.abehayat14);
         cardView.setVisibility(View.GONE);
         cardView2.setVisibility(View.GONE);
      }




      slotPrefs = getSharedPreferences("bk_b15"+novelKey , MODE_PRIVATE);
      if (slotPrefs.contains("bks_b15"+novelKey)){
         CardView cardView = findViewById(R.id.abehayattext15);
         CardView cardView2 = findViewById(R.id.abehayat15);
         cardView.setVisibility(View.VISIBLE);
         cardView2.setVisibility(View.VISIBLE);
      }

      else

      {
         CardView cardView = findViewById(R.id.abehayattext15);
         CardView cardView2 = findViewById(R.id.abehayat15);
         cardView.setVisibility(View.GONE);
         cardView2.setVisibility(View.GONE);
      }


      slotPrefs = getSharedPreferences("bk_b16"+novelKey , MODE_PRIVATE);
      if (slotPrefs.contains("bks_b16"+novelKey)){
         CardView cardView = findViewById(R.id.abehayattext16);
         CardView cardView2 = findViewById(R.id.abehayat16);
         cardView.setVisibility(View.VISIBLE);
         cardView2.setVisibility(View.VISIBLE);
      }

      else

      {
         CardView cardView = findViewById(R.id.abehayattext16);
         CardView cardView2 = findViewById(R.id.abehayat16);
         cardView.setVisibility(View.GONE);
         cardView2.setVisibility(View.GONE);
      }



      slotPrefs = getSharedPreferences("bk_b17"+novelKey , MODE_PRIVATE);
      if (slotPrefs.contains("bks_b17"+novelKey)){
         CardView cardView = findViewById(R.id.abehayattext17);
         CardView cardView2 = findViewById(R.id.abehayat17);
         cardView.setVisibility(View.VISIBLE);
         cardView2.setVisibility(View.VISIBLE);
      }

      else

      {
         CardView cardView = findViewById(R.id.abehayattext17);
         CardView cardView2 = findViewById(R.id.abehayat17);
         cardView.setVisibility(View.GONE);
         cardView2.setVisibility(View.GONE);
      }


      slotPrefs = getSharedPreferences("bk_b18"+novelKey , MODE_PRIVATE);
      if (slotPrefs.contains("bks_b18"+novelKey)){
         CardView cardView = findViewById(R.id.abehayattext18);
         CardView cardView2 = findViewById(R.id.abehayat18);
         cardView.setVisibility(View.VISIBLE);
         cardView2.setVisibility(View.VISIBLE);
      }

      else

      {
         CardView cardView = findViewById(R.id.abehayattext18);
         CardView cardView2 = findViewById(R.id.abehayat18);
         cardView.setVisibility(View.GONE);
         cardView2.setVisibility(View.GONE);
      }



      // Opens the same 18 slot files again to decide between the slot list and the empty-state
      // message.
      SharedPreferences prefs1 = getSharedPreferences("bk_b1"+novelKey , MODE_PRIVATE);
      SharedPreferences prefs2 = getSharedPreferences("bk_b2"+novelKey , MODE_PRIVATE);
      SharedPreferences prefs3 = getSharedPreferences("bk_b3"+novelKey , MODE_PRIVATE);
      SharedPreferences prefs4 = getSharedPreferences("bk_b4"+novelKey , MODE_PRIVATE);
      SharedPreferences prefs5 = getSharedPreferences("bk_b5"+novelKey , MODE_PRIVATE);
      SharedPreferences prefs6 = getSharedPreferences("bk_b6"+novelKey , MODE_PRIVATE);
      SharedPreferences prefs7 = getSharedPreferences("bk_b7"+novelKey , MODE_PRIVATE);
      SharedPreferences prefs8 = getSharedPreferences("bk_b8"+novelKey , MODE_PRIVATE);
      SharedPreferences prefs9 = getSharedPreferences("bk_b9"+novelKey , MODE_PRIVATE);
      SharedPreferences prefs10 = getSharedPreferences("bk_b10"+novelKey , MODE_PRIVATE);
      SharedPreferences prefs11 = getSharedPreferences("bk_b11"+novelKey , MODE_PRIVATE);
      SharedPreferences prefs12 = getSharedPreferences("bk_b12"+novelKey , MODE_PRIVATE);
      SharedPreferences prefs13 = getSharedPreferences("bk_b13"+novelKey , MODE_PRIVATE);
      SharedPreferences prefs14 = getSharedPreferences("bk_b14"+novelKey , MODE_PRIVATE);
      SharedPreferences prefs15 = getSharedPreferences("bk_b15"+novelKey , MODE_PRIVATE);
      SharedPreferences prefs16 = getSharedPreferences("bk_b16"+novelKey , MODE_PRIVATE);
      SharedPreferences prefs17 = getSharedPreferences("bk_b17"+novelKey , MODE_PRIVATE);
      SharedPreferences prefs18 = getSharedPreferences("bk_b18"+novelKey , MODE_PRIVATE);

      // The OR stops at the first slot whose page key exists. If any slot is saved, the message
      // and image are hidden; if none is, they are shown.
      if (prefs1.contains("bks_b1"+novelKey) || prefs2.contains("bks_b2"+novelKey) || prefs3.contains("bks_b3"+novelKey) || prefs4.contains("bks_b4"+novelKey) || prefs5.contains("bks_b5"+novelKey) || prefs6.contains("bks_b6"+novelKey) || prefs7.contains("bks_b7"+novelKey) || prefs8.contains("bks_b8"+novelKey) || prefs9.contains("bks_b9"+novelKey) || prefs10.contains("bks_b10"+novelKey) || prefs11.contains("bks_b11"+novelKey) || prefs12.contains("bks_b12"+novelKey)|| prefs13.contains("bks_b13"+novelKey)|| prefs14.contains("bks_b14"+novelKey)|| prefs15.contains("bks_b15"+novelKey)|| prefs16.contains("bks_b16"+novelKey)|| prefs17.contains("bks_b17"+novelKey)|| prefs18.contains("bks_b18"+novelKey)){

         messageView = findViewById(R.id.nobookmarks);
         messageView.setVisibility(View.GONE);
         ImageView nobookmarksimage  = findViewById(R.id.nobookmarksimage);
         nobookmarksimage.setVisibility(View.GONE);

      } else {

         ImageView nobookmarksimage  = findViewById(R.id.nobookmarksimage);
         nobookmarksimage.setVisibility(View.VISIBLE);
         messageView = findViewById(R.id.nobookmarks);
         // The \n splits the message into two lines.
         messageView.setText("No Bookmarks\nfound...!");
         messageView.setVisibility(View.VISIBLE);
      }


   }


   // Function to display a centered Toast
   public final void showToast() {
      // Cancels any toast still on screen, so a new message replaces the old one instead of
      // queuing behind it. Both branches then build the same text with a centre AlignmentSpan and
      // show it for LENGTH_LONG.
      if (toast != null) {
         toast.cancel();
         SpannableString centeredText = new SpannableString(toastMessage);
         centeredText.setSpan(
                 new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER),
                 0,
                 toastMessage.length() - 1,
                 Spanned.SPAN_INCLUSIVE_INCLUSIVE
         );
         // Uses the application context, so the toast does not hold a reference to this activity.
         toast = Toast.makeText(getApplicationContext(), centeredText, Toast.LENGTH_LONG);
         toast.show();

      } else {
         SpannableString centeredText = new SpannableString(toastMessage);
         centeredText.setSpan(
                 new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER),
                 0,
                 toastMessage.length() - 1,
                 Spanned.SPAN_INCLUSIVE_INCLUSIVE
         );
         toast = Toast.makeText(getApplicationContext(), centeredText, Toast.LENGTH_LONG);
         toast.show();
      }
   }


   /**
    * Calls onStart again so adsEnabled is re-read from "adson" after onStop cleared it. Then, when
    * interstitialAd is null, as it always is after onStart finds ads off, setupViews rebuilds the
    * list and listeners. On first launch this follows onCreate's own setupViews call, so the list
    * is loaded a second time.
    */
   @Override
   public final void onResume() {
      super.onResume();
      onStart();
      if (interstitialAd == null){
         setupViews();
      }
   }



   /**
    * The "adsareon" key in "adson" switches ads on. When it is absent, any held interstitial is
    * dropped and ads are off, which also makes onResume re-run setupViews.
    */
   @Override
   public final void onStart() {
      super.onStart();


      prefs = getSharedPreferences("adson",MODE_PRIVATE);


      if (prefs.contains("adsareon")){

         adsEnabled = true;
      }
      else

      {
         interstitialAd = null;
         adsEnabled = false;
      }


   }

   /**
    * Clears the ads flag so that a setupViews run before the next onStart does not request an
    * interstitial; onStart or onResume sets it again.
    */
   @Override
   public final void onStop() {
      super.onStop();


      adsEnabled = false;

   }






}
