/*
 * Shows one row per book category, taking the first book met in each category, with a text filter
 * over the English and Urdu category names. Rows are inflated in one of four layouts picked from
 * the night and Urdu preference flags, and labelled in the matching language. A tap records the
 * chosen category in the cat and caturdu preference files and clears the nighttemp and daytemp
 * entries. It then either shows the host cat activity's interstitial ad or opens catnovelslist
 * directly. NovelAdapter later reads cats back to pick its books.
 */
package app.novels.list;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.areej.shah.urdu.novels.offline.R;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import app.navigation.CatNavigation;
import syradex.com.gradle7.drawer.cat;
import syradex.com.gradle7.drawer.catnovelslist;

public final class CategoryAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<BookItem> allItems;
    public ArrayList<BookItem> shownItems;
    public LayoutInflater inflater;
    public CardView emptyView;

    public CategoryAdapter(Context context, List<BookItem> items, CardView emptyView) {
        this.context = context;
        allItems = new ArrayList<>();

        // Keep only the first item of each category
        Set<String> addedCategories = new HashSet<>();
        // Category names are compared exactly, so Romance and romance would count as two
        // categories; the first book of each category supplies that row's labels.
        for (BookItem item : items) {
            if (!addedCategories.contains(item.category)) {
                addedCategories.add(item.category);
                allItems.add(item);
            }
        }

        // A separate copy, so filter can clear and refill shownItems from allItems.
        shownItems = new ArrayList<>(allItems);
        inflater = LayoutInflater.from(context);
        this.emptyView = emptyView;
    }

    public void filter(String text) {
        String query = text.toLowerCase(Locale.getDefault());
        shownItems.clear();
        // An empty query restores every category. Otherwise a row stays if its English or Urdu
        // category name contains the lower-cased text; for example, query rom keeps Romance,
        // because romance contains rom.
        if (query.isEmpty()) {
            shownItems.addAll(allItems);
        } else {
            for (BookItem item : allItems) {
                if (item.category.toLowerCase(Locale.getDefault()).contains(query) || item.categoryUrdu.toLowerCase(Locale.getDefault()).contains(query)) {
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
        return position;
    }

    public static final class CategoryHolder {
        public TextView label;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        CategoryAdapter.CategoryHolder holder;
        if (convertView == null) {
            // The layout is chosen only when a row is first inflated. A recycled row keeps the
            // layout it was created with, so a changed night or Urdu flag reaches only newly
            // inflated rows.
            if (context.getSharedPreferences("night_eng", Context.MODE_PRIVATE).contains("savefor_night_eng")) {
                if (context.getSharedPreferences("ur", Context.MODE_PRIVATE).contains("ur")) {
                    convertView = inflater.inflate(R.layout.custom_list_writer_night_ur, parent, false);
                } else {
                    convertView = inflater.inflate(R.layout.custom_list_writer_night, parent, false);
                }
            } else {
                if (context.getSharedPreferences("ur", Context.MODE_PRIVATE).contains("ur")) {
                    convertView = inflater.inflate(R.layout.custom_list_writer_ur, parent, false);
                } else {
                    convertView = inflater.inflate(R.layout.custom_list_writer, parent, false);
                }
            }

            holder = new CategoryAdapter.CategoryHolder();
            holder.label = convertView.findViewById(R.id.textView2);
            convertView.setTag(holder);
        } else {
            holder = (CategoryAdapter.CategoryHolder) convertView.getTag();
        }

        BookItem item = shownItems.get(index);

        // Unlike the layout, the label language is checked on every bind. The Urdu label has wider
        // spacing after the leading symbol.
        if (context.getSharedPreferences("ur", Context.MODE_PRIVATE).contains("ur")) {
            holder.label.setText("  \u273d       " + item.categoryUrdu);
        } else {
            holder.label.setText("  \u273d   " + item.category);
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each of these preference files shares its name with the key removed from it, and
                // both are cleared before leaving this screen.
                SharedPreferences sharedPreferences2 = context.getSharedPreferences("nighttemp", Context.MODE_PRIVATE);
                Editor editor3 = sharedPreferences2.edit();
                editor3.remove("nighttemp");
                editor3.apply();

                Editor editor5 = context.getSharedPreferences("daytemp", Context.MODE_PRIVATE).edit();
                editor5.remove("daytemp");
                editor5.apply();

                // The English category is stored under key cats in file cat. NovelAdapter's
                // constructor reads exactly this pair to choose its books, so it must be written
                // before catnovelslist builds that adapter.
                Editor editor6 = context.getSharedPreferences("cat", Context.MODE_PRIVATE).edit();
                editor6.putString("cats", item.category);
                editor6.apply();
                Editor editor7 = context.getSharedPreferences("caturdu", Context.MODE_PRIVATE).edit();
                editor7.putString("catsurdu", item.categoryUrdu);
                editor7.apply();

                // The context must be a cat activity. When its interstitial ad is loaded, the ad
                // is shown and a CatNavigation callback is attached to it; with no ad,
                // catnovelslist is started at once.
                cat activity2 = (cat) context;
                InterstitialAd interstitialAd = activity2.interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.show(activity2);
                    activity2.interstitialAd.setFullScreenContentCallback(new CatNavigation(activity2));
                } else {
                    context.startActivity(new Intent(context.getApplicationContext(), catnovelslist.class));
                }
            }
        });

        return convertView;
    }
}
