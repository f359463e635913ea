/*
 * Feeds a RecyclerView with six fixed control entries, each showing a localized name, an English
 * subtitle and an icon, and opening its own web control activity when tapped. The list is built
 * once in the constructor. List order, the icon switch and the launch switch are three separate
 * mappings keyed by the same position, so reordering or adding an entry means changing all three
 * together.
 */
package com.mimeren.speaker.assistant.pages.bbs.control.adapter;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mimeren.speaker.assistant.R;
import com.mimeren.speaker.assistant.pages.pub.control.bean.ControlItem;
import com.mimeren.speaker.assistant.pages.pub.control.viewholder.ControlItemViewHolder;

import java.util.ArrayList;

public class ControlPanelAdapter extends RecyclerView.Adapter{

    /**
     * Fixed six-entry list filled by init; its index is the position used for icons, click targets
     * and item ids.
     */
    private ArrayList<ControlItem> data;
    private Context mContext;

    public ControlPanelAdapter(Context context) {
        mContext = context;
        init();
    }

    /**
     * Creates a new list on each call, so calling it again does not duplicate entries. Names come
     * from string resources; subtitles are literal English text.
     */
    public void init() {
        data = new ArrayList<>();
        data.clear();
        ControlItem controlItem = new ControlItem();
        controlItem.control_name = mContext.getString(R.string.base_control_name);
        controlItem.control_sub_title = "Basic control";
        data.add(controlItem);
        controlItem = new ControlItem();
        controlItem.control_name = mContext.getString(R.string.lyrics_background_name);
        controlItem.control_sub_title = "Background";
        data.add(controlItem);
        controlItem = new ControlItem();
        controlItem.control_name = mContext.getString(R.string.lyrics_font_name);
        controlItem.control_sub_title = "Font selection";
        data.add(controlItem);
        controlItem = new ControlItem();
        controlItem.control_name = mContext.getString(R.string.album_name);
        controlItem.control_sub_title = "Photo album";
        data.add(controlItem);
        controlItem = new ControlItem();
        controlItem.control_name = mContext.getString(R.string.clock_name);
        controlItem.control_sub_title = "Clock selection";
        data.add(controlItem);
        controlItem = new ControlItem();
        controlItem.control_name = mContext.getString(R.string.time_name);
        controlItem.control_sub_title = "Time setting";
        data.add(controlItem);
        // Stable ids pair with getItemId returning the position, which stays tied to one entry
        // because the list is not reordered after init.
        setHasStableIds(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches item views itself.
        return new ControlItemViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.viewholder_device_control_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Uses the holder's adapter position; the click listener below captures this value at bind
        // time, so only a rebind updates it.
        int iPos = holder.getAdapterPosition();
        ControlItemViewHolder viewHolder = (ControlItemViewHolder) holder;
        viewHolder.tv_item_title.setText(data.get(iPos).control_name);
        viewHolder.tv_item_sub_title.setText(data.get(iPos).control_sub_title);
        // Cases 0 to 5 follow the order in which init adds entries; a position outside that range
        // leaves whatever icon the recycled view already had.
        switch (iPos) {
            case 0:
                viewHolder.iv_item_icon.setImageResource(R.drawable.control_item_icon_basic);
                break;
            case 1:
                viewHolder.iv_item_icon.setImageResource(R.drawable.control_item_icon_bg);
                break;
            case 2:
                viewHolder.iv_item_icon.setImageResource(R.drawable.control_item_icon_font);
                break;
            case 3:
                viewHolder.iv_item_icon.setImageResource(R.drawable.control_item_icon_photo);
                break;
            case 4:
                viewHolder.iv_item_icon.setImageResource(R.drawable.control_item_icon_clock);
                break;
            case 5:
                viewHolder.iv_item_icon.setImageResource(R.drawable.control_item_icon_time);
                break;
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent();
                    ComponentName componentName = null;
                    // Same position-to-screen mapping as the icon switch, here pointing at
                    // activities in the pub.web package; launch errors are caught and printed.
                    switch (iPos) {
                        case 0:
                            componentName = new ComponentName(mContext.getPackageName(), "com.mimeren.speaker.assistant.pages.pub.web.basic.BasicWebControlPanelActivity");
                            break;
                        case 1:
                            componentName = new ComponentName(mContext.getPackageName(), "com.mimeren.speaker.assistant.pages.pub.web.bg.BgWebControlPanelActivity");
                            break;
                        case 2:
                            componentName = new ComponentName(mContext.getPackageName(), "com.mimeren.speaker.assistant.pages.pub.web.font.FontWebControlPanelActivity");
                            break;
                        case 3:
                            componentName = new ComponentName(mContext.getPackageName(), "com.mimeren.speaker.assistant.pages.pub.web.album.AlbumWebControlPanelActivity");
                            break;
                        case 4:
                            componentName = new ComponentName(mContext.getPackageName(), "com.mimeren.speaker.assistant.pages.pub.web.clock.ClockWebControlPanelActivity");
                            break;
                        case 5:
                            componentName = new ComponentName(mContext.getPackageName(), "com.mimeren.speaker.assistant.pages.pub.web.time.TimeSettingWebControlPaneActivity");
                            break;
                    }
                    intent.setComponent(componentName);
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // Returns 0 while data is null; after construction the count is 6.
        return data == null ? 0 : data.size();
    }
}
