/*
 * Keeps references to the title, subtitle and icon views of one inflated control-panel row, so the
 * adapter can set them on each bind without searching the view tree again. All three IDs must
 * exist in the row layout, because findViewById returns null for a missing one.
 */
package com.mimeren.speaker.assistant.pages.myt.control.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mimeren.speaker.assistant.R;

public class ControlItemViewHolder extends RecyclerView.ViewHolder {

    public TextView tv_item_title ;
    public TextView  tv_item_sub_title ;
    public ImageView  iv_item_icon ;

    public ControlItemViewHolder(@NonNull View itemView) {
        super(itemView);
        tv_item_title = itemView.findViewById(R.id.tv_item_title);
        tv_item_sub_title = itemView.findViewById(R.id.tv_item_sub_title);
        iv_item_icon = itemView.findViewById(R.id.iv_item_icon);
    }
}
