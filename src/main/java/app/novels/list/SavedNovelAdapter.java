/*
 * Backs a list of downloaded novels. The constructor keeps only the items with a saved-novel flag
 * in SharedPreferences, filter narrows them by text, and getView binds each row in a layout and
 * language chosen by stored flags, with a heart for favourites. Tapping a row writes the item's
 * fields into several prefs files and then calls openReader on the context cast to downloaded, so
 * the adapter must be created by that activity. The emptyView card is toggled only from filter.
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

import syradex.com.gradle7.drawer.downloaded;

public final class SavedNovelAdapter extends BaseAdapter {
    public Context context;
    /**
     * Downloaded items captured at construction; deleting or saving a novel later does not change
     * this list.
     */
    public ArrayList<BookItem> items;
    /**
     * The visible subset. Every adapter accessor reads it, and filter clears and refills it.
     */
    public ArrayList<BookItem> filteredItems;
    public LayoutInflater inflater;
public CardView emptyView;
    public SavedNovelAdapter(Context context, List<BookItem> itemList,CardView emptyView) {
        this.context = context;
        this.items = new ArrayList<>();
        for (BookItem item : itemList) {
            String key = item.id;
            // An item is kept when the prefs file "savenovel" plus its id contains the key
            // "savefornovel" plus that id; for id 7, "savefornovel7" in file "savenovel7".
            if ((context.getSharedPreferences("savenovel" + key, Context.MODE_PRIVATE)).contains("savefornovel" + key)) {
                this.items.add(item);
            }
        }
        // A copy of all downloaded items, so the full list shows until filter is first called.
        this.filteredItems = new ArrayList<>(items);
        this.inflater = LayoutInflater.from(context);
        this.emptyView = emptyView;
    }
    public void filter(String text) {
        // The query and each field are lowercased with the device locale.
        final String query = text.toLowerCase(Locale.getDefault());
        filteredItems.clear();
        // With an empty query, every downloaded item comes back without running the per-field
        // matching.
        if (query.isEmpty()) {
            filteredItems.addAll(items);
        } else {
            for (BookItem item : items) {
                // Any hit in the English or Urdu name or description keeps the item, and all four
                // strings must be non-null.
                if (item.name.toLowerCase(Locale.getDefault()).contains(query) ||
                        item.description.toLowerCase(Locale.getDefault()).contains(query) ||
                        item.nameUrdu.toLowerCase(Locale.getDefault()).contains(query) ||
                        item.descriptionUrdu.toLowerCase(Locale.getDefault()).contains(query)) {
                    filteredItems.add(item);
                }
            }
        }
        // Redraws from the rebuilt list, then shows the empty card only if no item matched.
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
        // Ids are positions in the current filtered list, so they shift whenever the filter
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The night_eng and ur flags are checked only when a row is first inflated, choosing
            // among four layouts; a recycled row keeps that layout even if either flag changes.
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
            // Caches the five child views in the row's tag so a reused row can skip findViewById.
            holder = new ViewHolder();
            holder.titleText = convertView.findViewById(R.id.textView);
            holder.coverImage = convertView.findViewById(R.id.imageView);
            holder.descriptionText = convertView.findViewById(R.id.textView2);
            holder.statusIcon = convertView.findViewById(R.id.imageView2);
            holder.favIcon = convertView.findViewById(R.id.favlove);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final BookItem item = filteredItems.get(position);

        // Title and description language are decided on every bind from the current ur flag.
        if (this.context.getSharedPreferences("ur", Context.MODE_PRIVATE).contains("ur")) {
            holder.titleText.setText(item.nameUrdu);
            holder.descriptionText.setText(item.descriptionUrdu);
        } else {
            holder.titleText.setText(item.name);
            holder.descriptionText.setText(item.description);
        }
        Picasso.get().load(item.icon).into(holder.coverImage);

        // The listener is replaced on each bind and captures the final item, so a reused row opens
        // the novel it currently shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each item field is saved in a prefs file named like its key, using apply so the
                // writes are asynchronous.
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
                // The nighttemp and daytemp keys are cleared on every tap.
                SharedPreferences.Editor editor10 = context.getSharedPreferences("nighttemp", Context.MODE_PRIVATE).edit();
                editor10.remove("nighttemp");
                editor10.apply();
                SharedPreferences.Editor editor11 = context.getSharedPreferences("daytemp", Context.MODE_PRIVATE).edit();
                editor11.remove("daytemp");
                editor11.apply();
                String key = item.id;
                SharedPreferences.Editor editor12;
                // If the novel is saved, mainreadingstring becomes an empty string and mainreading
                // stays; if not, both keys are removed.
                if (context.getSharedPreferences("savenovel" + key, Context.MODE_PRIVATE).contains("savefornovel" + key)) {
                     editor12 = context.getSharedPreferences("mainreading", Context.MODE_PRIVATE).edit();
                    editor12.putString("mainreadingstring", "");
                } else {
                    editor12 = context.getSharedPreferences("mainreading", Context.MODE_PRIVATE).edit();
                    editor12.remove("mainreading");
                    editor12.remove("mainreadingstring");
                }
                // Edits are queued first; the cast then requires the context to be a downloaded
                // activity, or it throws ClassCastException.
                editor12.apply();
                ((downloaded) context).openReader();
            }
        });
        // The heart shows when the item's "fav" plus id prefs file holds that same key, and is
        // cleared otherwise so a reused row shows no stale heart.
        if ((context.getSharedPreferences("fav" + item.id, Context.MODE_PRIVATE)).contains("fav" + item.id)) {
            holder.favIcon.setBackgroundResource(R.drawable.love);
        } else {
            holder.favIcon.setBackgroundResource(R.drawable.empty);
        }
        // Because of the constructor check this branch is the usual one, while the else branch is
        // reached only if the saved flag disappears after construction.
        if ((context.getSharedPreferences("savenovel" + item.id, Context.MODE_PRIVATE)).contains("savefornovel" + item.id)) {
            // downloadText is fetched from the row on each bind instead of being held with the
            // other cached views.
            holder.downloadText = convertView.findViewById(R.id.downloadtext_a);
            holder.statusIcon.setBackgroundResource(R.drawable.empty);
            String key=item.id;
            SharedPreferences pagePrefs=context.getSharedPreferences("sharefile"+key, Context.MODE_PRIVATE);
            // The saved page is zero-based, defaulting to 0, so one is added: a stored 9 shows
            // "page # 10", and no entry shows "page # 1".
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
     * Holder for a row's child views, stored through setTag.
     */
    public static final class ViewHolder {
        public TextView titleText;
        public ImageView coverImage;
        public TextView descriptionText;
        public ImageView favIcon;
        public TextView downloadText;
        public ImageView statusIcon;
    }


}
