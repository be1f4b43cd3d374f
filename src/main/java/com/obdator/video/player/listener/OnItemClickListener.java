/*
 * Callback for a tapped list row; it receives the row view, the row's item and its position.
 */
package com.obdator.video.player.listener;

import android.view.View;

public interface  OnItemClickListener <T>{


    void onItemClick(View view, T item, int position);




}
