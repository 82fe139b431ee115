/*
 * Lists the books of the category last chosen in CategoryAdapter, read from key cats in the cat
 * preference file when the adapter is built, with a text filter over English and Urdu titles and
 * descriptions. Each row is inflated in a night or day, Urdu or English layout. It shows the
 * cover, a favourite marker, and either a resume-from-page note for downloaded books or a download
 * prompt. A tap copies the book's fields into single-key preference files and resets reading state
 * depending on whether the book is downloaded. It then hands off to the hosting catnovelslist
 * activity through openReadingScreen.
 */
package app.novels.list;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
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

import syradex.com.gradle7.drawer.catnovelslist;

public final class NovelAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<BookItem> allItems;
    public ArrayList<BookItem> shownItems;
    public LayoutInflater inflater;
    public CardView emptyView;

    public NovelAdapter(Context context, List<BookItem> items, CardView emptyView) {
        this.context = context;
        allItems = new ArrayList<>();

        // A missing key yields an empty string, which matches only books whose category is empty.
        // Category matching here is exact and case-sensitive, unlike the search filter.
        String selectedCategory = context.getSharedPreferences("cat", Context.MODE_PRIVATE).getString("cats", "");
        for (BookItem item : items) {
            if (item.category.equals(selectedCategory)) {
                allItems.add(item);
            }
        }

        // A separate copy, so filter can rebuild shownItems from allItems.
        shownItems = new ArrayList<>(allItems);
        inflater = LayoutInflater.from(context);
        this.emptyView = emptyView;
    }

    public void filter(String text) {
        String query = text.toLowerCase(Locale.getDefault());
        shownItems.clear();
        // An empty query restores all books of the category. Otherwise a book stays if any of its
        // four text fields contains the query, with both sides lower-cased using the device
        // locale.
        if (query.isEmpty()) {
            shownItems.addAll(allItems);
        } else {
            for (BookItem item : allItems) {
                if (item.name.toLowerCase(Locale.getDefault()).contains(query)
                        || item.description.toLowerCase(Locale.getDefault()).contains(query)
                        || item.nameUrdu.toLowerCase(Locale.getDefault()).contains(query)
                        || item.descriptionUrdu.toLowerCase(Locale.getDefault()).contains(query)) {
                    shownItems.add(item);
                }
            }
        }
        notifyDataSetChanged();
        emptyView.setVisibility(shownItems.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getCount() {
        return shownItems.size();
    }

    @Override
    public Object getItem(int position) {
        return shownItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift after filtering.
        return position;
    }

    public static final class NovelHolder {
        public ImageView image;
        public ImageView favIcon;
        public ImageView downloadIcon;
        public TextView title;
        public TextView subtitle;
        public TextView downloadText;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        NovelHolder holder;
        // The layout is picked once per inflated row from the night and Urdu flags, and recycled
        // rows keep theirs. Each of the four layouts must supply every view id looked up below,
        // including downloadtext_a.
        if (convertView == null) {
            if (context.getSharedPreferences("night_eng", Context.MODE_PRIVATE).contains("savefor_night_eng")) {
                if (context.getSharedPreferences("ur", Context.MODE_PRIVATE).contains("ur")) {
                    convertView = inflater.inflate(R.layout.custom_list_item_nightur, parent, false);
                } else {
                    convertView = inflater.inflate(R.layout.custom_list_item_night, parent, false);
                }
            } else {
                if (context.getSharedPreferences("ur", Context.MODE_PRIVATE).contains("ur")) {
                    convertView = inflater.inflate(R.layout.custom_list_itemur, parent, false);
                } else {
                    convertView = inflater.inflate(R.layout.custom_list_item, parent, false);
                }
            }

            // The holder caches these lookups for recycled rows. downloadText is not cached here;
            // it is looked up again on every bind further down.
            holder = new NovelHolder();
            holder.title = convertView.findViewById(R.id.textView);
            holder.image = convertView.findViewById(R.id.imageView);
            holder.subtitle = convertView.findViewById(R.id.textView2);
            holder.downloadIcon = convertView.findViewById(R.id.imageView2);
            holder.favIcon = convertView.findViewById(R.id.favlove);
            convertView.setTag(holder);
        } else {
            holder = (NovelHolder) convertView.getTag();
        }

        BookItem item = shownItems.get(index);

        // The text language is chosen on every bind, independently of the layout the row was
        // inflated with.
        if (context.getSharedPreferences("ur", Context.MODE_PRIVATE).contains("ur")) {
            holder.title.setText(item.nameUrdu);
            holder.subtitle.setText(item.descriptionUrdu);
        } else {
            holder.title.setText(item.name);
            holder.subtitle.setText(item.description);
        }

        Picasso.get().load(item.icon).into(holder.image);

        // The listener captures this bind's item. Setting a new listener on each bind replaces the
        // one left from the row's previous item.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // These are the same single-key files the bookmark list writes, so either list
                // leaves the selected book's fields in the same places.
                Editor editor11 = context.getSharedPreferences("name", Context.MODE_PRIVATE).edit();
                editor11.putString("name", item.name);
                editor11.apply();
                Editor editor2 = context.getSharedPreferences("nameur", Context.MODE_PRIVATE).edit();
                editor2.putString("nameur", item.nameUrdu);
                editor2.apply();
                Editor editor3 = context.getSharedPreferences("xx1", Context.MODE_PRIVATE).edit();
                editor3.putString("xx1", item.id);
                editor3.apply();
                Editor editor4 = context.getSharedPreferences("size", Context.MODE_PRIVATE).edit();
                editor4.putString("size", item.size);
                editor4.apply();
                Editor editor6 = context.getSharedPreferences("description", Context.MODE_PRIVATE).edit();
                editor6.putString("description", item.description);
                editor6.apply();
                Editor editor7 = context.getSharedPreferences("descriptionur", Context.MODE_PRIVATE).edit();
                editor7.putString("descriptionur", item.descriptionUrdu);
                editor7.apply();
                Editor editor8 = context.getSharedPreferences("color", Context.MODE_PRIVATE).edit();
                editor8.putString("color", item.color);
                editor8.apply();
                Editor editor9 = context.getSharedPreferences("icon", Context.MODE_PRIVATE).edit();
                editor9.putString("icon", item.icon);
                editor9.apply();

                // nighttemp and daytemp are removed on every tap, whether or not the book is
                // downloaded.
                Editor editor10 = context.getSharedPreferences("nighttemp", Context.MODE_PRIVATE).edit();
                editor10.remove("nighttemp");
                editor10.apply();

                Editor editor12 = context.getSharedPreferences("daytemp", Context.MODE_PRIVATE).edit();
                editor12.remove("daytemp");
                editor12.apply();

                // Downloaded novels keep the reading entry, others have it cleared
                SharedPreferences sharedPreferences1 = context.getSharedPreferences("savenovel" + item.id, Context.MODE_PRIVATE);
                // For a downloaded book, mainreadingstring is set to an empty string and key
                // mainreading is left untouched. Otherwise, both keys are removed.
                if (sharedPreferences1.contains("savefornovel" + item.id)) {
                    Editor editor13 = context.getSharedPreferences("mainreading", Context.MODE_PRIVATE).edit();
                    editor13.putString("mainreadingstring", "");
                    editor13.apply();
                } else {
                    Editor editor13 = context.getSharedPreferences("mainreading", Context.MODE_PRIVATE).edit();
                    editor13.remove("mainreading");
                    editor13.remove("mainreadingstring");
                    editor13.apply();
                }

                // The context must be a catnovelslist activity. The apply calls above have already
                // updated the in-memory values that openReadingScreen can read.
                catnovelslist activity2 = (catnovelslist) context;
                activity2.openReadingScreen();
            }
        });

        // Favourite state is kept in file fav plus id, under key fav plus id, and only the key's
        // presence matters. Both branches set the marker, so a recycled row never keeps the
        // previous book's marker.
        SharedPreferences sharedPreferences2 = context.getSharedPreferences("fav" + item.id, Context.MODE_PRIVATE);
        if (sharedPreferences2.contains("fav" + item.id)) {
            holder.favIcon.setBackgroundResource(R.drawable.love);
        } else {
            holder.favIcon.setBackgroundResource(R.drawable.empty);
        }

        SharedPreferences sharedPreferences3 = context.getSharedPreferences("savenovel" + item.id, Context.MODE_PRIVATE);
        if (sharedPreferences3.contains("savefornovel" + item.id)) {
            // One is added to the stored intkey value, so a stored 4 shows page # 5. A book with
            // no stored value defaults to 0 and shows page # 1.
            int page = context.getSharedPreferences("sharefile" + item.id, Context.MODE_PRIVATE).getInt("intkey" + item.id, 0) + 1;
            // This view is looked up on every bind in both branches, rather than cached with the
            // other holder views.
            holder.downloadText = convertView.findViewById(R.id.downloadtext_a);
            // Saved books get a blank download icon and other books get the download drawable, so
            // a recycled row is always reset.
            holder.downloadIcon.setBackgroundResource(R.drawable.empty);
            if (context.getSharedPreferences("ur", Context.MODE_PRIVATE).contains("ur")) {
                holder.downloadText.setText("\u067e\u0691\u06be\u0627\u0626\u06cc \u062c\u0627\u0631\u06cc \u06c1\u06d2 \u0635\u0641\u062d\u06c1  # " + page);
            } else {
                holder.downloadText.setText("Resume read from page # " + page);
            }
        } else {
            holder.downloadText = convertView.findViewById(R.id.downloadtext_a);
            holder.downloadIcon.setBackgroundResource(R.drawable.dnlod);
            // The prompt is in Urdu when the Urdu flag is set, matching the title language chosen
            // above.
            if (context.getSharedPreferences("ur", Context.MODE_PRIVATE).contains("ur")) {
                holder.downloadText.setText("\u0688\u0627\u0651\u0626\u0648\u0646 \u0644\u0648\u0688 \u06a9\u0631\u06cc\u06ba \u0627\u0648\u0631 \u0627\u0653\u0641 \u0644\u0627\u0626\u0646 \u067e\u0691\u06be\u06cc\u06ba");
            } else {
                holder.downloadText.setText("Download and Read Offline");
            }
        }

        return convertView;
    }
}
