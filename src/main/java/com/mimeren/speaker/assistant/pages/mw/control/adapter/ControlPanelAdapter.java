/*
 * RecyclerView adapter for the control screen's five fixed entries, built once in the constructor
 * from string resources plus hard-coded English subtitles. Each list index decides three things
 * together: the text shown, the icon set in onBindViewHolder and the activity opened on tap.
 * Reordering or inserting entries in init therefore needs matching changes in both switch blocks.
 * The context passed in is used for resources, inflation and starting the target activities.
 */
package com.mimeren.speaker.assistant.pages.mw.control.adapter;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mimeren.speaker.assistant.R;
import com.mimeren.speaker.assistant.pages.mw.control.bean.ControlItem;
import com.mimeren.speaker.assistant.pages.mw.control.viewholder.ControlItemViewHolder;

import java.util.ArrayList;

public class ControlPanelAdapter extends RecyclerView.Adapter {

    private Context mContext;

    /**
     * Order is significant: index 0 basic control, 1 background, 2 font, 3 photo album, 4 clock,
     * matching both switch statements below.
     */
    private ArrayList<ControlItem> data;

    public ControlPanelAdapter(Context mContext) {
        this.mContext = mContext;
        init();
    }

    public void init() {
        data = new ArrayList<>();
        data.clear();

        ControlItem controlItem1 = new ControlItem();
        // Titles come from localized string resources, while the subtitles set next to them are
        // fixed English text.
        controlItem1.control_name = mContext.getString(R.string.base_control_name);
        controlItem1.control_sub_title = "Basic control";
        data.add(controlItem1);

        ControlItem controlItem2 = new ControlItem();
        controlItem2.control_name = mContext.getString(R.string.lyrics_background_name);
        controlItem2.control_sub_title = "Background";
        data.add(controlItem2);

        ControlItem controlItem3 = new ControlItem();
        controlItem3.control_name = mContext.getString(R.string.lyrics_font_name);
        controlItem3.control_sub_title = "Font selection";
        data.add(controlItem3);

        ControlItem controlItem4 = new ControlItem();
        controlItem4.control_name = mContext.getString(R.string.album_name);
        controlItem4.control_sub_title = "Photo album";
        data.add(controlItem4);

        ControlItem controlItem5 = new ControlItem();
        controlItem5.control_name = mContext.getString(R.string.clock_name);
        controlItem5.control_sub_title = "Clock selection";
        data.add(controlItem5);

        // Must be called before the adapter is attached to a RecyclerView, which the constructor
        // guarantees; ids are the positions, which stay valid because the list never changes after
        // init.
        setHasStableIds(true);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ControlItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.viewholder_device_control_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Uses the holder's adapter position rather than the parameter; for this fixed list the
        // two normally match.
        position = holder.getAdapterPosition();
        ControlItemViewHolder controlItemViewHolder = (ControlItemViewHolder) holder;
        controlItemViewHolder.tv_item_title.setText(data.get(position).control_name);
        controlItemViewHolder.tv_item_sub_title.setText(data.get(position).control_sub_title);
        // A position outside 0 to 4 sets no icon, so a recycled view would keep its previous one.
        switch (position) {
            case 0: {
                controlItemViewHolder.iv_item_icon.setImageResource(R.drawable.control_item_icon_basic);
                break;
            }
            case 1: {
                controlItemViewHolder.iv_item_icon.setImageResource(R.drawable.control_item_icon_bg);
                break;
            }
            case 2: {
                controlItemViewHolder.iv_item_icon.setImageResource(R.drawable.control_item_icon_font);
                break;
            }
            case 3: {
                controlItemViewHolder.iv_item_icon.setImageResource(R.drawable.control_item_icon_photo);
                break;
            }
            case 4: {
                controlItemViewHolder.iv_item_icon.setImageResource(R.drawable.control_item_icon_clock);
                break;
            }
        }
        // A final copy is needed for the anonymous listener; each bind replaces the previous click
        // listener, so a recycled view always opens the entry it currently shows.
        final int position_final = position;
        controlItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent startActivityIntent = new Intent();
                    ComponentName componentName = null;
                    // Position maps to a target activity by class name; an unmatched position
                    // leaves componentName null, and the resulting start failure is caught and
                    // printed.
                    switch (position_final) {
                        case 0: {
                            componentName = new ComponentName(mContext.getPackageName(), "com.mimeren.speaker.assistant.pages.myt.web.basic.BasicWebControlPanelActivity");
                            break;
                        }
                        case 1: {
                            componentName = new ComponentName(mContext.getPackageName(), "com.mimeren.speaker.assistant.pages.myt.web.bg.BgWebControlPanelActivity");
                            break;
                        }
                        case 2: {
                            componentName = new ComponentName(mContext.getPackageName(), "com.mimeren.speaker.assistant.pages.myt.web.font.FontWebControlPanelActivity");
                            break;
                        }
                        case 3: {
                            componentName = new ComponentName(mContext.getPackageName(), "com.mimeren.speaker.assistant.pages.mw.web.album.AlbumWebControlPanelActivity");
                            break;
                        }
                        case 4: {
                            componentName = new ComponentName(mContext.getPackageName(), "com.mimeren.speaker.assistant.pages.myt.web.clock.ClockWebControlPanelActivity");
                            break;
                        }
                    }
                    startActivityIntent.setComponent(componentName);
                    // ControlPanelActivity passes itself as the context, so the target starts in
                    // the same task without needing a new-task flag.
                    mContext.startActivity(startActivityIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always five after the constructor; the null check only matters before init runs.
        return data == null ? 0 : data.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the index, e.g. the clock entry always has id 4.
        return position;
    }
}
