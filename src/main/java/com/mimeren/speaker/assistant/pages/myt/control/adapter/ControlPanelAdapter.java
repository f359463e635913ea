/*
 * Fills a RecyclerView with six fixed entries of a device control panel, each a Chinese title with
 * an English subtitle, and opens a matching screen when one is tapped. The constructor calls init,
 * which builds the list once. onCreateViewHolder inflates one row layout per holder.
 * onBindViewHolder fills the text from the list, picks the icon by position, and sets a click
 * listener that starts an activity chosen by the same position. The list order, the icon switch
 * and the launch switch all key off the index 0–5, so adding, removing or reordering an entry
 * means changing all three together.
 */
package com.mimeren.speaker.assistant.pages.myt.control.adapter;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mimeren.speaker.assistant.R;
import com.mimeren.speaker.assistant.pages.myt.control.bean.ControlItem;
import com.mimeren.speaker.assistant.pages.myt.control.viewholder.ControlItemViewHolder;

import java.util.ArrayList;

public class ControlPanelAdapter extends RecyclerView.Adapter{

    /**
     * Used both to inflate rows and to start the target activities.
     */
    private  Context  mContext ;
    /**
     * Built once in init and not changed afterwards, so it holds six items once the constructor
     * returns.
     */
    private ArrayList<ControlItem> data ;

    public ControlPanelAdapter(Context context) {
        mContext = context ;
        init();
    }

    public void init(){

        data = new ArrayList<ControlItem>();
        data.clear();

        // The order of these adds fixes each entry's position, which the icon and launch switches
        // in onBindViewHolder depend on.
        ControlItem control_item_basic = new ControlItem();
        control_item_basic.control_name = "基本控制" ;
        control_item_basic.control_sub_title = "Basic control";
        data.add(control_item_basic);

        ControlItem control_item_bg = new ControlItem();
        control_item_bg.control_name = "歌词背景" ;
        control_item_bg.control_sub_title = "Background";
        data.add(control_item_bg);

        ControlItem control_item_font = new ControlItem();
        control_item_font.control_name = "歌词字体" ;
        control_item_font.control_sub_title = "Font selection";
        data.add(control_item_font);

        ControlItem control_item_album = new ControlItem();
        control_item_album.control_name = "电子相册" ;
        control_item_album.control_sub_title = "Photo album";
        data.add(control_item_album);

        ControlItem control_item_clock = new ControlItem();
        control_item_clock.control_name = "时钟选择" ;
        control_item_clock.control_sub_title = "Clock selection";
        data.add(control_item_clock);

        ControlItem control_item_healing = new ControlItem();
        control_item_healing.control_name = "白噪音" ;
        control_item_healing.control_sub_title = "White noise";
        data.add(control_item_healing);

        // Stable IDs come from getItemId, which returns the position; this works because the list
        // does not change after this point.
        setHasStableIds(true);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater =  LayoutInflater.from(mContext);
        // Passing the parent with false gives the row the parent's layout params without attaching
        // it, since RecyclerView attaches rows itself.
        View  view = layoutInflater.inflate(R.layout.viewholder_myt_device_control_item,parent,false);

        return new ControlItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The holder's current adapter position replaces the argument, and both data lookups and
        // the click listener use it.
        position = holder.getAdapterPosition();
        ControlItemViewHolder itemViewHolder = (ControlItemViewHolder) holder;
        itemViewHolder.tv_item_title.setText(data.get(position).control_name);
        itemViewHolder.tv_item_sub_title.setText(data.get(position).control_sub_title);
        // Example: position 3 shows 电子相册 / Photo album with the photo icon, and a tap opens
        // AlbumWebControlPanelActivity.
        switch (position){
            case 0:
                //基本
                itemViewHolder.iv_item_icon.setImageResource(R.drawable.myt_control_item_icon_basic);
                break;
            case 1:
                //背景
                itemViewHolder.iv_item_icon.setImageResource(R.drawable.myt_control_item_icon_bg);
                break;
            case 2:
                //字体
                itemViewHolder.iv_item_icon.setImageResource(R.drawable.myt_control_item_icon_font);
                break;
            case 3:
                //相册
                itemViewHolder.iv_item_icon.setImageResource(R.drawable.myt_control_item_icon_photo);
                break;
            case 4:
                //时钟
                itemViewHolder.iv_item_icon.setImageResource(R.drawable.myt_control_item_icon_clock);
                break;
            case 5:
                //白噪音
                itemViewHolder.iv_item_icon.setImageResource(R.drawable.myt_control_item_icon_healing);
                break;
        }

        // This final copy lets the anonymous listener capture the position. The listener is
        // replaced each time the holder is rebound, so it matches the row last bound.
        final  int item_position = position ;
        itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    ComponentName  componentName = null ;
                    Intent intent = new Intent();
                    // Target activities are named by class-name strings inside this app's package.
                    // Moving or renaming one of them has to be mirrored here, because the compiler
                    // does not check these names.
                    switch (item_position){
                        case 0:
                            //基本
                            componentName = new ComponentName(mContext.getPackageName(),
                                    "com.mimeren.speaker.assistant.pages.myt.web.basic.BasicWebControlPanelActivity");
                            break;
                        case 1:
                            //背景
                            componentName = new ComponentName(mContext.getPackageName(),
                                    "com.mimeren.speaker.assistant.pages.myt.web.bg.BgWebControlPanelActivity");
                            break;
                        case 2:
                            //字体
                            componentName = new ComponentName(mContext.getPackageName(),
                                    "com.mimeren.speaker.assistant.pages.myt.web.font.FontWebControlPanelActivity");
                            break;
                        case 3:
                            //相册
                            componentName = new ComponentName(mContext.getPackageName(),
                                    "com.mimeren.speaker.assistant.pages.myt.web.album.AlbumWebControlPanelActivity");
                            break;
                        case 4:
                            //时钟
                            componentName = new ComponentName(mContext.getPackageName(),
                                    "com.mimeren.speaker.assistant.pages.myt.web.clock.ClockWebControlPanelActivity");
                            break;
                        case 5:
                            //白噪音
                            componentName = new ComponentName(mContext.getPackageName(),
                                    "com.mimeren.speaker.assistant.pages.myt.web.healing.HealingWebControlPanelActivity");
                            break;
                    }

                    intent.setComponent(componentName);
                    // If the named activity can't be resolved, startActivity throws. The catch
                    // only prints the stack trace, so the tap then has no visible effect.
                    mContext.startActivity(intent);
                }catch (Exception ex){
                    ex.printStackTrace();
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 6 once the constructor has run init.
        return data == null ? 0 :data.size();
    }

    @Override
    public long getItemId(int position) {
        // The position itself is the ID, so the entries carry IDs 0 through 5.
        return position ;
    }
}
