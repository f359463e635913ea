/*
 * Holds the title, subtitle and icon views of one control list row, looked up once when the row is
 * created so binding code can set them directly.
 */
package com.mimeren.speaker.assistant.pages.pub.control.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mimeren.speaker.assistant.R;

/**
 * Each field is null if the row layout lacks the matching id.
 */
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
