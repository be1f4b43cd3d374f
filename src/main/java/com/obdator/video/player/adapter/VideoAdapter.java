/*
 * Binds a list of VideoItem records to RecyclerView rows inflated from item_video. Each row shows
 * the thumbnail, the file name cut from the item's path and the duration as minutes and seconds,
 * then plays a scale-in animation. Clicks go to the listener set through setOnItemClickListener.
 * The listener is read when the click happens, so one set after binding still receives clicks.
 * Item ids are just the positions.
 */
package com.obdator.video.player.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.obdator.video.player.R;
import com.obdator.video.player.listener.OnItemClickListener;
import com.obdator.video.player.model.VideoItem;
import com.obdator.video.player.util.AnimationUtil;
import com.obdator.video.player.util.PathUtils;
import com.obdator.video.player.util.TimeFormatter;
import com.obdator.video.player.viewholder.VideoViewHolder;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class VideoAdapter extends RecyclerView.Adapter<VideoViewHolder> {

    private final ArrayList<VideoItem> videoList;
    private OnItemClickListener<VideoItem> onItemClickListener;
    public VideoAdapter(ArrayList<VideoItem>videoList){
        Intrinsics.checkNotNullParameter(videoList,"videoList");
        this.videoList=videoList;
    }
    @Override
    public int getItemCount(){
        return videoList.size();
    }
    @Override
    public long getItemId (int position){
        return position;
    }
    @Override
    public void onBindViewHolder (VideoViewHolder holder, int position){
        Intrinsics.checkNotNullParameter(holder,"holder");
        VideoItem videoItem=videoList.get(position);
        View itemView = holder.itemView;
        ((AppCompatImageView)itemView.findViewById(R.id.imageThumbnail)).setImageBitmap(videoItem.getThumbnail());
        TextView textView = itemView.findViewById(R.id.tvName);
        Intrinsics.checkNotNullExpressionValue(textView,"holder.itemView.tvName");
        // getFileName keeps the text after the last '/', so "/sdcard/Movies/clip.mp4" shows as
        // "clip.mp4".
        textView.setText(PathUtils.INSTANCE.getFileName(videoItem.getName()));
        textView = itemView.findViewById(R.id.tvDuration);
        Intrinsics.checkNotNullExpressionValue(textView,"holder.itemView.tvDuration");
        // A duration that is not a whole number of milliseconds shows no length.
        try {
            // The duration string holds milliseconds, so "125000" shows as "02:05 ".
            textView.setText(TimeFormatter.INSTANCE.formatDuration(Long.parseLong(videoItem.getDuration())));
        } catch (NumberFormatException e) {
            textView.setText("");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                if(onItemClickListener!=null){
                    // position is the value captured when the row was bound; it is not looked up
                    // again at click time.
                    onItemClickListener.onItemClick(holder.itemView, videoItem, position);
                }
            }

        });

        // Runs on every bind, so a row that is rebound after scrolling animates again.
        AnimationUtil.INSTANCE.animateIn(itemView);
    }

    @Override
    public VideoViewHolder onCreateViewHolder (ViewGroup parent, int viewType){
        Intrinsics.checkNotNullParameter(parent,"parent");
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new VideoViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_video, parent, false));
    }

    public final void setOnItemClickListener (OnItemClickListener<VideoItem> onItemClickListener){
        Intrinsics.checkNotNullParameter(onItemClickListener,"onItemClickListener");
        this.onItemClickListener=onItemClickListener;
    }


}
