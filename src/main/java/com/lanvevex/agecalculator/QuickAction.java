/*
 * Builds a focusable popup from an inflated layout, adds one inflated view per ActionItem to its
 * tracks container, and drops the popup below an anchor view. Each item's click handler reports
 * that item's position and action id to whatever listener is set at the time, then dismisses the
 * window. The action list and the item views grow together, so a position indexes both.
 */
package com.lanvevex.agecalculator;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A popup below its anchor with a row of action items. A tap on an item tells the listener and
 * closes the popup. Only the horizontal orientation (0) is laid out.
 */
public class QuickAction {

	public interface OnActionItemClickListener {
		void onItemClick(QuickAction source, int pos, int actionId);
	}

	private final LayoutInflater inflater;
	private final PopupWindow window;
	private final ViewGroup tracks;
	private final List<ActionItem> actionItems = new ArrayList<ActionItem>();
	private OnActionItemClickListener listener;

	public QuickAction(Context context, int orientation) {
		inflater = LayoutInflater.from(context);
		View root = inflater.inflate(R.layout.popup_horizontal, null);
		tracks = (ViewGroup) root.findViewById(R.id.tracks);
		window = new PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// A background lets a touch outside the popup close it.
		window.setBackgroundDrawable(new ColorDrawable());
		window.setOutsideTouchable(true);
	}

	public void addActionItem(final ActionItem action) {
		// The size before the add becomes this item's index, so the first item gets 0 and
		// getActionItem(pos) returns this same item.
		final int pos = actionItems.size();
		actionItems.add(action);
		View item = inflater.inflate(R.layout.action_item_horizontal, tracks, false);
		((ImageView) item.findViewById(R.id.iv_icon)).setImageDrawable(action.getIcon());
		((TextView) item.findViewById(R.id.tv_title)).setText(action.getTitle());
		item.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The listener is read at click time, so one set after the items were added still
				// gets the calls; with none set, a tap only closes the popup.
				if (listener != null) {
					listener.onItemClick(QuickAction.this, pos, action.getActionId());
				}
				window.dismiss();
			}
		});
		tracks.addView(item);
	}

	public ActionItem getActionItem(int pos) {
		return actionItems.get(pos);
	}

	public void setOnActionItemClickListener(OnActionItemClickListener listener) {
		this.listener = listener;
	}

	public void show(View anchor) {
		window.showAsDropDown(anchor);
	}
}
