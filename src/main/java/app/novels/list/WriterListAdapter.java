/*
 * Backs the writer list shown by the writers activity. The constructor keeps one entry per English
 * writer name. filter narrows a separate filteredItems list, which getCount, getItem and getView
 * read, and shows emptyView when nothing matches. getView picks one of four row layouts from the
 * night and Urdu preference flags and shows the English or Urdu name. A row click saves the chosen
 * writer's names into several preference files, then either shows the writers activity's
 * interstitial with a WritersNavigation callback or starts writersnovelslist directly, so the
 * context must be a writers activity.
 */
package app.novels.list;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.areej.shah.urdu.novels.offline.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import app.navigation.WritersNavigation;
import syradex.com.gradle7.drawer.writers;
import syradex.com.gradle7.drawer.writersnovelslist;

public final class WriterListAdapter extends BaseAdapter {
   public Context context;
   /**
    * Holds one item per distinct description, in input order; this is the unfiltered source that
    * filter rebuilds from.
    */
   public ArrayList<BookItem> items;
   /**
    * A separate list from items, so filter can clear it without emptying items.
    */
   public ArrayList<BookItem> filteredItems;
   public LayoutInflater inflater;
   public CardView emptyView;

   public WriterListAdapter(Context context, List<BookItem> items, CardView emptyView) {
      super();
      this.context = context;
      HashSet<String> itemSet = new HashSet<>();
      this.items = new ArrayList<>();

      // keep only the first entry for each writer name
      for (BookItem item : items) {
         // Example: descriptions "A", "B", "A" keep the first "A" and "B". The HashSet compares
         // exactly, so "a" and "A" would both stay.
         if (!itemSet.contains(item.description)) {
            itemSet.add(item.description);
            this.items.add(item);
         }
      }

      this.filteredItems = new ArrayList<>(this.items);
      this.inflater = LayoutInflater.from(context);
      this.emptyView = emptyView;
   }

   /**
    * query must be non-null. Both sides are lowercased with the device locale, so matching ignores
    * case, and a row matches when either its description or its descriptionUrdu contains the
    * query. An empty query restores every item.
    */
   public final void filter(String query) {
      query = query.toLowerCase(Locale.getDefault());
      this.filteredItems.clear();
      if (query.isEmpty()) {
         this.filteredItems.addAll(this.items);
      } else {
         for (BookItem item : this.items) {
            if (item.description.toLowerCase(Locale.getDefault()).contains(query) || item.descriptionUrdu.toLowerCase(Locale.getDefault()).contains(query)) {
               this.filteredItems.add(item);
            }
         }
      }
      this.notifyDataSetChanged();
      // Runs on every call, so emptyView hides again as soon as a later query matches something.
      if (this.filteredItems.isEmpty()) {
         this.emptyView.setVisibility(View.VISIBLE);
      } else {
         this.emptyView.setVisibility(View.GONE);
      }
   }
   @Override
   public final int getCount() {
      return this.filteredItems.size();
   }

   @Override
   public final Object getItem(int position) {
      return this.filteredItems.get(position);
   }

   @Override
   public final long getItemId(int position) {
      // The position doubles as the id, so a writer's id changes whenever the filter changes.
      return (long)position;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      WriterListAdapter.ViewHolder holder;
      // The layout is chosen only when a new row is inflated. A recycled convertView keeps its
      // earlier layout, so a change to the night or ur flag appears only on newly inflated rows.
      if (convertView == null) {
         // "savefor_night_eng" in the "night_eng" file selects a night layout, and "ur" in the
         // "ur" file selects the Urdu variant of either.
         if (this.context.getSharedPreferences("night_eng", Context.MODE_PRIVATE).contains("savefor_night_eng")) {
            if (this.context.getSharedPreferences("ur", Context.MODE_PRIVATE).contains("ur")) {
               convertView = this.inflater.inflate(R.layout.custom_list_writer_night_ur, parent, false);
            } else {
               convertView = this.inflater.inflate(R.layout.custom_list_writer_night, parent, false);
            }
         } else if (this.context.getSharedPreferences("ur", Context.MODE_PRIVATE).contains("ur")) {
            convertView = this.inflater.inflate(R.layout.custom_list_writer_ur, parent, false);
         } else {
            convertView = this.inflater.inflate(R.layout.custom_list_writer, parent, false);
         }

         holder = new WriterListAdapter.ViewHolder();
         holder.textView = convertView.findViewById(R.id.textView2);
         convertView.setTag(holder);
      } else {
         holder = (WriterListAdapter.ViewHolder)convertView.getTag();
      }

      final BookItem item = this.filteredItems.get(position);
      TextView label;
      // Read again on every bind, independently of the layout chosen above.
      if (this.context.getSharedPreferences("ur", Context.MODE_PRIVATE).contains("ur")) {
         label = holder.textView;
         // The Urdu label gets more padding spaces after the symbol than the English one.
         StringBuilder urduText = new StringBuilder("  \u273d       ");
         urduText.append(item.descriptionUrdu);
         label.setText(urduText.toString());
      } else {
         label = holder.textView;
         StringBuilder text = new StringBuilder("  \u273d   ");
         text.append(item.description);
         label.setText(text.toString());
      }

      // A new listener is set on every bind so that a recycled row opens the writer it now shows,
      // not the one it was first inflated for.
      convertView.setOnClickListener((new View.OnClickListener() {
         @Override
         public final void onClick(View v) {
            SharedPreferences.Editor descriptionEditor = context.getSharedPreferences("description", Context.MODE_PRIVATE).edit();
            SharedPreferences.Editor descriptionEditorUrdu = context.getSharedPreferences("descriptionur", Context.MODE_PRIVATE).edit();
            SharedPreferences.Editor nightTempEditor = context.getSharedPreferences("nighttemp", Context.MODE_PRIVATE).edit();
            SharedPreferences.Editor dayTempEditor = context.getSharedPreferences("daytemp", Context.MODE_PRIVATE).edit();
            SharedPreferences.Editor writerEditor = context.getSharedPreferences("writer", Context.MODE_PRIVATE).edit();
            SharedPreferences.Editor writerurEditor = context.getSharedPreferences("writerurdu", Context.MODE_PRIVATE).edit();
            String writerUrdu = item.descriptionUrdu;
            descriptionEditor.putString("description", item.description);
            descriptionEditor.apply();
            descriptionEditorUrdu.putString("descriptionur", writerUrdu);
            descriptionEditorUrdu.apply();
            // The nighttemp and daytemp keys are removed on every writer selection.
            nightTempEditor.remove("nighttemp");
            dayTempEditor.remove("daytemp");
            nightTempEditor.apply();
            dayTempEditor.apply();
            writerEditor.putString("writers", item.description);
            writerEditor.apply();
            writerurEditor.putString("writersurdu", writerUrdu);
            writerurEditor.apply();

            // The cast requires the adapter's context to be a writers activity; any other context
            // throws ClassCastException here.
            writers activity = (writers) context;

            if (activity.mInterstitialAd != null) {
               // When an ad is loaded, this branch does not start writersnovelslist itself; the
               // WritersNavigation callback is given the writers activity instead.
               activity.mInterstitialAd.show(activity);
               activity.mInterstitialAd.setFullScreenContentCallback(new WritersNavigation(activity));
            } else {
               // Without a loaded ad, the list opens at once; the application context is used only
               // to build the intent.
               Intent intent = new Intent(activity.getApplicationContext(), writersnovelslist.class);
               activity.startActivity(intent);
            }
         }
      }));
      return convertView;
   }

   /**
    * Stored in each row's tag so recycled rows reuse the textView2 lookup instead of calling
    * findViewById again.
    */
   public static final class ViewHolder {
      public TextView textView;
   }
}
