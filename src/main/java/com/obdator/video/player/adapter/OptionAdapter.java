/*
 * Feeds a list of option strings to a list widget as DuoOptionView rows. It remembers each row it
 * hands out, so selectOption can mark one row with a state and the others with the opposite state.
 * getView reuses convertView when one is given, binds the option text and stores the view under
 * its position. selectOption only reaches views that getView has already returned.
 */
package com.obdator.video.player.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import nl.psdcompany.duonavigationdrawer.views.DuoOptionView;

public final class OptionAdapter extends BaseAdapter{
    private ArrayList<String> mOptions = new ArrayList<>();
    /**
     * The latest view that getView returned for each position, at that position's index.
     */
    private final  ArrayList<DuoOptionView> mOptionViews = new ArrayList<>();


    public OptionAdapter(ArrayList<String> options) {
        Intrinsics.checkNotNullParameter(options,"options");
        // The caller's list is kept by reference, so later changes to it show up in getCount and
        // getItem.
        this.mOptions = options;
    }

    // The view at the given index gets the given state, every other view the opposite one.
    public final void selectOption(int option, boolean selected) {
        // For example, selectOption(1, true) with three stored views selects view 1 and deselects
        // views 0 and 2. An option out of range sets every view to !selected.
        int mOptionViewsSize = mOptionViews.size();

        for (int i = 0; i < mOptionViewsSize; i++) {
            DuoOptionView optionView = mOptionViews.get(i);
            if (i == option) {
                optionView.setSelected(selected);
            } else {
                optionView.setSelected(!selected);
            }
        }

    }

    @Override
    public int getCount() {
        return this.mOptions.size();
    }

    @Override
    public Object getItem(int position) {
        return this.mOptions.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        String option = mOptions.get(position);
        DuoOptionView option_item;
        if (convertView == null) {
            option_item = new DuoOptionView(parent.getContext());
        } else {
            option_item = ((DuoOptionView)convertView);
        }

        option_item.bind(option, null, null);
        // Setting or appending keeps one entry per position while rows are first drawn in order
        // and later redrawn.
        if (position < mOptionViews.size()) {
            mOptionViews.set(position, option_item);
        } else {
            mOptionViews.add(option_item);
        }
        return option_item;
    }
}
