/*
 * Builds a fixed list of six control entries and binds each row's title, English subtitle and icon
 * by its position. Tapping a row starts a page picked by the same position through a fully
 * qualified class name. The order of entries in init, the icon switch and the click switch run in
 * parallel, so positions 0 to 5 must stay aligned across all three. Item IDs are simply the
 * positions, which holds because the list never changes after construction.
 */
package com.mimeren.speaker.assistant.pages.pub.control.adapter;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mimeren.speaker.assistant.R;
import com.mimeren.speaker.assistant.pages.pub.control.bean.ControlItem;
import com.mimeren.speaker.assistant.pages.pub.control.viewholder.ControlItemViewHolder;

import java.util.ArrayList;

public class ControlPanelAdapter extends RecyclerView.Adapter {
    //数据
    private ArrayList<ControlItem> data;
    private Context mContext;

    public ControlPanelAdapter(Context mContext) {
        this.mContext = mContext;
        // init runs before the adapter is attached, which setHasStableIds requires; calling init
        // again after setAdapter would make that call throw.
        init();
    }

    /**
     * 初始化
     */
    public void init() {
        data = new ArrayList<>();
        data.clear();
        ControlItem baseControlItem = new ControlItem();
        baseControlItem.control_name = mContext.getString(R.string.base_control_name);
        baseControlItem.control_sub_title = "Basic control";
        data.add(baseControlItem);

        ControlItem lyricsBGItem = new ControlItem();
        lyricsBGItem.control_name = mContext.getString(R.string.lyrics_background_name);
        lyricsBGItem.control_sub_title = "Background";
        data.add(lyricsBGItem);

        ControlItem lyricsFontChoose = new ControlItem();
        lyricsFontChoose.control_name = mContext.getString(R.string.lyrics_font_name);
        lyricsFontChoose.control_sub_title = "Font selection";
        data.add(lyricsFontChoose);

        ControlItem albumControl = new ControlItem();
        albumControl.control_name = mContext.getString(R.string.album_name);
        albumControl.control_sub_title = "Photo album";
        data.add(albumControl);

        ControlItem clockChoose = new ControlItem();
        clockChoose.control_name = mContext.getString(R.string.clock_name);
        clockChoose.control_sub_title = "Clock selection";
        data.add(clockChoose);

        ControlItem timeSet = new ControlItem();
        timeSet.control_name = mContext.getString(R.string.time_name);
        timeSet.control_sub_title = "Time setting";
        data.add(timeSet);
        // Together with getItemId returning the position, this lets RecyclerView match rows across
        // updates by position.
        setHasStableIds(true);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ControlItemViewHolder(
                LayoutInflater.
                        from(mContext).
                        inflate(R.layout.viewholder_device_control_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // p is read at bind time and captured by the click listener below, so each tap uses the
        // position the row had when it was last bound.
        final int p = holder.getAdapterPosition();
        ControlItemViewHolder viewHolder = (ControlItemViewHolder) holder;

        viewHolder.tv_item_title.setText(data.get(p).control_name);
        viewHolder.tv_item_sub_title.setText(data.get(p).control_sub_title);
        // Position 0 gets the basic icon and position 5 the time icon, following the order in
        // init; there is no default case.
        switch (p) {
            //基础设置页
            case 0:
                viewHolder.iv_item_icon.setImageResource(R.drawable.control_item_icon_basic);
                break;
            //背景页
            case 1:
                viewHolder.iv_item_icon.setImageResource(R.drawable.control_item_icon_bg);
                break;
            //字体选择页
            case 2:
                viewHolder.iv_item_icon.setImageResource(R.drawable.control_item_icon_font);
                break;
            //相册
            case 3:
                viewHolder.iv_item_icon.setImageResource(R.drawable.control_item_icon_photo);
                break;
            //时钟选择页面
            case 4:
                viewHolder.iv_item_icon.setImageResource(R.drawable.control_item_icon_clock);
                break;
            //时间
            case 5:
                viewHolder.iv_item_icon.setImageResource(R.drawable.control_item_icon_time);
                break;
        }

        // Each bind sets a new listener in place of the old one, so a recycled view never keeps
        // the target of its previous row.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent();
                    ComponentName componentName = null;
                    // Each position maps to a page by fully qualified class name; a position
                    // outside 0 to 5 leaves componentName null.
                    switch (p) {
                        //基础设置页
                        case 0:
                            componentName = new ComponentName(mContext.getPackageName(), "com.mimeren.speaker.assistant.pages.pub.web.basic.BasicWebControlPanelActivity");
                            break;
                        //背景页
                        case 1:
                            componentName = new ComponentName(mContext.getPackageName(), "com.mimeren.speaker.assistant.pages.pub.web.bg.BgWebControlPanelActivity");
                            break;
                        //字体选择页
                        case 2:
                            componentName = new ComponentName(mContext.getPackageName(), "com.mimeren.speaker.assistant.pages.pub.web.font.FontWebControlPanelActivity");
                            break;
                        //相册
                        case 3:
                            componentName = new ComponentName(mContext.getPackageName(), "com.mimeren.speaker.assistant.pages.pub.web.album.AlbumWebControlPanelActivity");
                            break;
                        //时钟选择页面
                        case 4:
                            componentName = new ComponentName(mContext.getPackageName(), "com.mimeren.speaker.assistant.pages.pub.web.clock.ClockWebControlPanelActivity");
                            break;
                        //时间
                        case 5:
                            componentName = new ComponentName(mContext.getPackageName(), "com.mimeren.speaker.assistant.pages.pub.web.time.TimeSettingWebControlPaneActivity");
                            break;
                    }
                    intent.setComponent(componentName);
                    // mContext is the activity passed in by ControlPanelActivity, so no new-task
                    // flag is needed; if the target class is missing or not declared,
                    // startActivity throws and the catch prints the error.
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Guarded against null, although the constructor always fills six items.
        return data == null ? 0 : data.size();
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the ID, which stays stable because items are never inserted,
        // removed or reordered.
        return position;
    }
}
