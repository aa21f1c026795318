/*
 * Lays out a RecyclerView list in three bands: header views first, then image items built from
 * StaggeredModel data, then footer views. Both getItemViewType and getItemCount derive these bands
 * from the three list sizes. Each item is a plain ImageView sized from the screen width and its
 * model's image rate. When the layout manager is a StaggeredGridLayoutManager, header and footer
 * views span every column. Headers and footers are supplied as ready-made views, data is appended
 * with an insertion notice that covers only the new rows, and tapping any row toasts its layout
 * position.
 */
package com.belnolio.webApplication.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyHolder> {
    private RecyclerView mRecyclerView;
    private List<View> headerList = new ArrayList();
    private List<View> footerList = new ArrayList();

    private List<StaggeredModel> data = new ArrayList();

    /**
     * View type ids returned by getItemViewType and compared in onCreateViewHolder and
     * onViewAttachedToWindow. Only the fact that they are distinct matters to the code here.
     */
    public static int ITEM_HEADER = 18;
    public static int ITEM_NORMAL = 19;
    public static int ITEM_FOOTER = 20;


    public void addData (List<StaggeredModel> data) {
        if (data != null && data.size() > 0) {
            this.data.addAll(data);
            // The start index is the header count plus the old data size. With 2 headers and 5
            // items, adding 3 gives 2 + 8 - 3 = 7 and a count of 3, so existing rows are not
            // rebound. Null or empty input is ignored.
            this.notifyItemRangeInserted(headerList.size() + this.data.size() - data.size(), data.size());
        }
    }

    public void addFooter (View footer) {
        if (footer != null) {
            footerList.add(footer);
        }
    }

    public void addHeader (View header) {
        if (header != null) {
            headerList.add(header);
        }
    }

    /**
     * Positions map to headers, then data, then footers. With 1 header, 4 items and 1 footer,
     * position 0 is the header, 1 to 4 are items and 5 is the footer.
     */
    public int getItemViewType(int position) {
        if (position < headerList.size()) {
            return ITEM_HEADER;
        }
        if (position >= headerList.size() + data.size()) {
            return ITEM_FOOTER;
        }
        return ITEM_NORMAL;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A header or footer holds its own view (one of each, as the view types tell no more);
        // an item is its image.
        if (viewType == ITEM_HEADER) {
            return new MyHolder(headerList.get(0));
        }
        if (viewType == ITEM_FOOTER) {
            return new MyHolder(footerList.get(0));
        }
        // Items get a plain ImageView, whose actual size is set in onBindViewHolder.
        ImageView showIv = new ImageView(parent.getContext());
        showIv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        MyHolder holder = new MyHolder(showIv);
        // Kept on the holder so binding needs no view lookup. Header and footer holders leave this
        // field null.
        holder.showIv = showIv;
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // Headers and footers show their own views. For an item, subtracting the header count turns
        // the adapter position into a data index.
        if (getItemViewType(position) != ITEM_NORMAL) {
            return;
        }
        StaggeredModel model = data.get(position - headerList.size());
        //calculate width of imageIv, height is also changed proportionally

        int screenWidth = getScreenWidth(holder.itemView.getContext());
        // Width is half the screen, and height is the full screen width times the image rate. On a
        // 1080 px screen, a rate of 0.75 gives 540 by 810.
        ViewGroup.LayoutParams layoutParams = holder.showIv.getLayoutParams();
        layoutParams.width = screenWidth / 2;
        layoutParams.height = (int) (screenWidth * model.getImageRate());
        holder.showIv.setLayoutParams(layoutParams);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull MyHolder holder) {
        super.onViewAttachedToWindow(holder);

        // StaggeredGridLayoutManager reads the full-span setting from each child's layout params,
        // so it is set on every attach. Views under other layout managers skip this step.
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams
                    params = (StaggeredGridLayoutManager.LayoutParams) layoutParams;

            if (holder.getItemViewType() == ITEM_HEADER || holder.getItemViewType() == ITEM_FOOTER) {
                // Headers and footers stretch across all columns, while items keep a single
                // column.
                params.setFullSpan(true);
                holder.itemView.setLayoutParams(params);
            } else {
                params.setFullSpan(false);
                holder.itemView.setLayoutParams(params);
            }
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull MyHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public int getItemCount() {
        return data.size() + headerList.size() + footerList.size();
    }

    public int getScreenWidth(Context context) {
        // getMetrics gives the display area available to the app, which may leave out system
        // decorations.
        WindowManager windowManager =(WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }


    public int getScreenHeight(Context context) {
        WindowManager windowManager =(WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // getRealMetrics includes the system bars, unlike the getMetrics call in getScreenWidth.
        windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }


    static class MyHolder extends RecyclerView.ViewHolder {
        private ImageView showIv;
        private TextView descTv;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition counts the headers too, so the toast shows the list
                    // position, not the data index.
                    Toast.makeText(itemView.getContext(), "position:" + getLayoutPosition(), Toast.LENGTH_SHORT).show();
                }
            });
        }

    }
}
