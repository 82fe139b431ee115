/*
 * A row of TextView children that works as a single-choice picker, whose value is the integer
 * shown in the chosen child's text. After inflation, the leading TextView children get this bar as
 * their click listener, the default child is highlighted, and its number becomes the selection. A
 * click moves the highlight by restoring the old view's style and giving the new one the accent
 * color and medium typeface.
 */
package app.selection;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.areej.shah.urdu.novels.offline.R;

import compat.ContextUtils;
import layout.BaseLayout;
import theme.ThemeUtils;

public abstract class SelectionBar extends BaseLayout implements View.OnClickListener {

	public int textColor;

	public int accentColor;

	public View selectedView;

	public int selection;

	public SelectionBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, 0);

		textColor = ContextUtils.getColor(context, R.color.bsp_text_color_primary_light);
		accentColor = ThemeUtils.getAccentColor(context);
	}

	public SelectionBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();

		// The loop stops at the first child that is not selectable, so TextViews after it never
		// get a listener.
		for (int i = 0; i < getChildCount(); ++i) {
			View child = getChildAt(i);
			if (isSelectable(child)) {
				child.setOnClickListener(this);
			} else
				break;
		}

		// getDefaultSelection must name a TextView child whose text parses as an int; for example,
		// the text 12 gives 12, and other text throws NumberFormatException.
		View defaultSelection = getChildAt(getDefaultSelection());
		selection = parseValue(defaultSelection);
		setIndicator(defaultSelection);
	}

	public boolean isSelectable(View v) {
		return (v instanceof TextView);
	}

	public final void clearIndicator() {
		if (selectedView != null) {
			TextView textView = (TextView) selectedView;
			textView.setTextColor(textColor);
			textView.setTypeface(ThemeUtils.regularTypeface);
			selectedView = null;
		}
	}

	public int getDefaultSelection() {
		return 0;
	}

	public int parseValue(View child) {
		return Integer.parseInt(((TextView) child).getText().toString());
	}

	public int getSelection() {
		return selection;
	}

	@Override
	public void onClick(View v) {
		setIndicator(v);
		selection = parseValue(v);
		// Always ends in a NullPointerException
		throw null;
	}

	/**
	 * This only affects views highlighted later; the view highlighted now keeps its color.
	 */
	public void setAccentColor(int accentColor) {
		this.accentColor = accentColor;
	}

	public void setIndicator(View v) {
		clearIndicator();

		TextView textView = (TextView) v;
		textView.setTextColor(accentColor);
		textView.setTypeface(ThemeUtils.mediumTypeface);
		selectedView = v;
	}

	/**
	 * Changes the stored value without moving the highlight.
	 */
	public void setSelection(int selection) {
		this.selection = selection;
	}
}
