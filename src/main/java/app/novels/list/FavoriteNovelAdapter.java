/*
 * Backs a list of favourite novels. The constructor keeps only the items flagged as favourites in
 * per-item SharedPreferences, filter narrows them by a text query, and getView binds each row in a
 * layout and language chosen by stored flags. Tapping a row copies the item's fields into several
 * prefs files and then calls openNextScreen on the context cast to fav, so the adapter must be
 * built with that activity. The emptyView card's visibility changes only in filter.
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

import syradex.com.gradle7.drawer.fav;

public final class FavoriteNovelAdapter extends BaseAdapter {
    public Context context;
    /**
     * Favourites captured at construction; later changes to the fav flags do not alter this list.
     */
    public ArrayList<BookItem> items;
    /**
     * Rows actually shown. getCount, getItem and getView all index this list, and filter rebuilds
     * it in place.
     */
    public ArrayList<BookItem> filteredItems;
    public LayoutInflater inflater;
    public CardView emptyView;




    public FavoriteNovelAdapter(Context context, List<BookItem> itemList,CardView emptyView) {
        this.context = context;
        this.items = new ArrayList<>();
        // An item counts as a favourite when its own prefs file, named "fav" plus the id, holds a
        // key of that same name; for id 12 both are "fav12".
        for (BookItem item : itemList) {
            String key = item.id;
            if ((context.getSharedPreferences("fav"+key, Context.MODE_PRIVATE)).contains("fav"+item.id)) {
                this.items.add(item);
            }
        }
        // Starts as a copy of every favourite, so all of them show until filter is first called.
        this.filteredItems = new ArrayList<>(items);
        this.inflater = LayoutInflater.from(context);
        this.emptyView = emptyView;
    }
    public void filter(String text) {
        // Matching is a case-insensitive substring test in the device locale; text must be
        // non-null.
        final String query = text.toLowerCase(Locale.getDefault());
        filteredItems.clear();
        // An empty query refills the list with every favourite directly, skipping the per-field
        // tests.
        if (query.isEmpty()) {
            filteredItems.addAll(items);
        } else {
            for (BookItem item : items) {
                // An item is kept if its English or Urdu name or description contains the query;
                // all four fields must be non-null for the test to run.
                if (item.name.toLowerCase(Locale.getDefault()).contains(query) ||
                        item.description.toLowerCase(Locale.getDefault()).contains(query) ||
                        item.nameUrdu.toLowerCase(Locale.getDefault()).contains(query) ||
                        item.descriptionUrdu.toLowerCase(Locale.getDefault()).contains(query)) {
                    filteredItems.add(item);
                }
            }
        }
        // The list redraws from the rebuilt filteredItems, and the empty card appears only when
        // nothing matched.
        notifyDataSetChanged();
        emptyView.setVisibility(
                filteredItems.isEmpty() ? View.VISIBLE : View.GONE
        );
    }

    @Override
    public int getCount() {
        return filteredItems.size();
    }

    @Override
    public Object getItem(int position) {
        return filteredItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, so the same id names a different item after the filter
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The layout is chosen only when a row is inflated. The night_eng and ur flags pick one of
        // four layouts, and a recycled row keeps its original layout even if those flags change
        // later.
        if (convertView == null) {
            if (this.context.getSharedPreferences("night_eng", Context.MODE_PRIVATE).contains("savefor_night_eng")) {
                if (this.context.getSharedPreferences("ur", Context.MODE_PRIVATE).contains("ur")) {
                    convertView = this.inflater.inflate(R.layout.custom_list_item_nightur, parent, false);
                } else {
                    convertView = this.inflater.inflate(R.layout.custom_list_item_night, parent, false);
                }
            } else if (this.context.getSharedPreferences("ur", Context.MODE_PRIVATE).contains("ur")) {
                convertView = this.inflater.inflate(R.layout.custom_list_itemur, parent, false);
            } else {
                convertView = this.inflater.inflate(R.layout.custom_list_item, parent, false);
            }
            // The holder is stored in the row's tag, so recycled rows skip findViewById for these
            // four views.
            holder = new ViewHolder();
            holder.titleText = convertView.findViewById(R.id.textView);
            holder.coverImage = convertView.findViewById(R.id.imageView);
            holder.descriptionText = convertView.findViewById(R.id.textView2);
            holder.statusIcon = convertView.findViewById(R.id.imageView2);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final BookItem item = filteredItems.get(position);

        // The ur flag is re-read on every bind, so the text follows the current language even in a
        // recycled row.
        if (this.context.getSharedPreferences("ur", Context.MODE_PRIVATE).contains("ur")) {
            holder.titleText.setText(item.nameUrdu);
            holder.descriptionText.setText(item.descriptionUrdu);
        } else {
            holder.titleText.setText(item.name);
            holder.descriptionText.setText(item.description);
        }
        Picasso.get().load(item.icon).into(holder.coverImage);

        // A new listener is set on every bind, so a recycled row always opens the item it now
        // shows, captured through the final item.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each field of the tapped item goes into its own prefs file under a key with the
                // same name, all written with apply.
                SharedPreferences.Editor editor = context.getSharedPreferences("name", Context.MODE_PRIVATE).edit();
                editor.putString("name", item.name);
                editor.apply();
                SharedPreferences.Editor editor2 = context.getSharedPreferences("nameur", Context.MODE_PRIVATE).edit();
                editor2.putString("nameur", item.nameUrdu);
                editor2.apply();
                SharedPreferences.Editor editor3 = context.getSharedPreferences("xx1", Context.MODE_PRIVATE).edit();
                editor3.putString("xx1", item.id);
                editor3.apply();
                SharedPreferences.Editor editor5 = context.getSharedPreferences("size", Context.MODE_PRIVATE).edit();
                editor5.putString("size", item.size);
                editor5.apply();
                SharedPreferences.Editor editor6 = context.getSharedPreferences("description", Context.MODE_PRIVATE).edit();
                editor6.putString("description", item.description);
                editor6.apply();
                SharedPreferences.Editor editor9 = context.getSharedPreferences("descriptionur", Context.MODE_PRIVATE).edit();
                editor9.putString("descriptionur", item.descriptionUrdu);
                editor9.apply();
                SharedPreferences.Editor editor7 = context.getSharedPreferences("color", Context.MODE_PRIVATE).edit();
                editor7.putString("color", item.color);
                editor7.apply();
                SharedPreferences.Editor editor8 = context.getSharedPreferences("icon", Context.MODE_PRIVATE).edit();
                editor8.putString("icon", item.icon);
                editor8.apply();
                // The nighttemp and daytemp entries are removed on every tap, whatever the item.
                SharedPreferences.Editor editor10 = context.getSharedPreferences("nighttemp", Context.MODE_PRIVATE).edit();
                editor10.remove("nighttemp");
                editor10.apply();
                SharedPreferences.Editor editor11 = context.getSharedPreferences("daytemp", Context.MODE_PRIVATE).edit();
                editor11.remove("daytemp");
                editor11.apply();
                String key = item.id;
                SharedPreferences.Editor editor12;
                // For a downloaded item, mainreadingstring is written as an empty string and
                // mainreading is kept; otherwise both keys are removed.
                if (context.getSharedPreferences("savenovel" + key, Context.MODE_PRIVATE).contains("savefornovel" + key)) {
                    editor12 = context.getSharedPreferences("mainreading", Context.MODE_PRIVATE).edit();
                    editor12.putString("mainreadingstring", "");
                } else {
                    editor12 = context.getSharedPreferences("mainreading", Context.MODE_PRIVATE).edit();
                    editor12.remove("mainreading");
                    editor12.remove("mainreadingstring");
                }
                // All edits are queued before the cast to fav, which throws ClassCastException if
                // the context is of any other type.
                editor12.apply();
                ((fav) context).openNextScreen();
            }
        });
        // Downloaded items show a resume label and the empty status icon; the rest show the
        // download prompt and the dnlod icon.
        if ((context.getSharedPreferences("savenovel" + item.id, Context.MODE_PRIVATE)).contains("savefornovel" + item.id)) {
            // downloadText is looked up on each bind rather than being cached when the holder is
            // created.
            holder.downloadText = convertView.findViewById(R.id.downloadtext_a);
            holder.statusIcon.setBackgroundResource(R.drawable.empty);
            String key=item.id;
            SharedPreferences pagePrefs=context.getSharedPreferences("sharefile"+key,Context.MODE_PRIVATE);
            // The stored page index is zero-based and defaults to 0, so the label adds one: a
            // stored 4 reads "page # 5", and a missing entry reads "page # 1".
            String page=String.valueOf(pagePrefs.getInt("intkey"+key,0) +1);
            if (this.context.getSharedPreferences("ur", Context.MODE_PRIVATE).contains("ur")) {
                holder.downloadText.setText("\u067e\u0691\u06be\u0627\u0626\u06cc \u062c\u0627\u0631\u06cc \u06c1\u06d2 \u0635\u0641\u062d\u06c1  # " + page);
            } else {
                holder.downloadText.setText("Resume read from page # " + page);
            }
        } else {
            holder.downloadText = convertView.findViewById(R.id.downloadtext_a);
            holder.statusIcon.setBackgroundResource(R.drawable.dnlod);
            if (this.context.getSharedPreferences("ur", Context.MODE_PRIVATE).contains("ur")) {
                holder.downloadText.setText("\u0688\u0627\u0651\u0626\u0648\u0646 \u0644\u0648\u0688 \u06a9\u0631\u06cc\u06ba \u0627\u0648\u0631 \u0627\u0653\u0641 \u0644\u0627\u0626\u0646 \u067e\u0691\u06be\u06cc\u06ba");
            } else {
                holder.downloadText.setText("Download and Read Offline");
            }
        }

        return convertView;
    }
    /**
     * Per-row cache of child views, kept in the row's tag.
     */
    public static final class ViewHolder {
        public TextView titleText;
        public ImageView coverImage;
        public TextView descriptionText;
        public TextView downloadText;
        public ImageView statusIcon;
    }


}
