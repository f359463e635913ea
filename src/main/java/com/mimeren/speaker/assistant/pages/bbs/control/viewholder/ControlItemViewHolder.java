/*
 * RecyclerView row holder that looks up the title, subtitle and icon views once at construction,
 * so binding code can set them without repeated findViewById calls.
 */
package com.mimeren.speaker.assistant.pages.bbs.control.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mimeren.speaker.assistant.R;

public class ControlItemViewHolder extends RecyclerView.ViewHolder {
    public TextView tv_item_title;
    public TextView tv_item_sub_title;
    public ImageView iv_item_icon;
    public ControlItemViewHolder(View itemView) {
        super(itemView);
        tv_item_title = itemView.findViewById(R.id.tv_item_title);
        tv_item_sub_title = itemView.findViewById(R.id.tv_item_sub_title);
        iv_item_icon = itemView.findViewById(R.id.iv_item_icon);
    }
}
