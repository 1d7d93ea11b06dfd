package com.cyderel.wallpaper.vintage.hd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cyderel.wallpaper.vintage.hd.R;
import com.cyderel.wallpaper.vintage.hd.model.Item;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Backs a wallpaper grid: one cell per Item, in list order. Each cell inflates the layout given to
 * the constructor and loads its item's image URL into that layout's ImageView.
 */
public class GridViewAdapter extends BaseAdapter {

    private final Context mContext;
    private final int layoutResourceId;
    /**
     * The caller's list itself is held, not a copy.
     */
    private ArrayList<Item> mGridData;

    public GridViewAdapter(Context context, int layoutResourceId, ArrayList<Item> gridData) {
        this.mContext = context;
        this.layoutResourceId = layoutResourceId;
        this.mGridData = gridData;
    }

    /**
     * Hands the grid this list and redraws it.
     */
    public void setGridData(ArrayList<Item> gridData) {
        this.mGridData = gridData;
        // Without this the grid keeps its old count and cells.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mGridData.size();
    }

    @Override
    public Item getItem(int position) {
        return mGridData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow an item across setGridData().
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cell = convertView;
        if (cell == null) {
            // attachToRoot is false because the GridView adds the cell itself. AdapterView throws
            // on addView.
            cell = LayoutInflater.from(mContext).inflate(layoutResourceId, parent, false);
        }
        // The cell layout must hold an ImageView with this id.
        ImageView imageView = (ImageView) cell.findViewById(R.id.activity_details_iv_image);
        // A recycled cell's earlier load is cancelled by Picasso when the new one starts.
        Picasso.with(mContext).load(getItem(position).getImage()).into(imageView);
        return cell;
    }
}
