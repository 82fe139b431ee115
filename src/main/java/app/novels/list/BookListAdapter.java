/*
 * Backs a list of books with an unfiltered copy and a filtered list; filter narrows the filtered
 * list and shows an empty-state card when nothing matches, and getCount, getItem and getView read
 * from it. Nearly all state lives in SharedPreferences. The language and night flags choose the
 * layout and text, and per-book files mark favourites, downloads and the saved page. A click
 * copies the chosen book's fields into shared files and then asks the hosting drawer activity to
 * open the reader, so the context passed in must be that drawer activity.
 */
package app.novels.list;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.areej.shah.urdu.novels.offline.R;
import com.squareup.picasso.Picasso;


import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;


import syradex.com.gradle7.drawer.drawer;

public final class BookListAdapter extends BaseAdapter {
    public Context context;
    public CardView emptyCard;
    public LayoutInflater inflater;
    /**
     * The constructor copies the caller's list here, so later changes to the caller's list are not
     * seen, and filter always starts from this full set.
     */
    public ArrayList<BookItem> items;
    /**
     * getCount, getItem and getView all index into this list, so a position is a position in the
     * filtered view.
     */
    public ArrayList<BookItem> filteredItems;

    public BookListAdapter(Context context, List<BookItem> items, CardView emptyCard) {
        this.context = context;
        this.items = new ArrayList<>(items);
        this.filteredItems = new ArrayList<>(this.items);
        this.inflater = LayoutInflater.from(context);
        this.emptyCard = emptyCard;

        // When the stored recent id matches a book, that book's size is saved under size_recent if
        // it differs from the stored one; if several items share that id, each writes in turn, and
        // the last match's size is kept.
        for (BookItem item : items) {
            String recentId = context.getSharedPreferences("dlnk_recent", Context.MODE_PRIVATE).getString("dlnk_recent", null);
            if (Objects.equals(recentId, item.id)) {

                String recentSize = context.getSharedPreferences("size_recent", Context.MODE_PRIVATE).getString("size_recent", null);
                if (!Objects.equals(recentSize, item.size)) {
                    SharedPreferences recentSizePrefs = context.getSharedPreferences("size_recent", Context.MODE_PRIVATE);
                    SharedPreferences.Editor recentSizeEditor = recentSizePrefs.edit();
                    recentSizeEditor.putString("size_recent", item.size);
                    recentSizeEditor.apply();
                }


            }
        }
    }

    /**
     * Matches a case-insensitive substring against name, description, nameUrdu and
     * descriptionUrdu, lowercasing both query and fields in the default locale. An empty query
     * restores every item; for example, the query Love keeps any book whose fields contain love in
     * any case.
     */
    public final void filter(String query) {
        query = query.toLowerCase(Locale.getDefault());
        filteredItems.clear();
        if (query.isEmpty()) {
            filteredItems.addAll(items);
        } else {
            for (BookItem item : items) {
                if (item.name.toLowerCase(Locale.getDefault()).contains(query) || item.description.toLowerCase(Locale.getDefault()).contains(query)
                        || item.nameUrdu.toLowerCase(Locale.getDefault()).contains(query) || item.descriptionUrdu.toLowerCase(Locale.getDefault()).contains(query)) {
                    filteredItems.add(item);
                }
            }
        }
        // The list is refreshed before the empty card is toggled, and the card is visible only
        // when no item matched.
        notifyDataSetChanged();
        emptyCard.setVisibility(filteredItems.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public final int getCount() {
        return filteredItems.size();
    }

    @Override
    public final Object getItem(int position) {
        return filteredItems.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Returns positions, not book ids, so a row's id changes whenever filtering moves it.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // The layout is chosen only when a new row is inflated: savefor_night_eng picks a night
        // variant and the ur flag an ur variant, giving four layouts. A recycled row keeps the
        // layout it was created with.
        if (convertView == null) {
            convertView = context.getSharedPreferences("night_eng", Context.MODE_PRIVATE).contains("savefor_night_eng") ?
                    context.getSharedPreferences("ur", Context.MODE_PRIVATE).contains("ur") ? inflater.inflate(R.layout.custom_list_item_nightur, parent, false)
                            : inflater.inflate(R.layout.custom_list_item_night, parent, false) :
                    context.getSharedPreferences("ur", Context.MODE_PRIVATE).contains("ur") ? inflater.inflate(R.layout.custom_list_itemur, parent, false)
                            : inflater.inflate(R.layout.custom_list_item, parent, false);


            holder = new ViewHolder();
            holder.title = convertView.findViewById(R.id.textView);
            holder.thumbnail = convertView.findViewById(R.id.imageView);
            holder.subtitle = convertView.findViewById(R.id.textView2);
            holder.statusIcon = convertView.findViewById(R.id.imageView2);
            holder.favoriteIcon = convertView.findViewById(R.id.favlove);
            convertView.setTag(holder);
        } else {
            // Recycled rows carry the ViewHolder set as their tag above, so the view lookups run
            // once per inflated view.
            holder = (ViewHolder) convertView.getTag();
        }

        BookItem item = filteredItems.get(position);
        // The text language is read again on every bind, unlike the layout choice.
        if (context.getSharedPreferences("ur", Context.MODE_PRIVATE).contains("ur")) {
            holder.title.setText(item.nameUrdu);
            holder.subtitle.setText(item.descriptionUrdu);
        } else {
            holder.title.setText(item.name);
            holder.subtitle.setText(item.description);
        }

        // Picasso loads item.icon into the thumbnail; binding the same view to another row
        // replaces any request still pending for it.
        Picasso.get().load(item.icon).into(holder.thumbnail);

        // A new listener is attached on every bind and captures this row's item, so a recycled
        // view opens the book it currently shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {

                // Each field of the clicked book goes to its own preferences file under a key of
                // the same name. apply writes to disk in the background, but readers in this
                // process see the new values at once.
                String nameString = item.name;
                SharedPreferences novName  = context.getSharedPreferences("name", Context.MODE_PRIVATE);
                SharedPreferences.Editor myEditor = novName.edit();
                myEditor.putString("name", nameString);
                myEditor.apply();

                String nameurString = item.nameUrdu;
                SharedPreferences novNameur  = context.getSharedPreferences("nameur", Context.MODE_PRIVATE);
                SharedPreferences.Editor myEditor2 = novNameur.edit();
                myEditor2.putString("nameur", nameurString);
                myEditor2.apply();

                String xx1String = item.id;
                SharedPreferences xx1  = context.getSharedPreferences("xx1", Context.MODE_PRIVATE);
                SharedPreferences.Editor myEditor3 = xx1.edit();
                myEditor3.putString("xx1", xx1String);
                myEditor3.apply();

                String sizeString = item.size;
                SharedPreferences size  = context.getSharedPreferences("size", Context.MODE_PRIVATE);
                SharedPreferences.Editor myEditor5 = size.edit();
                myEditor5.putString("size", sizeString);
                myEditor5.apply();

                String descriptionString = item.description;
                SharedPreferences description  = context.getSharedPreferences("description", Context.MODE_PRIVATE);
                SharedPreferences.Editor myEditor6 = description.edit();
                myEditor6.putString("description", descriptionString);
                myEditor6.apply();

                String descriptionurString = item.descriptionUrdu;
                SharedPreferences descriptionur  = context.getSharedPreferences("descriptionur", Context.MODE_PRIVATE);
                SharedPreferences.Editor myEditor7 = descriptionur.edit();
                myEditor7.putString("descriptionur", descriptionurString);
                myEditor7.apply();

                String colorString = item.color;
                SharedPreferences color  = context.getSharedPreferences("color", Context.MODE_PRIVATE);
                SharedPreferences.Editor myEditor8 = color.edit();
                myEditor8.putString("color", colorString);
                myEditor8.apply();

                String iconString = item.icon;
                SharedPreferences icon  = context.getSharedPreferences("icon", Context.MODE_PRIVATE);
                SharedPreferences.Editor myEditor9 = icon.edit();
                myEditor9.putString("icon", iconString);
                myEditor9.apply();

                // Clears the nighttemp and daytemp keys each time a book is opened.
                SharedPreferences nightTempPrefs = context.getSharedPreferences("nighttemp", Context.MODE_PRIVATE);
                SharedPreferences.Editor nightTempEditor = nightTempPrefs.edit();
                nightTempEditor.remove("nighttemp");
                nightTempEditor.apply();

                SharedPreferences dayTempPrefs = context.getSharedPreferences("daytemp", Context.MODE_PRIVATE);
                SharedPreferences.Editor dayTempEditor = dayTempPrefs.edit();
                dayTempEditor.remove("daytemp");
                dayTempEditor.apply();

                // For a downloaded book, mainreadingstring is set to an empty string; otherwise
                // both mainreading keys are removed. Either way the edit is applied before the
                // drawer activity's openReader runs.
                SharedPreferences prefs2 = context.getSharedPreferences("savenovel" + item.id, Context.MODE_PRIVATE);
                SharedPreferences.Editor myValuesEditor12;
                if (prefs2.contains("savefornovel" + item.id)) {

                    myValuesEditor12 = context.getSharedPreferences("mainreading", Context.MODE_PRIVATE).edit();
                    String gg = "mainreadingstring";
                    myValuesEditor12.putString(gg, "");
                } else {
                    myValuesEditor12 = context.getSharedPreferences("mainreading", Context.MODE_PRIVATE).edit();
                    myValuesEditor12.remove("mainreading");
                    myValuesEditor12.remove("mainreadingstring");
                }
                myValuesEditor12.apply();

                ((drawer) context).openReader();
            }
        });

        //FavLiked
        SharedPreferences prefs = context.getSharedPreferences("fav" + item.id, Context.MODE_PRIVATE);
        // A book is a favourite when the file fav<id> contains the key fav<id>; for example, key
        // fav42 in file fav42.
        if (prefs.contains("fav" + item.id)) {
            holder.favoriteIcon.setBackgroundResource(R.drawable.love);
        } else {
            holder.favoriteIcon.setBackgroundResource(R.drawable.empty);
        }

        //Download Status
        SharedPreferences prefs1 = context.getSharedPreferences("savenovel" + item.id, Context.MODE_PRIVATE);
        // A book counts as downloaded when the file savenovel<id> contains savefornovel<id>.
        // downloadText is looked up on each bind because the holder does not fill it at creation.
        if (prefs1.contains("savefornovel" + item.id)) {
            // Novel is downloaded
            SharedPreferences pagePrefs = context.getSharedPreferences("sharefile" + item.id, Context.MODE_PRIVATE);
            // The saved page in sharefile<id> is shown one higher: a stored 4 reads as page 5, and
            // a missing value shows page 1.
            String currentPageNo = String.valueOf(pagePrefs.getInt("intkey" + item.id, 0) + 1);
            holder.downloadText = convertView.findViewById(R.id.downloadtext_a);
            holder.statusIcon.setBackgroundResource(R.drawable.empty);
            // The ur flag picks between the escaped string and the English label.
            holder.downloadText.setText((context.getSharedPreferences("ur", Context.MODE_PRIVATE).contains("ur") ?
                    "\u067e\u0691\u06be\u0627\u0626\u06cc \u062c\u0627\u0631\u06cc \u06c1\u06d2 \u0635\u0641\u062d\u06c1  # " + currentPageNo : "Resume read from page # " + currentPageNo));
        } else {
            holder.downloadText = convertView.findViewById(R.id.downloadtext_a);
            // For a book that is not downloaded, the download icon replaces the empty background.
            holder.statusIcon.setBackgroundResource(R.drawable.dnlod);
            holder.downloadText.setText((context.getSharedPreferences("ur", Context.MODE_PRIVATE).contains("ur") ? "\u0688\u0627\u0651\u0626\u0648\u0646 \u0644\u0648\u0688 \u06a9\u0631\u06cc\u06ba \u0627\u0648\u0631 \u0627\u0653\u0641 \u0644\u0627\u0626\u0646 \u067e\u0691\u06be\u06cc\u06ba" : "Download and Read Offline"));
        }

        return convertView;


    }

    /**
     * Caches the row's child views found at inflation; downloadText is filled during binding
     * instead.
     */
    public static final class ViewHolder {
        public TextView downloadText;
        public TextView title;
        public ImageView thumbnail;
        public TextView subtitle;
        public ImageView statusIcon;
        public ImageView favoriteIcon;
    }
}
