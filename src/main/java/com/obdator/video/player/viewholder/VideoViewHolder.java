/*
 * Holds one item_video row and looks up its thumbnail, name and duration views once, at
 * construction. If the layout lacks any of them, a null check fails straight away.
 */
package com.obdator.video.player.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdator.video.player.R;

import kotlin.jvm.internal.Intrinsics;

public final class VideoViewHolder extends RecyclerView.ViewHolder {
    private final ImageView thumbnailView;
    private final TextView nameView;
    private final TextView durationView;
    public VideoViewHolder(View itemView){
        // super stores itemView, which VideoAdapter reads when it binds the row and attaches click
        // handling.
        super(itemView);
        View found = itemView.findViewById(R.id.imageThumbnail);
        Intrinsics.checkNotNull(found);
        thumbnailView=(ImageView)found;
        found=itemView.findViewById(R.id.tvName);
        Intrinsics.checkNotNull(found);
        nameView=(TextView)found;
        found=itemView.findViewById(R.id.tvDuration);
        Intrinsics.checkNotNull(found);
        durationView=(TextView)found;

    }

}
