/*
 * Supplies list rows for the novels of one writer. The constructor keeps only the items whose
 * description equals the writer name saved under the "writer" preference, and filter narrows that
 * set into visibleItems, which backs the count, item and view methods. Each row is inflated in a
 * night or day layout and an Urdu or English layout, chosen by preference flags, and shows a
 * favorite heart and either a resume-page label or a download label. On tap, a row copies the
 * book's fields into separate preference files and then asks the hosting writersnovelslist
 * activity to open the selected novel.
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

import syradex.com.gradle7.drawer.writersnovelslist;

public final class WriterNovelsAdapter extends BaseAdapter {
    /**
     * All books by the selected writer, fixed after construction; filter rebuilds the shown rows
     * from this list every time.
     */
    public ArrayList<BookItem> writerItems;
    /**
     * The rows currently shown, which getCount, getItem and getView index into; filter is the
     * method that rebuilds it and calls notifyDataSetChanged.
     */
    public ArrayList<BookItem> visibleItems;
    public Context context;
    public LayoutInflater inflater;

    /**
     * novelItems may hold books by any writer; cardView is the empty-state card that filter shows
     * or hides.
     */
    public WriterNovelsAdapter(Context context, List<BookItem> novelItems, CardView cardView) {
        this.writerItems = new ArrayList<>();
        this.context = context;

        for (BookItem writerItem : novelItems) {
            String writerSingle;
            // The writer name is reread on each pass but does not change. A missing preference
            // yields "", so then only items with an empty description match.
            writerSingle = context.getSharedPreferences("writer", Context.MODE_PRIVATE).getString("writers", "");
            if (writerItem.description.equals(writerSingle))
                writerItems.add(writerItem);
        }
        // visibleItems starts as a copy, so clearing it in filter leaves writerItems intact.
        visibleItems=new ArrayList<>(writerItems);
        this.inflater = LayoutInflater.from(context);
        // The card's visibility is not set here, so it keeps its layout state until the first
        // filter call.
        this.emptyView = cardView;
    }

    public final void filter(String text) {
        // The query and each field are both lowercased with the default locale, which makes this a
        // case-insensitive substring match; for example "RAH" matches a name containing "rah".
        String query = text.toLowerCase(Locale.getDefault());
        visibleItems.clear();
        // An empty query restores every writer item directly.
        if (query.isEmpty()) {
            visibleItems.addAll(writerItems);
        } else {
            for (BookItem novelItem : writerItems) {
                // A book is kept if any of its four texts (English or Urdu name or description)
                // contains the query, and it is added once even when several texts match.
                if (novelItem.name.toLowerCase(Locale.getDefault()).contains(query)||  novelItem.description.toLowerCase(Locale.getDefault()).contains(query)||  novelItem.nameUrdu.toLowerCase(Locale.getDefault()).contains(query)||
                        novelItem.descriptionUrdu.toLowerCase(Locale.getDefault()).contains(query))
                    visibleItems.add(novelItem);
            }
        }
        // The list redraws from visibleItems before the empty card is toggled.
        notifyDataSetChanged();
        // The card shows only when the filter leaves no rows.
        if (visibleItems.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    public CardView emptyView;

    @Override
    public final int getCount() {
        return visibleItems.size();
    }

    @Override
    public final Object getItem(int position) {
        return visibleItems.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are positions in visibleItems, so the same book can get a different id after
        // filtering.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        final ViewHolder holder;
        // A recycled row already carries a ViewHolder in its tag, so only new rows are inflated
        // and have their child views looked up.
        if (convertView == null) {
            if (v == null) {
                // The night flag picks the dark layouts and the "ur" flag picks the Urdu ones,
                // giving four layouts in all; what counts is whether the key is present, not its
                // value.
                if (context.getSharedPreferences("night_eng", Context.MODE_PRIVATE).contains("savefor_night_eng")) {

                    if (context.getSharedPreferences("ur", Context.MODE_PRIVATE).contains("ur"))
                        v = inflater.inflate(R.layout.custom_list_item_nightur, parent, false);
                    else
                        v = inflater.inflate(R.layout.custom_list_item_night, parent, false);

                }
                else {
                    if (context.getSharedPreferences("ur", Context.MODE_PRIVATE).contains("ur"))
                        v = inflater.inflate(R.layout.custom_list_itemur, parent, false);
                    else
                        v = inflater.inflate(R.layout.custom_list_item, parent, false);
                }

            }
            holder = new ViewHolder();
            holder.titleText = v.findViewById(R.id.textView);
            holder.coverImage = v.findViewById(R.id.imageView);
            holder.subtitleText = v.findViewById(R.id.textView2);
            holder.actionIcon = v.findViewById(R.id.imageView2);
            holder.favoriteIcon = v.findViewById(R.id.favlove);
            v.setTag(holder);
        }

else { holder = (ViewHolder) convertView.getTag(); }
        final BookItem item = this.visibleItems.get(position);

        // The text language follows the same "ur" flag that chose the layout.
        if (context.getSharedPreferences("ur", Context.MODE_PRIVATE).contains("ur")) {
            holder.titleText.setText(item.nameUrdu);
            holder.subtitleText.setText(item.descriptionUrdu);
        } else {
            holder.titleText.setText(item.name);
            holder.subtitleText.setText(item.description);
        }

        // Picasso loads the cover into the recycled ImageView, replacing the request for any book
        // previously bound to it.
        Picasso.get().load(item.icon).into(holder.coverImage);
        // A fresh listener is set on each bind so that it captures this position's item.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

				// Each field of the tapped book goes into its own preference file, under a key
				// named like the file.
				SharedPreferences.Editor nameEditor = context.getSharedPreferences("name", Context.MODE_PRIVATE).edit();
                nameEditor.putString("name", item.name);
                nameEditor.apply();

                SharedPreferences.Editor nameUrduEditor = context.getSharedPreferences("nameur", Context.MODE_PRIVATE).edit();
                nameUrduEditor.putString("nameur", item.nameUrdu);
                nameUrduEditor.apply();

				SharedPreferences.Editor idEditor = context.getSharedPreferences("xx1", Context.MODE_PRIVATE).edit();
                idEditor.putString("xx1", item.id);
                idEditor.apply();

				SharedPreferences.Editor sizeEditor = context.getSharedPreferences("size", Context.MODE_PRIVATE).edit();
                sizeEditor.putString("size", item.size);
                sizeEditor.apply();

                SharedPreferences.Editor descriptionEditor = context.getSharedPreferences("description", Context.MODE_PRIVATE).edit();
                descriptionEditor.putString("description", item.description);
                descriptionEditor.apply();

                SharedPreferences.Editor descriptionUrduEditor = context.getSharedPreferences("descriptionur", Context.MODE_PRIVATE).edit();
                descriptionUrduEditor.putString("descriptionur", item.descriptionUrdu);
                descriptionUrduEditor.apply();

                SharedPreferences.Editor colorEditor = context.getSharedPreferences("color", Context.MODE_PRIVATE).edit();
                colorEditor.putString("color", item.color);
                colorEditor.apply();

                SharedPreferences.Editor iconEditor = context.getSharedPreferences("icon", Context.MODE_PRIVATE).edit();
                iconEditor.putString("icon", item.icon);
                iconEditor.apply();


                // Both temporary theme entries are removed before the novel opens.
                SharedPreferences.Editor nightTempEditor =context.getSharedPreferences("nighttemp",Context.MODE_PRIVATE).edit();
                nightTempEditor.remove("nighttemp");
                nightTempEditor.apply();


                SharedPreferences.Editor dayTempEditor= context.getSharedPreferences("daytemp",Context.MODE_PRIVATE).edit();
                dayTempEditor.remove("daytemp");
                dayTempEditor.apply();


                // If the book is marked as saved, mainreadingstring is set to an empty string;
                // otherwise both mainreading keys are removed.
                SharedPreferences savedPrefs = context.getSharedPreferences("savenovel"+item.id, Context.MODE_PRIVATE);
                if (savedPrefs.contains("savefornovel"+item.id)) {
                    SharedPreferences.Editor readingEditor = context.getSharedPreferences("mainreading", Context.MODE_PRIVATE).edit();
                    readingEditor.putString("mainreadingstring", "");
                    readingEditor.apply();
                }
                else{
                    SharedPreferences.Editor readingEditor = context.getSharedPreferences("mainreading", Context.MODE_PRIVATE).edit();
                    readingEditor.remove("mainreading");
                    readingEditor.remove("mainreadingstring");
                    readingEditor.apply();
                }

                // The cast needs the adapter's context to be a writersnovelslist; any other
                // context throws ClassCastException on tap.
                writersnovelslist d =(writersnovelslist)context;

d.openSelectedNovel();

            }


        });


		 // The heart is shown when the per-book fav file holds its fav key, and the empty drawable
		 // is set otherwise, which also clears recycled rows.
		 SharedPreferences favPrefs = context.getSharedPreferences("fav"+item.id, Context.MODE_PRIVATE);
		
		 if (favPrefs.contains("fav"+item.id)) {
		 holder.favoriteIcon.setBackgroundResource(R.drawable.love);
		 }
		 else
		 {
		 holder.favoriteIcon.setBackgroundResource(R.drawable.empty);
		 }

         // Saved books show a resume label whose page is the stored intkey plus one; for example,
         // intkey 11 shows page 12, and an unset key shows page 1.
         SharedPreferences savedPrefs = context.getSharedPreferences("savenovel" + item.id, Context.MODE_PRIVATE);
         if (savedPrefs.contains("savefornovel" + item.id)) {

             SharedPreferences pagePrefs = context.getSharedPreferences("sharefile" + item.id, Context.MODE_PRIVATE);
             String page = String.valueOf(pagePrefs.getInt("intkey" + item.id, 0) + 1);
             // actionText is looked up on every bind because it is not filled when the holder is
             // created.
             holder.actionText = v.findViewById(R.id.downloadtext_a);
             // Saved books get a cleared icon and unsaved books get the download icon, so a
             // recycled row never keeps the other state's icon.
             holder.actionIcon.setBackgroundResource(R.drawable.empty);
             if (context.getSharedPreferences("ur", Context.MODE_PRIVATE).contains("ur"))

                 holder.actionText.setText("\u067e\u0691\u06be\u0627\u0626\u06cc \u062c\u0627\u0631\u06cc \u06c1\u06d2 \u0635\u0641\u062d\u06c1  # " + page);
             else
                 holder.actionText.setText("Resume read from page # " + page);

         } else {
             holder.actionText = v.findViewById(R.id.downloadtext_a);
             holder.actionIcon.setBackgroundResource(R.drawable.dnlod);
             if (context.getSharedPreferences("ur", Context.MODE_PRIVATE).contains("ur"))
                 holder.actionText.setText("\u0688\u0627\u0651\u0626\u0648\u0646 \u0644\u0648\u0688 \u06a9\u0631\u06cc\u06ba \u0627\u0648\u0631 \u0627\u0653\u0641 \u0644\u0627\u0626\u0646 \u067e\u0691\u06be\u06cc\u06ba");
             else
                 holder.actionText.setText("Download and Read Offline");
         }
        return v;
    }
    /**
     * Caches one row's child views; it is stored as that row's tag.
     */
    public static final class ViewHolder {
        public TextView titleText;
        public ImageView coverImage;
        public TextView subtitleText;
        public ImageView actionIcon;
        public ImageView favoriteIcon;
        public TextView actionText;
    }
}
