/*
 * Lists bookmarked books as cover images. The constructor keeps only the given books that have a
 * saved-novel flag in their own preference file. filterList narrows that set again into
 * shownItems, and getView binds each shown book. Tapping a cover writes the book's fields into
 * separate single-key preference files and then calls refreshBookmarkInfo on the host activity, so
 * the adapter must be built with a bookmarksdownload activity as its context.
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

import androidx.cardview.widget.CardView;

import com.areej.shah.urdu.novels.offline.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import syradex.com.gradle7.bookmarksdownload;

public final class BookmarkAdapter extends BaseAdapter {
    public Context context;
    /**
     * Every book that passed the saved check in the constructor; filterList reads it but never
     * changes it.
     */
    public ArrayList<BookItem> allItems;
    /**
     * The list that getCount, getItem and getView serve, so positions index into this list and not
     * into allItems.
     */
    public ArrayList<BookItem> shownItems;
    public LayoutInflater inflater;
    public CardView emptyView;

    public BookmarkAdapter(Context context, List<BookItem> books, CardView emptyView) {
        this.context = context;
        this.allItems = new ArrayList<>();
        // Keep only the books that have been saved for offline reading
        for (BookItem book : books) {
            // Each book has its own preference file named from its id, so a book with id 7 is
            // checked in file savenovel7 for key savefornovel7. Only the key's presence counts;
            // the stored value is ignored.
            SharedPreferences preferences = context.getSharedPreferences("savenovel" + book.id, Context.MODE_PRIVATE);
            if (preferences.contains("savefornovel" + book.id)) {
                this.allItems.add(book);
            }
        }
        // A separate copy, so filterList can clear shownItems without losing the unfiltered books.
        this.shownItems = new ArrayList<>(this.allItems);
        this.inflater = LayoutInflater.from(context);
        this.emptyView = emptyView;
    }

    /**
     * Keeps the books whose English or Urdu name or writer contains the text, ignoring case; the
     * empty card shows when none does.
     */
    public void filterList(String text) {
        // The query and each field are lower-cased with the device locale, so matching ignores
        // case. An empty query is contained in every string, so clearing the search restores all
        // books.
        String query = text.toLowerCase(Locale.getDefault());
        shownItems.clear();
        for (BookItem item : allItems) {
            if (item.name.toLowerCase(Locale.getDefault()).contains(query) || item.description.toLowerCase(Locale.getDefault()).contains(query)
                    || item.nameUrdu.toLowerCase(Locale.getDefault()).contains(query) || item.descriptionUrdu.toLowerCase(Locale.getDefault()).contains(query)) {
                shownItems.add(item);
            }
        }
        // The list is refreshed first, and then the empty card is toggled, showing only when no
        // book matched.
        notifyDataSetChanged();
        emptyView.setVisibility(shownItems.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getCount() {
        return shownItems.size();
    }

    @Override
    public Object getItem(int i) {
        return shownItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup viewGroup) {
        BookmarkHolder holder;
        // A recycled row already carries its holder in its tag, so findViewById runs once per
        // inflated row.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.custom_list_item_bookmarks, viewGroup, false);

            holder = new BookmarkHolder();
            holder.image = convertView.findViewById(R.id.imageView);
            convertView.setTag(holder);

        } else {
            holder = (BookmarkHolder) convertView.getTag();
        }

        BookItem item = shownItems.get(index);

        Picasso.get().load(item.icon).into(holder.image);

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each field goes into its own preference file under a key of the same name, for
                // example the id goes into file xx1 under key xx1. Any reader must use the same
                // file and key pairs.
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
                // The cast requires the context to be a bookmarksdownload activity, or a tap
                // throws ClassCastException. apply updates the in-memory values at once, so
                // refreshBookmarkInfo already sees them.
                bookmarksdownload activity = (bookmarksdownload) context;
                activity.refreshBookmarkInfo();
            }
        });

        return convertView;
    }

    public static final class BookmarkHolder {
        public ImageView image;
    }
}
